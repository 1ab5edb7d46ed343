package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarozo.brarozo.GalleryActivity;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A product (layout 21) with its variants, pictures and details, the gallery, and "I want this"; a product of layout 24 with its details. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @Before
    public void setUp() {
        ShopSession.signIn();
    }

    /**
     * Walks the fragment list from its end, so it returns the newest fragment of the class even
     * when another page sits above it. It returns null if there is none, which the settle
     * conditions test before reading.
     */
    static <T extends Fragment> T top(MainActivity_shopping a, Class<T> type) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (type.isInstance(fs.get(i))) {
                return type.cast(fs.get(i));
            }
        }
        return null;
    }

    /**
     * Reads the text without any visibility check; read adds that check.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The text of this view once the page is laid out, asserting that a user can read it there (shown, with height). */
    static String read(Fragment f, int id) {
        // Runs pending main-looper work first so layout has given the view its size.
        ShadowLooper.idleMainLooper();
        View v = f.getView().findViewById(id);
        // The failure message names the view by its resource entry name.
        assertTrue("cannot read " + f.getResources().getResourceEntryName(id), v.isShown() && v.getHeight() > 0);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void offerOpensProductWithVariantsGalleryAndIWantThis() {
        MainActivity_shopping a = ShopSession.openHome();
        ShopSession.tap((RecyclerView) a.findViewById(R.id.recycler_offers), 0);
        settle(() -> top(a, Product_Details_Fragment.class) != null
                && text(top(a, Product_Details_Fragment.class), R.id.prod_detils_frag_txt_p_name).equals("Steel Kettle"));
        Product_Details_Fragment f = top(a, Product_Details_Fragment.class);

        assertEquals("Rs. 899.00", text(f, R.id.prod_detils_frag_txt_p_price));
        assertEquals("Rs. 999.00", text(f, R.id.prod_detils_frag_txt_p_discount));
        assertEquals("Capacity : 1.5 litre", text(f, R.id.prod_detils_frag_txt_var_name));
        assertEquals("Available quantity 7", text(f, R.id.prod_detils_frag_txt_qty));
        assertEquals("Stainless steel", read(f, R.id.prod_detils_frag_txt_p_featur));
        assertEquals("1.5 litre kettle.", read(f, R.id.prod_detils_frag_txt_p_details));
        ViewPager pager = f.getView().findViewById(R.id.prod_detils_frag_pager_pd);
        assertEquals(2, pager.getAdapter().getCount());

        // a tap on the picture opens the gallery with every picture of the product
        tap(pager.findViewById(R.id.imaged));
        // The started intent is only recorded, so the gallery is then built from it by hand.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getStringArrayListExtra("images").size());
        // setup takes the activity through create, start and resume, so its pager has an adapter
        // to count.
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        assertEquals(2, ((ViewPager) g.findViewById(R.id.gallery_pager)).getAdapter().getCount());

        // "I want this" is stored once and the button is then disabled
        View want = f.getView().findViewById(R.id.text_buy_now);
        tap(want);
        settle(() -> "Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Disabled after one success, so a second tap cannot store the wish again.
        assertFalse(want.isEnabled());
        synchronized (ShopSession.stateLock()) {
            // The session holds the wish as exactly this string.
            assertTrue(ShopSession.shop().wishes.contains("501/5004"));
        }

        // opened again, the product knows it is wished for already
        a.getSupportFragmentManager().popBackStackImmediate();
        // The same offer reopened; the button label must now reflect the stored wish.
        ShopSession.tap((RecyclerView) a.findViewById(R.id.recycler_offers), 0);
        settle(() -> top(a, Product_Details_Fragment.class) != null
                && text(top(a, Product_Details_Fragment.class), R.id.text_buy_now).equals("Already added to wishlist"));

        // a product of layout 24 shows its MRP and texts
        a.getSupportFragmentManager().popBackStackImmediate();
        // Grid item 4 opens product_detai_Fragment, not Product_Details_Fragment, so top is given
        // that class.
        ShopSession.tap((RecyclerView) a.findViewById(R.id.recycler_all_product), 4);
        settle(() -> top(a, product_detai_Fragment.class) != null
                && text(top(a, product_detai_Fragment.class), R.id.txt_p_name).equals("Chef Knife"));
        // This layout's price check covers the MRP field only.
        assertEquals("Rs. 299.00", text(top(a, product_detai_Fragment.class), R.id.txt_p_discount));
        assertEquals("Forged steel blade", read(top(a, product_detai_Fragment.class), R.id.txt_p_featur));
        assertEquals("An 8 inch chef knife.", read(top(a, product_detai_Fragment.class), R.id.txt_p_details));
    }
}
