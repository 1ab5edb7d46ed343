/*
 * Shows the web page named by the "site" argument in a WebView. While the page is up, the host
 * activity's top-bar button becomes a back arrow that pops the back stack. The header to change
 * comes from the static fields of one of three activities: the shopping one when "From_Shopping"
 * is 1, otherwise the dynamic home when the "HomePageDesign" preference is "3", otherwise
 * MainActivity. onDestroy makes the same choice and puts back that header's menu icon, app name
 * and drawer toggle. bindid has to run on the freshly inflated view because it looks up the
 * WebView there.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

public class Webview_map_qrscane extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;
    WebView webview;
    private ProgressDialog dialogs;
    String url, jsonresponse, content_type_id, content_type_value, back, web_site;
    AsyncTask<Void, Void, Void> task;
    ServiceHandler sh;
    ProgressDialog pDialog;
    private ProgressDialog progressBar;
    /**
     * from_shopping becomes 1 only when the "From_Shopping" argument parses to 1. Both bindid and
     * onDestroy branch on it, so they change and restore the same header.
     */
    int flag = 0, from_shopping = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The contact-us layout is reused here because it holds the webview_contact_us view that
        // bindid looks up.
        view = inflater.inflate(R.layout.contact_us_fragment, null);
        bindid(view);
        return view;
    }



    /**
     * Reads the arguments, switches the right header to back-arrow mode, then configures the
     * WebView and loads the site.
     */
    private void bindid(View view) {
        sh = new ServiceHandler();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With no arguments, back and web_site stay null and from_shopping stays 0. A
            // non-numeric "From_Shopping" makes parseInt throw. A missing one defaults to "0", so
            // only an explicit "1" picks the shopping header.
            back = bundle.getString("back", "");
            web_site = bundle.getString("site", "");
            from_shopping=Integer.parseInt(bundle.getString("From_Shopping", "0"));
        }
        webview = (WebView) view.findViewById(R.id.webview_contact_us);
        if (from_shopping==1){
            // API 21 and above use the theme-aware getDrawable overload. Older releases only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));

            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            // In back-arrow mode, tapping the icon pops the shopping activity's back stack instead
            // of opening its drawer.
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                }
            });
            // Only the shopping branch sets the button enabled and leaves the title unchanged. The
            // other two branches put the "back" argument in the title.
            MainActivity_shopping.img_menu_s.setEnabled(true);
        }
        else {
            // A missing preference yields "" and so falls through to MainActivity. For example, a
            // stored value "3" selects the dynamic home header.
            if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity_Dynamic_Home.ManageBackstack();
                    }
                });
            } else {
                MainActivity.txt_app_name.setText(back);
                if (Build.VERSION.SDK_INT >= 21) {
                    MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.ManageBackstack();
                    }
                });

            }
        }
        // Loads the "site" argument as given; with no arguments this is null.
        webview.loadUrl(web_site);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        // Uses a client that keeps navigation inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The progress dialog is dismissed only if one has been created.
                if (dialogs != null) {
                    dialogs.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        // Mirrors the branch choice in bindid. The title goes back to the app name, the icon to
        // the menu drawable, and the click back to toggling the left drawer. The shopping header's
        // title is taken from MainActivity.APPName.
        if (from_shopping==1){
            MainActivity_shopping.txt_app_name_s.setText(MainActivity.APPName);
            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }

            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                }
            });
        }
        else {
            // The preference is read again at this point, so the header restored is the one
            // matching its current value.
            if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                }
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                    }
                });
            } else {
                MainActivity.txt_app_name.setText(MainActivity.APPName);
                if (Build.VERSION.SDK_INT >= 21) {
                    MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                }
                MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.slide_me.toggleLeftDrawer();
                    }
                });
            }
        }
    }
}
