/*
 * Loads a page into a WebView whose address comes from the server. bindid reads the content type
 * and back title from the arguments, turns the menu button of one of three host activities into a
 * back arrow and starts api_calld. That task stores the last post's post_content in web_site and
 * sets flag; onPostExecute then loads that address with JavaScript enabled behind a second
 * progress dialog, which onPageFinished closes. Links clicked in the page load in the same
 * WebView, and .pdf links are also offered to an external viewer. onDestroy cancels a running
 * request and restores the host's title and drawer button, choosing the host the same way bindid
 * does.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.brarozo.brarozo.Sub_Splash_Screen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Webview_Fragment extends Fragment_Base_Fragment  implements View.OnClickListener{
    View view;
    ProgressDialog pDialog;
    String url;
    String jsonresponse;
    /**
     * 1 only when the response had success "true" and at least one post; onPostExecute loads the
     * page only then and otherwise shows a toast.
     */
    int flag=0;
    ServiceHandler sh;
    String web_site,back;
    String content_type_id,content_type_value;
    AsyncTask<Void, Void,Void> task;
    /**
     * 1 selects MainActivity_shopping as host. It is parsed from the From_Shopping string argument
     * and is 0 when that argument or the whole bundle is absent; onDestroy reads it again to undo
     * the same host.
     */
    int from_shopping=0;
    private ProgressDialog progressBar;
    /**
     * Shown while the page loads; created in onPostExecute and dismissed by onPageFinished.
     */
    private ProgressDialog dialogs;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // resolved against container.
        view = inflater.inflate(R.layout.contact_us_fragment, null);
        bindid(view);
        return view;
    }

    WebView webview;
    private void bindid(View view_m) {

        sh=new ServiceHandler();
        Bundle bundle = getArguments();
        // Without arguments, back and both content type strings stay null, so the title is set to
        // null and the request URL holds the text "null" where they go.
        if(bundle!=null){
            back=bundle.getString("back","");
            content_type_id=bundle.getString("content_type_id","");
            content_type_value=bundle.getString("content_type_value","");
            // Integer.parseInt throws NumberFormatException unless From_Shopping holds an integer
            // string such as "0" or "1".
            from_shopping= Integer.parseInt(bundle.getString("From_Shopping","0"));
        }
        webview =(WebView) view_m.findViewById(R.id.webview_contact_us);

        // The shopping host takes precedence over HomePageDesign. This branch leaves the title
        // unchanged and is the only one that re-enables the button; otherwise "3" selects
        // MainActivity_Dynamic_Home and any other value MainActivity.
        if(from_shopping==1){
            // The getDrawable overload taking a Theme exists only from API 21, so older devices
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                }
            });
            MainActivity_shopping.img_menu_s.setEnabled(true);
        }else if(ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")){
            MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        }else {
            MainActivity.txt_app_name.setText(back);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        if(isNetworkAvailable())
        {
            // For example, base "B", app_method "m/", ids "5" and "12", db_name "d" and User_id
            // "u" give "Bm/5/12/d/u".
            url = Utility.getAPI(1,getActivity())+Sub_Splash_Screen.app_method+content_type_id+"/"+content_type_value+"/"+ApplicationPreferences.getValue("db_name",getActivity())+"/"+ApplicationPreferences.getValue("User_id",getActivity());
            task = new api_calld().execute();
        }else
        {
            toast(getString(R.string.nointernet));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so the request
        // dialog is dismissed here. The page dialog is not touched.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }


        if(from_shopping==1){
            // The shopping host's title is reset to MainActivity.APPName.
            MainActivity_shopping.txt_app_name_s.setText(MainActivity.APPName);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        else if(ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")){
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        }else {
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

    /**
     * Runs the request on a background thread; web_site and flag carry the result to onPostExecute
     * in place of the Void return value.
     */
    private class api_calld extends AsyncTask<Void, Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Each space becomes %20, for example "a b/c" becomes "a%20b/c"; the url field itself
            // is overwritten.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // A null response, a success value other than "true" (compared ignoring case), and any
            // JSONException, such as a missing "data", "Post" or "post_content" key, all set flag
            // to 0.
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObject=new JSONObject(jsonresponse);
                    String success=jsonObject.getString("success");
                    if(success.equalsIgnoreCase("true"))
                    {
                        JSONObject jsonObject_result=jsonObject.getJSONObject("data");
                        JSONArray jsonArray=jsonObject_result.getJSONArray("Post");
                        // Only the last post's "post_content" survives. With an empty array flag
                        // stays 0 and nothing is loaded.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject_posts = jsonArray.getJSONObject(i);
                            web_site=jsonObject_posts.getString("post_content");
                        }
                        flag = jsonArray.length() > 0 ? 1 : 0;
                    }
                    else
                    {
                        flag=0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    flag=0;
                }
            } else {
                flag=0;
            }


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The request dialog closes first, and the page dialog below then covers the time the
            // WebView takes to load.
            pDialog.dismiss();
            if(flag==1)
            {
                // Connectivity is checked again at this point; if it has dropped since the
                // request, a toast is shown and no page is loaded.
                if(isNetworkAvailable()) {
                    dialogs = new ProgressDialog(getActivity());
                    dialogs.setMessage("Loading Data....");
                    dialogs.setCancelable(false);
                    dialogs.show();

                    // dialogs is not cancelable and closes only in onPageFinished of the client
                    // set below, so the screen stays covered until a page finishes loading.
                    webview .loadUrl(web_site);
                    webview.getSettings().setJavaScriptEnabled(true);
                    // With this on, the WebView sizes the page by its viewport meta tag, or by a
                    // wide viewport when the page has none, instead of by the screen width.
                    webview.getSettings().setUseWideViewPort(true);
                    webview.setWebViewClient(new WebViewClient() {

                        /**
                         * Give the host application a chance to take over the control when a new
                         * url is about to be loaded in the current WebView.
                         *
                         */
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Every link is loaded here by hand, and returning true tells the
                            // WebView that the navigation is already handled.
                            view.loadUrl(url);
                            // PDF links are also handed to an external viewer, because the WebView
                            // cannot render them. If no app handles the intent, the link is
                            // left to the WebView.
                            if(url.endsWith(".pdf")){
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Runs after every finished page, including later link navigations;
                            // dismissing a dialog that is no longer showing has no effect.
                            dialogs.dismiss();
                        }
                    });
                }else {
                    toast(getString(R.string.nointernet));
                }
            }
            else
            {
                // The same toast covers every failure: no response, a success value other than
                // "true", no posts and a parse error.
                toast("Something went wrong");
            }
        }
    }
}
