/*
 * Checks TouchImageView inside the live viewer: a spreading pinch enlarges the image without
 * turning the page, a closing pinch brings the image matrix back to its fitted values, and a
 * one-finger drag still swipes. Pinches go to the pager, so they pass through its intercepting as
 * on a device.
 */
package com.zalvitec.basiccomputer.guidelines;

import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.drag;
import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.shownImage;
import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.shownPage;
import static com.zalvitec.basiccomputer.guidelines.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    // Two fingers at y, moving from a span about the centre x to span toSpan, sent to the pager.
    static void pinch(ViewPager pager, float x, float y, float span, float toSpan) {
        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The first finger goes down alone at the left end of the starting span.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - span / 2, y, 0));
        for (int step = 0; step <= 10; step++) {
            // The span steps in tenths; from 180 to 300 the half-span goes 90, 96, and so on up to
            // 150.
            float half = (span + (toSpan - span) * step / 10) / 2;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x - half;
            at[1].x = x + half;
            at[0].y = at[1].y = y;
            // Step 0 adds pointer index 1 and step 10 lifts it, the index sitting in the action's
            // pointer-index bits; the steps between are moves.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : step == 10 ? MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : MotionEvent.ACTION_MOVE;
            // Two pointers, no meta or button state, precision 1, and zero device, edge flags,
            // source and flags.
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x - toSpan / 2, y, 0));
    }

    @Test
    public void twoFingersZoomInAndBackToFittedWhileOneFingerStillSwipes() {
        FullScreenViewActivity viewer = open(R.id.start);
        ViewPager pager = viewer.findViewById(R.id.pager);
        TouchImageView page = (TouchImageView) shownPage(pager);
        float[] fitted = new float[9];
        float[] now = new float[9];
        page.getImageMatrix().getValues(fitted);

        pinch(pager, 160, 200, 180, 300);
        page.getImageMatrix().getValues(now);
        assertTrue(now[Matrix.MSCALE_X] > fitted[Matrix.MSCALE_X]);
        // Still item 72, the opening page, so the pinch was not taken as a swipe.
        assertEquals(72, pager.getCurrentItem());

        // Zooming out about y 300 after zooming in about y 200 can match the fitted translation
        // only because reaching scale 1 restores FIT_CENTER.
        pinch(pager, 160, 300, 300, 180);
        page.getImageMatrix().getValues(now);
        assertEquals(fitted[Matrix.MSCALE_X], now[Matrix.MSCALE_X], 1e-6f);
        assertEquals(fitted[Matrix.MTRANS_Y], now[Matrix.MTRANS_Y], 1e-3f);

        drag(pager, 50, 250, 200);
        assertEquals(R.drawable.image2, shownImage(viewer));
    }
}
