/*
 * Checks that the web-page tile and the drawer's logo each open a web view fragment, reading the
 * last URL each web view loaded through its Robolectric shadow.
 */
package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewFragmentTest {

    /** The "Web Page" tile (layout 6) loads its post's URL; the drawer's logo opens the store's Branding_Url. */
    @Test
    public void webPageLoadsThePostUrlAndBrandPageTheBrandingUrl() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 9);
        WebView web = ClassicHome.top(home, Webview_Fragment.class).getView().findViewById(R.id.webview_contact_us);
        // The URL is loaded only after the page's background work, so the wait is for any URL
        // before the exact one is compared.
        AppTestSupport.settle(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:8765/site/Appsara_1002", shadowOf(web).getLastLoadedUrl());
        assertEquals("Web Page", MainActivity.txt_app_name.getText().toString());

        // The same img_menu view acts as the back arrow while the web page is on top and opens the
        // drawer once it is gone, so these two taps must come in this order.
        tap(home.findViewById(R.id.img_menu)); // the page's back arrow
        AppTestSupport.settle(() -> ClassicHome.top(home, Webview_Fragment.class) == null);
        tap(home.findViewById(R.id.img_menu)); // opens the drawer

        tap(home.findViewById(R.id.branding_logo));
        AppTestSupport.settle(() -> ClassicHome.top(home, Our_Webview_Fragment.class) != null);
        // The brand page is expected to load the same address as the post.
        WebView brand = ClassicHome.top(home, Our_Webview_Fragment.class).getView().findViewById(R.id.webview_contact_us);
        assertEquals("http://127.0.0.1:8765/site/Appsara_1002", shadowOf(brand).getLastLoadedUrl());
    }
}
