// Stand-in for SimpleSideDrawer (not served here): a layer over the activity's content holding a
// left and/or a right menu inflated from layouts; toggling shows or hides the menu.
package com.navdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer extends FrameLayout {

    private final Activity activity;
    private final View scrim;
    private FrameLayout leftBehindView;
    private FrameLayout rightBehindView;

    public SimpleSideDrawer(Activity activity) {
        super(activity);
        this.activity = activity;
        // A tap outside an open menu closes it.
        scrim = new View(activity);
        scrim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        scrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawers();
            }
        });
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
        // The layer goes into the activity's window, on top of its content, so
        // activity.findViewById finds the menu views.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflates the left menu and returns its view; the menu starts closed.
     */
    public View setLeftBehindContentView(int layoutResId) {
        leftBehindView = addBehindView(leftBehindView, Gravity.LEFT);
        return LayoutInflater.from(activity).inflate(layoutResId, leftBehindView, true);
    }

    /**
     * Inflates the right menu and returns its view; the menu starts closed.
     */
    public View setRightBehindContentView(int layoutResId) {
        rightBehindView = addBehindView(rightBehindView, Gravity.RIGHT);
        return LayoutInflater.from(activity).inflate(layoutResId, rightBehindView, true);
    }

    public void toggleLeftDrawer() {
        toggle(leftBehindView, rightBehindView);
    }

    public void toggleRightDrawer() {
        toggle(rightBehindView, leftBehindView);
    }

    private FrameLayout addBehindView(FrameLayout old, int gravity) {
        if (old != null) {
            removeView(old);
        }
        FrameLayout behindView = new FrameLayout(activity);
        behindView.setClickable(true);
        behindView.setBackgroundColor(Color.WHITE);
        behindView.setVisibility(GONE);
        // The menu takes four fifths of the screen's width, beside the scrim.
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        addView(behindView, new LayoutParams(width, LayoutParams.MATCH_PARENT, gravity));
        return behindView;
    }

    /**
     * Opens the given menu (closing the other one) when it is closed, or closes it when it is
     * open. Nothing happens when no menu was set for that side.
     */
    private void toggle(FrameLayout behindView, FrameLayout otherBehindView) {
        if (behindView == null) {
            return;
        }
        boolean open = behindView.getVisibility() != VISIBLE;
        if (otherBehindView != null) {
            otherBehindView.setVisibility(GONE);
        }
        behindView.setVisibility(open ? VISIBLE : GONE);
        setVisibility(open ? VISIBLE : GONE);
        if (open) {
            bringToFront();
        }
    }

    private void closeDrawers() {
        if (leftBehindView != null) {
            leftBehindView.setVisibility(GONE);
        }
        if (rightBehindView != null) {
            rightBehindView.setVisibility(GONE);
        }
        setVisibility(GONE);
    }
}
