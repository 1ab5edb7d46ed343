/*
 * Runs a login screen where the user enters a mobile number and a store id, which is pre-filled or
 * picked from a spinner that starts hidden, plus a password for some store ids. Tapping the login
 * text starts a chain of background requests. When Sub_Splash_Screen.apptype is 1, GETAPICALL
 * first looks up the store id and may store a replacement API base under "API_CHANGE". Its
 * onPostExecute then checks the form and starts the login task. That task fetches the user record
 * and app settings, copies them into ApplicationPreferences, and checks the device binding and
 * active flags before opening either the OTP screen or the registration screen. The two tasks
 * share the url, flag, pDialog and parsed-response fields, and AsyncTask runs each task's
 * onPostExecute only after its doInBackground has filled them.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Inherits isNetworkAvailable and toast from Base_Activity and overrides its isempty_edittext;
 * every user-facing message on this screen goes through toast.
 */
public class Login_Activity extends Base_Activity {
    /**
     * Holds the "User" JSONObject from the last successful login response, read field by field in
     * login.doInBackground.
     */
    JSONObject jArray_cat;
    /**
     * Raw text of the most recent service response; each task overwrites it, and a null value
     * means the call returned nothing.
     */
    String jsonresponse;
    EditText edt_email_l, edt_id, edt_psw;
    LinearLayout main_lin_login, lin_login_spinner, lin_login_db_id, lin_gen_psw;
    TextView txt_login_title, txt_login;
    Spinner txt_spinner;
    AsyncTask<Void, Void, Void> task;
    /**
     * Request address shared by both tasks: it is built on the UI thread before a task starts and
     * rewritten inside that task's doInBackground, so it must be set before every execute() call.
     */
    String url;
    /**
     * Result channel from doInBackground to onPostExecute for both tasks. It is 1 only when the
     * response parsed and "success" was "true", and 0 for a null response, a failure status or a
     * JSON error.
     */
    int flag = 0;
    /**
     * One dialog reference for both tasks; each onPreExecute replaces it with a new one and the
     * matching onPostExecute dismisses it.
     */
    ProgressDialog pDialog;
    ServiceHandler sh;
    public static String dbname = "appsarapost";
    /**
     * Defaults kept until a login response overrides them: login_mode stays "0" when no app_key
     * "5" setting arrives, isActiveMode stays "null" when is_active is "null", and strOTP "No Otp"
     * routes the user to registration instead of OTP entry.
     */
    String login_mode = "0", isActiveMode = "null", strOTP = "No Otp";
    boolean isGPSEnabled = false;
    LocationManager service;
    /**
     * strDeviceId receives the server's user_device_id and is compared with strDeviceIdLocal, this
     * device's ANDROID_ID. app_db_name tracks the store id most recently chosen or typed.
     */
    String strDeviceId = "null", strDeviceIdLocal = "null", app_db_name = "Appsara_1086";
    /**
     * Count of "Appsetting" entries in the last parsed login response; when a login fails, zero
     * makes onPostExecute report "Database not found" instead of continuing.
     */
    int strLenAppSet;

    /**
     * Accepts only input of 10 or 11 characters that also matches Android's Patterns.PHONE, and
     * returns false for null. The length test runs first, so a 12-character formatted number such
     * as "+1 234567890" is rejected whether or not the pattern would match it.
     */
    public static final boolean isValidPhoneNumber(CharSequence input) {
        if (input == null) {
            return false;
        } else if ((input.length() < 10) || (input.length() > 11)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(input).matches();
        }
    }

