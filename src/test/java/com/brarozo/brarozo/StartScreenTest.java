/*
 * Drives the intro slides that a store login sets up with three hint pictures. The next and prev
 * buttons move the ViewPager one slide at a time and switch which buttons are visible. A made-up
 * touch swipe also moves it to the last slide. Skip on that slide opens the dynamic home and
 * stores START_PAGE as "0".
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** The intro slides from the store's HINT_IMG: next, prev, a swipe, and skip on the last slide to the dynamic home. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void nextPrevAndSkipToTheDynamicHome() {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer.start();
        LoginTest.login("Appsara_1086", "9876543210"); // the login stores the store's three intro pictures (HINT_IMG)
        StartScreen_Activity intro = Robolectric.buildActivity(StartScreen_Activity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.first_screen_viewpager);
        View next = intro.findViewById(R.id.next_start_btn);
        View prev = intro.findViewById(R.id.skip_prev_start_btn);
        View skip = intro.findViewById(R.id.next_start_Skip);
        // One slide for each of the three pictures the login stored.
        assertEquals(3, pager.getAdapter().getCount());
        // There is no previous slide on slide 0, so prev is hidden.
        assertEquals(View.GONE, prev.getVisibility());

        tap(next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, prev.getVisibility());
        tap(next);
        assertEquals(2, pager.getCurrentItem());
        // On the last slide (index 2), next is hidden and skip is shown instead.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());

        tap(prev);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the slide scrolls into place as the phone draws it
        // After the idle, two computeScroll calls apply the scroller's position, so the pager is
        // settled on slide 1 before the touch begins.
        pager.computeScroll();
        pager.computeScroll();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) { // a finger swipes right to left across the slide, to the last one
            // i = 0 is the finger down, 1 to 3 are moves, and 4 is the finger up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // x goes 280, 220, 160, 100, 40 at y 100, one event every 20 ms. That is a 240-pixel
            // drag to the left in 80 ms, with every event sharing down time t.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 280 - i * 60, 100, 0));
        }
        // The swipe moves one slide forward, from 1 to 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());

        tap(skip);
        assertEquals(MainActivity_Dynamic_Home.class, StartApp.classOf(shadowOf(intro).getNextStartedActivity()));
        // The default "1" comes back if the key was never written, so "0" shows that skip stored
        // it.
        assertEquals("0", ApplicationPreferences.getValue("START_PAGE", "1", context));
    }
}
