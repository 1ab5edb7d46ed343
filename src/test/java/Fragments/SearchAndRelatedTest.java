/*
 * Signs in, opens search from the home bar and checks the full product list. The list is then
 * narrowed to one hit by setting a query without submitting it. Tapping the hit's name opens its
 * details page, and the similar-products area there opens a product_Fragment grid of related
 * products. A tap in that grid shows another product's details. Pages are located with
 * ProductDetailsTest.top, which returns the newest fragment of a class.
 */
package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Search the products, open a hit, list its related products (same category), open one, back to the shopping home. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndRelatedTest {

    @Before
    public void setUp() {
        ShopSession.signIn();
    }

    @Test
    public void searchOpensProductAndItsRelatedProducts() {
        MainActivity_shopping a = ShopSession.openHome();
        tap(a.findViewById(R.id.img_search));
        settle(() -> ProductDetailsTest.top(a, Search_Fragment.class) != null
                && ((ListView) a.findViewById(R.id.list_view)).getAdapter() != null);
        ListView list = a.findViewById(R.id.list_view);
        // Five products before any query.
        assertEquals(5, list.getAdapter().getCount());

        ((SearchView) a.findViewById(R.id.search)).setQuery("JEAN", false);
        // The query is upper case and still matches the jeans, so filtering ignores case.
        assertEquals(1, list.getAdapter().getCount());
        ShadowLooper.idleMainLooper(); // the list shows the one hit
        // getChildAt(0) exists only after layout, which is why the looper is run just above.
        TextView name = list.getChildAt(0).findViewById(R.id.stringName);
        assertEquals("Denim Jeans", name.getText().toString());
        tap(name);
        settle(() -> ProductDetailsTest.top(a, Product_Details_Fragment.class) != null
                && ProductDetailsTest.text(ProductDetailsTest.top(a, Product_Details_Fragment.class),
                        R.id.prod_detils_frag_txt_p_name).equals("Denim Jeans"));

        tap(ProductDetailsTest.top(a, Product_Details_Fragment.class).getView()
                .findViewById(R.id.prod_detils_frag_layout_similar));
        // Waits for both the grid's visibility and its adapter, since both are set only once the
        // related list arrives.
        settle(() -> ProductDetailsTest.top(a, product_Fragment.class) != null
                && ProductDetailsTest.top(a, product_Fragment.class).getView()
                        .findViewById(R.id.recycler_perticut_product).getVisibility() == View.VISIBLE
                && ((RecyclerView) ProductDetailsTest.top(a, product_Fragment.class).getView()
                        .findViewById(R.id.recycler_perticut_product)).getAdapter() != null);
        product_Fragment related = ProductDetailsTest.top(a, product_Fragment.class);
        RecyclerView grid = related.getView().findViewById(R.id.recycler_perticut_product);
        assertEquals(2, grid.getAdapter().getItemCount()); // the shirt and the scarf, not the jeans
        // Row 1 is expected to be the scarf.
        ShopSession.tap(grid, 1);
        settle(() -> ProductDetailsTest.text(ProductDetailsTest.top(a, Product_Details_Fragment.class),
                R.id.prod_detils_frag_txt_p_name).equals("Wool Scarf"));
        // Popping back leaves the related page, whose view is still read below.
        a.getSupportFragmentManager().popBackStackImmediate();

        // "continue shopping" is shown only when no product is related
        assertFalse(related.getView().findViewById(R.id.txt_shopping_product).isShown());
    }
}
