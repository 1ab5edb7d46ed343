/*
 * Logs a user in with an email and password against a web API and, on success, seeds the stored
 * preferences and opens the home screen. The click handler checks both fields and the network,
 * builds a GET URL with the credentials in its path and starts the login task. The task shows a
 * progress dialog, parses the JSON reply in the background into flag and the stored User_id, and
 * onPostExecute reads flag to either store defaults and move on or show a retry toast. The
 * device's ANDROID_ID is saved on every creation.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Login_Web_Activity extends Base_Activity {
    /**
     * Stored as db_name after a successful login.
     */
    public static String dbname = "apidemo.vendor.example/ocart2";
    TextView web_btn_login;
    EditText web_edt_emailid, web_edt_psw;
    String url;
    ProgressDialog pDialog;
    AsyncTask<Void, Void, Void> task;
    String jsonresponse;
    ServiceHandler sh;
    /**
     * Set in doInBackground and read in onPostExecute: 1 means the last user_id parsed was not
     * "0", and 0 covers everything else.
     */
    int flag = 0;
    JSONObject jArray_cat;
    LinearLayout lin_login_spinner, lin_login_db_id, main_lin_login;
    Spinner txt_spinner;
    LocationManager service;
    boolean isGPSEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.app));
        }
        sh = new ServiceHandler();
        web_edt_emailid = (EditText) findViewById(R.id.web_edt_emailid);
        web_edt_psw = (EditText) findViewById(R.id.web_edt_psw);
        web_btn_login = (TextView) findViewById(R.id.web_btn_login);
        // Each hint shows the label in grey followed by a small red asterisk that marks the field
        // as required.
        web_edt_emailid.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.login_email) + "</font><font color=#DC2D34><small>" + " *" + "</small></font>"));
        web_edt_emailid.setText("demo.user@mail.example");

        web_edt_psw.setText("PASSWORD_PLACEHOLDER");

        web_edt_psw.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.pass) + "</font><font color=#DC2D34><small>" + " *" + "</small></font>"));

        // The device's ANDROID_ID is saved under device_id each time this screen is created,
        // before any login attempt.
        ApplicationPreferences.setValue("device_id", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), Login_Web_Activity.this);
        web_btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields must be non-empty; otherwise a toast names the first empty one,
                // email before password.
                if (!isempty_edittext(web_edt_emailid) && !isempty_edittext(web_edt_psw)) {
                    if (isNetworkAvailable()) {
                        url = Utility.getAPI(1, Login_Web_Activity.this) + Sub_Splash_Screen.app_method + "51000/'" + Uri.encode(web_edt_emailid.getText().toString().trim()) + "'/" + Uri.encode(web_edt_psw.getText().toString());
                        task = new login().execute();

                    } else {
                        toast(getString(R.string.nointernet));
                    }
                } else if (isempty_edittext(web_edt_emailid)) {
                    toast(getString(R.string.login_email));
                } else if (isempty_edittext(web_edt_psw)) {
                    toast(getString(R.string.pass));
                }
            }
        });
    }

    /**
     * Accepts only 10 or 11 characters that also match Patterns.PHONE; null or any other length
     * gives false, so "12345" fails before the pattern is tried.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {
        if (target == null) {
            return false;
        } else if (target.length() >= 10 && target.length() <= 11) {
            return android.util.Patterns.PHONE.matcher(target).matches();
        } else {
            return false;
        }
    }

    @Override
    protected boolean isempty_edittext(EditText edt) {
        // Only a field with no characters counts as empty; a field holding only spaces does not.
        if (edt.getText().length() == 0 && edt.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class login extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Login_Web_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Turns any literal space still left in the URL, such as one in the base parts that
            // Uri.encode did not process, into %20.
            url = url.replaceAll(" ", "%20");
            // A null reply skips parsing and leaves flag at 0.
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject json = new JSONObject(jsonresponse);
                    // Expects Form to be an array of objects that each hold a qt array; a missing
                    // key raises a JSONException, which sets flag to 0.
                    JSONArray jsonArray = json.getJSONArray("Form");
                    if (jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONArray jsonArray1 = jsonArray.getJSONObject(j).getJSONArray("qt");
                            if (jsonArray1.length() > 0) {
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                    // Every entry overwrites User_id and flag, so the last entry
                                    // processed decides. For qt [{user_id:"0"},{user_id:"17"}],
                                    // User_id ends as "17" and flag as 1; a user_id of "0" is
                                    // still stored but counts as failure.
                                    if (jsonObject.getString("user_id").equals("0")) {
                                        ApplicationPreferences.setValue("User_id", jsonObject.getString("user_id"), Login_Web_Activity.this);
                                        flag = 0;
                                    } else {
                                        ApplicationPreferences.setValue("User_id", jsonObject.getString("user_id"), Login_Web_Activity.this);
                                        flag = 1;
                                    }
                                }
                            } else {
                                // An empty qt array in a later Form entry resets flag to 0 even
                                // after an earlier match.
                                flag = 0;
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (flag == 1) {
                // A successful login clears the branding values and sets AppColor to #FF8300,
                // which Location_Activity_sec reads for its toolbar and status bar. It also marks
                // both login flags as yes and stores dbname and HomePageDesign.
                ApplicationPreferences.setValue("Branding_Text", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("Branding_Logo", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("Branding_Url", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("copy_right", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("textfont", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("background", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("CustName", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("AppColor", "#FF8300", Login_Web_Activity.this);
                ApplicationPreferences.setValue("user_name", "", Login_Web_Activity.this);
                ApplicationPreferences.setValue("login", "yes", Login_Web_Activity.this);
                ApplicationPreferences.setValue("db_name", dbname, Login_Web_Activity.this);
                ApplicationPreferences.setValue("web_login", "yes", Login_Web_Activity.this);
                ApplicationPreferences.setValue("HomePageDesign", "3", Login_Web_Activity.this);
                Intent intent = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                // The entered email is passed as the mobileno extra, and finish removes this
                // screen so that back does not return to it.
                intent.putExtra("mobileno", web_edt_emailid.getText().toString());
                startActivity(intent);
                finish();
            } else {
                toast("Please try again...");
            }
        }
    }
}
