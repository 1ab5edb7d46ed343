/*
 * Collects a location and street address, then forwards them with the data from earlier screens to
 * a preview screen. init reads the intent extras and, when online, getLocation requests
 * network-provider updates, shows dialog1 and starts a one-second timer. A non-zero fix, from the
 * last known location or onLocationChanged, cancels the timer and runs GetDataTask, which fetches
 * an address through getDataFromWeb into the address field. If no fix arrives within 20 seconds,
 * MyTimerTask stops updates and offers a GPS retry through tt. Submitting requires a non-empty
 * address.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.InternetConnection;
import utility.WebServices_URL;

public class Location_Activity_sec extends AppCompatActivity implements View.OnClickListener, LocationListener{

    private ImageView img_location;
    private EditText edit_location;
    private Context mContext;
    /**
     * Holds the last HTTP response from getDataFromWeb; because it is static, every instance of
     * this activity shares it.
     */
    private static Response response;
    private LinearLayout lin_report_violation_bottm;
    /**
     * Image paths received from the previous screen; init drops the final entry before they are
     * passed on.
     */
    ArrayList<String> array_image_path = new ArrayList<>();
    private EditText edt_comment;
    ArrayList<String> array_caption = new ArrayList<>();

    /**
     * These four arrays and strFormId are overwritten in init by the arrays from the launching
     * intent, so the length of 8 only applies until then; on submit they are forwarded unchanged.
     */
    String[] strArrFieldId=new String[8];
    String[] strArrDtlFieldValues=new String[8];
    String[] strArrCompId=new String[8];
    String[] strArrOpId=new String[8];
    String strFormId="";

    private String violation_type ="";
    private String id_selection ="";

    public double lat;
    public double lang;

    /**
     * Location state shared by getLocation, tt, onLocationChanged and MyTimerTask. service is only
     * set once getLocation runs, and latitude and longitude stay 0 until a fix arrives, so a
     * hand-typed address without a fix is sent with 0 coordinates.
     */
    LocationManager service;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    boolean canGetLocation = false;
    double latitude;
    double longitude;
    Location location;
    /**
     * Milliseconds counted by MyTimerTask while waiting for a fix; reset to 0 whenever the timer
     * is cancelled.
     */
    int time_ = 0;

    /**
     * Progress dialog shown while waiting for a fix; it is closed by a non-zero fix, by the
     * 20-second timeout or by the Cancel button of the GPS settings alert.
     */
    private ProgressDialog dialog1;

    public Timer timer;
    public MyTimerTask myTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_activity_sec);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar uses the saved app color with alpha E6 in front. For AppColor
            // "#FF8300", substring(1) gives "FF8300" and the result is "#E6FF8300", about 90%
            // opaque, so the stored value must have exactly one character before its hex digits.
            window.setStatusBarColor(Color.parseColor("#E6"+ ApplicationPreferences.getValue("AppColor",Location_Activity_sec.this).substring(1)));
        }
        init();

    }

    /* Initializing the Component */
    private void init() {
        // mContext must be set before the progress dialog and any alert are built, since they all
        // use it.
        mContext=this;

        dialog1 = new ProgressDialog(mContext);
        dialog1.setCancelable(false);
        dialog1.setMessage("Getting your location...");
        dialog1.setIndeterminate(true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",Location_Activity_sec.this)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_arroww);

        img_location = (ImageView)findViewById(R.id.img_location);
        img_location.setOnClickListener(this);
        edit_location = (EditText)findViewById(R.id.edit_location);
        edt_comment = (EditText)findViewById(R.id.edit_comment);
        lin_report_violation_bottm = (LinearLayout)findViewById(R.id.lin_report_violation_bottm);
        lin_report_violation_bottm.setOnClickListener(this);

        // Keys read here differ from the ones written on submit (fieldId_list comes in and
        // fieldId_list1 goes out, form_id comes in and Form_Id goes out), so each screen must use
        // the names the other expects.
        array_image_path=getIntent().getStringArrayListExtra("img_list");
        violation_type = getIntent().getExtras().getString("violation_type");
        id_selection = getIntent().getExtras().getString("id_selection");

        strArrFieldId=getIntent().getStringArrayExtra("fieldId_list");
        strArrDtlFieldValues = getIntent().getStringArrayExtra("fieldValues_list");
        strArrCompId = getIntent().getStringArrayExtra("compId_list");
        strArrOpId=getIntent().getStringArrayExtra("opId_list");
        strFormId=getIntent().getStringExtra("form_id");
        array_caption=getIntent().getStringArrayListExtra("caption_list");
        // Removes the last path before forwarding; the list must be present and hold at least one
        // entry for this line to succeed.
        array_image_path.remove(array_image_path.size()-1);

        // The address lookup needs the network, so without a connection only the alert is shown
        // and no location request is made.
        if (!InternetConnection.checkConnection(getApplicationContext())) {
            internet_connection();
        }
        else {
            getLocation();
        }


    }

    @Override
    public void onClick(View view) {
        // Tapping the location icon repeats the same connection check and lookup that init
        // performs.
        if(view==img_location) {
            if (!InternetConnection.checkConnection(getApplicationContext())) {
                internet_connection();
            }
            else {
                getLocation();
            }

        }else if(view==lin_report_violation_bottm) {
            String message = edit_location.getText().toString();
            // Submitting only needs some text in the address field, whether GetDataTask filled it
            // or the user typed it; the coordinates are sent as they stand, 0 when no fix was
            // received.
            if (!message.equals("")) {
                Intent intent = new Intent(mContext, PreviewDetail_Activity_sec.class);
                intent.putStringArrayListExtra("img_list", array_image_path);
                intent.putExtra("violation_type", violation_type);
                intent.putExtra("comment", edt_comment.getText().toString());

                intent.putExtra("fieldId_list1", strArrFieldId);
                intent.putExtra("fieldValues_list1", strArrDtlFieldValues);
                intent.putExtra("compId_list1", strArrCompId);
                intent.putExtra("opId_list", strArrOpId);
                intent.putExtra("Form_Id", strFormId);
                intent.putExtra("id_selection", id_selection);
                intent.putStringArrayListExtra("caption_list", array_caption);
                intent.putExtra("address", message);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // number_plat is always sent empty from this screen.
                intent.putExtra("number_plat", "");
                startPreview(intent);
            } else {
                Toast.makeText(mContext,"Please Enter Address",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /* Opens the preview screen; Location_Activity overrides it for the first flow. */
    protected void startPreview(Intent intent) {
        startActivity(intent);
    }

    /**
     * Runs getDataFromWeb off the UI thread because the OkHttp call inside it blocks, then writes
     * the result into the address field back on the UI thread.
     */
    class GetDataTask extends AsyncTask<Void, Void, Void> {
        String message = "";
        String address = "";
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try{
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("Fatching Address....");
                dialog.setCancelable(false);
                dialog.show();
            }catch (Exception ex){}
        }

        @Override
        @Nullable
        protected Void doInBackground(Void... params) {
            JSONObject jsonObject = getDataFromWeb();
            System.out.println("Res:-" + jsonObject);
            if (jsonObject != null) {
                try {
                        // Takes formatted_address of the first entry in results. If results is
                        // missing or empty, the JSONException is caught and address stays "", so
                        // the field is cleared and the user has to type the address.
                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        System.out.println("Array Langht:-" + jsonArray.length());
                        address = jsonArray.getJSONObject(0).getString("formatted_address");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try{
                dialog.dismiss();
            }catch (Exception ex){}
            System.out.println("Address:-"+address);
            edit_location.setText(address);


        }
    }

    /* When location will chnage then this method will call automatically and get latitude and longitude */
    @Override
    public void onLocationChanged(Location location) {
        // A fix counts only when both coordinates are non-zero. For example, latitude 12.97 and
        // longitude 77.59 cancel the dialog and timer and start the address lookup, while 0.0 on
        // either axis does neither.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        System.out.println("latitude:>>>>"+location.getLatitude());
        System.out.println("longitude:>>>>>"+location.getLongitude());
        if (latitude != 0d && longitude != 0d){
            dialog1.cancel();
            timer.cancel();
            time_ = 0;
            new GetDataTask().execute();

        }
        // Updates are removed after the first callback whatever its coordinates, so later changes
        // are not received. The permission check only returns early when neither fine nor coarse
        // location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        service.removeUpdates((LocationListener) mContext);
    }

    /* Get Location from the network provider */
    private void getLocation() {
        try {
            // Whether GPS is enabled only decides whether the settings alert is skipped; updates
            // here come from the network provider alone.
            service = (LocationManager) getSystemService(LOCATION_SERVICE);
            isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGPSEnabled && !isNetworkEnabled) {
                showSettingsAlert();
            } else {
                dialog1.show();
                // The timer ticks every 1000 ms after a 10 ms delay and drives the 20-second
                // timeout in MyTimerTask. It is created before any fix can arrive because both fix
                // paths call timer.cancel().
                timer = new Timer();
                myTimerTask = new MyTimerTask();
                timer.schedule(myTimerTask, 10, 1000);
                location = null;
                // When only GPS is enabled, nothing is requested here; the timeout then fires, and
                // the retry alert leads to tt, which uses GPS.
                if (isNetworkEnabled) {
                    if (location == null) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        service.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                0,
                                0, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (service != null) {
                            // The last known network location can give an immediate fix, which
                            // takes the same path as onLocationChanged, so the address is looked
                            // up without waiting for a callback.
                            location = service.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                System.out.println("latitude:"+latitude);
                                System.out.println("longitude:"+longitude);
                                if (latitude != 0d && longitude != 0d){
                                    dialog1.cancel();
                                    timer.cancel();
                                    time_ = 0;
                                    new GetDataTask().execute();

                                }
                            }
                            else {
                                System.out.println("Location Null:");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /* Method to open alert dialog when there is no Internet Connection avaliable*/
    public void internet_connection() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("No Internet Connection !");
        alert.setMessage("Please connect to working internet connection.");
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /* Method to open dialog when gps not turned oned from Setting */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("GPS is not enabled. Please enable GPS from setting to get address.");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 12 is matched in onActivityResult, which runs getLocation again
                // when the user returns from the location settings.
                startActivityForResult(intent, 12);
                dialog.cancel();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Also closes the location progress dialog if it is still showing.
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    public void showTryAgainAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Location not found !");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location not found ! please try again or enter location menually.");
        alertDialog.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               // Try again switches to the GPS provider through tt instead of rerunning
               // getLocation.
               tt();
               dialog.cancel();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /* Retry using the GPS provider */
    private void tt() {
        // Unlike getLocation, this shows no progress dialog and starts no timer. A last known GPS
        // location only fills latitude and longitude, and the address is fetched when
        // onLocationChanged delivers a non-zero fix. If GPS is off, nothing happens.
        isGPSEnabled = service
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGPSEnabled){
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            service.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0, this);

            Log.d("Network", "Network");
            if (service != null) {

                location = service

                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        }

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            // Unregisters this activity as a location listener so that no callback reaches it
            // after it is destroyed.
            service.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                try{
                     // Shows the progress dialog and runs the lookup again; if both providers are
                     // still off, getLocation shows the settings alert again.
                     dialog1.show();
                     getLocation();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /* Method to get Address using get request from google api */
    public JSONObject getDataFromWeb() {
        JSONObject object;
        try {
            // This is a blocking OkHttp call, so it must run off the UI thread, as it does in
            // GetDataTask. The query appends latlng and sensor to the base URL resource: latitude
            // 12.5 and longitude 77.25 give "latlng=12.5,77.25&sensor=true".
            response = new OkHttpClient()
                    .newCall(new Request.Builder()
                            .url(getString(R.string.google_address_api) + "latlng="
                                    + latitude + ","
                                    + longitude + "&sensor=true")
                            .build())
                    .execute();
            object = new JSONObject(response.body().string());


        } catch (IOException | JSONException e) {
            // Network or parse failures return null, which GetDataTask treats as no address.
            Log.e("", "" + e.getLocalizedMessage());
            return  null;
        }
        return object;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /* Gives up waiting for a location after 20 seconds */
    class MyTimerTask extends TimerTask {

        /**
         * Runs on the Timer's own thread and posts each tick to the UI thread, since it changes
         * time_, the dialog and the listener registration.
         */
        public void run() {

            runOnUiThread(new Runnable() {

                public void run() {
                    // Each tick adds 1000, so the check below is met on the 20th tick (20 × 1000 =
                    // 20000). A fix before then cancels the timer and resets time_ to 0.
                    time_ = time_ + 1000;
                    System.out.println("time_:"+time_);
                    if (time_ == 20000){
                        time_ = 0;
                        timer.cancel();
                        dialog1.dismiss();
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        // Stops waiting for updates before offering the retry alert; if neither
                        // location permission is granted, the method returns without showing the
                        // alert.
                        service.removeUpdates((LocationListener) mContext);
                        showTryAgainAlert();

                    }

                }
            });
        }
    }

}
