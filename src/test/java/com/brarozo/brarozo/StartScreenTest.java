package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** A2: the intro slides from the store's HINT_IMG: next, prev, and skip on the last slide to the dynamic home. */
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
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, prev.getVisibility());

        tap(next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, prev.getVisibility());
        tap(next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());

        tap(prev);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        tap(next);

        tap(skip);
        assertEquals(MainActivity_Dynamic_Home.class, StartApp.classOf(shadowOf(intro).getNextStartedActivity()));
        assertEquals("0", ApplicationPreferences.getValue("START_PAGE", "1", context));
    }
}
