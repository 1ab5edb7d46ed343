/*
 * Shows a main user-group spinner filled from a web service and, once a group is picked, fills
 * three child spinners with that group's sub-groups; submitting sends the three chosen child ids
 * to the service. bindid wires the listeners and starts apiCall_selectCat, which fills listSpinner
 * and hashmapListMain. Choosing a main entry starts apiCall_selectCatChild, which fills
 * listSpinnerChild and hashmapListChild; the child listeners then write strChildId1 to
 * strChildId3, and submit runs PostDataSelectCat, which calls PostMethod2 and reads its response
 * from the result field. The list tasks read the shared url field and report through flag and
 * childFlag, which are set in doInBackground and read in onPostExecute. While the fragment lives,
 * the host activity's static header shows a back arrow and the title passed in; onDestroy puts
 * back the app name, the menu icon and the drawer toggle.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class SelectUserCat_Fragment extends Fragment_Base_Fragment {

    /**
     * The three child spinners all share one adapter over the current child list, so any child can
     * be picked in any of them.
     */
    private Spinner mainSpinner, childSpinner1, childSpinner2, childSpinner3;
    private TextView btn_submit_cat;
    String back;
    String content_type_value, content_type_id;

    /**
     * Each flag is 1 when the matching list got at least one name and 0 after a failed or
     * unsuccessful response; onPostExecute only fills a spinner when its flag is 1.
     */
    int flag = 0, childFlag = 0;
    /**
     * Spinners show names, and the maps turn a selected name back into its id; if two groups share
     * a name, the map keeps the id stored last for both.
     */
    List<String> listSpinner = new ArrayList<String>();
    List<String> listSpinnerChild = new ArrayList<String>();
    private HashMap<String, String> hashmapListMain, hashmapListChild;
    /**
     * "0" is also the id stored for "Select", and while all three child ids are equal the submit
     * handler refuses to send.
     */
    private String strMainId = "0", strChildId1 = "0", strChildId2 = "0", strChildId3 = "0";
    View view1;
    String jsonresponse;
    ServiceHandler sh;
    /**
     * Holds the latest main or child list task, the only task onDestroy cancels; the submit task
     * is not stored here.
     */
    AsyncTask<Void, Void, Void> task1;
    /**
     * Written just before each list task starts and read in that task's doInBackground, so it must
     * not be overwritten between execute and that read.
     */
    String url;
    /**
     * Each list task's onPreExecute replaces this reference, so only the most recent dialog can be
     * dismissed from onDestroy.
     */
    ProgressDialog pDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup happens in bindid before the view is returned, including the first network
        // request.
        view1 = inflater.inflate(R.layout.selectusercat_fragment, null);
        bindid(view1);
        return view1;
    }

    /**
     * Reads the arguments, switches the host header to a back arrow, finds the views, attaches all
     * listeners and finally starts the main list fetch.
     */
    private void bindid(View view1) {
        sh = new ServiceHandler();
        Bundle bundle = this.getArguments();
        // Without arguments, back and the two content-type fields stay null.
        if (bundle != null) {
            back = bundle.getString("back", "");
            content_type_id = bundle.getString("content_type_id", "");
            content_type_value = bundle.getString("content_type_value", "");
        }

        // "3" picks MainActivity_Dynamic_Home's static header views; any other value, including
        // the default "", uses MainActivity's, and the same test repeats below and in onDestroy.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            // The getDrawable overload that takes a theme exists from API 21 (Lollipop), so older
            // devices use the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
        }
        mainSpinner = (Spinner) view1.findViewById(R.id.selectcat_spinner_main);
        childSpinner1 = (Spinner) view1.findViewById(R.id.selectcat_spinner1);
        childSpinner2 = (Spinner) view1.findViewById(R.id.selectcat_spinner2);
        childSpinner3 = (Spinner) view1.findViewById(R.id.selectcat_spinner3);
        btn_submit_cat = (TextView) view1.findViewById(R.id.txt_btn_submit_selectcat);

        btn_submit_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the three selected groups must all differ
                if (strChildId1.equals(strChildId2) || strChildId2.equals(strChildId3) || strChildId1.equals(strChildId3)) {
                    toast("You have selected same name.");
                } else {
                    if (isNetworkAvailable()) {
                        // Picks with ids 5, 7 and 9 give a URL ending in
                        // GetPostList/18/10/<db_name>/<User_id>/5/7/9; PostDataSelectCat keeps its
                        // own copy, so later writes to url do not change it.
                        url = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetPostList/18/10/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity()) + "/" + strChildId1 + "/" + strChildId2 + "/" + strChildId3;
                        new PostDataSelectCat(url).execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }
                }
            }
        });

        // Turns the chosen name back into its id; "Select" maps to "0", which hides the child row
        // and submit button instead of fetching.
        mainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception in this handler is printed and the selection is otherwise ignored,
                // leaving the earlier child row as it was.
                try {
                    strMainId = hashmapListMain.get(mainSpinner.getItemAtPosition(position).toString());

                    if (!strMainId.equals("0")) {
                        if (isNetworkAvailable()) {
                            url = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetPostList/18/7/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity()) + "/" + strMainId;
                            // Replaces the main task in task1 so onDestroy can cancel this child
                            // fetch.
                            task1 = new apiCall_selectCatChild().execute();
                        } else {
                            toast(getString(R.string.nointernet));
                        }
                    } else {
                        childSpinner1.setVisibility(View.GONE);
                        childSpinner2.setVisibility(View.GONE);
                        childSpinner3.setVisibility(View.GONE);
                        btn_submit_cat.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Because the three spinners share one list, picking the same name in two of them gives
        // equal ids, which the submit check rejects.
        childSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strChildId1 = hashmapListChild.get(childSpinner1.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        childSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strChildId2 = hashmapListChild.get(childSpinner2.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        childSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strChildId3 = hashmapListChild.get(childSpinner3.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The header title shows back; tapping the arrow pops the host's back stack and restores
        // the app name there.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                }
            });
        } else {
            MainActivity.txt_app_name.setText(back);
            MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.ManageBackstack();
                    MainActivity.txt_app_name.setText(MainActivity.APPName);
                }
            });
        }

        // Without network only a toast appears and the main spinner stays empty, so no child fetch
        // or submit can follow.
        if (isNetworkAvailable()) {
            url = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetPostList/18/6/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            task1 = new apiCall_selectCat().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
    }

    /**
     * Fetches the main group list: the response's "Form" array holds elements whose "qt" arrays
     * list groups by "user_group_id" and "user_group_name".
     */
    private class apiCall_selectCat extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Preference values go into the path as they are, so spaces are encoded as %20 to keep
            // the URL valid.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // Cleared before parsing so a repeated run does not append to the previous names.
            listSpinner.clear();
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // A "success" other than "true" (case ignored) sets flag to 0; a missing key
                    // or malformed JSON throws JSONException, which also sets it to 0.
                    if (jObj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray formObj_Main = jObj.getJSONArray("Form");
                        // With an empty "Form" array neither the map nor flag is changed by this
                        // run.
                        if (formObj_Main.length() > 0) {
                            hashmapListMain = new HashMap<String, String>();
                            for (int i = 0; i < formObj_Main.length(); i++) {
                                JSONObject jObj1 = formObj_Main.getJSONObject(i);
                                JSONArray qtArray = jObj1.getJSONArray("qt");
                                // The map is built once for the whole "Form" array, so entries of
                                // every element stay in hashmapListMain, and listSpinner keeps
                                // names from every element, each group preceded by its own
                                // "Select".
                                listSpinner.add("Select");
                                hashmapListMain.put("Select", "0");
                                if (qtArray.length() > 0) {
                                    for (int j = 0; j < qtArray.length(); j++) {
                                        // Both keys are read with getString, so an item missing
                                        // one throws JSONException and flag becomes 0, leaving the
                                        // spinner without an adapter.
                                        JSONObject Object = qtArray.getJSONObject(j);
                                        final String strCat1_id = Object.getString("user_group_id");
                                        final String strCat1_name = Object.getString("user_group_name");
                                        listSpinner.add(strCat1_name);
                                        hashmapListMain.put(strCat1_name, strCat1_id);
                                    }
                                    // Example: two "Form" elements with 2 and 0 items give the
                                    // list [Select, a, b, Select] and flag 1, because the first
                                    // element set it.
                                    flag = 1;
                                }
                            }
                        }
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
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by the user, so the screen is blocked until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            // The first entry is "Select", whose id "0" makes the main listener keep the child row
            // hidden until a real group is chosen.
            if (flag == 1) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listSpinner);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mainSpinner.setAdapter(dataAdapter);
            }
        }
    }

    /**
     * Same request and parsing as the main list, but without "Select" entries; the result feeds
     * all three child spinners at once.
     */
    private class apiCall_selectCatChild extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Encodes spaces for the same reason as the main fetch; the URL here also carries
            // strMainId.
            url = url.replaceAll(" ", "%20");
            jsonresponse = "";
            jsonresponse = sh.makeServiceCall(url, 1);

            listSpinnerChild = new ArrayList<String>(); // a new list: the spinners keep showing the old one until onPostExecute
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    if (jObj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray formObj_Main = jObj.getJSONArray("Form");
                        if (formObj_Main.length() > 0) {
                            // A fresh map per successful response means names from a previously
                            // chosen main group no longer resolve.
                            hashmapListChild = new HashMap<String, String>();
                            for (int i = 0; i < formObj_Main.length(); i++) {
                                JSONObject jObj1 = formObj_Main.getJSONObject(i);
                                JSONArray qtArray = jObj1.getJSONArray("qt");

                                // As with the main list, the map is built once for the whole
                                // "Form" array, so lookups resolve names from every element.
                                if (qtArray.length() > 0) {
                                    for (int j = 0; j < qtArray.length(); j++) {
                                        JSONObject Object = qtArray.getJSONObject(j);
                                        final String strCat1_id = Object.getString("user_group_id");
                                        final String strCat1_name = Object.getString("user_group_name");

                                        listSpinnerChild.add(strCat1_name);
                                        // A repeated name overwrites its earlier entry, so the id
                                        // stored last wins.
                                        hashmapListChild.put(strCat1_name, strCat1_id);
                                    }
                                    // childFlag stays 1 once any "Form" element added names; an
                                    // empty "qt" sets it to 0 only while no names were collected.
                                    childFlag = 1;
                                } else {
                                    childFlag = listSpinnerChild.isEmpty() ? 0 : 1;
                                }
                            }
                        }
                    } else {
                        childFlag = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    childFlag = 0;
                }
            } else {
                childFlag = 0;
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
            pDialog.dismiss();
            // Example: a response with children A, B and C sets childFlag to 1 and shows three
            // spinners over [A, B, C].
            if (childFlag == 1) {
                childSpinner1.setVisibility(View.VISIBLE);
                childSpinner2.setVisibility(View.VISIBLE);
                childSpinner3.setVisibility(View.VISIBLE);
                btn_submit_cat.setVisibility(View.VISIBLE);

                // One adapter serves all three spinners, so each spinner lists the same names in
                // the same order.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listSpinnerChild);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                childSpinner1.setAdapter(dataAdapter);
                childSpinner2.setAdapter(dataAdapter);
                childSpinner3.setAdapter(dataAdapter);
                // All three ids start as the first child's id; with A=5, B=7, C=9 they are 5, 5,
                // 5, so submit shows "You have selected same name." until three different names
                // are picked, giving 5, 7, 9.
                strChildId1 = hashmapListChild.get(listSpinnerChild.get(0));
                strChildId2 = hashmapListChild.get(listSpinnerChild.get(0));
                strChildId3 = hashmapListChild.get(listSpinnerChild.get(0));
            } else {
                // Ids from an earlier child list stay in the strChildId fields while the row is
                // hidden.
                childSpinner1.setVisibility(View.GONE);
                childSpinner2.setVisibility(View.GONE);
                childSpinner3.setVisibility(View.GONE);
                btn_submit_cat.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Response body written by PostMethod2 and read by PostDataSelectCat.onPostExecute; each call
     * first resets it to "".
     */
    public String result;
    /**
     * PostMethod2 creates a new client and request on every call and stores them in these fields.
     */
    private DefaultHttpClient client;
    private StringEntity se;
    private HttpGet httpget;
    private HttpPost httppost;
    private HttpResponse resp;

    /**
     * Sends the chosen child ids off the UI thread and reports the outcome with a toast.
     */
    class PostDataSelectCat extends AsyncTask<Void, Void, Void> {
        private String API_NO1;
        String message = "";
        String jsonObject;

        /**
         * Keeps the URL passed in, so changes to the shared url field after construction do not
         * affect this request.
         */
        private PostDataSelectCat(String URl) {
            this.API_NO1 = URl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // dialog2 is separate from pDialog, so onDestroy does not dismiss it.
            dialog2 = new ProgressDialog(getActivity());
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {
            // getActivity() is passed as the context, which PostMethod2 casts to Activity.
            PostMethod2(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // Closed before parsing so the dialog goes away on every outcome, including a JSON
                // error.
                dialog2.cancel();
                // result is "" after any exception caught in PostMethod2, and a body that is not
                // JSON throws JSONException; both paths end in the retry toast.
                if (!result.equals("")) {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equalsIgnoreCase("true")) {
                        toast("Success");
                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
                toast("Please try again... ");
            }
        }
    }

    /**
     * Makes a blocking HTTP POST, so it must run off the UI thread (doInBackground here); context
     * must be an Activity because of the cast in the connection-failure branch.
     */
    public void PostMethod2(final Context context, String API_name) {
        result = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("", "");
            httppost = new HttpPost(API_name);
            // The JSON body is sent as a UTF-8 string entity.
            se = new StringEntity(obj.toString(), "UTF-8");
            httppost.setEntity(se);
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            // The whole response body is read into result and then written to the log.
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);
        } catch (final UnknownHostException | SocketTimeoutException | HttpHostConnectException | ConnectTimeoutException e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e1) {
            // Exceptions in either branch are thrown before result is assigned, so it stays "" and
            // the caller shows the retry toast.
            e1.printStackTrace();
        }
    }

    /**
     * Cancels a running list task, then gives the host header back its app name, menu icon and
     * drawer toggle, undoing what bindid set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the running task, and a cancelled AsyncTask does not run
        // onPostExecute, so its dialog is dismissed here instead.
        if (task1 != null && task1.getStatus() != AsyncTask.Status.FINISHED) {
            task1.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // The same HomePageDesign test as in bindid picks which host activity's header is
        // restored.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
