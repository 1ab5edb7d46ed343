package com.brarozo.brarozo.payments;

import Healper.ApplicationPreferences;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.R;

import java.net.URLEncoder;

import org.json.JSONObject;

import velrirex.com.fonepaisapg_sdk.FPConstants;

/**
 * FonePaisa payment: posts the payment request to the FonePaisa payment page and, when the page
 * comes back to the callback url, returns to the caller with setResult: RESULT_OK when the
 * returned status is success, RESULT_CANCELED otherwise (also on back), the returned parameters
 * as a JSON string in the "data" extra. All request extras are optional: environment
 * (FPConstants.Production_Environment or Test_Environment), id, merchant_display, invoice,
 * amount, mobile_no, email, sign, callback_url.
 */
public class FPActivity extends AppCompatActivity {

    private WebView webview;
    private String callbackUrl;
    private boolean returned = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fp);
        webview = (WebView) findViewById(R.id.webview_fp);
        webview.getSettings().setJavaScriptEnabled(true);

        callbackUrl = extra("callback_url", getString(R.string.fonepaisa_callback_url));
        String payUrl = FPConstants.Production_Environment.equals(extra("environment", FPConstants.Test_Environment))
                ? getString(R.string.fonepaisa_pay_url_prod) : getString(R.string.fonepaisa_pay_url_test);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(callbackUrl)) {
                    returnResult(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(callbackUrl)) {
                    view.stopLoading();
                    returnResult(url);
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }
        });

        try {
            String postData = "id=" + enc(extra("id", ""))
                    + "&merchant_display=" + enc(extra("merchant_display", getString(R.string.app_name)))
                    + "&invoice=" + enc(extra("invoice", "INV" + System.currentTimeMillis()))
                    + "&amount=" + enc(extra("amount", "1.00"))
                    + "&mobile_no=" + enc(extra("mobile_no", ApplicationPreferences.getValue("user_mobile", "", this)))
                    + "&email=" + enc(extra("email", ApplicationPreferences.getValue("user_email", "", this)))
                    + "&callback_url=" + enc(callbackUrl)
                    + "&sign=" + enc(extra("sign", ""));
            webview.postUrl(payUrl, postData.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED, new Intent().putExtra("data", "{\"status\":\"failed\"}"));
            finish();
        }
    }

    private String extra(String key, String defaultValue) {
        String value = getIntent().getStringExtra(key);
        return value == null || value.equals("") ? defaultValue : value;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /* Copies the callback's query parameters into the result and finishes. */
    private void returnResult(String url) {
        if (returned) return;
        returned = true;
        JSONObject data = new JSONObject();
        Uri uri = Uri.parse(url);
        try {
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean success = "success".equalsIgnoreCase(data.optString("status"));
        setResult(success ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("data", data.toString()));
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putExtra("data", "{\"status\":\"cancelled\"}"));
        super.onBackPressed();
    }
}
