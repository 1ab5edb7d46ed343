package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import Fragments.Dynamic_Fragment;
import Fragments.Dynamic_Home_MainFragment;

@RunWith(RobolectricTestRunner.class)
public class DynamicHomeTest {

    /** The store's page 18/1 is rendered, the drawer is filled, a component starts its screen, a link opens its page and a page's back arrow goes back. */
    @Test
    public void homeRendersComponentsAndOpensThem() {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        AppTestSupport.assertTopBar(a, R.id.main_topbar, "#1CBB9B");
        View page = a.findViewById(R.id.main_fragment);
        assertNotNull(DynamicHomeSupport.find(page, "Welcome to Brarozo"));
        assertNotNull(DynamicHomeSupport.find(page, "Head office"));
        assertEquals("Home", Dynamic_Home_MainFragment.items_home.get(0).Text);
        assertEquals(3, Dynamic_Home_MainFragment.items_home.size());
        assertNotNull(MainActivity_Dynamic_Home.recycler_left_draw_home.getAdapter());
        AppTestSupport.tap(a.findViewById(R.id.img_menu)); // the open drawer shows its menu list (it was 0 px high)
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivity_Dynamic_Home.recycler_left_draw_home.getGlobalVisibleRect(new Rect()));
        AppTestSupport.tap(a.findViewById(R.id.img_menu));

        // The exam's database is not on the device yet: its card offers the download only.
        assertNotNull(DynamicHomeSupport.find(page, "Mock test 1"));
        assertNull(button(page, R.drawable.icon_start));
        assertTrue(((View) button(page, R.drawable.icon_download).getParent()).getHeight() >= 40); // the button row under the title
        tap(button(page, R.drawable.icon_download));
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Download_Activity.class.getName(), download.getComponent().getClassName());
        assertEquals("STUDENT.DB", download.getStringExtra("DB_NM"));

        DynamicHomeSupport.tap(page, "Welcome to Brarozo");
        AppTestSupport.settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Pick a site on the map") != null);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Welcome to Brarozo", MainActivity_Dynamic_Home.txt_app_name_home.getText().toString());

        // once the notification list was open, a form page's back arrow goes back (not to the drawer)
        a.onBackPressed();
        tap(MainActivity_Dynamic_Home.frm_notification_home);
        ShadowLooper.idleMainLooper();
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        DynamicHomeSupport.tap(page, "Site survey");
        AppTestSupport.settle(() -> DynamicHomeSupport.find(DynamicFormTest.top(a, Dynamic_Fragment.class), "Submit") != null);
        tap(MainActivity_Dynamic_Home.img_menu_home);
        ShadowLooper.idleMainLooper();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Once the exam's database is downloaded its card offers start (no re-attempt before a result), which opens the instructions. */
    @Test
    public void downloadedExamStarts() throws Exception {
        ExamTestData.install(RuntimeEnvironment.getApplication(), "STUDENT.DB");
        Dynamic_Home_MainFragment.STR_DB_NAME = ""; // as in a fresh start: the card's tap names the database
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        View page = a.findViewById(R.id.main_fragment);
        assertNull(button(page, R.drawable.icon_download));
        assertNull(button(page, R.drawable.icon_reattempt));
        tap(button(page, R.drawable.icon_start));
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamInstructionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("7", exam.getStringExtra("EXAM_ID"));
        assertEquals("30", exam.getStringExtra("TOTAL_TIME"));
        assertEquals("STUDENT.DB", Dynamic_Home_MainFragment.STR_DB_NAME);
    }

    /** On a phone of density 2 the exam card's button is its 40sdp in pixels: the density is counted once. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void sizesCountTheDensityOnce() {
        View page = DynamicHomeSupport.home().findViewById(R.id.main_fragment);
        int size = (int) RuntimeEnvironment.getApplication().getResources().getDimension(R.dimen._40sdp);
        assertEquals(size, button(page, R.drawable.icon_download).getLayoutParams().width);
    }

    /** The shown ImageView under root whose picture is the drawable res, or null. */
    static ImageView button(View root, int res) {
        if (root instanceof ImageView && root.isShown() && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == res) {
            return (ImageView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ImageView found = button(((ViewGroup) root).getChildAt(i), res);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
