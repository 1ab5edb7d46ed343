/*
 * Tests two payment flows against the local billing routes. The CCAvenue flow goes from the
 * dynamic home's Manage page through InitialActivity to WebViewActivity. The FonePaisa flow runs
 * in FPActivity. The PostingWebView shadow records the URL and body an activity posts to its
 * WebView instead of loading anything. The test posts those bytes itself and follows the page that
 * comes back. It hands the result back through the WebViewClient or the JavaScript interface, then
 * checks both the activity's declined or unpaid result and the payment recorded in the shop state.
 */
package com.brarozo.brarozo.payments;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brarozo.brarozo.DynamicHomeSupport;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShopSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ShoppingRoutes;

/**
 * CCAvenue (InitialActivity's order, WebViewActivity's key and encrypted post) and FonePaisa (FPActivity) reach
 * the billing stand-ins, which answer unpaid. The web view is played by the test: it sends what the app posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentsTest.PostingWebView.class)
public class PaymentsTest {

    /** Keeps what the app asks its web view to post. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * null until the app posts. The CCAvenue test waits for it to be set.
         */
        String postedUrl;
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            posted = postData;
        }
    }

    @Before
    public void setUp() {
        // Each test starts with the shop session signed in.
        ShopSession.signIn();
    }

    /**
     * Sends the body as a form post and reads the whole reply as UTF-8. getInputStream throws on
     * an HTTP error status, so a failing route fails the test here.
     */
    private static String post(String url, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(b);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /**
     * Returns the first capture group of the first match, with "&amp;" turned back into "&". For
     * example, action="/r?a=1&amp;b=2" gives "/r?a=1&b=2". If there is no match, the assert fails
     * and shows the page.
     */
    private static String attr(String html, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void ccavenuePaymentIsAnsweredUnpaid() throws Exception {
        // the dynamic home's Manage page -> "Pay membership fee" starts InitialActivity
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        // Opens the drawer and then the Manage page, where the fee link is.
        tap(home.findViewById(R.id.img_menu));
        tap(home.findViewById(R.id.txt_manage));
        settle(() -> DynamicHomeSupport.find(home.findViewById(R.id.main_fragment), "Pay membership fee") != null);
        DynamicHomeSupport.tap(home.findViewById(R.id.main_fragment), "Pay membership fee");
        Intent start = shadowOf(home).getNextStartedActivity();
        InitialActivity initial = Robolectric.buildActivity(InitialActivity.class, start).setup().get();
        // InitialActivity finishes after starting the payment screen, so the test waits for that.
        settle(initial::isFinishing);
        Intent pay = shadowOf(initial).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("order_id");
        assertTrue(orderId, orderId.startsWith("PAY"));
        // The order id starts with "PAY", and the fee is 450.
        assertEquals("450", pay.getStringExtra("amount"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, pay).setup().get();
        WebView view = web.findViewById(R.id.webview_payment);
        PostingWebView shadow = Shadow.extract(view);
        // Waits for a post, or for the activity to give up. In that case the next assert fails
        // with a clear mismatch.
        settle(() -> shadow.postedUrl != null || web.isFinishing());
        // The key request has to be posted to the transaction URL from the app's resources.
        assertEquals(web.getString(R.string.ccavenue_trans_url), shadow.postedUrl);

        // the gateway page forwards to redirect_url; the final page's status is the stand-in's own (unpaid), even
        // when "Success" is posted to it; the app reads that page's html
        String gateway = post(shadow.postedUrl, shadow.posted);
        // The form claims "Success", to show that the final page's status does not depend on what
        // is posted to it.
        String form = "order_id=" + orderId + "&order_status=Success";
        String redirect = attr(gateway, "action=\"([^\"]+)\"");
        // The gateway page's form action must equal the redirect_url the app was given.
        assertEquals(pay.getStringExtra("redirect_url"), redirect);
        String last = post(redirect, form.getBytes(StandardCharsets.UTF_8));
        // Tells the activity's client that the redirect page has finished, as a real WebView
        // would, before the page's HTML is handed to the HTMLOUT interface by hand.
        shadow.getWebViewClient().onPageFinished(view, redirect);
        ((WebViewActivity.StatusInterface) shadow.getJavascriptInterface("HTMLOUT")).processHTML(last);
        settle(web::isFinishing);
        assertEquals("Transaction Declined!", ShadowToast.getTextOfLatestToast());
        // The result intent carries the same text under "transStatus".
        assertEquals("Transaction Declined!", shadowOf(web).getResultIntent().getStringExtra("transStatus"));
        // The recorded payments are read while holding ShopSession's state lock, so the read does
        // not overlap a request that is still being handled.
        synchronized (ShopSession.stateLock()) {
            ShoppingRoutes.Payment p = ShopSession.shop().payments.get(0);
            assertEquals(orderId, p.orderId);
            assertEquals("450", p.amount); // decrypted from enc_val
            assertEquals("Failure", p.status);
        }
    }

    @Test
    public void fonepaisaPaymentIsAnsweredUnpaid() throws Exception {
        // FPActivity has already posted by the end of setup, so there is no wait before checking
        // postedUrl.
        FPActivity fp = Robolectric.buildActivity(FPActivity.class).setup().get();
        WebView view = fp.findViewById(R.id.webview_fp);
        PostingWebView shadow = Shadow.extract(view);
        assertEquals(fp.getString(R.string.fonepaisa_pay_url_test), shadow.postedUrl);

        String page = post(shadow.postedUrl, shadow.posted);
        // The page links back to the app's callback URL.
        String back = attr(page, "href=\"([^\"]+)\"");
        assertTrue(back, back.startsWith(fp.getString(R.string.fonepaisa_callback_url)));
        // Passes the link to the client as the WebView would when the link is followed. The
        // activity then finishes with RESULT_CANCELED and a JSON "data" extra.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, back);
        assertTrue(fp.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fp).getResultCode());
        JSONObject data = new JSONObject(shadowOf(fp).getResultIntent().getStringExtra("data"));
        assertEquals("unpaid", data.getString("status"));
        synchronized (ShopSession.stateLock()) {
            assertEquals("unpaid", ShopSession.shop().payments.get(0).status);
            // The invoice in the result is the order id that was recorded for the payment.
            assertEquals(data.getString("invoice"), ShopSession.shop().payments.get(0).orderId);
        }
    }
}
