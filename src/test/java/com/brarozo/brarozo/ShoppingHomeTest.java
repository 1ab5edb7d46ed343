package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import LorsaTo.AdapterGridviewType_shopping;
import LorsaTo.AdapterlistviewType_shopping;

/** The shopping home renders every menu of GetMenuList; the product banner switches grid and list; a category lists its products. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingHomeTest {

    @Before
    public void setUp() {
        ShopSession.signIn();
    }

    private static int count(MainActivity_shopping a, int id) {
        // A hidden list or one without an adapter gives -1, so a failure shows "not rendered"
        // apart from a wrong count, for example expected 5 but was -1.
        RecyclerView r = a.findViewById(id);
        return r.getVisibility() == View.VISIBLE && r.getAdapter() != null ? r.getAdapter().getItemCount() : -1;
    }

    @Test
    public void homeShowsEveryMenuAndSwitchesGridAndList() {
        MainActivity_shopping a = ShopSession.openHome();
        AppTestSupport.assertTopBar(a, R.id.rela_main_ac, "#FF8300");

        assertEquals("Brarozo Shop", ((TextView) a.findViewById(R.id.txt_app_name)).getText().toString());
        assertEquals(5, count(a, R.id.recycler_all_product));
        assertEquals(2, count(a, R.id.recycler_offers));
        assertEquals(2, count(a, R.id.recycler_top_selling));
        assertEquals(2, count(a, R.id.recycler_Shop_category));
        assertEquals(2, count(a, R.id.recycler_bottam_shopping));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rel_bennar).getVisibility());
        assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager_home)).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tickerWebView).getVisibility());

        // drawer: 2 categories, expand all shows their 3 products too, collapse all hides them again
        tap(a.findViewById(R.id.img_menu)); // opens the drawer
        tap(a.findViewById(R.id.txt_open));
        // The drawer list is a static field on the activity; expanded it holds the 2 categories
        // plus their 3 products, 2 + 3 = 5 rows.
        assertEquals(5, MainActivity_shopping.recycler_left_draw.getAdapter().getItemCount());
        tap(a.findViewById(R.id.txt_close));
        assertEquals(2, MainActivity_shopping.recycler_left_draw.getAdapter().getItemCount());
        tap(a.findViewById(R.id.img_menu)); // closes it

        RecyclerView products = a.findViewById(R.id.recycler_all_product);
        tap(a.findViewById(R.id.img_product_banner));
        // Idling the main looper runs the posted work of the toggle before the adapter and layout
        // manager are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(products.getAdapter() instanceof AdapterlistviewType_shopping);
        // List mode keeps a GridLayoutManager with a span of 1, and grid mode switches back to a
        // span of 2, so the cast holds in both modes.
        assertEquals(1, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        tap(a.findViewById(R.id.img_product_banner));
        assertTrue(products.getAdapter() instanceof AdapterGridviewType_shopping);
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("Rs. 499.00", ((TextView) AppTestSupport.row(products, 0).findViewById(R.id.txt_price_grid)).getText().toString());

        // a category (layout 19) lists its products; the price filter and the sort work on them
        ShopSession.tap((RecyclerView) a.findViewById(R.id.recycler_Shop_category), 0);
        AppTestSupport.settle(() -> a.findViewById(R.id.recycler_shop_cat_product) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_shop_cat_product)).getAdapter() != null);
        RecyclerView items = a.findViewById(R.id.recycler_shop_cat_product);
        assertEquals(3, items.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.edt_filter_gm_min)).setText("400");
        // The count is checked right after setText with no settle, so the filter has to apply as
        // the text changes: a minimum of 400 drops the category's 3 products to 2.
        assertEquals(2, items.getAdapter().getItemCount());
        tap(a.findViewById(R.id.imageView_sorting));
        // After sorting, the second row's price text must read "1299.5 gm", which ties the
        // assertion to the sorted order of the two remaining products.
        assertEquals("1299.5 gm", ((TextView) AppTestSupport.row(items, 1).findViewById(R.id.txt_price_grid)).getText().toString());
    }
}
