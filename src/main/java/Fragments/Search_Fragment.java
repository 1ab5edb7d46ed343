/*
 * Fetches a fixed product listing and shows it in a searchable list while the shopping screen's
 * header shows "Search Product" and a back arrow. onCreateView builds the URL from fixed path
 * segments plus the stored db_name and User_id, and starts the search task. That task reads
 * data.Post into Gridview_search rows with title, price, excerpt and MRP, then binds a
 * Search_Adapter on the UI thread. Typing filters through that adapter once it exists. onDestroy
 * cancels an unfinished load and restores MainActivity_shopping's title, menu icon and drawer
 * toggle.
 */
package Fragments;

import LorsaTo.Search_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import get_set.Gridview_search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Search_Fragment extends Fragment_Base_Fragment {
    View view;
    private SearchView searchView;
    private ListView mlistView;
    List<Gridview_search> search_arrayList;
    Search_Adapter adapter;
    ServiceHandler sh;
    String url;
    AsyncTask<Void, Void, Void> task;
    ProgressDialog pDialog;
    String jsonresponse;
    int flag = 0;
    /**
     * Static, so the last query outlives the fragment; updated on both submit and every text
     * change.
     */
    public static String search_txt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.search_fragment, container, false);


        searchView = (SearchView) view.findViewById(R.id.search);
        mlistView = (ListView) view.findViewById(R.id.list_view);
        sh = new ServiceHandler();
        hideSoftKeyboard();


        try {
            // Unlike the menu screen, the two segments after app_method are the fixed "5/7/"
            // rather than fragment arguments. db_name and User_id follow.
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + "5/7/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            // Kept so onDestroy can cancel it. Failures here are only logged and leave the list
            // empty.
            task = new search().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setActivated(true);
        searchView.setQueryHint("Search");
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search_txt = query;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    search_txt = newText;
                    // The adapter is null until a successful load, and the resulting exception is
                    // swallowed by the empty catch.
                    adapter.filter(search_txt, "", "");
                } catch (Exception e) {

                }
                return false;
            }

        });

        // The Theme overload of getDrawable needs API 21. Older devices fall back to the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        // This title lasts only while the fragment is shown. Both the back click and onDestroy
        // reset it to APPName_s.
        MainActivity_shopping.txt_app_name_s.setText("Search Product");
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                // Cancelling skips onPostExecute, so the progress dialog has to be closed here.
                task.cancel(true);
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        }
        // Restores the header to its drawer state: the app name, the menu icon, and a click
        // listener that toggles the left drawer.
        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
        }
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }
        });
    }

    /**
     * Acts only when a view in the activity holds focus, and swallows any exception, such as a
     * null activity.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            Activity activity = getActivity();
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    private class search extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Only spaces are percent-encoded. The result replaces the shared url field.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            search_arrayList = new ArrayList<>();
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonresponse);
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                        // Expects Post inside a data object. A missing key throws a JSONException
                        // and ends with flag 0.
                        JSONObject data = jsonObj.getJSONObject("data");
                        JSONArray post = data.getJSONArray("Post");

                        if (post.length() > 0) {
                            for (int z = 0; z < post.length(); z++) {
                                JSONObject menu_item_data = post.getJSONObject(z);
                                Gridview_search dirs = new Gridview_search();
                                // Fields holding the literal "null" are skipped and keep their
                                // defaults. A missing key throws and aborts the parse.
                                if (menu_item_data.getString("content_type_id").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.setContent_type_id(menu_item_data.getString("content_type_id"));
                                }
                                if (menu_item_data.getString("content_type_value").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.setContent_type_value(menu_item_data.getString("content_type_value"));
                                }
                                if (menu_item_data.getString("post_title").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.setProduct_Name(menu_item_data.getString("post_title"));
                                }
                                if (menu_item_data.getString("item_price").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.product_price = menu_item_data.getString("item_price");
                                }
                                if (menu_item_data.getString("post_id").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.ProductId = menu_item_data.getString("post_id");
                                }
                                if (menu_item_data.getString("post_excerpt").equalsIgnoreCase("null")) {

                                } else {
                                    dirs.PDescription = menu_item_data.getString("post_excerpt");
                                }
                                if (menu_item_data.getString("item_mrp").equalsIgnoreCase("null")) {

                                } else {
                                    // The item_mrp value is stored in P_Discount, just as
                                    // item_price goes to product_price and post_excerpt to
                                    // PDescription.
                                    dirs.P_Discount = menu_item_data.getString("item_mrp");
                                }
                                search_arrayList.add(dirs);
                                // Set per added row, so an empty Post array leaves flag at its
                                // earlier value, 0 on a first load, and no adapter is bound.
                                flag = 1;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rows already parsed stay in the list, but flag 0 keeps them from being
                    // shown.
                    flag = 0;
                }

            } else {
                flag = 0;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // The dialog cannot be dismissed by the user. Only onPostExecute or onDestroy closes
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closed before the flag check, so it also disappears when loading fails.
            pDialog.dismiss();
            if (flag == 1) {
                adapter = new Search_Adapter(search_arrayList, getActivity());
                mlistView.setAdapter(adapter);
            }
        }
    }
}
