package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.ShoppingRoutes;

/** Add to cart (quantity dialog) and buy now post PostUserOrder; the badge shows the stand-in's CartCount. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {

    @Before
    public void setUp() {
        ShopSession.signIn();
    }

    /** Opens the product of this row of a home list, adds qty of it to the cart (then the cart has lines lines) and goes back. */
    public static void addToCart(MainActivity_shopping a, int list, int row, String qty, String lines) {
        ShopSession.tap((RecyclerView) a.findViewById(list), row);
        settle(() -> ProductDetailsTest.top(a, product_detai_Fragment.class) != null
                && !ProductDetailsTest.text(ProductDetailsTest.top(a, product_detai_Fragment.class), R.id.txt_p_name).isEmpty());
        tap(ProductDetailsTest.top(a, product_detai_Fragment.class).getView().findViewById(R.id.text_add_to_cart));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_qty)).setText(qty);
        tap(d.findViewById(R.id.txt_submit));
        settle(() -> lines.equals(MainActivity_shopping.notif_count.getText().toString()));
        a.getSupportFragmentManager().popBackStackImmediate();
    }

    @Test
    public void addToCartAndBuyNowRaiseTheBadge() {
        MainActivity_shopping a = ShopSession.openHome();
        assertEquals(View.GONE, MainActivity_shopping.notif_count.getVisibility());

        addToCart(a, R.id.recycler_top_selling, 0, "2", "1"); // the Cotton Shirt (5001)
        assertEquals(View.VISIBLE, MainActivity_shopping.notif_count.getVisibility());

        // buy now on the jeans: one more line, and the cart opens
        ShopSession.tap((RecyclerView) a.findViewById(R.id.recycler_all_product), 1);
        settle(() -> ProductDetailsTest.top(a, product_detai_Fragment.class) != null
                && ProductDetailsTest.text(ProductDetailsTest.top(a, product_detai_Fragment.class), R.id.txt_p_name).equals("Denim Jeans"));
        tap(ProductDetailsTest.top(a, product_detai_Fragment.class).getView().findViewById(R.id.text_buy_now));
        settle(() -> "2".equals(MainActivity_shopping.notif_count.getText().toString()));
        settle(() -> ProductDetailsTest.top(a, Cart_Fragment.class) != null);

        synchronized (ShopSession.stateLock()) {
            ShoppingRoutes s = ShopSession.shop();
            assertEquals(2, s.cart(ShopSession.USER).get("5001").qty);
            assertEquals(1, s.cart(ShopSession.USER).get("5002").qty);
        }
    }
}