    /**
     * Sets up the window, binds views, hides the spinner, database-id and password-generation
     * rows, fills in the default store id and wires the spinner and login handlers. No request
     * runs until the login text is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // setStatusBarColor exists from Lollipop on, and it only takes effect with the system-bar
        // background flag set and the translucent-status flag cleared; older releases keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.login_color));
        }

        try {
            // FLAG_SECURE keeps this window out of screenshots and non-secure displays while
            // credentials are on screen; if setting it throws, the error is only logged and the
            // screen still opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This device's ANDROID_ID, kept for the duplicate-login comparison in
        // login.onPostExecute.
        strDeviceIdLocal = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // A single ServiceHandler is reused for every HTTP call made by both tasks.
        sh = new ServiceHandler();

        edt_email_l = (EditText) findViewById(R.id.edt_email_l);
        edt_id = (EditText) findViewById(R.id.edt_id);
        edt_psw = (EditText) findViewById(R.id.edt_psw);

        main_lin_login = (LinearLayout) findViewById(R.id.main_lin_login);

        lin_login_spinner = (LinearLayout) findViewById(R.id.login_spinner);
        lin_login_db_id = (LinearLayout) findViewById(R.id.login_db_id);
        lin_gen_psw = (LinearLayout) findViewById(R.id.lin_gen_psw);

        txt_login_title = (TextView) findViewById(R.id.txt_login_title);
        txt_login = (TextView) findViewById(R.id.txt_login);


        txt_spinner = (Spinner) findViewById(R.id.spinner_id);

        // Each hint is HTML: the label in grey followed by a small red asterisk marking the field
        // as required.
        edt_email_l.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.store_no_u) + "</font><font color=#DC2D34><small> *</small></font>"));
        edt_id.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.id) + "</font><font color=#DC2D34><small> *</small></font>"));
        edt_psw.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.psw) + "</font><font color=#DC2D34><small> *</small></font>"));


        // Default store id; the same value is applied again at the end of onCreate, after the
        // spinner listener is attached.
        edt_id.setText("Appsara_1086");
        // Store ids offered by the spinner, in the order of its positions.
        final String[] mobileArray = {
                "Appsara_5025",
                "Appsara_5001",
                "Appsara_1086",
                "Appsara_2001",
                "Appsara_1002",
                "appsaramainatp",
                "Appsara_1005",
                "Appsara_1006",
                "Appsara_1007",
                "Appsara_1010",
                "Appsara_1011",
                "Appsara_1012",
                "Appsara_1013",
                "Appsara_1014",
                "Appsara_1015",
                "Appsara_1016",
                "Appsara_1017",
                "Appsara_1018",
                "Appsara_1019",
                "Appsara_1020",
                "Appsara_1021",
                "Appsara_1022",
                "Appsara_1023",
                "Appsara_1024",
                "Appsara_1025",
                "Appsara_1026",
                "Appsara_1027",
                "Appsara_1028",
                "Appsara_1029",
                "Appsara_1030",
                "Appsara_1031",
                "Appsara_1032",
                "Appsara_1033",
                "Appsara_1034",
                "Appsara_1035",
                "Appsara_1036",
                "Appsara_1037",
                "Appsara_1038",
                "Appsara_1039",
                "Appsara_1040",
                "Appsara_1041",
                "Appsara_1042",
                "Appsara_1043",
                "Appsara_1044",
                "Appsara_1045",
                "Appsara_1046",
                "Appsara_1047",
                "Appsara_1048",
                "Appsara_1049",
                "Appsara_1050",
                "Appsara_1051",
                "Appsara_1052",
                "Appsara_1053",
                "Appsara_1054",
                "Appsara_1055",
                "Appsara_1056",
                "Appsara_1057",
                "Appsara_1058",
                "Appsara_1059",
                "Appsara_1060",
                "Appsara_1061",
                "Appsara_1062",
                "Appsara_1063",
                "Appsara_1064",
                "Appsara_1065",
                "Appsara_1066",
                "Appsara_1067",
                "Appsara_1068",
                "Appsara_1069",
                "Appsara_1070",
                "Appsara_1086",
                "Appsara_1072",
                "Appsara_1073",
                "Appsara_1074",
                "Appsara_1075",
                "Appsara_1076",
                "Appsara_1077",
                "Appsara_1078",
                "Appsara_1079",
                "Appsara_1080",
                "Appsara_1081",
                "Appsara_1082",
                "Appsara_1083",
                "Appsara_1084",
                "Appsara_1085",
                "Appsara_1086",
                "Appsara_1087",
                "Appsara_1102",
                "Appsara_1111",
                "Appsara_1091",
                "AppsaraZicol"};
        // Uses the platform's simple spinner layouts for the closed view and for the dropdown
        // rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mobileArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        lin_login_spinner.setVisibility(View.GONE);
        // These rows start hidden. lin_gen_psw staying GONE is one of the conditions for the
        // password-free first route in GETAPICALL.onPostExecute.
        lin_login_db_id.setVisibility(View.GONE);
        lin_gen_psw.setVisibility(View.GONE);

        txt_spinner.setAdapter(adapter);

        // A selection copies the chosen id into edt_id and app_db_name; the click handler reads
        // edt_id again, so text typed after a selection still wins.
        txt_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                edt_id.setText(txt_spinner.getItemAtPosition(position).toString());
                app_db_name = txt_spinner.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Records this device's ANDROID_ID under "device_id" each time the screen is created.
        ApplicationPreferences.setValue("device_id", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID), Login_Activity.this);

        // Login tap: with no network only a toast is shown. Otherwise the store id is taken from
        // edt_id and handled according to Sub_Splash_Screen.apptype, and both paths record
        // APP_METHOD in preferences.
        txt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                            if (isNetworkAvailable()) {
                                app_db_name = edt_id.getText().toString();
                                if (Sub_Splash_Screen.apptype == 1) {
                                    // Lookup address is the app_url_lookup string resource with
                                    // the store id appended, e.g. an id of "Appsara_1002" is added
                                    // to the end of that base as is.
                                    url = getString(R.string.app_url_lookup) + app_db_name;
                                    task = new GETAPICALL().execute();
                                    Sub_Splash_Screen.app_method = "AppsaraPost.svc/GetPostList/";
                                    ApplicationPreferences.setValue("APP_METHOD", Sub_Splash_Screen.app_method, Login_Activity.this);
                                } else {
                                    // On this path the typed store id is stored directly as
                                    // API_CHANGE, and only preferences and the static app_method
                                    // change; no task is started.
                                    ApplicationPreferences.setValue("API_CHANGE", app_db_name, Login_Activity.this);
                                    Sub_Splash_Screen.app_method = "ocart2/api31.php/";
                                    ApplicationPreferences.setValue("APP_METHOD", Sub_Splash_Screen.app_method, Login_Activity.this);
                                }

                            } else {
                                toast(getString(R.string.nointernet));
                            }


            }
        });


        // Re-applies the default store id after all listeners and adapters are in place.
        edt_id.setText("Appsara_1086");

    }

    /**
     * Resolves a store id through the lookup service. When "success" is "true" it sets flag 1 and
     * may store the returned base as API_CHANGE. Any other outcome leaves flag 0, which
     * onPostExecute reports as "Database not found".
     */
    private class GETAPICALL extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Only spaces are percent-encoded, so an id typed as "Appsara 1002" is sent as
            // "Appsara%201002"; other characters go into the path unchanged.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // A null response sets flag 0 without parsing.
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    String status = jObj.getString("success");
                    if (status.equalsIgnoreCase("true")) {
                        JSONArray json1 = jObj.getJSONArray("Appurl");
                        // Only the first "Appurl" entry is read; an empty or missing array throws
                        // JSONException, which the catch turns into flag 0.
                        JSONObject object = json1.getJSONObject(0);
                        // The text "null" means the lookup gave no address, and in that case any
                        // API_CHANGE value stored earlier is kept.
                        if (!object.getString("url").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("API_CHANGE", object.getString("url"), Login_Activity.this);
                        }
                        flag = 1;

                    } else {

                        flag = 0;
                    }

                }  catch (JSONException e) {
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
            pDialog = new ProgressDialog(Login_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if (flag == 1) {
                if (isValidPhoneNumber(edt_email_l.getText()) && !isempty_edittext(edt_id) && lin_gen_psw.getVisibility() == View.GONE) {
                    if (isNetworkAvailable()) {

                        try {
                            // Stores the store id as typed under "orginal_db_name" before the
                            // login request; a failure to store is only logged.
                            ApplicationPreferences.setValue("orginal_db_name", edt_id.getText().toString(), Login_Activity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Login address is Utility.getAPI(1, ...) followed by
                        // "appsarapost.svc/GetUserRegDetail/", the trimmed mobile number, "/" and
                        // the store id. For example " 1234567890 " with "Appsara_1002" ends in
                        // "GetUserRegDetail/1234567890/Appsara_1002".
                        url = Utility.getAPI(1, Login_Activity.this) + "appsarapost.svc/GetUserRegDetail/" + edt_email_l.getText().toString().trim() + "/" + edt_id.getText().toString();
                        task = new login().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (!isempty_edittext(edt_email_l) && !isempty_edittext(edt_id) && !isempty_edittext(edt_psw)) {
                    if (isNetworkAvailable()) {

                        // The id is lowercased with the default locale before the test, so
                        // "APPSARA_1002" also needs a password.
                        if (edt_id.getText().toString().toLowerCase(Locale.getDefault()).contains("appsara_")) {

                            // Splitting the lowercased id on "_" gives, for "appsara_1002", the
                            // pieces "appsara" and "1002", and the second piece is parsed as the
                            // store number.
                            String[] splitStr = edt_id.getText().toString().toLowerCase(Locale.getDefault()).split("_");

                            // the expected password is derived from the number after "appsara_"
                            int id = Integer.parseInt(splitStr[1]);
                            // The store number is multiplied by 123 and then reduced by 96451. The
                            // password field is parsed as an int and compared with that value, so
                            // leading zeros typed in the password do not change the result.
                            int month = id * 123;
                            int value = month - 96451;

                            if (value == Integer.parseInt(edt_psw.getText().toString())) {
                                url = Utility.getAPI(1, Login_Activity.this) + "appsarapost.svc/GetUserRegDetail/" + edt_email_l.getText().toString().trim() + "/" + edt_id.getText().toString();
                                task = new login().execute();
                            } else {
                                toast("Invalid Pasword...");
                            }
                        } else {
                            if (isNetworkAvailable()) {
                                url = Utility.getAPI(1, Login_Activity.this) + "appsarapost.svc/GetUserRegDetail/" + edt_email_l.getText().toString().trim() + "/" + edt_id.getText().toString();
                                task = new login().execute();
                            } else {
                                toast(getString(R.string.nointernet));
                            }

                        }

                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (!isempty_edittext(edt_email_l) && !isempty_edittext(edt_id)
                        && !edt_id.getText().toString().toLowerCase(Locale.getDefault()).contains("appsara_")) {
                    // Route 3 requires only non-empty phone and id text; here the phone is not
                    // checked against isValidPhoneNumber, and no password is asked for.
                    if (isNetworkAvailable()) {
                        url = Utility.getAPI(1, Login_Activity.this) + "appsarapost.svc/GetUserRegDetail/" + edt_email_l.getText().toString().trim() + "/" + edt_id.getText().toString();
                        task = new login().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (!isValidPhoneNumber(edt_email_l.getText())) {
                    // Fallback messages are tested in order: an invalid phone first, then an empty
                    // store id, then an empty password. If none applies, no message is shown.
                    toast(getString(R.string.entervalimobile_u));
                } else if (isempty_edittext(edt_id)) {
                    toast(getString(R.string.entervaliid));
                } else if (isempty_edittext(edt_psw)) {
                    toast("Please enter password");
                }
            } else {
                // Lookup failed, returned unparseable JSON, or reported a "success" other than
                // "true".
                toast("Database not found");
            }
        }
    }


    /**
     * Fetches the user record and the "Appsetting" list for the entered mobile number and store
     * id. It writes both into preferences and fills the fields that its onPostExecute uses to
     * decide where the user goes next.
     */
    private class login extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);

            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // "Appsetting" is read before "success" is checked. A missing array throws
                    // JSONException, which sets flag 0, and strLenAppSet then keeps the value from
                    // an earlier response, 0 on the first attempt.
                    JSONArray jArray = jObj.getJSONArray("Appsetting");
                    strLenAppSet = jArray.length();
                    String status = jObj.getString("success");
                    if (status.equalsIgnoreCase("true")) {
                        // Each user field whose text is "null", which org.json also returns for a
                        // JSON null, is stored as an empty string. The exception is user_pass,
                        // which gets "Date Of Birth" instead.
                        jArray_cat = jObj.getJSONObject("User");

                        if (jArray_cat.getString("user_full_name").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("user_full_name", "", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("user_full_name", jArray_cat.getString("user_full_name"), Login_Activity.this);

                        }

                        // uid is stored without a "null" check, and a missing key throws, setting
                        // flag 0 even though the user fields above are already written.
                        ApplicationPreferences.setValue("User_id", jArray_cat.getString("uid"), Login_Activity.this);

                        if (jArray_cat.getString("user_email").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("user_email", "", Login_Activity.this);

                        } else {
                            ApplicationPreferences.setValue("user_email", jArray_cat.getString("user_email"), Login_Activity.this);

                        }
                        if (jArray_cat.getString("user_name").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("user_name", "", Login_Activity.this);

                        } else {
                            ApplicationPreferences.setValue("user_name", jArray_cat.getString("user_name"), Login_Activity.this);
                        }

                        if (jArray_cat.getString("user_mobile").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("user_mobile", "", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("user_mobile", jArray_cat.getString("user_mobile"), Login_Activity.this);
                        }

                        if (jArray_cat.getString("UserImage").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("UserImage", "", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("UserImage", jArray_cat.getString("UserImage"), Login_Activity.this);
                        }

                        if (jArray_cat.getString("user_pass").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("user_pass", "Date Of Birth", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("user_pass", jArray_cat.getString("user_pass"), Login_Activity.this);
                        }
                        if (jArray_cat.getString("UserImage").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("UserImage", "", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("UserImage", jArray_cat.getString("UserImage"), Login_Activity.this);
                        }
                        if (jArray_cat.getString("user_type_id").equalsIgnoreCase("null")) {
                            ApplicationPreferences.setValue("userType_id", "", Login_Activity.this);
                        } else {
                            ApplicationPreferences.setValue("userType_id", jArray_cat.getString("user_type_id"), Login_Activity.this);
                        }
                        // "null" is kept as the marker for no bound device, and onPostExecute
                        // skips the device check when it sees it.
                        if (jArray_cat.getString("user_device_id").equalsIgnoreCase("null")) {
                            strDeviceId = "null";
                        } else {
                            strDeviceId = jArray_cat.getString("user_device_id");
                        }

                        // isActiveMode is only overwritten when is_active is not exactly "null";
                        // otherwise it keeps its previous value, which is "null" on the first
                        // attempt.
                        if (!jArray_cat.getString("is_active").equals("null")) {
                            isActiveMode = jArray_cat.getString("is_active");
                        }
                        flag = 1;
                    } else {

                        flag = 0;
                    }

                    // Every setting preference is reset before the loop, so a key missing from
                    // this response does not keep a value from an earlier login. "reg_icon_logo"
                    // falls back to "0" and "screenshot" to "yes". The reset runs even when
                    // "success" is not "true", as long as parsing reaches here.
                    ApplicationPreferences.setValue("Branding_Text", "", Login_Activity.this);
                    ApplicationPreferences.setValue("Branding_Logo", "", Login_Activity.this);
                    ApplicationPreferences.setValue("Branding_Url", "", Login_Activity.this);
                    ApplicationPreferences.setValue("copy_right", "", Login_Activity.this);
                    ApplicationPreferences.setValue("sms_otp1", "", Login_Activity.this);
                    ApplicationPreferences.setValue("background", "", Login_Activity.this);
                    ApplicationPreferences.setValue("textfont", "", Login_Activity.this);
                    ApplicationPreferences.setValue("no_email", "", Login_Activity.this);
                    ApplicationPreferences.setValue("sender_email", "", Login_Activity.this);
                    ApplicationPreferences.setValue("sms_getway", "", Login_Activity.this);
                    ApplicationPreferences.setValue("cart_show", "", Login_Activity.this);
                    ApplicationPreferences.setValue("default_user_type", "", Login_Activity.this);
                    ApplicationPreferences.setValue("duplicatelogIn", "", Login_Activity.this);
                    ApplicationPreferences.setValue("FTP_IDPW", "", Login_Activity.this);
                    ApplicationPreferences.setValue("HINT_IMG", "", Login_Activity.this);
                    ApplicationPreferences.setValue("REGISTRATION_ICON", "", Login_Activity.this);
                    ApplicationPreferences.setValue("REGISTRATION_KEY", "", Login_Activity.this);
                    ApplicationPreferences.setValue("BG_SCREEN", "", Login_Activity.this);
                    ApplicationPreferences.setValue("reg_icon_logo", "0", Login_Activity.this);
                    ApplicationPreferences.setValue("screenshot", "yes", Login_Activity.this);
                    ApplicationPreferences.setValue("AppName", "", Login_Activity.this);
                    // Each entry is matched on its app_key string: "5" fills the login_mode field
                    // and every other listed key writes one preference. Keys not listed are
                    // ignored, and if a key repeats, the later entry wins.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        if (object.getString("app_key").equals("5")) {
                            // app_value is copied as is, so a "null" text becomes the login mode
                            // "null", which fails every mode test in onPostExecute.
                            login_mode = object.getString("app_value");
                        } else if (object.getString("app_key").equals("8")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("Branding_Text", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("Branding_Text", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("9")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("Branding_Logo", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("Branding_Logo", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("10")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("Branding_Url", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("Branding_Url", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("11")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("copy_right", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("copy_right", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("12")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("sms_otp1", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("sms_otp1", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("13")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("background", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("background", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("14")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("textfont", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("textfont", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("15")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("no_email", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("no_email", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("16")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("sender_email", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("sender_email", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("17")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("sms_getway", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("sms_getway", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("18")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("cart_show", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("cart_show", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("19")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("default_user_type", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("default_user_type", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("20")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("duplicatelogIn", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("duplicatelogIn", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("21")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("FTP_IDPW", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("FTP_IDPW", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("22")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("HINT_IMG", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("HINT_IMG", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("23")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("REGISTRATION_ICON", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("REGISTRATION_ICON", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("24")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("REGISTRATION_KEY", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("REGISTRATION_KEY", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("25")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("BG_SCREEN", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("BG_SCREEN", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("26")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("reg_icon_logo", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("reg_icon_logo", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("27")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                // For the screenshot setting, "null" restores the "yes" default
                                // rather than an empty value.
                                ApplicationPreferences.setValue("screenshot", "yes", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("screenshot", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("2")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                // For the colour setting, "null" falls back to "#1CBB9B" instead
                                // of an empty string.
                                ApplicationPreferences.setValue("AppColor", "#1CBB9B", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("AppColor", object.getString("app_value"), Login_Activity.this);
                            }
                        } else if (object.getString("app_key").equals("1")) {
                            if (object.getString("app_value").equalsIgnoreCase("null")) {
                                ApplicationPreferences.setValue("AppName", "", Login_Activity.this);
                            } else {
                                ApplicationPreferences.setValue("AppName", object.getString("app_value"), Login_Activity.this);
                            }
                        }
                    }

                    // "Otp" is read last and is required; if it is absent the JSONException sets
                    // flag 0 even when "success" was "true".
                    strOTP = jObj.getString("Otp");

                }  catch (JSONException e) {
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
            pDialog = new ProgressDialog(Login_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if (flag == 1) {
                boolean isVallid = true;
                // The device check applies only when duplicatelogIn is "no" in any case and the
                // server holds a real device id. The part before the first "#" must equal this
                // device's ANDROID_ID, so "a1b2#x" is compared as "a1b2"; a mismatch stops the
                // login with a toast.
                if (ApplicationPreferences.getValue("duplicatelogIn", "", Login_Activity.this).equalsIgnoreCase("no")) {
                    if (strDeviceId != null && !strDeviceId.isEmpty() && !strDeviceId.equals("null") && !strDeviceId.equals("")) {
                        String strDevice_id = null;
                        try {
                            strDevice_id = strDeviceId.split("#")[0];
                        } catch (Exception e) {
                        }
                        if (!strDeviceIdLocal.equals(strDevice_id)) {
                            isVallid = false;
                            toast("Already Login Other Mobile.Please Contact Admin.");
                        }
                    }
                }
                if (isVallid) {
                    // The three alternatives together require isActiveMode to be exactly "true"
                    // and login_mode to be "0", "1" or "2"; any other combination is refused.
                    if ((isActiveMode.equals("true") && login_mode.equals("0")) || (login_mode.equals("1") && isActiveMode.equals("true")) || (login_mode.equals("2") && isActiveMode.equals("true"))) {
                        // The mobile number and store id are saved before navigating, and the next
                        // screen receives the mode and active flags as extras.
                        ApplicationPreferences.setValue("id", edt_email_l.getText().toString(), Login_Activity.this);
                        ApplicationPreferences.setValue("db_name", edt_id.getText().toString(), Login_Activity.this);
                        // "No Otp" in any case goes to registration. Any other value goes to OTP
                        // verification along with the OTP, mobile number and store id. finish()
                        // removes this screen so Back does not return to it.
                        if (strOTP.equalsIgnoreCase("No Otp")) {
                            Intent i = new Intent(getApplicationContext(), Regiser_Activity.class);
                            i.putExtra("LoginMode", login_mode);
                            i.putExtra("isActive", isActiveMode);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(getApplicationContext(), OTPVerify_Activity.class);
                            i.putExtra("LoginMode", login_mode);
                            i.putExtra("isActive", isActiveMode);
                            i.putExtra("OTPDATA", strOTP);
                            i.putExtra("mobileno", edt_email_l.getText().toString());
                            i.putExtra("storeid", edt_id.getText().toString());
                            startActivity(i);
                            finish();
                        }

                    } else {
                        toast("Not authorised to use app.");

                    }
                }
            } else {
                // A failed login with settings present means the store was found but the user
                // lookup did not succeed.
                if (strLenAppSet != 0) {
                    // Because login_mode cannot be both "0" and "2", this branch refuses only when
                    // login_mode is "0" and isActiveMode is "false"; every other case continues as
                    // a new user.
                    if (login_mode.equals("0") && (login_mode.equals("2") || isActiveMode.equals("false"))) {
                        toast("You are not authorised to use app.");
                    } else {
                        // Clears the stored user fields so no earlier user's data reaches
                        // registration or OTP verification, while keeping the entered mobile
                        // number and store id.
                        ApplicationPreferences.setValue("user_full_name", "", Login_Activity.this);
                        ApplicationPreferences.setValue("User_id", "", Login_Activity.this);
                        ApplicationPreferences.setValue("user_email", "", Login_Activity.this);
                        ApplicationPreferences.setValue("user_name", "", Login_Activity.this);
                        ApplicationPreferences.setValue("user_mobile", "", Login_Activity.this);
                        ApplicationPreferences.setValue("UserImage", "", Login_Activity.this);
                        ApplicationPreferences.setValue("user_pass", "", Login_Activity.this);
                        ApplicationPreferences.setValue("UserImage", "", Login_Activity.this);
                        ApplicationPreferences.setValue("id", edt_email_l.getText().toString(), Login_Activity.this);
                        ApplicationPreferences.setValue("db_name", edt_id.getText().toString(), Login_Activity.this);
                        if (strOTP.equalsIgnoreCase("No Otp")) {
                            Intent i = new Intent(getApplicationContext(), Regiser_Activity.class);
                            i.putExtra("LoginMode", login_mode);
                            i.putExtra("isActive", isActiveMode);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(getApplicationContext(), OTPVerify_Activity.class);
                            i.putExtra("LoginMode", login_mode);
                            i.putExtra("isActive", isActiveMode);
                            i.putExtra("OTPDATA", strOTP);
                            i.putExtra("mobileno", edt_email_l.getText().toString());
                            i.putExtra("storeid", edt_id.getText().toString());
                            startActivity(i);
                            finish();
                        }

                    }
                } else {
                    // No settings came back: the response was null, failed to parse before the
                    // count was taken, or held an empty "Appsetting" list.
                    toast("Database not found");
                }
            }
        }
    }

    @Override
    protected boolean isempty_edittext(EditText edt_cmp) {

        if (edt_cmp.getText().length() == 0) {
            if (edt_cmp.getText().toString().equalsIgnoreCase("")) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
