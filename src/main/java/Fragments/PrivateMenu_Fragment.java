/*
 * Loads one menu's items from the server and shows them in a searchable list, with the header
 * button acting as a back arrow while the fragment is on screen. onCreateView builds the request
 * URL from the fragment arguments and two stored preferences, then starts PrivateMenuList. That
 * task flattens every Item of every Menu group into Gridview_search rows and binds an adapter on
 * the UI thread. The search box filters through that adapter, which stays null until the task
 * succeeds. The fields url, jsonresponse, search_arrayList and flag are written on the background
 * thread and read back in onPostExecute. onDestroy cancels the task and puts the menu icon and
 * drawer toggle back.
 */
package Fragments;

import LorsaTo.PrivateMenu_Adapter;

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

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import get_set.Gridview_search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class PrivateMenu_Fragment extends Fragment_Base_Fragment {
    View view;
    private SearchView searchView;
    private ListView mlistView;
    List<Gridview_search> search_arrayList;
    PrivateMenu_Adapter adapter;
    ServiceHandler sh;
    String url;
    AsyncTask<Void, Void, Void> task;
    ProgressDialog pDialog;
    String jsonresponse;
    /**
     * Set to 1 by the background parse once at least one Menu group is read, and to 0 on a null
     * response or a JSONException. When "success" is not "true" it keeps its earlier value, which
     * is 0 on the first load. onPostExecute binds the adapter only when it is 1.
     */
    int flag = 0;
    /**
     * Static, so the last query outlives this fragment instance; both the submit and change
     * callbacks overwrite it.
     */
    public static String search_txt_privateMenu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.private_menu_fragment, container, false);

        searchView = (SearchView) view.findViewById(R.id.private_menu_search);
        mlistView = (ListView) view.findViewById(R.id.private_menu_listview);
        sh = new ServiceHandler();
        hideSoftKeyboard();

        Bundle args = getArguments();
        // Each value defaults to an empty string when there are no arguments or a key is missing.
        // With both content type values empty, the URL becomes app_method followed by "//" and
        // then db_name.
        String P_Id = "";
        String back = "";
        String content_type_id = "";
        String content_type_value = "";

        if (args != null) {
            P_Id = args.getString("P_Id", "");
            back = args.getString("back", "");
            content_type_id = args.getString("content_type_id", "");
            content_type_value = args.getString("content_type_value", "");
        }


        try {
            // Path layout is API base + app_method +
            // content_type_id/content_type_value/db_name/User_id. For example, ids 12 and 34 give
            // ".../12/34/<db_name>/<User_id>". Spaces are only encoded later, in doInBackground.
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            // The handle is kept so onDestroy can cancel an unfinished load. Any exception while
            // building the URL or starting the task is only logged, and the list then stays empty.
            task = new PrivateMenuList().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setActivated(true);
        searchView.setQueryHint("Search");
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        // Expands the view and shows it un-iconified, then drops focus, so the box opens
        // unfocused.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search_txt_privateMenu = query;
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    search_txt_privateMenu = newText;
                    // Before the task has bound an adapter this throws a NullPointerException, and
                    // the empty catch swallows it, so text typed during loading is not applied
                    // until the user types again. The two empty strings are passed as the filter's
                    // other arguments.
                    adapter.filter(search_txt_privateMenu, "", "");
                } catch (Exception e) {

                }
                return false;
            }

        });

        // A missing preference reads as "", so anything other than "3" (ignoring case) uses
        // MainActivity's static header widgets instead of MainActivity_Dynamic_Home's.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            // The getDrawable overload that takes a Theme exists from API 21. Older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back arrow pops the host's back stack and puts the app name back as the
                    // title.
                    com.brarozo.brarozo.MainActivity_Dynamic_Home.ManageBackstack();
                    com.brarozo.brarozo.MainActivity_Dynamic_Home.txt_app_name_home.setText(com.brarozo.brarozo.MainActivity_Dynamic_Home.APPName_home);
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                com.brarozo.brarozo.MainActivity.img_menu.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                com.brarozo.brarozo.MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            com.brarozo.brarozo.MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.brarozo.brarozo.MainActivity.ManageBackstack();
                    com.brarozo.brarozo.MainActivity.txt_app_name.setText(com.brarozo.brarozo.MainActivity.APPName);
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            // Only an unfinished task is cancelled. After cancel, AsyncTask skips onPostExecute,
            // so the dialog would otherwise never be dismissed here.
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        }

        // Re-reads the preference to pick the same host as onCreateView, then restores its title,
        // the menu icon and a click listener that toggles the left drawer.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            com.brarozo.brarozo.MainActivity_Dynamic_Home.txt_app_name_home.setText(com.brarozo.brarozo.MainActivity_Dynamic_Home.APPName_home);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_menu_icon));
            }
            com.brarozo.brarozo.MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.brarozo.brarozo.MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            });
        } else {
            com.brarozo.brarozo.MainActivity.txt_app_name.setText(com.brarozo.brarozo.MainActivity.APPName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                com.brarozo.brarozo.MainActivity.img_menu.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                com.brarozo.brarozo.MainActivity.img_menu.setImageDrawable(getResources().getDrawable(com.brarozo.brarozo.R.drawable.left_menu_icon));
            }
            com.brarozo.brarozo.MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.brarozo.brarozo.MainActivity.slide_me.toggleLeftDrawer();
                }
            });
        }
    }

    /**
     * Hides the keyboard only when some view in the activity has focus. Any exception, such as a
     * null activity while detached, is swallowed.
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

    /**
     * Runs onPreExecute (a blocking dialog), then doInBackground (fetch and parse into the
     * fragment's fields), then onPostExecute (dismiss and bind) on the UI thread.
     */
    private class PrivateMenuList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Only spaces are encoded. The result is written back into the shared url field.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // A fresh list on each run means results replace earlier ones. It stays empty when the
            // response is null or not successful.
            search_arrayList = new ArrayList<>();
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonresponse);
                    // A missing "success", "Menu" or "Item" key throws a JSONException, which sets
                    // flag to 0.
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray menu = jsonObj.getJSONArray("Menu");
                        if (menu.length() != 0) {
                            // Groups are flattened in order. For example, Menu
                            // [{Item:[a,b]},{Item:[c]}] yields the rows a, b, c.
                            for (int q = 0; q < menu.length(); q++) {
                                JSONObject Itemobj = menu.getJSONObject(q);
                                JSONArray Item = Itemobj.getJSONArray("Item");
                                if (Item.length() > 0) {
                                    for (int z = 0; z < Item.length(); z++) {
                                        JSONObject menu_item_data = Item.getJSONObject(z);
                                        Gridview_search dirs = new Gridview_search();
                                        // Each field is copied only when its text is not the
                                        // literal "null" (ignoring case), which is what getString
                                        // returns for a JSON null. A missing key throws instead
                                        // and stops the whole parse.
                                        if (menu_item_data.getString("content_type_id").equalsIgnoreCase("null")) {

                                        } else {
                                            dirs.setContent_type_id(menu_item_data.getString("content_type_id"));
                                        }
                                        if (menu_item_data.getString("content_type_value").equalsIgnoreCase("null")) {

                                        } else {
                                            dirs.setContent_type_value(menu_item_data.getString("content_type_value"));
                                        }
                                        if (menu_item_data.getString("menu_item_title").equalsIgnoreCase("null")) {

                                        } else {
                                            dirs.setProduct_Name(menu_item_data.getString("menu_item_title"));
                                        }
                                        if (menu_item_data.getString("menu_item_id").equalsIgnoreCase("null")) {

                                        } else {
                                            dirs.ProductId = menu_item_data.getString("menu_item_id");
                                        }
                                        if (menu_item_data.getString("design_layout_id").equalsIgnoreCase("null")) {

                                        } else {
                                            dirs.setDesign_layout_id(menu_item_data.getString("design_layout_id"));
                                        }
                                        search_arrayList.add(dirs);
                                    }
                                }
                                // Set once per group, even when that group's Item array is empty.
                                // A response holding only empty groups therefore binds an adapter
                                // with no rows.
                                flag = 1;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rows added before the failure stay in search_arrayList, but flag 0 keeps
                    // them from being bound.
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
            // A non-cancelable dialog blocks the user until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed before checking flag, so the dialog also closes when loading fails.
            pDialog.dismiss();

            // On failure the list keeps its previous adapter, which is none on a first load, so
            // search input keeps hitting the swallowed null case.
            if (flag == 1) {
                adapter = new PrivateMenu_Adapter(search_arrayList, getActivity());
                mlistView.setAdapter(adapter);
            }
        }
    }
}
