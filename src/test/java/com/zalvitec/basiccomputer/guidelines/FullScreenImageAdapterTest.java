/*
 * Checks FullScreenImageAdapter alone in a plain ViewPager: it has 73 pages, item 0 shows image73
 * in its imgDisplay view, and destroyItem takes the page view out of the pager.
 */
package com.zalvitec.basiccomputer.guidelines;

import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageAdapterTest {

    @Test
    public void showsOneImagePerPageAndRemovesADestroyedPage() {
        // MainActivity serves only as a live Activity to host the pager.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(activity);
        pager.setAdapter(adapter);
        assertEquals(73, adapter.getCount());

        View page = shownPage(pager);
        ImageView image = page.findViewById(R.id.imgDisplay);
        // The first page holds the last image; with 73 pages, image n sits at item 73 − n, the
        // order the other tests rely on.
        assertEquals(R.drawable.image73, shadowOf(image.getDrawable()).getCreatedFromResId());

        adapter.destroyItem(pager, 0, page);
        assertEquals(-1, pager.indexOfChild(page));
    }
}
