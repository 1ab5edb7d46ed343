/*
 * Fetches help content from the server and shows it as HTML in a WebView. bindid builds the
 * request URL from the API base and the stored db_name, then starts web_help. Its background step
 * parses the JSON into data_con and sets flag. onPostExecute loads data_con only when flag is 1.
 * One blocking dialog covers the request and a second covers page rendering. onDestroyView cancels
 * the task and dismisses both dialogs.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Help_Fragment extends Fragment_Base_Fragment implements View.OnClickListener{
    //WebView Implementation
    View view;
    AsyncTask<Void, Void, Void> task;
    /**
     * url is built in bindid and space-escaped on the background thread; data_con holds the
     * helpcenter value of the last array entry.
     */
    String url, jsonresponse, data_con;
    ServiceHandler sh;
    WebView webview_help;
    private ProgressDialog progressBar;
    String P_Id;
    ProgressDialog pDialog;
    /**
     * Written on the background thread and read in onPostExecute: 1 means data_con was filled and
     * should be shown, 0 means show nothing.
     */
    int flag = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.help_fragment, null);

        bindid(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the task will
            // not touch the WebView after the view is gone.
            task.cancel(true);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroyView();
    }

    private void bindid(View view) {
        sh = new ServiceHandler();
        //WebView Id's
        webview_help = (WebView) view.findViewById(R.id.webview_help);

        // With no network no task starts, so the WebView stays empty and only the toast appears.
        if (isNetworkAvailable()) {
            url = Utility.getAPI(1, getActivity()) + "Help/get?db=" + ApplicationPreferences.getValue("db_name", getActivity());
            task = new web_help().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private class web_help extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            // Only spaces are escaped, so a db_name of "a b" gives "...db=a%20b".
            url = url.replaceAll(" ", "%20");
            // A null response, a missing key or malformed JSON all end with flag 0, so nothing is
            // loaded.
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    String success = jobj.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONArray jsonArray = jobj.getJSONArray("Help");
                        // Each pass overwrites data_con, so with two entries only the second one's
                        // helpcenter is shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            data_con=obj.getString("helpcenter");
                        }
                        // An empty array leaves flag at 0, so nothing is loaded.
                        flag = jsonArray.length() > 0 ? 1 : 0;
                    } else {
                        flag = 0;
                    }
                } catch (JSONException e) {
                    flag = 0;
                    e.printStackTrace();
                }
            } else {
                flag = 0;
            }
            return null;
        }

        // can use UI thread here

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(final Void success) {
            super.onPostExecute(success);
            // Dismissed before flag is checked, so the dialog closes on failure too.
            pDialog.dismiss();
            if (flag == 1) {
                if (isNetworkAvailable()) {
                    WebSettings settings = webview_help.getSettings();
                    settings.setJavaScriptEnabled(true);
                    webview_help.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

                    // Stays up until onPageFinished dismisses it.
                    progressBar = ProgressDialog.show(getActivity(), "Loading", "please Wait...");

                    webview_help.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Links open inside this same WebView; returning true tells the
                            // WebView the app has handled the navigation itself.
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // The single AlertDialog is reused, so a later error replaces the
                            // title and message of an earlier one.
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage(description);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The OK button only closes the dialog; nothing is retried.
                                    return;
                                }
                            });
                            alertDialog.show();
                        }
                    });

                    // The help text is HTML held as a string, not a URL, so it is loaded as data;
                    // loadDataWithBaseURL reads "%" and "#" in it as text, not as URL escapes.
                    webview_help.loadDataWithBaseURL(null, data_con, "text/html", "UTF-8", null);
                } else {
                    toast(getString(R.string.nointernet));
                }
            }
        }
    }
}
