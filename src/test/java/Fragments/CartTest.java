/*
 * Drives the shopping home under Robolectric: two products are added through
 * AddToCartTest.addToCart, the cart page is opened from its badge, and then its line count,
 * subtotal and visible checkout button are checked. Quantities are then edited through each row's
 * edit dialog, and one line is deleted. Every step is checked twice: once on the screen text and
 * once on the cart that ShopSession holds for ShopSession.USER, read under the session's state
 * lock.
 */
package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The cart lists the stand-in's lines with their subtotal; a quantity is changed (0 is refused as 1); a line is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        // Runs before every test, so ShopSession.USER is signed in before openHome and the cart
        // reads below.
        ShopSession.signIn();
    }

    /**
     * Opens the given row's edit dialog, types qty into its quantity field and submits it. The
     * dialog is taken as the latest one shown, so it must be the edit dialog at that moment. qty
     * may be "0" or "" to test how those inputs are handled.
     */
    private static void changeQty(RecyclerView cart, int row, String qty) {
        tap(AppTestSupport.row(cart, row).findViewById(R.id.img_row_cart_edit));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_qty)).setText(qty);
        tap(d.findViewById(R.id.txt_submit));
    }

    /**
     * Reads the stored quantity of a product line from the signed-in user's cart, holding the
     * session's state lock so the read does not interleave with other holders of that lock.
     */
    private static int qty(String product) {
        synchronized (ShopSession.stateLock()) {
            return ShopSession.shop().cart(ShopSession.USER).get(product).qty;
        }
    }

    @Test
    public void cartTotalsChangesQuantityAndDeletes() {
        MainActivity_shopping a = ShopSession.openHome();
        AddToCartTest.addToCart(a, R.id.recycler_top_selling, 0, "2", "1"); // 2 shirts (5001)
        AddToCartTest.addToCart(a, R.id.recycler_all_product, 1, "1", "2"); // 1 jeans (5002)
        tap(a.findViewById(R.id.notif_count)); // the count on the Cart button, where a finger lands, opens the cart too
        // each line is its own order: 2 x 499.00 + 1 x 1299.50
        settle(() -> Cart_Fragment.txt_cart_subtotal_value != null
                && "Subtotal: Rs. 2297.50".equals(Cart_Fragment.txt_cart_subtotal_value.getText().toString()));
        RecyclerView cart = a.findViewById(R.id.recycler_cart);
        // One line per product added above.
        assertEquals(2, cart.getAdapter().getItemCount());
        AppTestSupport.row(cart, 1); // both lines fit or scroll in the list; the subtotal and Checkout stay in view below it
        // isShown together with a positive height means the subtotal is actually laid out where a
        // user sees it, not just attached.
        assertTrue(Cart_Fragment.txt_cart_subtotal_value.isShown() && Cart_Fragment.txt_cart_subtotal_value.getHeight() > 0);
        assertTrue(a.findViewById(R.id.txt_cart_checkout).isShown() && a.findViewById(R.id.txt_cart_checkout).getHeight() > 0);

        // Row 0 is the shirt line: 3 x 499.00 + 1 x 1299.50 = 2796.50.
        changeQty(cart, 0, "3");
        settle(() -> "Subtotal: Rs. 2796.50".equals(Cart_Fragment.txt_cart_subtotal_value.getText().toString()));
        assertEquals(3, qty("5001"));

        // A quantity of 0 is stored as 1: 1 x 499.00 + 1299.50 = 1798.50, and the model holds 1,
        // not 0.
        changeQty(cart, 0, "0");
        settle(() -> "Subtotal: Rs. 1798.50".equals(Cart_Fragment.txt_cart_subtotal_value.getText().toString()));
        assertEquals(1, qty("5001"));
        // An empty quantity on the jeans row leaves it at 1; the subtotal would not change, so the
        // wait is on the row's own quantity text.
        changeQty(cart, 1, "");
        settle(() -> "1".equals(((TextView) AppTestSupport.row(cart, 1).findViewById(R.id.txt_row_cart_qty_value)).getText().toString()));
        assertEquals(1, qty("5002"));

        // Deleting asks for confirmation; the positive button of the latest AlertDialog confirms
        // it.
        tap(AppTestSupport.row(cart, 1).findViewById(R.id.img_row_cart_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The badge counts lines, so it drops to 1, and the subtotal is the shirt alone, 1 x
        // 499.00.
        settle(() -> "1".equals(MainActivity_shopping.notif_count.getText().toString()));
        assertEquals("Subtotal: Rs. 499.00", Cart_Fragment.txt_cart_subtotal_value.getText().toString());
        assertEquals(1, cart.getAdapter().getItemCount());
        // The jeans line must be gone from the stored cart too, not only from the list.
        synchronized (ShopSession.stateLock()) {
            assertFalse(ShopSession.shop().cart(ShopSession.USER).containsKey("5002"));
        }
    }
}
