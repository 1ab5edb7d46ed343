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

@RunWith(RobolectricTestRunner.class)
public class ShopCategoryFragmentTest {

    /** C7: the "Shop" tile (layout 19) lists the category's items; a price range filters them and the sort icon orders them by price; a tag and a product open in the classic home. */
    @Test
    public void priceFilterAndSort() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 2);
        View page = ClassicHome.top(home, Shop_category_Fragment.class).getView();
        RecyclerView items = page.findViewById(R.id.recycler_shop_cat_product);
        AppTestSupport.settle(() -> items.getAdapter() != null);
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_shop_category_tag)).getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.edt_filter_gm_min)).setText("100");
        assertEquals(2, items.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.edt_filter_gm_max)).setText("200");
        assertEquals(1, items.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.edt_filter_gm_min)).setText("");
        ((EditText) page.findViewById(R.id.edt_filter_gm_max)).setText("");
        assertEquals(4, items.getAdapter().getItemCount());

        tap(page.findViewById(R.id.imageView_sorting));
        assertEquals("60.0 gm", priceAt(items, 0));
        assertEquals("250.0 gm", priceAt(items, 3));
        tap(page.findViewById(R.id.imageView_sorting));
        assertEquals("250.0 gm", priceAt(items, 0));

        // a tag loads its sub-category under its name in the classic home's title, a product opens its post
        ClassicHome.tap((RecyclerView) page.findViewById(R.id.recycler_shop_category_tag), 0);
        AppTestSupport.settle(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("Spices", MainActivity.txt_app_name.getText().toString());
        ClassicHome.tap(items, 0);
        AppTestSupport.settle(() -> ClassicHome.top(home, Menu_click_Fragment.class) != null);
    }

    private static String priceAt(RecyclerView list, int position) {
        return ((TextView) AppTestSupport.row(list, position).findViewById(R.id.txt_price_grid)).getText().toString();
    }
}
