package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Fragments.Dynamic_Home_MainFragment;

@RunWith(RobolectricTestRunner.class)
public class DynamicHomeTest {

    /** D1: the store's page 18/1 is rendered, the drawer is filled, a component starts its screen and a link opens its page. */
    @Test
    public void homeRendersComponentsAndOpensThem() {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        View page = a.findViewById(R.id.main_fragment);
        assertNotNull(DynamicHomeSupport.find(page, "Welcome to Brarozo"));
        assertNotNull(DynamicHomeSupport.find(page, "Head office"));
        assertEquals("Home", Dynamic_Home_MainFragment.items_home.get(0).Text);
        assertEquals(3, Dynamic_Home_MainFragment.items_home.size());
        assertNotNull(MainActivity_Dynamic_Home.recycler_left_draw_home.getAdapter());

        DynamicHomeSupport.tap(page, "Mock test 1");
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamInstructionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("EXAM_ID"));
        assertEquals("30", exam.getStringExtra("TOTAL_TIME"));

        DynamicHomeSupport.tap(page, "Welcome to Brarozo");
        AppTestSupport.settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Pick a site on the map") != null);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Welcome to Brarozo", MainActivity_Dynamic_Home.txt_app_name_home.getText().toString());
    }
}
