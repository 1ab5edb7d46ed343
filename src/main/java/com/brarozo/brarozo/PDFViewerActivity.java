/*
 * Shows a document inside a WebView by appending the PDFURL extra to a viewer URL taken from
 * resources. A progress bar covers the WebView until the first page finishes; at that point a
 * JavaScript snippet hides one page element. Links stay inside the WebView. The activity keeps its
 * own network check and toast helper.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class PDFViewerActivity extends AppCompatActivity {
    WebView webview;
    ProgressBar prog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);

        try {
            String value = ApplicationPreferences.getValue("screenshot", "yes", this);
            if (value.equalsIgnoreCase("no"))
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays empty if the extras or the key are missing, and then nothing is loaded.
        String str_pdf_url = "";
        try {
            Bundle extras = getIntent().getExtras();
            str_pdf_url = extras.getString("PDFURL");

        } catch (Exception e) {
            e.printStackTrace();
        }

        webview = (WebView) findViewById(R.id.webview);
        prog = (ProgressBar) findViewById(R.id.prog);

        // The WebView stays hidden behind the spinner until onPageFinished reveals it.
        webview.setVisibility(View.GONE);
        prog.setVisibility(View.VISIBLE);
        if (isNetworkAvailable()) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Loads only a non-empty path; the value is placed after the viewer URL without any
            // encoding.
            if (null != str_pdf_url && !str_pdf_url.equals(""))
                webview.loadUrl(getString(R.string.pdf_viewer_url)+ str_pdf_url);

            webview.getSettings().setJavaScriptEnabled(true);
        } else
        {
            // With no network nothing loads, and both views are hidden before the message appears.
            webview.setVisibility(View.GONE);
            prog.setVisibility(View.GONE);
            toast(getString(R.string.nointernet));
        }



        // Set WebViewClient to open link in the same application instead of browser
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in this WebView keeps navigation out of
                // the external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webview.setVisibility(View.VISIBLE);
                prog.setVisibility(View.GONE);
                // Hides the first element that matches this class list on the loaded page; if no
                // element matches, the script throws inside the page and nothing changes.
                String css = "javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()";
                webview.loadUrl(css);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });


    }

    /**
     * Returns false when there is no active network or when reading network state raises
     * SecurityException; otherwise it returns true for connected or connecting networks.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo cm;
        try
        {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         cm = connectivityManager.getActiveNetworkInfo();
        }
        catch(SecurityException  e) {
            e.printStackTrace();
             cm = null;
        }
        return ((cm != null) && cm.isConnectedOrConnecting());
    }

    public void toast(String msg) {
        Toast.makeText(PDFViewerActivity.this, msg, Toast.LENGTH_LONG).show();
    }


}
