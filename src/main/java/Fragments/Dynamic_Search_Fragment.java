/*
 * Loads the submitted records of one dynamic form from a web service and shows them in a
 * searchable, pull-to-refresh list. onCreateView copies the fragment arguments into fields (some
 * of them static), wires the search box to the adapter's filter, switches the host toolbar's menu
 * icon to a back arrow, then calls bindData. bindData builds the request URL and starts the search
 * AsyncTask: doInBackground parses the JSON into get_set.Dynamic_Search items and sets flag, and
 * onPostExecute reads that list, flag, strSubmitLimit and strValidUptoDate on the main thread.
 * From there it may open a Dynamic_Fragment on top, and it decides whether the add button shows.
 * onDestroy cancels a running task and puts the toolbar back.
 */
package Fragments;

import LorsaTo.Dynamic_Search_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Dynamic_Search_Fragment extends Fragment_Base_Fragment {

    View view;

    /**
     * Shown in onPreExecute and dismissed in onPostExecute, or in onDestroy when the task is
     * cancelled first.
     */
    ProgressDialog pDialog;
    ServiceHandler sh;
    /**
     * Raw body of the last service call; when it is null the task sets flag to 0 and nothing is
     * shown.
     */
    String jsonresponse;

    private SearchView searchView;
    private ListView mlistView;

    private FloatingActionButton fab;
    String P_Id, content_type_id, content_type_value;

    /**
     * page comes from the "back" argument and becomes the toolbar title while this fragment is
     * open; url is rebuilt by every bindData call.
     */
    String url, page = null;


    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so the last query typed stays readable by other classes after the fragment is gone.
     */
    public static String search_text = "";
    /**
     * These scratch values are overwritten record by record while parsing, so after the loop they
     * hold the values of the last record that carried them; onPostExecute reads strSubmitLimit and
     * strValidUptoDate from here.
     */
    String strSubmitDate = "", strFormId = "";
    String strSubmitLimit = "";
    String strValidUptoDate = "";
    /**
     * strParentUserFormId starts at "0" and is only replaced by a non-"null" parent id, so a
     * record whose parent is "null" is judged with the previous record's parent id.
     */
    String strParentUserFormId = "0", strGps_location_Long = "0", strGps_location_Lat = "0";

    ArrayList<String> listCat;
    ArrayList<String> listCity;
    /**
     * onPostExecute applies a "post_title" filter from this bundle only when it is non-null.
     */
    Bundle bundle;
    Dynamic_Search_Adapter adapter;

    /**
     * Replaced with a fresh list at the start of each background run, so a failed run cannot
     * append to old results.
     */
    List<get_set.Dynamic_Search> dynamic_search_arrayList;

    /**
     * Static map, reset to a new empty map on every onCreateView.
     */
    public static HashMap<String, String> hashmapItemData;
    AsyncTask<Void, Void, Void> task;

    /**
     * Set to 1 when the response parses and "success" is "true", and to 0 on a null response or a
     * JSONException; onPostExecute does nothing beyond closing the dialog unless it is 1.
     */
    int flag = 0;
    /**
     * Both filters stay empty here, so adapter.filter only narrows by the typed text.
     */
    String filterCatName = "";
    String filterCityName = "";
    /**
     * 1 selects the shopping activity's toolbar in both onCreateView and onDestroy.
     */
    int from_shopping = 0;

    /**
     * Static so the task and later fragments see them; isFromChild "1" keeps only records whose
     * parent_user_form_id equals userForm_id1.
     */
    public static String userForm_id1 = "0";
    public static String isFromChild = "0";

    /**
     * appField is a comma list from the arguments, and appFieldJoin is the same list joined with
     * "/" for the URL path, so "a,b,c" becomes "a/b/c".
     */
    String appField = "", appFieldJoin = "";
    private String userForm_id = "0";

    /**
     * Reads the arguments, prepares the search box and toolbar, and starts the first load; by the
     * time it returns, a request is running and a progress dialog is showing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dynamic_search_fragment, container, false);
        searchView = (SearchView) view.findViewById(R.id.dynamic_search);
        mlistView = (ListView) view.findViewById(R.id.dynamic_list_view);
        fab = (FloatingActionButton) view.findViewById(R.id.fab_add_form);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pull_to_refresh);
        // Each pull starts a new task with its own dialog; onPostExecute turns the refresh spinner
        // off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bindData();
            }
        });

        sh = new ServiceHandler();
        hideSoftKeyboard();
        hashmapItemData = new HashMap<>();
        Bundle bundleRecieve = getArguments();
        // Without arguments the fields keep their initial values; with them, each missing key
        // falls back to the default given, for example content_type_id becomes "13".
        if (bundleRecieve != null) {
            P_Id = bundleRecieve.getString("P_Id", "");
            page = bundleRecieve.getString("back", "");
            content_type_id = bundleRecieve.getString("content_type_id", "13");
            content_type_value = bundleRecieve.getString("content_type_value", "");
            // Integer.parseInt throws NumberFormatException if "From_Shopping" is not a plain
            // integer, which would stop onCreateView.
            from_shopping = Integer.parseInt(bundleRecieve.getString("From_Shopping", "0"));
            userForm_id1 = bundleRecieve.getString("userForm_id", "0");
            isFromChild = bundleRecieve.getString("fromChild", "0");
            appField = bundleRecieve.getString("app_field1", "");
        }

        // Example: "x" gives "x", and an empty appField splits to one empty string, so
        // appFieldJoin stays "".
        try {
            String[] arrOfStr = appField.split(",");
            for (int i = 0; i < arrOfStr.length; i++) {
                if (i == 0)
                    appFieldJoin = arrOfStr[i];
                else
                    appFieldJoin = appFieldJoin + "/" + arrOfStr[i];

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        listCat = new ArrayList<>();
        listCity = new ArrayList<>();
        // Expands the search view but then clears its focus, so the keyboard does not pop up on
        // open.
        searchView.setActivated(true);
        searchView.setQueryHint("Search");
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Before the first load finishes, adapter is null; the call then throws and is
                // ignored, so typing early filters nothing.
                try {
                    search_text = text;
                    adapter.filter(search_text, filterCatName, filterCityName);
                } catch (Exception e) {
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        // Picks which host toolbar to change: shopping when from_shopping is 1, the dynamic home
        // when the HomePageDesign preference is "3", otherwise MainActivity; onDestroy repeats the
        // same choice to undo it.
        if (from_shopping == 1) {
            // The getDrawable overload that takes a theme exists from API 21, so older devices use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            MainActivity_shopping.txt_app_name_s.setText(page);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.ManageBackstack();
                }
            });
            MainActivity_shopping.img_menu_s.setEnabled(true);
        } else if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            MainActivity_Dynamic_Home.txt_app_name_home.setText(page);
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                    // After popping the back stack, the keyboard is hidden and the app's own name
                    // goes back into the title.
                    hideSoftKeyboard();
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);

                }
            });
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            MainActivity.txt_app_name.setText(page);
            MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.ManageBackstack();
                    hideSoftKeyboard();
                    MainActivity.txt_app_name.setText(MainActivity.APPName);
                }
            });
        }

        // First load; later loads come only from pull-to-refresh.
        bindData();
        return view;

    }


    /**
     * URL layout: API base + app_method +
     * content_type_id/content_type_value/db_name/User_id/appFieldJoin, for example
     * ".../13/value/db/user/a/b". Any exception, such as getActivity() being null after detach, is
     * swallowed and no request is made.
     */
    public void bindData() {
        try {
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity()) + "/" + appFieldJoin;
            // Each call replaces task, so onDestroy can only cancel the most recent run.
            task = new search().execute();
        } catch (Exception e) {
        }
    }

    /**
     * A window token is needed to hide the keyboard, so nothing happens when no view has focus;
     * errors are ignored.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Activity activity = getActivity();
            View v = activity.getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Network call and parsing run on a worker thread; results are passed to onPostExecute through
     * the fragment's fields, not through the task's result type.
     */
    private class search extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the list cannot be used until the dialog is dismissed.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded, so "New York" becomes "New%20York"; other characters go
            // through unchanged.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            dynamic_search_arrayList = new ArrayList<>();
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObject, jsonObject1;
                    JSONArray jsonArray, jsonArray1;

                    jsonObject = new JSONObject(jsonresponse);
                    // getString throws JSONException when "success" is missing, which sets flag to
                    // 0.
                    String success = jsonObject.getString("success");
                    // Any value other than "true" leaves flag as an earlier run set it.
                    if (success.equalsIgnoreCase("true")) {
                        jsonArray = jsonObject.getJSONArray("Form");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject1 = jsonArray.getJSONObject(i);
                                get_set.Dynamic_Search dynamic_search_getSet = new get_set.Dynamic_Search();
                                if (isFromChild.equals("1")) {
                                    if (!jsonObject1.getString("parent_user_form_id").equalsIgnoreCase("null"))
                                        strParentUserFormId = jsonObject1.get("parent_user_form_id").toString();
                                }

                                // Example: with userForm_id1 "12", a record whose parent id is
                                // "12" is kept and one with "7" is skipped; when not in child
                                // mode, every record is considered.
                                if (isFromChild.equals("0") || (isFromChild.equals("1") && strParentUserFormId.equals(userForm_id1))) {
                                    // org.json returns the text "null" for a JSON null, so these
                                    // checks leave the setter uncalled rather than store that
                                    // text; a missing key throws and ends parsing.
                                    if (!jsonObject1.getString("form_title").equalsIgnoreCase("null"))
                                        dynamic_search_getSet.setFormTitle(jsonObject1.getString("form_title"));
                                    if (!jsonObject1.getString("user_name").equalsIgnoreCase("null"))
                                        dynamic_search_getSet.setUser_name(jsonObject1.getString("user_name"));

                                    // A latitude or longitude of "0" is treated the same as
                                    // absent.
                                    if (!jsonObject1.getString("gps_location_Lat").equalsIgnoreCase("null") && !jsonObject1.getString("gps_location_Lat").equalsIgnoreCase("0")) {
                                        strGps_location_Lat = jsonObject1.get("gps_location_Lat").toString();
                                        dynamic_search_getSet.setGps_location_Lat(strGps_location_Lat);
                                    }
                                    if (!jsonObject1.getString("gps_location_Long").equalsIgnoreCase("null") && !jsonObject1.getString("gps_location_Long").equalsIgnoreCase("0")) {
                                        strGps_location_Long = jsonObject1.get("gps_location_Long").toString();
                                        dynamic_search_getSet.setGps_location_Long(strGps_location_Long);
                                    }

                                    if (!jsonObject1.getString("submited_dt").equalsIgnoreCase("null")) {
                                        // Keeps only the date part for strSubmitDate, while the
                                        // displayed value drops the seconds, turning
                                        // "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm".
                                        strSubmitDate = jsonObject1.get("submited_dt").toString().split("T")[0];
                                        dynamic_search_getSet.setSubmited_dt((jsonObject1.get("submited_dt").toString().replace("T", " ")).split(":")[0] + ":" + (jsonObject1.get("submited_dt").toString().replace("T", " ")).split(":")[1]);
                                    }
                                    if (!jsonObject1.getString("valid_upto").equalsIgnoreCase("null")) {
                                        // Only the date part is kept, so the expiry check in
                                        // onPostExecute compares whole days.
                                        strValidUptoDate = jsonObject1.get("valid_upto").toString().split("T")[0];
                                    }

                                    if (!jsonObject1.getString("FormId").equalsIgnoreCase("null")) {
                                        strFormId = jsonObject1.get("FormId").toString();
                                        dynamic_search_getSet.setForm_Id(strFormId);
                                    }

                                    if (!jsonObject1.getString("subm_limit").equalsIgnoreCase("null")) {
                                        strSubmitLimit = jsonObject1.get("subm_limit").toString();
                                    }


                                    if (!jsonObject1.getString("user_form_id").equalsIgnoreCase("null")) {
                                        dynamic_search_getSet.setUserForm_id(jsonObject1.get("user_form_id").toString());
                                    }

                                    if (!jsonObject1.getString("form_response_status_id").equalsIgnoreCase("null")) {
                                        dynamic_search_getSet.setFormResponseStatus_id(jsonObject1.get("form_response_status_id").toString());
                                    }

                                    // A record with an empty user_response array is never added to
                                    // the list, even if it passed the filter.
                                    jsonArray1 = jsonObject1.getJSONArray("user_response");
                                    if (jsonArray1.length() > 0) {
                                        // Plain and dropdown arrays get one slot per response;
                                        // checkbox, radio and title arrays get twice that.
                                        String[] Str_Field_ID = new String[jsonArray1.length()];
                                        String[] Str_Field_Value = new String[jsonArray1.length()];

                                        String[] Str_Spinner_Field_ID = new String[jsonArray1.length()];
                                        String[] Str_Spinner_Field_Value = new String[jsonArray1.length()];

                                        String[] Str_CheckBox_Field_ID = new String[jsonArray1.length() * 2];
                                        String[] Str_RadioButton_Field_ID = new String[jsonArray1.length() * 2];
                                        String[] Str_Field_ValueTitle = new String[jsonArray1.length() * 2];

                                        int flag_spinner = 0;
                                        // One counter is shared by checkboxes and radio buttons,
                                        // so for [CheckBox, RedioButton, CheckBox] the checkbox
                                        // array fills slots 0 and 2 and the radio array fills slot
                                        // 1.
                                        int CB_ID_CTR = 0;
                                        String form_field_valueTitle = "";
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject jobj = jsonArray1.getJSONObject(j);
                                            // The title is always the first response's
                                            // form_field_value, whatever j is.
                                            form_field_valueTitle = jsonArray1.getJSONObject(0).getString("form_field_value");
                                            String compTitle = jobj.get("comp_name").toString();
                                            // Dropdown entries are packed from slot 0, while other
                                            // plain fields sit at their own index j, so slots used
                                            // by other component types stay null.
                                            if (compTitle.equals("DropDown")) {
                                                Str_Spinner_Field_ID[flag_spinner] = jobj.get("form_field_value_id").toString();
                                                Str_Spinner_Field_Value[flag_spinner] = jobj.get("form_field_value").toString();
                                                flag_spinner += 1;
                                            } else if (compTitle.equals("CheckBox")) {
                                                Str_CheckBox_Field_ID[CB_ID_CTR] = jobj.get("form_field_value_id").toString();
                                                CB_ID_CTR += 1;
                                            } else if (compTitle.equals("RedioButton")) {
                                                Str_RadioButton_Field_ID[CB_ID_CTR] = jobj.get("form_field_value_id").toString();
                                                CB_ID_CTR += 1;
                                            } else {
                                                Str_Field_ID[j] = jobj.get("form_field_value_id").toString();
                                                Str_Field_Value[j] = jobj.get("form_field_value").toString();
                                            }
                                        }
                                        dynamic_search_getSet.setForm_Field_Value_Title(form_field_valueTitle);
                                        dynamic_search_getSet.setForm_Field_Value_Id(Str_Field_ID);
                                        dynamic_search_getSet.setForm_Field_Value(Str_Field_Value);
                                        dynamic_search_getSet.setForm_Spinner_Field_Value_Id(Str_Spinner_Field_ID);
                                        dynamic_search_getSet.setForm_Spinner_Field_Value(Str_Spinner_Field_Value);
                                        dynamic_search_getSet.setForm_Field_CB_Value_Id(Str_CheckBox_Field_ID);
                                        dynamic_search_getSet.setForm_Field_RD_Value_Id(Str_RadioButton_Field_ID);
                                        dynamic_search_arrayList.add(dynamic_search_getSet);
                                    }
                                }
                            }
                        }
                        // Set even when no record passes the filters, so an empty list still
                        // counts as a success.
                        flag = 1;
                    }
                } catch (JSONException e) {
                    // On a parse error, flag 0 means the records collected so far are never shown.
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
            // Runs before the flag check, so the dialog and the refresh spinner close on failure
            // as well.
            pDialog.dismiss();
            swipeRefreshLayout.setRefreshing(false);
            if (flag == 1) {
                // A new adapter is built each run, which is why the query listener always filters
                // the latest list.
                adapter = new Dynamic_Search_Adapter(dynamic_search_arrayList, getActivity());
                mlistView.setAdapter(adapter);

                if (bundle != null) {
                    adapter.filter(bundle.getString("post_title"), filterCatName, filterCityName);
                }
                // Keeps the equals and parseInt calls below from failing on a null value.
                if (strSubmitLimit == null) {
                    strSubmitLimit = "";
                }

                // With no records, a blank Dynamic_Fragment opens at once on top of this list.
                if (dynamic_search_arrayList.size() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type_id", "7");
                    bundle.putString("content_type_value", content_type_value);
                    bundle.putString("P_Id", "from_dynamic_search_adapter");
                    bundle.putString("parent_userForm_id", userForm_id1);
                    bundle.putString("fromChild", isFromChild);
                    // One specific db_name value turns on shopping mode for the form screen.
                    if (ApplicationPreferences.getValue("db_name", getActivity()).toLowerCase().equals("appsara_1005"))
                        bundle.putString("From_Shopping", "1");
                    else
                        bundle.putString("From_Shopping", "0");
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    Dynamic_Fragment f = new Dynamic_Fragment();
                    f.setArguments(bundle);
                    // add rather than replace keeps this list underneath, and addToBackStack lets
                    // back return to it.
                    fragmentTransaction.add(R.id.main_fragment, f);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

                // With exactly one record and a submission limit of "1", that record opens
                // straight away with its field arrays passed in.
                if (dynamic_search_arrayList.size() == 1 && strSubmitLimit.equals("1")) {
                    String[] arrFieldId = dynamic_search_arrayList.get(0).getForm_Field_Value_Id();
                    String[] arrFieldValue = dynamic_search_arrayList.get(0).getForm_Field_Value();
                    String[] STR_CHECKBOX_FIELD_ID = dynamic_search_arrayList.get(0).getForm_Field_CB_Value_Id();
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type_id", "7");
                    bundle.putString("content_type_value", content_type_value);
                    bundle.putString("P_Id", "from_dynamic_search_adapter");
                    // Unlike the other two paths, shopping mode here comes from the
                    // "From_Shopping" preference rather than from db_name.
                    if (ApplicationPreferences.getValue("From_Shopping", "0", getActivity()).equals("1"))
                        bundle.putString("From_Shopping", "1");
                    else
                        bundle.putString("From_Shopping", "0");
                    bundle.putStringArray("STR_FIELD_ID", arrFieldId);
                    bundle.putStringArray("STR_FIELD_VALUE", arrFieldValue);
                    // A String array is Serializable, so it can travel through putSerializable.
                    bundle.putSerializable("STR_FIELD_CB_ID", STR_CHECKBOX_FIELD_ID);
                    bundle.putString("userForm_id", dynamic_search_arrayList.get(0).getUserForm_id());
                    bundle.putString("fromChild", isFromChild);
                    if (isFromChild.equals("1"))
                        bundle.putString("parent_userForm_id", userForm_id1);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    Dynamic_Fragment f = new Dynamic_Fragment();
                    f.setArguments(bundle);
                    fragmentTransaction.add(R.id.main_fragment, f);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

                // Hides the add button once the limit is reached: limit "3" with 3 records hides
                // it, while "" or "0" means no limit. Integer.parseInt throws on any other
                // non-numeric value.
                if (!strSubmitLimit.equals("") && !strSubmitLimit.equals("0") && (Integer.parseInt(strSubmitLimit)) <= (dynamic_search_arrayList.size()))
                    fab.setVisibility(View.GONE);
                else
                    fab.setVisibility(View.VISIBLE);

                // Today's date is rebuilt from Calendar fields and parsed with the same pattern as
                // valid_upto, so both values are midnights and their difference is a whole number
                // of days in milliseconds.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar fsv = Calendar.getInstance();
                int cYear = fsv.get(Calendar.YEAR);
                int cMonth = fsv.get(Calendar.MONTH);
                int cDate = fsv.get(Calendar.DATE);
                Date date1 = null, date2 = null;
                long different = 0;


                try {
                    if (!strValidUptoDate.equals("")) {
                        // Month and day are not zero-padded, for example "2020-5-3";
                        // SimpleDateFormat still reads them because numeric fields accept fewer
                        // digits.
                        date1 = df.parse(cYear + "-" + (cMonth + 1) + "-" + cDate);
                        date2 = df.parse(strValidUptoDate);
                        different = date2.getTime() - date1.getTime();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A past valid_upto gives a negative difference and hides the button; the same day
                // gives 0 and leaves the limit check's result alone. This step never makes the
                // button visible.
                if (different < 0)
                    fab.setVisibility(View.GONE);


                // Uses the "AppColor" preference with a grey default; Color.parseColor throws
                // IllegalArgumentException for text it cannot parse.
                fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ApplicationPreferences.getValue("AppColor", "#A4A4A4", getActivity()))));
                // The button opens a blank form, with form_resp_status_id "1" marking a new
                // response.
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content_type_id", "7");
                        bundle.putString("content_type_value", content_type_value);
                        bundle.putString("P_Id", "from_dynamic_search_adapter");
                        bundle.putString("form_resp_status_id", "1");
                        bundle.putString("fromChild", isFromChild);
                        if (isFromChild.equals("1"))
                            bundle.putString("parent_userForm_id", userForm_id1);
                        if (ApplicationPreferences.getValue("db_name", getActivity()).toLowerCase().equals("appsara_1005"))
                            bundle.putString("From_Shopping", "1");
                        else
                            bundle.putString("From_Shopping", "0");
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        Dynamic_Fragment f = new Dynamic_Fragment();
                        f.setArguments(bundle);
                        fragmentTransaction.add(R.id.main_fragment, f);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                });
            }
        }
    }

    /**
     * cancel(true) interrupts the worker, and a cancelled AsyncTask skips onPostExecute, so the
     * dialog has to be dismissed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        }

        // Restores the menu icon and drawer toggle in the same toolbar that onCreateView changed.
        if (from_shopping == 1) {
            MainActivity_shopping.txt_app_name_s.setText(MainActivity.APPName);
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                }
            });
        } else if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            // The activity itself must implement View.OnClickListener; otherwise this cast throws
            // ClassCastException.
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener((View.OnClickListener) getActivity());
        } else {
            MainActivity.txt_app_name.setText(MainActivity.APPName);
            if (android.os.Build.VERSION.SDK_INT >= 21)
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            else
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            });
        }
    }
}
