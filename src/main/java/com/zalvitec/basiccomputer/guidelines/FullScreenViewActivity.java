package com.zalvitec.basiccomputer.guidelines;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/*
 * FullScreenViewActivity shows the images full screen in a swipeable pager
 * with "activity_fullscreen_view.xml", a brightness control and a search box to jump to an image.
 */

public class FullScreenViewActivity extends Activity {

    //BackLightControl is the seekbar controlling the brightness.
    SeekBar BackLightControl;
    /**
     * This is only the starting value. The window brightness stays unchanged until the seekbar
     * first reports progress.
     */
    float BackLightValue = 0.5f;
    /**
     * Copied from FullScreenImageAdapter.thumbCount (73). It is the upper bound for search input,
     * so both image arrays must keep the same length and order.
     */
    int length;
    int post;

    private FullScreenImageAdapter adapter;
    private ExtendedViewPager viewPager;
    /**
     * Written by TouchImageAdapter each time it builds a page, whether or not that page is on
     * screen.
     */
    static int shared;
    static Button wall;
    SearchView searchView;
    static int savedPage;
    Handler handler;
    StartAppAd startAppAd = new StartAppAd(this);


    // Code extends layout into fullscreen for preventing the Code of getting the space of status bar and title.
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Below if condition sets full screen below android 9.
        if (Build.VERSION.SDK_INT < 28) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_fullscreen_view);

        length = FullScreenImageAdapter.thumbCount;

        //Initialising back light control widget to seekbar.
        BackLightControl = findViewById(R.id.backlightcontrol);

        final TextView msg = findViewById(R.id.mesage);

        //Hide the seekbar initially.
        BackLightControl.setVisibility(View.INVISIBLE);


        //Now using Relative layout onClick to call the backLightControl seekbar.
        RelativeLayout MyLayout = findViewById(R.id.lightcontrol);
        //onClickListener to respond the user while clicks on brightness control.
        MyLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Code removes msg and display seek bar.
                BackLightControl.setVisibility(View.VISIBLE);
                msg.setVisibility(View.INVISIBLE);
                // Each tap on the layout installs a new listener, replacing the one set by the
                // previous tap.
                BackLightControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // A new release cancels the timer still pending from the previous one, so
                        // the seekbar hides 2.5 seconds after the latest release.
                        if (handler != null) handler.removeCallbacksAndMessages(null);
                        handler = new Handler();
                        // Code delays runnable by 2.5 seconds and then hides seekbar and shows the message again.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                BackLightControl.setVisibility(View.INVISIBLE);
                                // Code set visibility as visible once hided.
                                msg.setVisibility(View.VISIBLE);
                            }

                        }, 2500);

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        //set brightness as per seekbar progress, scaled down by 10
                        BackLightValue = progress / 10f;

                        // Changing the copy of the attributes has no effect until setAttributes
                        // applies it.
                        WindowManager.LayoutParams layoutpars = getWindow().getAttributes();
                        //Apply attribute changes to this window
                        layoutpars.screenBrightness = BackLightValue;
                        //Set parameters to window
                        getWindow().setAttributes(layoutpars);
                    }
                });

            }
        });




        //Find the view pager which initiated in Activity.
        viewPager = findViewById(R.id.pager);


        // The pager uses this adapter, not the adapter field.
        // Initialsed the Touch Image Adapter instance to view pager.
        viewPager.setAdapter(new TouchImageAdapter(this));


        SharedPreferences sharedpreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        savedPage = sharedpreferences.getInt("userId", 0);

        if (MainActivity.number == 1){
            // ViewPager clamps an item past the end to the last page, so with 73 images this opens
            // page 72 (image1).
            viewPager.setCurrentItem(458);
        }
        if (MainActivity.number == 2){
            // savedPage is the page stored when the viewer was last closed (page 0 if none).
            viewPager.setCurrentItem(savedPage);
        }

        // The listener is registered after the initial setCurrentItem calls, so the starting jump
        // never triggers an ad.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Code shows an ad on every fifth page.
                if (position % 5 == 0) {
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        searchView = findViewById(R.id.searchView);

        //SetOnQueryTextListener

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                /* Code will get the value from the search box and passes to post variable. */
                try {
                    // Text that is not a number shows the toast and leaves the current page
                    // unchanged.
                    post = Integer.parseInt(query);
                } catch (NumberFormatException e) {
                    Toast.makeText(getBaseContext(), "Range is 1 to " + length , Toast.LENGTH_LONG).show();
                    return false;
                }
                /* Code sets image by changing its position on the search query. */
                if (post <= length && post >= 1){
                    // Page number is the count minus the query. Post 1 goes to page 72 (image1)
                    // and post 73 to page 0 (image73).
                    viewPager.setCurrentItem(length - post);
                } else {
                    /* Code will display message to the user while their requested post is out of range. */
                    Toast.makeText(getBaseContext(), "Range is 1 to " + length , Toast.LENGTH_LONG).show();
                }

                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                return false;
            }
        });


    }

    @Override
    @SuppressLint("NewApi")
    // Code closes the activity on back press.
    public void onBackPressed() {
        // Code stores the page on screen for "Continue".
        SharedPreferences sharedpreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        sharedpreferences.edit().putInt("userId", viewPager.getCurrentItem()).apply();
        this.finish();
    }




    /**
     * Static, so it cannot reach the activity instance except through the context field. Its
     * images array must match mThumbIds in length and order for the search mapping to hold.
     */
    static class TouchImageAdapter extends PagerAdapter {

        private static int[] images = {R.drawable.image73, R.drawable.image72, R.drawable.image71, R.drawable.image70, R.drawable.image69,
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

        Activity context;

        // Code initialises the adapter with its activity.
        public TouchImageAdapter(FullScreenViewActivity context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            return images.length;

        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Each page is a new TouchImageView with no inflated layout, sized to fill the pager.
            TouchImageView img = new TouchImageView(container.getContext());
            img.setImageResource(images[position]);
            // This writes the outer class's static shared field.
            shared = position;
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view it added.
            return view == object;
        }
    }



}
