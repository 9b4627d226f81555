/*
 * Opens the viewer the way a user does, from the launcher intent through a button tap, and checks
 * that Start shows image1 and Continue returns to the image left by back.
 */
package com.zalvitec.basiccomputer.guidelines;

import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.search;
import static com.zalvitec.basiccomputer.guidelines.FullScreenViewActivityTest.shownImage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Launches the app from its launcher intent, taps a button and opens the viewer it starts.
    static FullScreenViewActivity open(int button) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalvitec.basiccomputer.guidelines");
        // Confirms the launcher entry is MainActivity before tapping its buttons.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(button).performClick();
        // performClick ran start or resume, which stored the choice in MainActivity.number and
        // started the viewer; the viewer is then built from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FullScreenViewActivity.class, next).setup().get();
    }

    @Test
    public void startOpensTheViewerAtImage1() {
        assertEquals(R.drawable.image1, shownImage(open(R.id.start)));
    }

    @Test
    public void continueReopensThePageTheUserLeft() {
        for (String image : new String[] {"5", "40"}) {
            FullScreenViewActivity viewer = open(R.id.start);
            search(viewer, image);
            viewer.onBackPressed();
            // Image n sits at index 73 − n of mThumbIds, so image40 is at 33, the item Continue
            // must reopen.
            assertEquals(FullScreenImageAdapter.mThumbIds[73 - Integer.parseInt(image)],
                    (Integer) shownImage(open(R.id.resume)));
        }
    }
}
