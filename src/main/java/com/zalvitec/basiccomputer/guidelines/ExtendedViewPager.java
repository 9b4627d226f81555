/*
 * Adds no behaviour to ViewPager; its one constructor, the one layout inflation calls, passes the
 * context and attributes straight through.
 */
package com.zalvitec.basiccomputer.guidelines;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/*
 * The pager of activity_fullscreen_view.xml.
 */

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
