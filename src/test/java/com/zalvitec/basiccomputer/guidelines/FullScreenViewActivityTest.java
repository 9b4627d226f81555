/*
 * Drives FullScreenViewActivity as the app does, through MainActivityTest.open, and checks it by
 * the drawable resource of the page on screen: swiping, searching by image number, the brightness
 * seekbar and its hide delay, ad requests and closing on back. Image n sits at pager item 73 − n,
 * so image1 is the last item.
 */
package com.zalvitec.basiccomputer.guidelines;

import static com.zalvitec.basiccomputer.guidelines.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {

    // The view of the pager's current page.
    static View shownPage(ViewPager pager) {
        // Runs pending main-looper work first, so layout and any page change from a drag or search
        // have settled before the pages are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages lie side by side one pager width apart, so the current item's page starts at
            // item × width; item 72, for example, starts 72 widths in.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        throw new AssertionError("no page at item " + pager.getCurrentItem());
    }

    // The drawable of the viewer's current page.
    static int shownImage(FullScreenViewActivity viewer) {
        // The cast holds only while each page view is itself the image view; getCreatedFromResId
        // gives the resource the drawable was loaded from.
        ImageView page = (ImageView) shownPage(viewer.findViewById(R.id.pager));
        return shadowOf(page.getDrawable()).getCreatedFromResId();
    }

    /**
     * Passing true submits the query, which runs the search view's submit listener as pressing
     * search would.
     */
    static void search(FullScreenViewActivity viewer, String query) {
        ((SearchView) viewer.findViewById(R.id.searchView)).setQuery(query, true);
    }

    // Sends a one-finger drag from x to toX, at the height y of the view.
    static void drag(View view, float x, float toX, float y) {
        // Five moves 10 ms apart and a release at 60 ms; 50 to 250 passes 90, 130, 170, 210 and
        // 250, and equal x and toX make a tap at x.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10,
                    MotionEvent.ACTION_MOVE, x + (toX - x) * step / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void swipingMovesOnePage() {
        FullScreenViewActivity viewer = open(R.id.start);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(73, pager.getAdapter().getCount());
        // Dragging right shows the previous item, 71, which holds image2, since the viewer opens
        // on item 72 with image1.
        drag(pager, 50, 250, 200);
        assertEquals(R.drawable.image2, shownImage(viewer));
        drag(pager, 250, 50, 200);
        assertEquals(R.drawable.image1, shownImage(viewer));
    }

    @Test
    public void searchJumpsToImageNAndRejectsOthers() {
        FullScreenViewActivity viewer = open(R.id.start);
        search(viewer, "73");
        assertEquals(R.drawable.image73, shownImage(viewer));
        search(viewer, "5");
        assertEquals(R.drawable.image5, shownImage(viewer));
        for (String query : new String[] {"abc", "0", "74"}) {
            // Cleared each round so the toast read is the one this query raised; each rejected
            // query must also leave image5 in place.
            ShadowToast.reset();
            search(viewer, query);
            assertEquals("Range is 1 to 73", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.image5, shownImage(viewer));
        }
    }

    @Test
    public void brightnessFollowsTheSeekbarThatHides2500msAfterTheLastRelease() {
        FullScreenViewActivity viewer = open(R.id.start);
        SeekBar seekBar = viewer.findViewById(R.id.backlightcontrol);
        View message = viewer.findViewById(R.id.mesage);
        viewer.findViewById(R.id.lightcontrol).performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(View.INVISIBLE, message.getVisibility());

        drag(seekBar, seekBar.getWidth() * 0.7f, seekBar.getWidth() * 0.7f, seekBar.getHeight() / 2f);
        assertTrue(seekBar.getProgress() > 0);
        // Window brightness is the progress divided by 10, exactly, as the zero delta demands.
        assertEquals(seekBar.getProgress() / 10f, viewer.getWindow().getAttributes().screenBrightness, 0f);

        // The second release comes at 2000 ms; the seekbar still shows at 3000 ms, past 2500 ms
        // from the first release, so each release restarts the delay, and it hides at 4500 ms,
        // 2500 ms after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        drag(seekBar, seekBar.getWidth() * 0.3f, seekBar.getWidth() * 0.3f, seekBar.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void everyFifthPageAsksForAnAdButNotTheOpeningJump() {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .edit().putInt("userId", 10).apply();
        FullScreenViewActivity viewer = open(R.id.resume);
        // Counts log lines under StartAppAd, one per showAd call, so each count is the number of
        // ads asked for; 10 is stored as userId before opening.
        assertEquals(0, ShadowLog.getLogsForTag("StartAppAd").size());
        // image68 is item 5 (73 − 68), so one ad is asked for; image67 at item 6 asks for none.
        search(viewer, "68");
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
        search(viewer, "67");
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void backClosesTheViewer() {
        FullScreenViewActivity viewer = open(R.id.start);
        // Both down and up are sent, since back is acted on at the key's release.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
    }
}
