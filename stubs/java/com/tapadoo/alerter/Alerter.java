// Stand-in for Tapadoo's Alerter (not served here): shows the title in a coloured bar at the top
// of the activity's window, removed after the duration or on a tap.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Alerter {

    private final Activity activity;
    private CharSequence title = "";
    private long duration = 3000;
    private int backgroundColorResId;
    private int iconResId;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    public Alerter setBackgroundColor(int colorResId) {
        this.backgroundColorResId = colorResId;
        return this;
    }

    public Alerter setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final TextView alert = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding * 2, padding, padding);
        alert.setCompoundDrawablePadding(padding);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        alert.setTextColor(Color.WHITE);
        alert.setText(title);
        alert.setBackgroundColor(backgroundColorResId != 0
                ? ContextCompat.getColor(activity, backgroundColorResId) : Color.DKGRAY);
        if (iconResId != 0) {
            alert.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                decorView.removeView(alert);
            }
        };
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide.run();
            }
        });
        // The bar appears and goes at once; Alerter slides it in and out.
        decorView.addView(alert, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        decorView.postDelayed(hide, duration);
    }
}
