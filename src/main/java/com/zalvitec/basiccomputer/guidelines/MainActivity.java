/*
 * Turns a tap on either launcher button into a value in a static field, then starts
 * FullScreenViewActivity with an intent that carries no extras.
 */
package com.zalvitec.basiccomputer.guidelines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * MainActivity is the launcher. "Start" opens the viewer at image1 and "Continue" at the page
 * the user left, through the number that FullScreenViewActivity reads.
 */

public class MainActivity extends Activity {

    /**
     * Static, so the choice outlives this activity and reaches the one it starts; this class only
     * ever stores 1 (start) or 2 (continue).
     */
    static int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Called by the "Start" button of activity_main.
    public void start(View view) {
        open(1);
    }

    // Called by the "Continue" button of activity_main.
    public void resume(View view) {
        open(2);
    }

    private void open(int choice) {
        // Set first, so the value is already in place before the viewer starts.
        number = choice;
        startActivity(new Intent(this, FullScreenViewActivity.class));
    }
}
