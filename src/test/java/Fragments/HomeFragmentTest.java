package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.brarozo.brarozo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Logo, drawer, banner, grid (3 columns for code 10) and strip come from GetMenuList; a grid tap opens its layout's page. */
    @Test
    public void homeShowsTheStoreMenuAndAGridTapOpensItsPage() {
        MainActivity home = ClassicHome.open();
        AppTestSupport.assertTopBar(home, R.id.main_topbar, "#08549D");
        RecyclerView grid = home.findViewById(R.id.recycler_all_product);
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals(3, Home_Fragment.column);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recycler_bottam)).getAdapter().getItemCount());
        assertEquals(2, ((android.support.v4.view.ViewPager) home.findViewById(R.id.pager_homedd)).getAdapter().getCount());
        // drawer: three parents, the second with two children
        assertEquals(5, Home_Fragment.items.size());
        assertEquals("Members Area", Home_Fragment.items.get(0).Text);
        assertEquals("1", Home_Fragment.designLayoutId);
        assertEquals("8", Home_Fragment.contentTypeValue);
        tap(home.findViewById(R.id.img_menu));
        assertEquals(View.VISIBLE, MainActivity.slide_me.getVisibility());
        // the drawer's and the bar's entries that this home does not handle are not offered here
        for (int entry : new int[] {R.id.txt_share_app, R.id.txt_exam, R.id.txt_exam1, R.id.txt_manage,
                R.id.txt_cust_rept, R.id.txt_cust_rept_list, R.id.frm_notification_home, R.id.img_search}) {
            assertFalse(home.findViewById(entry).isShown());
        }
        assertEquals(3, MainActivity.recycler_left_draw.getAdapter().getItemCount());
        // a drawer entry opens its page and closes the drawer
        RecyclerView drawer = MainActivity.recycler_left_draw;
        tap(AppTestSupport.row(drawer, 1));
        assertEquals(5, drawer.getAdapter().getItemCount());
        tap(AppTestSupport.row(drawer, 4).findViewById(R.id.item_header_name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ClassicHome.top(home, Webview_Fragment.class) != null);
        assertEquals(View.GONE, MainActivity.slide_me.getVisibility());
        home.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Brarozo Classic", MainActivity.txt_app_name.getText().toString());

        ClassicHome.tap(grid, 1);
        assertTrue(ClassicHome.top(home, Sub_item_Fragment.class) != null);
        assertEquals("Recipes", MainActivity.txt_app_name.getText().toString());
    }

    /** The banner's first page (layout 5) opens its post on top with its title; the drawer, closed on the home, stays closed. */
    @Test
    public void aBannerTapOpensItsPostWithTheDrawerClosed() {
        MainActivity home = ClassicHome.open();
        ViewGroup pager = (ViewPager) home.findViewById(R.id.pager_homedd);
        tap(pager.getChildAt(1).findViewById(com.adeel.library.R.id.image)); // pages are added at index 0: the first page is child 1
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ClassicHome.top(home, Menu_click_Fragment.class) != null);
        assertEquals("Festival Offer", MainActivity.txt_app_name.getText().toString());
        assertEquals(View.GONE, MainActivity.slide_me.getVisibility());
    }

    /** The next activity the app starts, waiting for its call to the stand-in. */
    static Intent next(MainActivity home) {
        Intent[] got = new Intent[1];
        AppTestSupport.settle(() -> (got[0] = shadowOf(home).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Grid tiles of layouts 12/14/16/17 and a layout-17 banner fetch their post and hand its content on. */
    @Test
    public void directActionsCarryThePostContent() {
        MainActivity home = ClassicHome.open();
        RecyclerView grid = home.findViewById(R.id.recycler_all_product);
        ClassicHome.tap(grid, 4);
        Intent call = next(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919123400001", call.getDataString());
        ClassicHome.tap(grid, 5);
        assertEquals("http://127.0.0.1:8765/img/menu_card.png", next(home).getDataString());
        ClassicHome.tap(grid, 6);
        Intent audio = next(home);
        assertEquals("audio/mp3", audio.getType());
        assertEquals("http://127.0.0.1:8765/img/jingle.png", audio.getDataString());
        ClassicHome.tap(grid, 7);
        assertEquals("http://www.brarozo-classic.example", next(home).getDataString());

        // the second banner page (layout 17) opens the same site
        ViewGroup pager = (ViewPager) home.findViewById(R.id.pager_homedd);
        assertEquals(2, pager.getChildCount());
        tap(pager.getChildAt(0).findViewById(com.adeel.library.R.id.image));
        Intent site = next(home);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.brarozo-classic.example", site.getDataString());
    }
}
