package com.zalvitec.basiccomputer.guidelines;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Pager adapter that shows the images of mThumbIds one per page,
 * each inflated from "layout_fullscreen_image".
 */

public class FullScreenImageAdapter extends PagerAdapter {

    /**
     * Holds the position most recently passed to instantiateItem. The pager also builds
     * neighbouring pages ahead of time, so this is not always the page on screen.
     */
    static int shared;
    Handler handler;

    private Activity _activity;

    // Code stores images information as resource IDs in the below array.
    static Integer[] mThumbIds = {
                R.drawable.image73, R.drawable.image72, R.drawable.image71, R.drawable.image70, R.drawable.image69,
                R.drawable.image68, R.drawable.image67, R.drawable.image66, R.drawable.image65, R.drawable.image64,
                R.drawable.image63, R.drawable.image62, R.drawable.image61, R.drawable.image60, R.drawable.image59,
                R.drawable.image58, R.drawable.image57, R.drawable.image56, R.drawable.image55, R.drawable.image54,
                R.drawable.image53, R.drawable.image52, R.drawable.image51, R.drawable.image50, R.drawable.image49,
                R.drawable.image48, R.drawable.image47, R.drawable.image46, R.drawable.image45, R.drawable.image44,
                R.drawable.image43, R.drawable.image42, R.drawable.image41, R.drawable.image40, R.drawable.image39,
                R.drawable.image38, R.drawable.image37, R.drawable.image36, R.drawable.image35, R.drawable.image34,
                R.drawable.image33, R.drawable.image32, R.drawable.image31, R.drawable.image30, R.drawable.image29,
                R.drawable.image28, R.drawable.image27, R.drawable.image26, R.drawable.image25, R.drawable.image24,
                R.drawable.image23, R.drawable.image22, R.drawable.image21, R.drawable.image20,
                R.drawable.image19, R.drawable.image18, R.drawable.image17, R.drawable.image16,
                R.drawable.image15, R.drawable.image14, R.drawable.image13, R.drawable.image12,
                R.drawable.image11, R.drawable.image10, R.drawable.image9, R.drawable.image8,
                R.drawable.image7, R.drawable.image6, R.drawable.image5, R.drawable.image4,
                R.drawable.image3, R.drawable.image2, R.drawable.image1

    };

    /**
     * Fixed once when the class loads, at 73 entries. The array runs in reverse, so position 0
     * shows image73 and position 72 shows image1.
     */
    static int thumbCount = mThumbIds.length;

    // constructor
    public FullScreenImageAdapter(Activity activity) {
        this._activity = activity;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the root of layout_fullscreen_image is a RelativeLayout. Any other root
        // type throws ClassCastException here and in destroyItem.
        return view == ((RelativeLayout) object);
    }

    private LayoutInflater inflater;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Code gets the layout inflater from the activity.
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Code inflates the page layout 'layout_fullscreen_image'.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
                container, false);

        // Code finds the image view of the page.
        ImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);

        // Code remembers the last instantiated position.
        // Every page built overwrites this static value, so it holds no per-page state.
        shared = position;

        // Code fetches resource id from the array and sets it on the page's image view.
        imgDisplay.setImageResource(mThumbIds[position]);

        // Code adds view to the position.
        container.addView(viewLayout);


        // ViewPager keeps this view as the page's key object and hands it back to isViewFromObject
        // and destroyItem.
        return viewLayout;
    }

    /**
     * The object is the RelativeLayout returned by instantiateItem, so the same cast rule applies.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }

}
