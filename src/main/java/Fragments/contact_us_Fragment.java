/*
 * Fetches contact-us HTML from the backend and renders it in a WebView. bindid builds the request
 * URL from the API base and the "db_name" preference, then starts web_contact. Its background step
 * parses the JSON into data_con and flag, and its UI step loads data_con when flag is 1. These
 * fields are shared between the task's threads. onDestroyView cancels the task and closes any open
 * dialog.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class contact_us_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;
    WebView webview_contact_us;
    private ProgressDialog progressBar;
    String P_Id;
    AsyncTask<Void, Void, Void> task;
    /**
     * data_con holds the "contactus" HTML of the last array entry. It stays null until a
     * successful parse.
     */
    String url, jsonresponse, data_con;
    ServiceHandler sh;
    ProgressDialog pDialog;
    /**
     * flag is 1 only when "success" is "true" and the array is non-empty. Any other outcome leaves
     * the WebView blank.
     */
    int flag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.contact_us_fragment, null);
        bindid(view);
        return view;
    }

    /**
     * cancel(true) keeps onPostExecute from running after the view is gone, because AsyncTask
     * calls onCancelled instead. Open dialogs are dismissed so none outlives the view.
     */
    @Override
    public void onDestroyView() {
        if (task != null) {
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void bindid(View view) {
        sh = new ServiceHandler();

        webview_contact_us = (WebView) view.findViewById(R.id.webview_contact_us);
        // Offline, only a toast appears and no request is made.
        if (isNetworkAvailable()) {
            // For example, with db_name "shop1" the URL ends in "contactus/get?db=shop1".
            url = Utility.getAPI(1, getActivity())
                    + "contactus/get?db="+ApplicationPreferences.getValue("db_name", getActivity());
            task = new web_contact().execute();
        } else {
            toast(getString(R.string.nointernet));
        }

    }

    private class web_contact extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded; for example, "my db" becomes "my%20db".
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // A null response is treated as a failure.
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // A missing "success" key throws JSONException, which is caught and sets flag
                    // to 0.
                    String success_msg = jObj.getString("success");
                    if (success_msg.equalsIgnoreCase("true")) {
                        JSONArray jsonArray = jObj.getJSONArray("contactus");
                        // Each pass overwrites data_con, so only the last item is shown. For
                        // [{"contactus":"<p>A</p>"},{"contactus":"<p>B</p>"}], B is rendered.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject info = jsonArray.getJSONObject(i);
                            data_con = info.getString("contactus");
                        }

                        flag = jsonArray.length() > 0 ? 1 : 0;
                    } else {
                        flag = 0;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag = 0;

                }
            } else {

                flag = 0;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (flag == 1) {
                // Connectivity is checked again before rendering.
                if (isNetworkAvailable()) {
                    webview_contact_us.getSettings().setJavaScriptEnabled(true);
                    webview_contact_us.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    final AlertDialog alertDialog = new AlertDialog.Builder(
                            getActivity()).create();
                    // A second dialog covers page rendering until onPageFinished dismisses it.
                    progressBar = ProgressDialog.show(getActivity(), "Loading",
                            "please Wait...");

                    // Links clicked in the rendered HTML open inside this WebView.
                    webview_contact_us.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                            view.loadUrl(url);
                            return true;
                        }

                        public void onPageFinished(WebView view, String url) {
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                        }

                        // On a load error, the error description is shown in an alert with a
                        // single OK button.
                        public void onReceivedError(WebView view, int errorCode,
                                                    String description, String failingUrl) {
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage(description);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            return;
                                        }
                                    });
                            alertDialog.show();
                        }
                    });

                    // With a null base URL the WebView uses about:blank, so relative links in the
                    // HTML have no site to resolve against.
                    webview_contact_us.loadDataWithBaseURL(null, data_con, "text/html", "UTF-8", null);
                } else {
                    toast(getString(R.string.nointernet));
                }
            }
        }
    }

}
