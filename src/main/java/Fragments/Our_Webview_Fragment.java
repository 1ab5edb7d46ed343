/*
 * Shows the web page whose address is stored under the "Branding_Url" preference inside an in-app
 * WebView, with a blocking progress dialog until the first page finishes loading. While it is
 * alive, the fragment takes over the host activity's static toolbar views: the title shows the
 * "back" argument and the menu icon becomes a back arrow that pops the back stack. onDestroy
 * reverts them to the app name and a drawer toggle. The "HomePageDesign" preference ("3" or not)
 * chooses whether MainActivity_Dynamic_Home or MainActivity owns those views, and both methods
 * read it again.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;

public class Our_Webview_Fragment extends Fragment_Base_Fragment implements View.OnClickListener
{
    View view;
    String back;
    WebView webview;
    ServiceHandler sh;
    private ProgressDialog dialogs;

    /**
     * Stays empty until a network connection is found; then it holds the preference value that is
     * loaded.
     */
    String web_site = "";

    private ProgressDialog progressBar;

    int flag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.contact_us_fragment, null);

        // Must run after inflation, because it looks up the WebView inside the inflated layout.
        bindid(view);

        return view;
    }

    private void bindid(View view)
    {
        sh=new ServiceHandler();
        // With no arguments, back stays null and is still passed to the toolbar title below.
        Bundle args = getArguments();
        if (args != null) {
            back = args.getString("back", "");
        }

        webview = (WebView) view.findViewById(R.id.webview_contact_us);

        // The comparison ignores case, and a missing preference reads as "", so any value other
        // than "3" takes the MainActivity branch.
        if(ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3"))
        {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
            // API 21 and later use the theme-aware getDrawable overload; older versions fall back
            // to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            }
            else
            {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            // The listener replaces any earlier one on the shared static image view; onDestroy
            // swaps it back to a drawer toggle.
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                }
            });
        }
        else
            {
            MainActivity.txt_app_name.setText(back);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            }
            else
            {
                   MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity.img_menu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    MainActivity.ManageBackstack();
                }
            });
        }

        // Without a network connection, only a toast is shown: no dialog appears and the WebView
        // stays blank.
        if (isNetworkAvailable())
        {
            dialogs = new ProgressDialog(getActivity());
            dialogs.setMessage("Loading Data....");
            // Not cancelable, so the dialog stays up until onPageFinished dismisses it.
            dialogs.setCancelable(false);
            dialogs.show();

            web_site = ApplicationPreferences.getValue("Branding_Url", getActivity());

            webview.loadUrl(web_site);

            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webview.setWebViewClient(new WebViewClient() {

                // Every navigation is loaded into this same WebView, and returning true tells the
                // WebView the app has handled the URL.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    if(url.endsWith(".pdf"))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This runs for each page that finishes, so after the first load, later
                    // navigations call dismiss on a dialog that is already closed.
                    dialogs.dismiss();


                }
            });

        }
        else {
            toast(getString(R.string.nointernet));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The preference is read again here, so the same host whose toolbar was changed gets it
        // back, as long as the value has not changed in between.
        if(ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3"))
        {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            }
            else
            {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }

            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            });
        }
        else
            {
                MainActivity.txt_app_name.setText(MainActivity.APPName);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
