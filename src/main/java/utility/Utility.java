/*
 * Shared helpers that choose the API base URL, store and read JSON text in private files, check
 * storage permission and network state, and refresh the cart count on the home screen. The cart
 * refresh runs through static fields. callCartCount sets the context, service handler and request
 * URL, then starts GetCartCount. Its background step fills jsonresponse11 and flag11 and saves
 * cart_count, and its post step writes the count into one of two home-screen badges chosen by
 * HomePageDesign. Because these fields are shared, a second callCartCount before the first task
 * ends replaces the context and URL that task reads.
 */
package utility;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    public static final String YMD = "yyyy-MM-dd";
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static ProgressDialog pDialog11;
    public static Context context11;
    public static final boolean isdebuggable = true;
    public static Context CONTEXT;
    public static String jsonresponse11;
    public static ServiceHandler sh11;
    public static AsyncTask<Void, Void, Void> task11;
    /**
     * Set to 1 by a successful cart response and 0 otherwise, and read in onPostExecute.
     */
    public static int flag11;
    public static String url11;
    public static boolean isScreenShot;
    public static JSONObject jArray_cat11;

    /**
     * A value of 1 returns the API_CHANGE preference, falling back to the api_url resource when it
     * is unset; any other value returns api_url directly.
     */
    @NonNull
    public static String getAPI(int value, Context context) {
        String URL = null;
        if (value == 1)
            URL = ApplicationPreferences.getValue("API_CHANGE", context.getString(R.string.api_url), context);
        else
            URL = context.getString(R.string.api_url);
        return URL;
    }

    /**
     * Looks for filename in the app's private files directory.
     */
    public static boolean isFileExists(Context context, String filename) {
        File file = context.getFileStreamPath(filename);
        return file != null && file.exists();
    }
    /* public static void writeJsonData()
     * Comments: write JSON data to JSON file
     */

    @NonNull
    public static void writeJsonData(Context context, String jsondata, String filename) {
        try {
            // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
            FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            try {
                // Uses the default charset; closing in finally flushes the text and releases the
                // stream even if write throws, and any error is only logged.
                outputStreamWriter.write(jsondata);
            } finally {
                outputStreamWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* public static String readJsonData()
     * Comments: read JSON file and get JSON data
     */

    public static String readJsonData(Context context, String filename) {
        // Stays "" when the file is missing or cannot be read, so callers get an empty string
        // instead of an exception.
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput(filename);
            if (inputStream != null) {
                try {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so multi-line text is joined into one line; JSON
                // still parses because newlines are only whitespace.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                ret = stringBuilder.toString();
                } finally {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("ContentValues", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("ContentValues", "Can not read file: " + e.toString());
        }
        return ret;
    }


    /**
     * Returns true when the API level is below 23 or READ_EXTERNAL_STORAGE is already granted.
     * Otherwise it requests the permission, after a rationale dialog if the system asks for one,
     * and returns false. The answer then reaches the activity's onRequestPermissionsResult with
     * request code 123.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // context must be an Activity here; any other Context makes this cast throw.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Unlike InternetConnection.checkConnection, this also requires the network to be connected or
     * connecting, and a SecurityException is treated as no network.
     */
    public static boolean isNetworkAvailable(Context c) {

        NetworkInfo netInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            netInfo = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return netInfo != null && netInfo.isConnectedOrConnecting();

    }

    /**
     * Must be called on the UI thread, since execute runs onPreExecute on the calling thread;
     * without a network it only shows a toast.
     */
    public static void callCartCount(Context context) {
        context11 = context;
        sh11 = new ServiceHandler();
        boolean blnNetworkConnection = Utility.isNetworkAvailable(context11);
        if (blnNetworkConnection) {
            // With db_name "shop" and User_id "7" the URL ends in "18/5001/shop/7" after the base
            // URL and app_method.
            url11 = Utility.getAPI(1, context11) + Sub_Splash_Screen.app_method + "18/5001/" + ApplicationPreferences.getValue("db_name", context11) + "/" + ApplicationPreferences.getValue("User_id", context11);
            task11 = new GetCartCount().execute();
        } else {
            Toast.makeText(context11, context11.getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
        }
    }

    public static class GetCartCount extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are escaped, e.g. a db name "my shop" becomes "my%20shop".
            url11 = url11.replaceAll(" ", "%20");
            jsonresponse11 = sh11.makeServiceCall(url11, 1);
            if (jsonresponse11 != null) {
                try {
                    JSONObject jsonObjResponse = new JSONObject(jsonresponse11);
                    String status = jsonObjResponse.getString("success");
                    if (status.equalsIgnoreCase("true")) {
                        String cartCount = "";
                        // Each Form element overwrites cart_count, so the last count of the last
                        // element's qt array wins; for Form [{qt:[{count:2},{count:5}]}] "5" is
                        // saved, and an empty qt resets it to "0".
                        JSONArray jsonArray = jsonObjResponse.getJSONArray("Form");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("qt");

                                if (jsonArray1 != null && jsonArray1.length() > 0) {
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        cartCount = jsonArray1.getJSONObject(j).getString("count");
                                        ApplicationPreferences.setValue("cart_count", cartCount, context11);
                                    }
                                } else {
                                    ApplicationPreferences.setValue("cart_count", "0", context11);
                                }
                            }

                        } else {
                            ApplicationPreferences.setValue("cart_count", "0", context11);

                        }
                        // Success with an empty Form still sets the flag, so the badge shows "0".
                        flag11 = 1;
                    } else {
                        // A success value other than "true", a missing key or bad JSON, and a null
                        // response all leave the flag 0 and the badge unchanged.
                        flag11 = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    flag11 = 0;
                }
            } else {
                flag11 = 0;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog uses context11, so that context must belong to an activity for show to
            // work.
            pDialog11 = new ProgressDialog(context11);
            pDialog11.setMessage(context11.getString(R.string.plzwait));
            pDialog11.setCancelable(false);
            pDialog11.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before the flag check so the dialog closes on failure as well.
            pDialog11.dismiss();
            if (flag11 == 1) {
                String strCartCount = ApplicationPreferences.getValue("cart_count", "0", context11);
                String strHomePageDesign = ApplicationPreferences.getValue("HomePageDesign", "", context11);
                // HomePageDesign "3" picks the dynamic home badge; any other value, including
                // unset, picks MainActivity's badge, and a null static view there makes setText
                // throw.
                if (strHomePageDesign.equalsIgnoreCase("3")) {
                    MainActivity_Dynamic_Home.notif_count_home_dynamic.setText(ApplicationPreferences.getValue("cart_count", "0", context11));
                } else {
                    MainActivity.notif_count_home.setText(ApplicationPreferences.getValue("cart_count", "0", context11));
                }


            }
        }
    }

}
