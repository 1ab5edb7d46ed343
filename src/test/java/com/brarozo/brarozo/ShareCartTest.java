/*
 * Drives one dynamic home through its cart, sharing and component features in a single Robolectric
 * test, and the steps must run in this order on the same activity. The cart badge is checked
 * first, then the cart page is opened, read by its row texts and popped off. Sharing is then
 * checked through the drawer. Last, a Dynamic_New fragment is pushed onto the main container and
 * its strips are counted.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Fragments.Dynamic_New;

@RunWith(RobolectricTestRunner.class)
public class ShareCartTest {

    /** The store's settings from the login show the cart, the cart badge counts the stand-in's cart (18/5001), the cart page lists it with prices and quantities, the app is shared, Dynamic_New shows its strips. */
    @Test
    public void cartBadgeShareAndComponentPage() {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        assertTrue(a.findViewById(R.id.fr_cart_home).isShown());
        AppTestSupport.settle(() -> "5".equals(MainActivity_Dynamic_Home.notif_count_home_dynamic.getText().toString()));

        tap(a.findViewById(R.id.fr_cart_home));
        AppTestSupport.settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Reflective vest") != null);
        assertNotNull(DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Safety helmet"));
        assertNotNull(DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Qty: 3"));
        assertNotNull(DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Price: 450"));
        assertEquals("Brarozo Dynamic", MainActivity_Dynamic_Home.txt_app_name_home.getText().toString());
        a.onBackPressed();
        // Waiting for zero back-stack entries makes sure the cart page is gone before the drawer
        // is tapped, so the menu tap lands on the home.
        AppTestSupport.settle(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 0);
        tap(a.findViewById(R.id.img_menu)); // opens the drawer

        tap(a.findViewById(R.id.txt_share_app));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share is wrapped in a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT rather than from the started intent itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));

        a.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, new Dynamic_New()).addToBackStack(null).commit();
        // The null check covers the moment before the fragment's layout exists, and the count
        // waits until both strips have been added.
        AppTestSupport.settle(() -> ((ViewGroup) a.findViewById(R.id.lin_main_new)) != null
                && ((ViewGroup) a.findViewById(R.id.lin_main_new)).getChildCount() == 2);
        RecyclerView strip = (RecyclerView) ((ViewGroup) a.findViewById(R.id.lin_main_new)).getChildAt(0);
        assertEquals(2, strip.getAdapter().getItemCount());
    }
}
