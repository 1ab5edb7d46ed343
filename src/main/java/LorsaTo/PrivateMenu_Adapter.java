/*
 * Shows a filterable list of product names and turns a tap on a name into navigation or a fetched
 * external action. getView renders each item's name as HTML and attaches a click listener that
 * records the name on PrivateMenu_Fragment and calls DesignLayoutIdCall.PageCall. For design
 * layout ids "12", "15", "17", "14" and "16", the listener also builds a request URL and starts
 * one of five AsyncTasks. Each task shows a blocking progress dialog and reads the last
 * "post_content" from the JSON response. It then starts a dial, view, browser, PDF or audio
 * intent. All five tasks share the adapter's flag, pDialog, url and result fields.
 */
package LorsaTo;

import Fragments.PrivateMenu_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import get_set.DesignLayoutIdCall;
import get_set.Gridview_search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMenu_Adapter extends BaseAdapter {
    /**
     * Holds the caller's own list, not a copy, so filter clears and refills the list the caller
     * passed in.
     */
    List<Gridview_search> mSearchData;
    Context ctx;
    private LayoutInflater inflater;
    private TextView mtxt_post_name;
    View view;
    /**
     * Snapshot taken once in the constructor. filter always searches this copy, so items dropped
     * by an earlier query come back when the query widens.
     */
    ArrayList<Gridview_search> arraylist;
    /**
     * Set to 1 by a task's doInBackground only when a post_content value was read, and checked in
     * that task's onPostExecute. The field is shared by every task.
     */
    int flag = 0;
    /**
     * Each onPreExecute replaces this dialog, and each onPostExecute dismisses whatever dialog the
     * field holds at that moment.
     */
    ProgressDialog pDialog;
    ServiceHandler sh;
    AsyncTask<Void, Void, Void> task;
    /**
     * Per-layout request URL, raw response and extracted post_content: url3 for call, url4 for
     * youtube, url5 for browser, url6 for pdf, url7 for audio.
     */
    String jsonresponse_call, CALL,url3,jsonresponse_youtbu,youtube,url4,jsonresponse_pdf,pdff
    ,url6,jsonresponse_adio,audio,url7,url5,jsonresponse_browser,browser;
    /**
     * Stores the context used for dialogs, toasts, preferences and starting activities, and
     * creates one ServiceHandler that all tasks reuse.
     */
    public PrivateMenu_Adapter(List<Gridview_search> mSearchData, Context ctx) {
        this.mSearchData = mSearchData;
        this.arraylist = new ArrayList<Gridview_search>();
        arraylist.addAll(mSearchData);
        this.ctx = ctx;
        sh = new ServiceHandler();

    }

    @Override
    public int getCount() {
        return mSearchData.size();
    }

    @Override
    public Object getItem(int position) {
        return mSearchData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes after filter reorders or shrinks
        // mSearchData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Fetched lazily from the parent's context on the first call and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a new row is inflated on every call. The view and
        // mtxt_post_name fields end up pointing at the last row built. Only the final position
        // captured by the listener ties a click to its item.
        view = inflater.inflate(R.layout.row_item_private_menu, parent, false);
        mtxt_post_name = (TextView) view.findViewById(R.id.private_menu_stringName);
        // The name is parsed as HTML, so an entity such as "A &amp; B" displays as "A & B".
        mtxt_post_name.setText(Html.fromHtml(mSearchData.get(position).getProduct_Name()));

        mtxt_post_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        // Stores the tapped name in a static field on the fragment before any navigation starts.
        PrivateMenu_Fragment.search_txt_privateMenu=mSearchData.get(position).getProduct_Name();
        Gridview_search grid =mSearchData.get(position);

        // PageCall runs for every tap, whatever the layout id, with empty strings and false for
        // its trailing arguments. The network branches below run in addition to it.
        DesignLayoutIdCall.PageCall(ctx, grid.design_layout_id,grid.getContent_type_id(),grid.getContent_type_value(),grid.getProductId(),grid.getProduct_Name(),"",false,"");
        // The ids are compared ignoring case. Any id other than the five listed gets only the
        // PageCall above.
        if (grid.design_layout_id.equalsIgnoreCase("12")) {
            if (isNetworkAvailable()) {
                // The URL is built as the API_CHANGE preference (default R.string.api_url) +
                // app_method + content_type_id + "/" + content_type_value + "/" + db_name + "/" +
                // User_id. For example, type id "3" and value "7" give "...3/7/<db>/<user>".
                url3=ApplicationPreferences.getValue("API_CHANGE", ctx.getString(R.string.api_url),ctx) + Sub_Splash_Screen.app_method+grid.content_type_id+ "/" +grid.content_type_value+"/"+ApplicationPreferences.getValue("db_name",ctx)+"/"+ApplicationPreferences.getValue("User_id",ctx);
                // task keeps only the most recently started task, and an earlier one is not
                // cancelled.
                task = new product_perticulor_api_call().execute();
            } else {
                toast(ctx.getString(R.string.nointernet));
            }

        }else if (grid.design_layout_id.equalsIgnoreCase("15")) {
            if (isNetworkAvailable()) {
                url4=ApplicationPreferences.getValue("API_CHANGE", ctx.getString(R.string.api_url),ctx) + Sub_Splash_Screen.app_method+grid.content_type_id+ "/" +grid.content_type_value+"/"+ApplicationPreferences.getValue("db_name",ctx)+"/"+ApplicationPreferences.getValue("User_id",ctx);
                task = new product_perticulor_api_youtube().execute();
            } else {
                toast(ctx.getString(R.string.nointernet));
            }

        }else if (grid.design_layout_id.equalsIgnoreCase("17")) {

            if (isNetworkAvailable()) {
                url5=ApplicationPreferences.getValue("API_CHANGE", ctx.getString(R.string.api_url),ctx) + Sub_Splash_Screen.app_method+grid.content_type_id+ "/" +grid.content_type_value+"/"+ApplicationPreferences.getValue("db_name",ctx)+"/"+ApplicationPreferences.getValue("User_id",ctx);
                task = new product_perticulor_api_browser().execute();
            } else {
                toast(ctx.getString(R.string.nointernet));
            }

        }else if (grid.design_layout_id.equalsIgnoreCase("14")) {

            if (isNetworkAvailable()) {
                url6=ApplicationPreferences.getValue("API_CHANGE", ctx.getString(R.string.api_url),ctx) + Sub_Splash_Screen.app_method+grid.content_type_id+ "/" +grid.content_type_value+"/"+ApplicationPreferences.getValue("db_name",ctx)+"/"+ApplicationPreferences.getValue("User_id",ctx);
                task = new product_perticulor_api_pdf().execute();
            } else {
                toast(ctx.getString(R.string.nointernet));
            }

        }else if (grid.design_layout_id.equalsIgnoreCase("16")) {
            if (isNetworkAvailable()) {
                url7=ApplicationPreferences.getValue("API_CHANGE", ctx.getString(R.string.api_url),ctx) + Sub_Splash_Screen.app_method+grid.content_type_id+ "/" +grid.content_type_value+"/"+ApplicationPreferences.getValue("db_name",ctx)+"/"+ApplicationPreferences.getValue("User_id",ctx);
                task = new product_perticulor_api_adio().execute();
            } else {
                toast(ctx.getString(R.string.nointernet));
            }

        }
            }
        });

        return view;
    }

    /**
     * Shows a long-duration toast on the adapter's context.
     */
    public void toast(String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns false when the service lookup throws SecurityException, because activeNetworkInfo
     * stays null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {

        }
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Only charText1 is used. It is lowercased with the default locale and matched as a substring
     * of each lowercased name. An empty query matches every item, because contains("") is true.
     */
    public void filter(String charText1, String charText2, String charText3) {
        charText1 = charText1.toLowerCase(Locale.getDefault());
        mSearchData.clear();
        for (Gridview_search wp : arraylist) {
            if (wp.getProduct_Name().toLowerCase(Locale.getDefault()).contains(charText1)) {
                mSearchData.add(wp);
            }
            // This runs inside the loop, so the list is notified once per snapshot item. When
            // arraylist is empty, no notification is sent.
            notifyDataSetChanged();
        }
    }
    /**
     * Background fetch for layout "12": it reads a number from the response and dials it with
     * ACTION_CALL.
     */
    private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage(ctx.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded. Other characters in the preference or item values pass
            // through unchanged.
            url3=url3.replaceAll(" ", "%20");
            jsonresponse_call = sh.makeServiceCall(url3, 1);
            if (jsonresponse_call != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_call);
                    // getString throws JSONException when "success" is missing, and the catch
                    // below sets flag to 0. The check ignores case, so "TRUE" also passes.
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject post_JsonObject = jsonObject.getJSONObject("data");
                        // A missing "data" or "Post" key also throws JSONException and is handled
                        // by the same catch.
                        JSONArray post_jsonarray = post_JsonObject.getJSONArray("Post");

                        if (post_jsonarray.length() != 0) {
                            // Each pass overwrites CALL, so the last element wins. Posts "111"
                            // then "222" leave CALL as "222".
                            for (int j = 0; j < post_jsonarray.length(); j++) {
                                JSONObject post_name_JsonObject = post_jsonarray.getJSONObject(j);
                                CALL = post_name_JsonObject.getString("post_content");

                            }
                            // flag becomes 1 only when the array is non-empty and every element
                            // parsed without throwing.
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before any intent starts, on both the success and the
            // failure path.
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // The raw post_content is appended to "tel:". ACTION_CALL throws
                    // SecurityException without the call permission, and that is only logged here.
                    callIntent.setData(Uri.parse("tel:" + CALL ));
                    ctx.startActivity(callIntent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * Background fetch for layout "15". It parses the response the same way and opens the last
     * post_content with ACTION_VIEW.
     */
    private class product_perticulor_api_youtube extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage(ctx.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            url4=url4.replaceAll(" ", "%20");
            jsonresponse_youtbu = sh.makeServiceCall(url4, 1);
            if (jsonresponse_youtbu != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_youtbu);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject post_JsonObject = jsonObject.getJSONObject("data");
                        JSONArray post_jsonarray = post_JsonObject.getJSONArray("Post");

                        if (post_jsonarray.length() != 0) {
                            for (int j = 0; j < post_jsonarray.length(); j++) {
                                JSONObject post_name_JsonObject = post_jsonarray.getJSONObject(j);
                                youtube = post_name_JsonObject.getString("post_content");

                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    // post_content is parsed as a URI as is. Any exception, including having no
                    // matching activity, is only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Background fetch for layout "14". It opens the last post_content as a document.
     */
    private class product_perticulor_api_pdf extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage(ctx.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            url6=url6.replaceAll(" ", "%20");
            jsonresponse_pdf = sh.makeServiceCall(url6, 1);
            if (jsonresponse_pdf != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_pdf);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject post_JsonObject = jsonObject.getJSONObject("data");
                        JSONArray post_jsonarray = post_JsonObject.getJSONArray("Post");

                        if (post_jsonarray.length() != 0) {
                            for (int j = 0; j < post_jsonarray.length(); j++) {
                                JSONObject post_name_JsonObject = post_jsonarray.getJSONObject(j);
                                pdff = post_name_JsonObject.getString("post_content");

                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    // No MIME type is set, so Android resolves a handler from the URI alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW); intent.setData( Uri.parse(pdff));
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ctx,"No Application available to view PDF", Toast.LENGTH_SHORT).show();
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse("market://details?id=com.adobe.reader"));
                    try {
                        ctx.startActivity(browser);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }
    }
    /**
     * Background fetch for layout "16". It opens the last post_content as audio.
     */
    private class product_perticulor_api_adio extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage(ctx.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            url7=url7.replaceAll(" ", "%20");
            jsonresponse_adio = sh.makeServiceCall(url7, 1);
            if (jsonresponse_adio != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_adio);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject post_JsonObject = jsonObject.getJSONObject("data");
                        JSONArray post_jsonarray = post_JsonObject.getJSONArray("Post");

                        if (post_jsonarray.length() != 0) {
                            for (int j = 0; j < post_jsonarray.length(); j++) {
                                JSONObject post_name_JsonObject = post_jsonarray.getJSONObject(j);
                                audio = post_name_JsonObject.getString("post_content");

                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // The fixed "audio/mp3" type limits the intent to activities that accept that
                    // type, whatever the URI's extension.
                    intent.setDataAndType(Uri.parse(audio), "audio/mp3");
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    // Any exception, including having no matching player, shows this short toast.
                    Toast.makeText(ctx, "No Application available to play audio", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Background fetch for layout "17". It opens the last post_content in a browser.
     */
    private class product_perticulor_api_browser extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage(ctx.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            url5=url5.replaceAll(" ", "%20");
            jsonresponse_browser = sh.makeServiceCall(url5, 1);
            if (jsonresponse_browser != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_browser);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject post_JsonObject = jsonObject.getJSONObject("data");
                        JSONArray post_jsonarray = post_JsonObject.getJSONArray("Post");

                        if (post_jsonarray.length() != 0) {
                            for (int j = 0; j < post_jsonarray.length(); j++) {
                                JSONObject post_name_JsonObject = post_jsonarray.getJSONObject(j);
                                browser = post_name_JsonObject.getString("post_content");

                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                if (!browser.startsWith("http://") && !browser.startsWith("https://")) {
                    browser = "http://" + browser;
                }
                // This call is inside a try, like the call and PDF branches.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(browser));
                try {
                    // Only ActivityNotFoundException is caught here, and it is only logged.
                    ctx.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
