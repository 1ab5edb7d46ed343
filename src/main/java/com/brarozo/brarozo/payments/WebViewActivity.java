package com.brarozo.brarozo.payments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brarozo.brarozo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import utility.AvenuesParams;
import utility.Constants;
import utility.RSAUtility;

/**
 * CCAvenue payment page. Takes the extras InitialActivity sends (access_code, merchant_id,
 * order_id, currency, amount, redirect_url, cancel_url, rsa_key_url), fetches the RSA key, posts
 * the encrypted amount to the ccavenue_trans_url setting and, when the redirect or cancel page has loaded,
 * shows the transaction status and finishes (result extra "transStatus").
 */
public class WebViewActivity extends Activity {

    private ProgressDialog dialog;
    private WebView webview;
    private Intent mainIntent;
    private String vResponse;
    private boolean statusShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webview = (WebView) findViewById(R.id.webview_payment);
        mainIntent = getIntent();
        new RenderView().execute();
    }

    private String extra(String key) {
        String value = mainIntent.getStringExtra(key);
        return value == null ? "" : value.trim();
    }

    /* HTTP POST of access_code and order_id to the RSA key url; returns the key text or null. */
    private String fetchRsaKey() {
        HttpURLConnection connection = null;
        try {
            String params = AvenuesParams.ACCESS_CODE + Constants.PARAMETER_EQUALS + URLEncoder.encode(extra(AvenuesParams.ACCESS_CODE), "UTF-8")
                    + Constants.PARAMETER_SEP + AvenuesParams.ORDER_ID + Constants.PARAMETER_EQUALS + URLEncoder.encode(extra(AvenuesParams.ORDER_ID), "UTF-8");
            connection = (HttpURLConnection) new URL(extra(AvenuesParams.RSA_KEY_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            in.close();
            return bytes.toString("UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private class RenderView extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(WebViewActivity.this);
            dialog.setMessage(getString(R.string.plzwait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            vResponse = fetchRsaKey();
            return null;
        }

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog.isShowing()) dialog.dismiss();

            String encVal = null;
            if (vResponse != null && !vResponse.equals("") && !vResponse.contains("ERROR")) {
                String vEncVal = AvenuesParams.AMOUNT + Constants.PARAMETER_EQUALS + extra(AvenuesParams.AMOUNT)
                        + Constants.PARAMETER_SEP + AvenuesParams.CURRENCY + Constants.PARAMETER_EQUALS + extra(AvenuesParams.CURRENCY);
                encVal = RSAUtility.encrypt(vEncVal, vResponse);
            }
            if (encVal == null) {
                Toast.makeText(WebViewActivity.this, "Unable to start the payment, please try again.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            webview.getSettings().setJavaScriptEnabled(true);
            webview.addJavascriptInterface(new StatusInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!statusShown && isFinalPage(url)) {
                        statusShown = true;
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }
            });

            try {
                String postData = param(AvenuesParams.ACCESS_CODE, extra(AvenuesParams.ACCESS_CODE))
                        + Constants.PARAMETER_SEP + param(AvenuesParams.MERCHANT_ID, extra(AvenuesParams.MERCHANT_ID))
                        + Constants.PARAMETER_SEP + param(AvenuesParams.ORDER_ID, extra(AvenuesParams.ORDER_ID))
                        + Constants.PARAMETER_SEP + param(AvenuesParams.REDIRECT_URL, extra(AvenuesParams.REDIRECT_URL))
                        + Constants.PARAMETER_SEP + param(AvenuesParams.CANCEL_URL, extra(AvenuesParams.CANCEL_URL))
                        + Constants.PARAMETER_SEP + param(AvenuesParams.ENC_VAL, encVal);
                webview.postUrl(getString(R.string.ccavenue_trans_url), postData.getBytes("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    private static String param(String key, String value) throws Exception {
        return key + Constants.PARAMETER_EQUALS + URLEncoder.encode(value, "UTF-8");
    }

    private boolean isFinalPage(String url) {
        String redirect = extra(AvenuesParams.REDIRECT_URL);
        String cancel = extra(AvenuesParams.CANCEL_URL);
        return url != null && ((!redirect.equals("") && url.startsWith(redirect))
                || (!cancel.equals("") && url.startsWith(cancel)));
    }

    /* Receives the final page's html and reads the status from it. */
    class StatusInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            final String status;
            if (html.contains("Failure")) {
                status = "Transaction Declined!";
            } else if (html.contains("Success")) {
                status = "Transaction Successful!";
            } else if (html.contains("Aborted")) {
                status = "Transaction Cancelled!";
            } else {
                status = "Status Not Known!";
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebViewActivity.this, status, Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK, new Intent().putExtra("transStatus", status));
                    finish();
                }
            });
        }
    }
}
