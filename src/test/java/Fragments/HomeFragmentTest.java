package Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** C1: logo, drawer, banner, grid (3 columns for code 10) and strip come from GetMenuList; a grid tap opens its layout's page. */
    @Test
    public void homeShowsTheStoreMenuAndAGridTapOpensItsPage() {
        MainActivity home = ClassicHome.open();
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
        home.findViewById(R.id.img_menu).performClick();
        assertEquals(View.VISIBLE, MainActivity.slide_me.getVisibility());
        assertEquals(3, MainActivity.recycler_left_draw.getAdapter().getItemCount());

        ClassicHome.tap(grid, 1);
        assertTrue(ClassicHome.top(home, Sub_item_Fragment.class) != null);
        assertEquals("Recipes", MainActivity.txt_app_name.getText().toString());
    }
}
