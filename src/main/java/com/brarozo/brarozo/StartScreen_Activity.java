/*
 * Shows an intro pager whose images come from a comma-separated list kept in preferences, with a
 * circle indicator and buttons to step back and forward. The index x is shared by the page
 * listener and the three button handlers. Every path that changes x also switches which of two
 * paired views is visible: Next or Skip on the right, and skip_prev_start_btn or skip_prev_1 on
 * the left. The Skip handler clears the start-page flag and moves on to the dynamic home screen.
 */
package com.brarozo.brarozo;

import LorsaTo.StartPage_images_Adapter;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

public class StartScreen_Activity extends Base_Action_Activity {

    private ViewPager mPager1;
    /**
     * Index of the page on screen. The page listener writes it on swipes, and the Next and back
     * handlers read it to decide where to move and which views to show.
     */
    int x = 0;
    /**
     * Number of images, set once in bindid, so the last page index is img_count - 1.
     */
    int img_count = 0;
    private Context context;
    LinearLayout layout_similar;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_start_introduction);
        try {
            // The window is made secure, blocking screenshots and screen recording, only when the
            // stored value is "no". The default "yes" leaves capture allowed, and any failure here
            // is logged while the intro still loads.
            if (ApplicationPreferences.getValue("screenshot", "yes", this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindid();
    }

    private void bindid() {
        context = this;

        String img[] = null;
        // The preference holds one comma-separated string, so "a,b,c" gives three pages. The
        // default "0" means no list, which leaves img null so that nothing below is set up.
        if (!ApplicationPreferences.getValue("HINT_IMG", "0", this).equals("0")) {
            img = ApplicationPreferences.getValue("HINT_IMG", "0", this).split(",");
        }
        if (img != null) {
            img_count = img.length;
            mPager1 = (ViewPager) findViewById(R.id.first_screen_viewpager);
            final TextView skip_prev_start_btn = (TextView) findViewById(R.id.skip_prev_start_btn);
            final TextView skip_prev_1 = (TextView) findViewById(R.id.skip_prev_1);
            final TextView next_start_btn = (TextView) findViewById(R.id.next_start_btn);
            final TextView next_start_Skip = (TextView) findViewById(R.id.next_start_Skip);
            mPager1.setAdapter(new StartPage_images_Adapter(StartScreen_Activity.this, img));

            CirclePageIndicator mIndicator1 = (CirclePageIndicator) findViewById(R.id.first_screen_circle_indicator);
            mIndicator1.setPageColor(getResources().getColor(R.color.actionbar_opacity));
            mIndicator1.setViewPager(mPager1);
            // Converts 5 density-independent pixels to pixels for the dot radius; for example, a
            // density of 2.0 gives 10 px.
            float radius = getResources().getDisplayMetrics().density * 5;
            mIndicator1.setRadius(radius);
            mPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeping x in step with swipes lets the button handlers continue from the
                    // page the user actually reached.
                    x = position;
                    // Skip replaces Next on the last page, as the button taps switch at img_count - 1.
                    if (position == img_count - 1) {
                        next_start_btn.setVisibility(View.GONE);
                        next_start_Skip.setVisibility(View.VISIBLE);
                    } else {
                        next_start_btn.setVisibility(View.VISIBLE);
                        next_start_Skip.setVisibility(View.GONE);
                    }
                    // Any page after the first shows skip_prev_start_btn, which carries the back
                    // handler; the first page shows skip_prev_1 instead.
                    if (position > 0) {
                        skip_prev_start_btn.setVisibility(View.VISIBLE);
                        skip_prev_1.setVisibility(View.GONE);
                    } else {
                        skip_prev_start_btn.setVisibility(View.GONE);
                        skip_prev_1.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The listener only reacts to page changes, so with a single image Skip is put in
            // place of Next here.
            if (img.length == 1) {
                next_start_btn.setVisibility(View.GONE);
                next_start_Skip.setVisibility(View.VISIBLE);
            }


            next_start_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps forward only while below the last index. setCurrentItem also fires
                    // onPageSelected, which sets the same visibilities. Example with three images:
                    // from page 1, x becomes 2, which equals img_count - 1, so Next is hidden and
                    // Skip is shown.
                    if (x < img_count - 1) {
                        x = x + 1;
                        mPager1.setCurrentItem(x);
                    }
                    if (x > 0) {
                        skip_prev_start_btn.setVisibility(View.VISIBLE);
                        skip_prev_1.setVisibility(View.GONE);
                    }
                    if (x == img_count - 1) {
                        next_start_btn.setVisibility(View.GONE);
                        next_start_Skip.setVisibility(View.VISIBLE);
                    }
                }
            });
            skip_prev_start_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps back only while above 0. Example with three images: from page 2, x
                    // becomes 1, which equals img_count - 2, so Next comes back in place of Skip.
                    // At x == 0, skip_prev_1 replaces the back view.
                    if (x > 0) {
                        x = x - 1;
                        mPager1.setCurrentItem(x);
                    }
                    if (x == 0) {
                        skip_prev_start_btn.setVisibility(View.GONE);
                        skip_prev_1.setVisibility(View.VISIBLE);
                    }
                    if (x == img_count - 2) {
                        next_start_btn.setVisibility(View.VISIBLE);
                        next_start_Skip.setVisibility(View.GONE);
                    }

                }
            });
            next_start_Skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting START_PAGE to "0" keeps the splash from opening this intro again,
                    // since the splash opens it only when START_PAGE is "1". Finishing keeps the
                    // intro off the back stack.
                    ApplicationPreferences.setValue("START_PAGE", "0", StartScreen_Activity.this);
                    Intent i = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                    ApplicationPreferences.setValue("From_Shopping", "0", StartScreen_Activity.this);
                    startActivity(i);
                    StartScreen_Activity.this.finish();
                }
            });
        } else {
            // With no image list, the activity stays on the bare layout and only logs.
            Log.e("", "img null");
        }


    }
}
