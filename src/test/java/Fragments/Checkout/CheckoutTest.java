/*
 * Walks checkout from a cart of two shirts through the address page, order summary, payment and
 * success page. Each page is recognised by the fragment on top of the activity's fragment list.
 * openAddress builds that starting point for every test, fill drives the address dialog, and pay
 * carries a chosen address through to a placed order and returns it. The tests cover the saved,
 * temporary and GPS address options and check what the order stored. The third test changes the
 * session cart under its lock between pages, expecting the summary to use the changed cart and
 * paying for an emptied cart to place nothing.
 */
package Fragments.Checkout;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import Fragments.AddToCartTest;
import Fragments.Home_Fragment_shopping;
import Healper.ApplicationPreferences;
import backend.ShoppingRoutes;

/** Checkout from the cart: address (saved, temporary, GPS), order summary, payment, success. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Set afresh in setUp; used for string resources, preferences and the location service.
     */
    private Application app;

    @Before
    public void setUp() {
        ShopSession.signIn();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the last fragment in the manager's list as the page in view; with no fragment added,
     * get(-1) throws.
     */
    private static Fragment top(MainActivity_shopping a) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        return fs.get(fs.size() - 1);
    }

    /**
     * Adds two shirts, opens the cart and waits for its non-empty layout (rel_yes_item visible),
     * then taps Checkout and waits for the address fragment to be on top.
     */
    private MainActivity_shopping openAddress() {
        MainActivity_shopping a = ShopSession.openHome();
        AddToCartTest.addToCart(a, R.id.recycler_top_selling, 0, "2", "1"); // 2 shirts (5001)
        tap(a.findViewById(R.id.fr_cart));
        settle(() -> a.findViewById(R.id.rel_yes_item) != null && a.findViewById(R.id.rel_yes_item).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.txt_cart_checkout));
        settle(() -> top(a) instanceof Checkout_address_Fragment);
        return a;
    }

    /**
     * Types the address and postal code into the dialog and taps save. The saved-address test
     * reuses the same Dialog after each rejected save.
     */
    private static void fill(Dialog d, String address, String postal) {
        ((EditText) d.findViewById(R.id.edt_address_add)).setText(address);
        ((EditText) d.findViewById(R.id.edt_postal_code)).setText(postal);
        tap(d.findViewById(R.id.txt_save_add));
    }

    /**
     * Reads from the fragment's own view, so the fragment must have created its view already.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Goes from the address page through summary, payment and success, then checks that the cart
     * is emptied in preferences, on the badge and in the session. Returns the single stored order.
     * The expected Rs. 998.00 is 2 x 499.00, so this helper only fits the unchanged two-shirt
     * cart.
     */
    private ShoppingRoutes.Order pay(MainActivity_shopping a) {
        assertTrue(a.findViewById(R.id.txt_continu_address).getHeight() > 0); // the billing page scrolls to it
        tap(a.findViewById(R.id.txt_continu_address));
        settle(() -> top(a) instanceof Checkout_order_summery_Fragment
                && "Rs. 998.00".equals(text(top(a), R.id.txt_total_value))
                && ((android.support.v7.widget.RecyclerView) top(a).getView().findViewById(R.id.recycler_order_summery)).getAdapter() != null);
        settle(() -> top(a).getView().findViewById(R.id.recycler_order_summery).getHeight() > 0); // the order list has room
        tap(top(a).getView().findViewById(R.id.text_continu_order_sum));
        settle(() -> top(a) instanceof Checkout_payment_Fragment);
        // The payment page shows the signed-in customer's name.
        assertEquals("Name : Shop Customer", text(top(a), R.id.txt_name_pay));
        tap(top(a).getView().findViewById(R.id.text_pay));
        settle(() -> top(a) instanceof payment_sucsses_Fragment);
        // The stored cart count is the string "0" after paying, and the badge is hidden rather
        // than showing 0.
        assertEquals("0", ApplicationPreferences.getValue("cartcount", app));
        assertEquals(View.GONE, MainActivity_shopping.notif_count.getVisibility());
        synchronized (ShopSession.stateLock()) {
            assertTrue(ShopSession.shop().cart(ShopSession.USER).isEmpty());
            // Exactly one order; its first line keeps the quantity 2 added in openAddress.
            assertEquals(1, ShopSession.shop().orders.size());
            ShoppingRoutes.Order o = ShopSession.shop().orders.get(0);
            assertEquals(2, o.lines.get(0).qty);
            return o;
        }
    }

    @Test
    public void savedAddressOrderIsPlacedAndEmptiesTheCart() {
        MainActivity_shopping a = openAddress();
        // The saved-address option; each invalid fill below must raise its own toast.
        tap(a.findViewById(R.id.one));
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty address is refused even with a postal code present.
        fill(d, "", "400001");
        assertEquals(app.getString(R.string.entervaliaddress), ShadowToast.getTextOfLatestToast());
        fill(d, "#14, Plot 9 & 10, MG Road", "");
        assertEquals(app.getString(R.string.entervalipostal), ShadowToast.getTextOfLatestToast());
        fill(d, "#14, Plot 9 & 10, MG Road", "400001");
        settle(() -> "Address updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Address : #14, Plot 9 & 10, MG Road", ((TextView) a.findViewById(R.id.txt_perm_address)).getText().toString());
        synchronized (ShopSession.stateLock()) {
            // The session keeps the postal code as element 1 of the user's address array.
            assertEquals("400001", ShopSession.shop().addresses.get(ShopSession.USER)[1]);
        }

        ShoppingRoutes.Order o = pay(a);
        assertEquals("#14, Plot 9 & 10, MG Road", o.address);
        assertEquals("400001", o.postalCode);
        // Only the end of the success toast is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" placed"));

        tap(a.findViewById(R.id.txt_go_home_sussec));
        settle(() -> top(a) instanceof Home_Fragment_shopping);
    }

    @Test
    public void temporaryAndGpsAddresses() {
        MainActivity_shopping a = openAddress();
        // The temporary-address option; after the rejection it is tapped again for a new dialog
        // before the valid fill.
        tap(a.findViewById(R.id.two));
        fill(ShadowDialog.getLatestDialog(), "Hostel 4, Pune", "");
        assertEquals(app.getString(R.string.entervalipostal), ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.two));
        fill(ShadowDialog.getLatestDialog(), "Hostel 4, Pune", "411001");
        assertEquals("Address : Hostel 4, Pune", ((TextView) a.findViewById(R.id.txt_temp_address)).getText().toString());
        tap(a.findViewById(R.id.txt_continu_address));
        settle(() -> top(a) instanceof Checkout_order_summery_Fragment);
        // Continuing stores the temporary address and postal code in preferences under these keys.
        assertEquals("Hostel 4, Pune", ApplicationPreferences.getValue("post_address", app));
        assertEquals("411001", ApplicationPreferences.getValue("post_postalcode", app));
        // Back to the address page so the GPS option can be tried in the same flow.
        a.getSupportFragmentManager().popBackStackImmediate();

        // GPS: the last known position is turned into an address by the stand-in's reverse geocoding
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric's shadow location manager is given an enabled GPS provider and a last known
        // position before the third option is tapped.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tap(a.findViewById(R.id.tree));
        EditText location = a.findViewById(R.id.edit_location);
        // Only the start of the resolved address is fixed; the order must hold whatever the field
        // ends up with.
        settle(() -> location.getText().toString().startsWith("Shaniwar Wada, Shaniwar Peth, Pune"));

        ShoppingRoutes.Order o = pay(a);
        assertEquals(location.getText().toString(), o.address);
        // A GPS address carries no postal code, stored as an empty string.
        assertEquals("", o.postalCode);
    }

    @Test
    public void summaryRecomputesTheCartAndAnEmptiedCartIsRefused() {
        MainActivity_shopping a = openAddress();
        tap(a.findViewById(R.id.two));
        fill(ShadowDialog.getLatestDialog(), "Hostel 4, Pune", "411001");
        synchronized (ShopSession.stateLock()) {
            // A line put straight into the session cart after the address page was built must
            // still reach the summary: 998.00 + 1 x 1299.50 = 2297.50.
            ShopSession.shop().putInCart(ShopSession.USER, "5002", 1); // added on another device meanwhile
        }
        tap(a.findViewById(R.id.txt_continu_address));
        settle(() -> top(a) instanceof Checkout_order_summery_Fragment
                && "Rs. 2297.50".equals(text(top(a), R.id.txt_total_value)));
        // The subtotal equals the total for this cart.
        assertEquals("Rs. 2297.50", text(top(a), R.id.txt_subtotal_value));
        tap(top(a).getView().findViewById(R.id.text_continu_order_sum));
        settle(() -> top(a) instanceof Checkout_payment_Fragment);
        assertEquals("Rs. 2297.50", text(top(a), R.id.txt_total_value));

        synchronized (ShopSession.stateLock()) {
            // The cart is emptied between the payment page and the tap on Pay.
            ShopSession.shop().cart(ShopSession.USER).clear(); // ordered from another device
        }
        tap(top(a).getView().findViewById(R.id.text_pay));
        // the refusal's banner shows for 200 ms only (frames may pass it within one idle): wait for the call's end
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Payment is refused: the payment page stays on top and no order is stored.
        assertTrue(top(a) instanceof Checkout_payment_Fragment);
        synchronized (ShopSession.stateLock()) {
            assertTrue(ShopSession.shop().orders.isEmpty());
        }
    }
}
