/*
 * Walks the shop tile's category page as a user would: it opens the classic home, taps the tile
 * row, then drives the price fields, the sort icon, a product row and a tag row of the fragment on
 * top, reading item counts and row prices. The product page is popped before the tag step, because
 * that step reuses the same page view.
 */
package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShopCategoryFragmentTest {

    /** The "Shop" tile (layout 19) lists the category's items; a price range filters them (none in range leaves no rows) and the sort icon orders them by price; a product and a tag open in the classic home, whose title Back gives back. */
    @Test
    public void priceFilterAndSort() {
        MainActivity home = ClassicHome.open();
        // Captured before any page opens, so the last check proves Back restores the home's own
        // title.
        String title = MainActivity.txt_app_name.getText().toString();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 2);
        View page = ClassicHome.top(home, Shop_category_Fragment.class).getView();
        RecyclerView items = page.findViewById(R.id.recycler_shop_cat_product);
        AppTestSupport.settle(() -> items.getAdapter() != null);
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_shop_category_tag)).getAdapter().getItemCount());

        EditText min = page.findViewById(R.id.edt_filter_gm_min), max = page.findViewById(R.id.edt_filter_gm_max);
        assertEquals("Min price", min.getHint().toString());
        assertEquals("Max price", max.getHint().toString());
        tap(min);
        min.setText("100");
        // Read straight after setText with no looper run, so the filter has to apply within the
        // text change; a min of 100 alone leaves two of the four items.
        assertEquals(2, items.getAdapter().getItemCount());
        tap(max);
        max.setText("200");
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("120.0 gm", priceAt(items, 0));
        min.setText("300");
        // A min of 300 above the max of 200 matches nothing; the looper runs so the list lays out
        // before its on-screen rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals("no item in range: no rows on screen", 0, items.getChildCount());
        min.setText("");
        max.setText("");
        assertEquals(4, items.getAdapter().getItemCount());

        // The first tap sorts ascending, so 60.0 gm comes first and 250.0 gm last at position 3 of
        // 4; the second tap reverses the order.
        tap(page.findViewById(R.id.imageView_sorting));
        assertEquals("60.0 gm", priceAt(items, 0));
        assertEquals("250.0 gm", priceAt(items, 3));
        tap(page.findViewById(R.id.imageView_sorting));
        assertEquals("250.0 gm", priceAt(items, 0));

        // a product opens its post; a tag loads its sub-category under its name in the classic home's title, which Back gives back
        ClassicHome.tap(items, 0);
        AppTestSupport.settle(() -> ClassicHome.top(home, Menu_click_Fragment.class) != null);
        home.onBackPressed();
        AppTestSupport.settle(() -> ClassicHome.top(home, Menu_click_Fragment.class) == null);
        ClassicHome.tap((RecyclerView) page.findViewById(R.id.recycler_shop_category_tag), 0);
        // The sub-category loads in the background, so the wait is on its count of two.
        AppTestSupport.settle(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("Spices", MainActivity.txt_app_name.getText().toString());
        home.onBackPressed();
        AppTestSupport.settle(() -> ClassicHome.top(home, Shop_category_Fragment.class) == null);
        assertEquals(title, MainActivity.txt_app_name.getText().toString());
    }

    /**
     * Fails through AppTestSupport.row when there is no row with height at that position after
     * scrolling.
     */
    private static String priceAt(RecyclerView list, int position) {
        return ((TextView) AppTestSupport.row(list, position).findViewById(R.id.txt_price_grid)).getText().toString();
    }
}
