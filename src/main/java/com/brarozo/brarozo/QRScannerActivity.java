/*
 * Shows map points for a chosen station and route, checks a scanned QR code against the device's
 * position, takes a camera photo and posts both to a server as form fields. onCreate starts
 * getLocation, which keeps latitude and longitude current through location listeners, and launches
 * setQRControl, which fills formId and the field-ID arrays from the server. A scan lands in
 * onActivityResult, which compares the code's "lat,long" text with the current fix to three
 * decimals and then prompts for a photo; the photo returns through onActivityResult into
 * imagepath1 as Base64 text. Submit runs QRFormRegister, whose background PostMethod reads those
 * arrays, the scan value, the photo and the coordinates, so setQRControl and a scan should both
 * finish before submitting.
 */
package com.brarozo.brarozo;

import LorsaTo.Adapter_qrscane;

import Fragments.Dynamic_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import customeView.MyTextView_bold;
import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Dynamic_New_Get_Set;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * The activity holds all state its helpers share: the coordinates written by the location
 * listeners, the field arrays written by setQRControl, the photo string written by
 * onCaptureImageResult and the result string written by PostMethod.
 */
public class QRScannerActivity extends AppCompatActivity {
    LinearLayout qr_main;
    ImageView img_back_qrcode,img_capture_qrcode;
    RelativeLayout rel_image_qrcode;
    TextView qrcode_title;
    ServiceHandler sh;
    String url;
    boolean isGPSEnabled ;
    boolean isNetworkEnabled ;
    LinearLayout lin_list_route;
    View view;
    MediaPlayer mp;
    MyTextView_bold txt_btn_submit;
    private HttpPost httppost;
    private DefaultHttpClient client;
    private HttpResponse resp;
    public String result;
    private StringEntity se;
    RecyclerView recycler_qrscane;
    /**
     * Base64 JPEG of the last captured photo. It is empty until onCaptureImageResult succeeds, is
     * cleared again after a successful upload, and is checked by the submit button before anything
     * is posted.
     */
    String imagepath1="";
    LocationManager service;
    /**
     * Written by getLocation and by both location listeners. It stays 0.0 until a last-known
     * location or a fix arrives, and 0.0 is what the scan comparison and PostMethod use in the
     * meantime.
     */
    double latitude = 0.0d; // latitude
    double longitude = 0.0d; // longitude
    /**
     * Both values are inserted into the form-control URL built in onCreate, content_type_id first,
     * each followed by a slash.
     */
    String content_type_id="7",content_type_value="2";
    /**
     * Parallel arrays indexed by the field position k in the server's "Field" list. setQRControl
     * writes them and PostMethod reads entries 0 and 1; each entry is null until setQRControl
     * fills it.
     */
    String[] strFieldId = new String[3];
    String[] strDtlFieldValues = new String[3];
    String[] strCompId = new String[3];
    String[] strFieldVal = new String[3];
    String[] strOpId = new String[3];
    String[] strOpValue = new String[3];
    Spinner spinner_vehicle,spinner_route,spinner_police_station;
    ProgressDialog pDialog;
    /**
     * formId starts at "0" and is replaced by the FormId of the last form the server returns.
     * saveAsDraftStatus is sent unchanged as status_id.
     */
    String formId="0",saveAsDraftStatus="1";
    MyTextView_bold btnQrScanner;
    TextView txt_lbl_selfie;
    Location location; // location
    /**
     * The touch listener attached by the latest setList call, kept so the next call can detach it
     * before attaching its own.
     */
    RecyclerView.OnItemTouchListener itemClickListener;
    /**
     * Kept so removeLocationListeners can unregister exactly the listeners getLocation registered.
     */
    LocationListener networkListener, gpsListener;

    /**
     * The starting values equal list3[0] and list2[0], so the first setList call in onCreate shows
     * the first hard-coded list.
     */
    String route="Route 1";
    String p_st="Sector 21";

    /**
     * list1 feeds the vehicle spinner, list2 the station spinner and list3 the route spinner;
     * setList compares the station and route selections against list2 and list3 entries by index.
     */
    String[] list1={"PCR","Bike"};
    String[] list2={"Sector 21","Sector 7","Infoity"};
    String[] list3={"Route 1","Route 2","Route 3"};

    /**
     * listview1, listview2 and listview3 are read together by index i in setList: title i is
     * paired with the text "listview2[i],listview3[i]". For i = 0 that gives "23.226655,72.6465".
     */
    String[] listview1={"P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194",
            "P C R VAN - 1 P-194","P C R VAN - 1 P-194","P C R VAN - 1 P-194"};

    String[] listview2={"23.226655","23.24365667","23.2484547","23.24574333","23.24421333","23.248885","23.25228333","23.2522999","23.25293833",
            "23.254895" };

    String[] listview3={"72.6465","72.64777167","72.6424737","72.63768833","72.63654","72.64027","72.64462833","72.6360812","72.63849667",
            "72.64132" };


    String[] listview21_2={"P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195",
            "P C R VAN - 2 P-195","P C R VAN - 2 P-195","P C R VAN - 2 P-195"};

    /**
     * setList loops up to listview21_2.length, so only as many coordinate pairs as there are
     * titles are read from this array and from listview21_2_lang.
     */
    String[] listview21_2_lat={"23.253786","23.24783833","23.2495102","23.25207333","23.2434375","23.2387281","23.23893833","23.2337736","23.230725",
            "23.22882667","23.25737333" };
    String[] listview21_2_lang={ "72.6492969","72.64925333","72.6538398","72.655","72.655518","72.6599459","72.65763833","72.6530577","72.65838667",
            "72.653365","72.66328667"};

    String[] listview21_3={"P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199",
            "P C R VAN - 3 P-199","P C R VAN - 3 P-199","P C R VAN - 3 P-199"};

    /**
     * Paired by index with listview21_3 and listview21_3_lang in the third setList branch.
     */
    String[] listview21_3_lat={"23.2433126","23.2434769","23.242098","23.24651833","23.24029","23.2356891","23.23637167","23.2314747","23.22899333",
            "23.23069833"};

    String[] listview21_3_lang={"72.669118","72.671003","72.6716593","72.689455","72.66693","72.6694848","72.66368","72.6703618","72.66852333",
            "72.660515" };

    ProgressDialog dialog1;
    /**
     * Request code for the camera intent; onActivityResult sends results carrying this code to
     * onCaptureImageResult.
     */
    private int REQUEST_CAMERA=0;
    /**
     * Scale for the location check: both coordinates are multiplied by 1000 and rounded, so they
     * match when they agree to three decimal places.
     */
    private int DECIMAL_POINT=1000;

    /**
     * Holds the setQRControl task started in onCreate; jsonresponse receives that task's raw
     * reply.
     */
    AsyncTask<Void,Void,Void> task;
    String jsonresponse;

    /**
     * Absolute path of the file the camera is asked to write. openBackCamera sets it and
     * onCaptureImageResult reads it.
     */
    private String pictureImagePath = "";

    /**
     * Compresses the bitmap into memory at the given format and quality and returns the bytes as
     * Base64 text; Base64.DEFAULT breaks long output into lines. A null image makes compress
     * throw.
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality)
    {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrscanner_fragment);
        try {
            String default_color = "#000000";
            // Colouring the status bar needs API 21. On older versions default_color stays black
            // and only the action bar below is coloured.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                default_color = ApplicationPreferences.getValue("AppColor", QRScannerActivity.this);
                // The stored colour is read as "#RRGGBB": dropping its "#" and prefixing "#E6"
                // gives an "#AARRGGBB" string, so "#1A2B3C" becomes "#E61A2B3C", the same colour
                // with alpha E6. If the value cannot be parsed, the exception is caught and the
                // action-bar colouring below is skipped as well.
                window.setStatusBarColor(Color.parseColor("#E6" + default_color.substring(1)));
            }
            LinearLayout linLayout = (LinearLayout) findViewById(R.id.lin_actionbar_qrcode);
            linLayout.setBackgroundColor(Color.parseColor(default_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sound plays in onActivityResult each time a scan returns content, and the player is
        // released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.qr);
        /**********getting gps coordinates*************/
        try {
            // Started before any scan so the listeners have time to deliver a fix before the
            // comparison in onActivityResult.
            getLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**********getting form controls from server********/
        try {
            sh = new ServiceHandler();
            if (isNetworkAvailable()) {
                // The URL joins the API base, the app method path, content_type_id,
                // content_type_value, the database name and the user ID with slashes; spaces are
                // encoded later in setQRControl. Without a network the task is never started and
                // the field arrays keep their nulls.
                url = Utility.getAPI(1,QRScannerActivity.this) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" +
                        ApplicationPreferences.getValue("db_name", QRScannerActivity.this) +"/"+ApplicationPreferences.getValue("User_id", QRScannerActivity.this);
                task = new setQRControl().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        qr_main = (LinearLayout) findViewById(R.id.qr_main);
        rel_image_qrcode = (RelativeLayout) findViewById(R.id.rel_image_qrcode);
        img_capture_qrcode = (ImageView) findViewById(R.id.img_capture_qrcode);
        img_back_qrcode = (ImageView) findViewById(R.id.img_back_qrcode);
        qrcode_title = (TextView) findViewById(R.id.qrcode_title);
        spinner_vehicle=(Spinner)findViewById(R.id.spinner_vehicle);
        spinner_police_station=(Spinner)findViewById(R.id.spinner_police_station);
        spinner_route=(Spinner)findViewById(R.id.spinner_route);
        txt_lbl_selfie=(TextView)findViewById(R.id.txt_lbl_selfie);
        recycler_qrscane=(RecyclerView)findViewById(R.id.recycler_qrscane);
        lin_list_route=(LinearLayout)findViewById(R.id.lin_list_route);

        /**********setting spinner for vehicle number*******/
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_vehicle.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_police_station.setAdapter(dataAdapter1);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list3);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(dataAdapter2);

        // Fills the point list for the default station and route before the spinner listeners are
        // attached.
        setList(p_st,route);
        /**********updating the list for the selected route*********/
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection change rebuilds the list from both p_st and route, so both fields
                // must hold the latest spinner values.
                route=spinner_route.getItemAtPosition(position).toString();
                setList(p_st,route);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /**********updating the list for the selected police station*********/
        spinner_police_station.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                p_st=spinner_police_station.getItemAtPosition(position).toString();
                setList(p_st,route);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        img_back_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_capture_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBackCamera();
            }
        });

        txt_btn_submit=(MyTextView_bold)findViewById(R.id.txt_btn_submit);
        qr_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnQrScanner=(MyTextView_bold)findViewById(R.id.txt_btn_qrscane);
        /*********button for scanning qr code*****/
        btnQrScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the ZXing scan screen for any barcode format. Its result comes back
                // through onActivityResult, where IntentIntegrator.parseActivityResult picks it
                // out.
                IntentIntegrator integrator = new IntentIntegrator(QRScannerActivity.this);
                integrator.setPrompt("Please Scan QRcode on exact location.");
                integrator.setOrientationLocked(false);
                integrator.initiateScan(IntentIntegrator.ALL_CODE_TYPES);
            }
        });

        /********button for submit qr scanned location and photo*************/
        txt_btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    // imagepath1 must hold a photo: null, the text "null" and the empty string are
                    // all refused with a prompt to take one.
                    if(( imagepath1!=null && !imagepath1.equalsIgnoreCase("null") && !imagepath1.equalsIgnoreCase(""))){
                        String API_NUMBER = "appsarapost.svc/PostUserForm";
                        String API = Utility.getAPI(1,QRScannerActivity.this) + API_NUMBER;
                        // The post runs on a background thread inside QRFormRegister, because
                        // PostMethod blocks on the HTTP call.
                        new QRFormRegister(API).execute();


                    }else{
                        Toast.makeText(QRScannerActivity.this, "Please take a selfie.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(QRScannerActivity.this, getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**********setting the list of points for the selected police station and route*********/
    private void setList(String p_st,String route)
    {
        // Chooses one of three hard-coded point lists by matching the station and route names,
        // ignoring case, against list2 and list3 entries. Only station list2[0] has lists; any
        // other station, or a route outside list3, hides the list container. Each list gets a
        // one-column layout, a new adapter and a click handler that opens the tapped point in the
        // maps app.
        lin_list_route.setVisibility(View.VISIBLE);
        // Removing the earlier listener first keeps the previous list's handler, which holds the
        // previous list, from firing on taps in the new one.
        if (itemClickListener != null) {
            recycler_qrscane.removeOnItemTouchListener(itemClickListener);
            itemClickListener = null;
        }
        // Branch order is list3[0], list3[1], list3[2]; each builds its own final list so the
        // click handler reads the entries it was created with.
        if(p_st.equalsIgnoreCase(list2[0]) && route.equalsIgnoreCase(list3[0])){
            final List<Dynamic_New_Get_Set> data_list = new ArrayList<>();
            for (int i = 0; i < listview1.length; i++) {
                Dynamic_New_Get_Set obj = new Dynamic_New_Get_Set();
                obj.setPost_title(listview1[i]);
                // The point's "lat,long" text is stored in the image_url field, and the click
                // handler reads it back into the map query.
                obj.setImage_url(listview2[i]+","+listview3[i]);
                data_list.add(obj);
            }
            WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(QRScannerActivity.this, 1);
            recycler_qrscane.setLayoutManager(layoutManager);
            Adapter_qrscane adapter_qrscane = new Adapter_qrscane(QRScannerActivity.this, data_list);
            recycler_qrscane.setAdapter(adapter_qrscane);
            recycler_qrscane.setNestedScrollingEnabled(false);
            // Each call replaces the touch listener added by the previous call, so one tap fires
            // only the listener for the list shown.
            recycler_qrscane.addOnItemTouchListener(itemClickListener = new RecyclerItemClickListener(QRScannerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Refreshes the location before the map intent is built.
                    getLocation();
                    String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr="+data_list.get(position).getImage_url();
                    // A "q=loc:lat,long (title)" query opens the maps app on that point with the
                    // title as its label.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + data_list.get(position).getImage_url() + " (" + data_list.get(position).getPost_title() + ")");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricting the intent to the maps package makes resolveActivity return null
                    // when that app is absent, and then the tap does nothing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }
            }));
        }
        else if(p_st.equalsIgnoreCase(list2[0]) && route.equalsIgnoreCase(list3[1])){
            final List<Dynamic_New_Get_Set> data_list2 = new ArrayList<>();
            for (int i = 0; i < listview21_2.length; i++) {
                Dynamic_New_Get_Set obj = new Dynamic_New_Get_Set();
                obj.setPost_title(listview21_2[i]);
                obj.setImage_url(listview21_2_lat[i] + "," + listview21_2_lang[i]);
                data_list2.add(obj);
            }
            WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(QRScannerActivity.this, 1);
            recycler_qrscane.setLayoutManager(layoutManager);
            Adapter_qrscane adapter_qrscane = new Adapter_qrscane(QRScannerActivity.this, data_list2);
            recycler_qrscane.setAdapter(adapter_qrscane);
            recycler_qrscane.setNestedScrollingEnabled(false);
            recycler_qrscane.addOnItemTouchListener(itemClickListener = new RecyclerItemClickListener(QRScannerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This branch and the next also show the tapped point's coordinates in a toast
                    // before opening the map.
                    Toast.makeText(QRScannerActivity.this, "" + data_list2.get(position).getImage_url(), Toast.LENGTH_SHORT).show();
                    getLocation();
                    String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + data_list2.get(position).getImage_url();
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + data_list2.get(position).getImage_url() + " (" + data_list2.get(position).getPost_title() + ")");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }
            }));
        }
        else if(p_st.equalsIgnoreCase(list2[0]) && route.equalsIgnoreCase(list3[2])) {
            final List<Dynamic_New_Get_Set> data_list3 = new ArrayList<>();
            for (int i = 0; i < listview21_3.length; i++) {
                Dynamic_New_Get_Set obj = new Dynamic_New_Get_Set();
                obj.setPost_title(listview21_3[i]);
                obj.setImage_url(listview21_3_lat[i] + "," + listview21_3_lang[i]);
                data_list3.add(obj);
            }
            WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(QRScannerActivity.this, 1);
            recycler_qrscane.setLayoutManager(layoutManager);
            Adapter_qrscane adapter_qrscane = new Adapter_qrscane(QRScannerActivity.this, data_list3);
            recycler_qrscane.setAdapter(adapter_qrscane);
            recycler_qrscane.setNestedScrollingEnabled(false);
            recycler_qrscane.addOnItemTouchListener(itemClickListener = new RecyclerItemClickListener(QRScannerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Toast.makeText(QRScannerActivity.this, "" + data_list3.get(position).getImage_url(), Toast.LENGTH_SHORT).show();
                    getLocation();
                    String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + data_list3.get(position).getImage_url();
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + data_list3.get(position).getImage_url() + " (" + data_list3.get(position).getPost_title() + ")");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }
            }));
        }
        else
        {
            // No list matches this station and route, so the container is hidden; the old touch
            // listener was already removed above.
            lin_list_route.setVisibility(View.GONE);
        }
    }

    /*********open camera*******/
    private void openBackCamera()
    {
        // The file is named after the current time in milliseconds so each capture gets a new file
        // in the public Pictures directory, and its path is kept for onCaptureImageResult. The
        // camera app writes to the URI given in EXTRA_OUTPUT rather than returning the image in
        // the result intent.
        String filename = System.currentTimeMillis()+".jpg";
        pictureImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + filename;
        File imageFile = new File(pictureImagePath);
        Uri pictureUri = getOutputMediaFileUri(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /*********adding image path to file uri************/
    public Uri getOutputMediaFileUri(File mediaFile) {
        // From API 21 the file is exposed through FileProvider with the authority
        // "com.brarozo.brarozo.provider", which has to match a provider declared for the app;
        // older versions get a plain file URI.
        Uri mediaStorageFileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaStorageFileUri = FileProvider.getUriForFile(this,
                    "com.brarozo.brarozo.provider",
                    mediaFile);
        } else {
            mediaStorageFileUri = Uri.fromFile(mediaFile);
        }
        return mediaStorageFileUri;
    }

    /**********handling the image taken with the camera***********/
    private void onCaptureImageResult(Intent data)
    {
        // Reads the photo the camera wrote to pictureImagePath; the data intent is not consulted.
        // If the file does not exist, as after a cancelled capture, imagepath1 keeps its earlier
        // value.
        File imgFile = new File(pictureImagePath);
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            // Glide is given a "file:" URI, so the path gets that prefix; openBackCamera sets a
            // new plain path before the next capture.
            pictureImagePath = "file:" + imgFile.getAbsolutePath();
            Glide.with(this).load(Uri.parse(pictureImagePath)).asBitmap().error(R.drawable.userphoto).into(img_capture_qrcode);
            // This JPEG at quality 75 is what PostMethod sends as the second form field.
            String array = encodeToBase64(myBitmap, Bitmap.CompressFormat.JPEG, 75);
            imagepath1 = array;
        }
    }

    /**
     * Reads the providers' state, shows the settings dialog when both are off, and otherwise
     * registers listeners and seeds latitude and longitude from a last-known location. Without
     * either location permission it returns with the coordinates unchanged. Every exception is
     * caught and printed, so callers never see a failure.
     */
    private void getLocation() {
        try {
            service = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            // getting GPS status
            isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            isNetworkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off no listener is registered and the coordinates keep their old
            // values.
            if (!isGPSEnabled && !isNetworkEnabled) {
                try {
                    showSettingsAlert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isNetworkEnabled || isGPSEnabled) {
                // Returns when neither fine nor coarse location permission is granted; the
                // requestLocationUpdates calls below need one of them.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    removeLocationListeners();
                    if (isNetworkEnabled) {
                        // Network updates use a 0 ms and 0 m threshold, so every fix is delivered.
                        // The listeners from the previous call are removed before new ones are registered.
                        service.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }

                            @Override
                            public void onStatusChanged(String s, int i, Bundle bundle) {

                            }

                            @Override
                            public void onProviderEnabled(String s) {

                            }

                            @Override
                            public void onProviderDisabled(String s) {

                            }
                        });
                    }
                    if (isGPSEnabled) {
                        // GPS updates arrive at most every 4000 ms and only after 10 m of
                        // movement; whichever listener fires last sets latitude and longitude.
                        service.requestLocationUpdates(LocationManager.GPS_PROVIDER, 4000, 10, gpsListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                try {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void onStatusChanged(String s, int i, Bundle bundle) {

                            }

                            @Override
                            public void onProviderEnabled(String s) {

                            }

                            @Override
                            public void onProviderDisabled(String s) {

                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.d("GPS Enabled", "GPS Enabled");
                // The last-known network location is used when that provider is enabled, and GPS
                // only when network is off. A null result leaves latitude and longitude at their
                // previous values.
                if (service != null) {
                    try {
                        if (isNetworkEnabled) {
                            location = service.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        } else if (isGPSEnabled) {
                            location = service.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            System.out.println("latitude:" + latitude);
                            System.out.println("longitude:" + longitude);
                        } else {
                            try {
                                if (isGPSEnabled) {
                                    if (locationManager != null) {
                                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                        if (location != null) {
                                            latitude = location.getLatitude();
                                            longitude = location.getLongitude();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            System.out.println("Location Null:");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private LocationManager locationManager;
    /**
     * Shows a dialog that cannot be cancelled by tapping outside; Settings opens the system
     * location settings and Cancel just closes it.
     */
    public void showSettingsAlert(){
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting DialogHelp Title
            alertDialog.setTitle("GPS settings");

            // Setting DialogHelp Message
            alertDialog.setCancelable(false);
            alertDialog.setMessage("GPS is not enabled. Please enable GPS from setting to get address.");

            // On pressing Settings button
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 12 matches neither the scanner nor the REQUEST_CAMERA branch in
                    // onActivityResult, so returning from settings does not re-run getLocation;
                    // the coordinates update on the next getLocation call.
                    startActivityForResult(intent, 12);
                    dialog.cancel();

                }
            });


            // on pressing cancel button
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            // Showing Alert Message
            alertDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles both the scanner and the camera. parseActivityResult returns null for request codes
     * that are not the scanner's, so only a scan enters the first block, and REQUEST_CAMERA then
     * routes the photo. A scan without content shows "Cancelled".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanningResult != null) {
            //we have a result

            if (scanningResult.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                // The scanned text is kept in the static Dynamic_Fragment.scanValue, which
                // PostMethod later sends as the first field's value.
                Dynamic_Fragment.scanValue = scanningResult.getContents();
                mp.start();
                // The code is read as "latitude,longitude". Each part is formatted to three
                // decimals with Locale.US so the decimal point is a dot: "23.24365667,72.64777167"
                // gives "23.244" and "72.648". Text without a comma or with non-numbers throws and
                // is caught below, so no dialog appears.
                if (!Dynamic_Fragment.scanValue.equals("")) {
                    // Both sides are scaled by 1000 and rounded: a device latitude of 23.2438
                    // gives 23244, matching the code's 23.244, while 23.2446 gives 23245 and
                    // fails. Latitude and longitude must both match.
                    try {
                        /****getting latitude and longitude from qrcode*****/
                        String latitude = String.format(Locale.US, "%.03f", Double.valueOf(Dynamic_Fragment.scanValue.split(",")[0]));
                        String longitude = String.format(Locale.US, "%.03f", Double.valueOf(Dynamic_Fragment.scanValue.split(",")[1]));
                        /****checking current latitude and longitude with scanning qr code*****/
                        if(Math.round( this.latitude*DECIMAL_POINT) == Math.round( Double.valueOf(latitude)*DECIMAL_POINT)
                                && Math.round(this.longitude*DECIMAL_POINT) == Math.round( Double.valueOf(longitude)*DECIMAL_POINT)) {
                            rel_image_qrcode.setVisibility(View.VISIBLE);
                            txt_btn_submit.setVisibility(View.VISIBLE);
                            txt_lbl_selfie.setVisibility(View.VISIBLE);
                            /********asking to take photo after match qr scan location********/
                            AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
                            // On a match the photo controls are shown and a dialog with only a Yes
                            // button leads straight to the camera.
                            alertDialog1.setMessage("TAKE SELFIE PHOTO WITH QRCODE");
                            alertDialog1.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            rel_image_qrcode.setVisibility(View.VISIBLE);
                                            txt_btn_submit.setVisibility(View.VISIBLE);
                                            txt_lbl_selfie.setVisibility(View.VISIBLE);
                                            openBackCamera();
                                        }
                                    });
                            alertDialog1.setCancelable(false);
                            alertDialog1.show();
                        }else{
                            // On a mismatch the user may still go on: Yes shows the photo controls
                            // and a second dialog leading to the camera, No hides them again.
                            AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
                            alertDialog1.setMessage("your location is not matching with QRcode, do you Really want to submit?");
                            alertDialog1.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            rel_image_qrcode.setVisibility(View.VISIBLE);
                                            txt_btn_submit.setVisibility(View.VISIBLE);
                                            txt_lbl_selfie.setVisibility(View.VISIBLE);
                                            /********asking to take photo after confirming the mismatched location********/
                                            AlertDialog.Builder alertDialog12 = new AlertDialog.Builder(QRScannerActivity.this);
                                            alertDialog12.setMessage("TAKE SELFIE PHOTO WITH QRCODE");
                                            alertDialog12.setPositiveButton("Yes",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            rel_image_qrcode.setVisibility(View.VISIBLE);
                                                            txt_btn_submit.setVisibility(View.VISIBLE);
                                                            txt_lbl_selfie.setVisibility(View.VISIBLE);
                                                            openBackCamera();
                                                        }
                                                    });
                                            alertDialog12.setCancelable(false);
                                            alertDialog12.show();
                                        }
                                    });
                            alertDialog1.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            rel_image_qrcode.setVisibility(View.GONE);
                                            txt_btn_submit.setVisibility(View.GONE);
                                            txt_lbl_selfie.setVisibility(View.GONE);
                                        }
                                    });
                            alertDialog1.setCancelable(false);
                            alertDialog1.show();
                            Toast.makeText(this,"Wrong location...",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for any camera result code, including a cancel; onCaptureImageResult checks whether
        // the file exists.
        if(requestCode == REQUEST_CAMERA){
            onCaptureImageResult(data);
        }
    }

    // Post Method to submitting form Values to server
    /*********saving data created in dynamic forms*********/
    public void PostMethod(final Context c, final String API) {
        // Builds the form JSON and posts it synchronously, so it must run off the UI thread;
        // QRFormRegister.doInBackground calls it. result starts empty and is set to the response
        // body only when the request completes, which is how onPostExecute tells a reply from a
        // failure.
        result = "";

        JSONObject jo_main = new JSONObject();
        JSONArray fields = new JSONArray();

        try {
            try {
                JSONObject jo_details = new JSONObject();
                // The first field entry carries the scanned text and the second the photo, both
                // using the IDs setQRControl stored at indices 0 and 1.
                jo_details.put("dtl_form_fld_id", strDtlFieldValues[0]);
                jo_details.put("fld_id", strFieldId[0]);
                jo_details.put("field_op_id", strOpId[0]);
                jo_details.put("field_op_value", Dynamic_Fragment.scanValue);
                jo_details.put("compid", strCompId[0]);
                jo_details.put("FieldVal", strFieldVal[0]);
                jo_details.put("FileExt", "null");
                fields.put(jo_details);

                JSONObject jo_details1 = new JSONObject();
                jo_details1.put("dtl_form_fld_id", strDtlFieldValues[1]);
                jo_details1.put("fld_id", strFieldId[1]);
                jo_details1.put("field_op_id", strOpId[1]);
                jo_details1.put("field_op_value", imagepath1);
                jo_details1.put("compid", strCompId[1]);
                jo_details1.put("FieldVal", strFieldVal[1]);
                jo_details1.put("FileExt", "null");
                fields.put(jo_details1);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // The top-level object adds the form ID, the current coordinates, the user ID and
            // database name from preferences, and the two field entries; the remaining keys are
            // fixed strings.
            jo_main.put("form_id", formId);
            jo_main.put("user_loc_lat", latitude);
            jo_main.put("user_loc_long", longitude);
            jo_main.put("form_response_status_id", "0");
            jo_main.put("status_id", saveAsDraftStatus);
            jo_main.put("user_form_id", "0");
            jo_main.put("user_comment", "any");
            jo_main.put("user_comment_status_id", "1");
            jo_main.put("user_id", ApplicationPreferences.getValue("User_id", this));
            jo_main.put("dbName", ApplicationPreferences.getValue("db_name", this));
            jo_main.put("parent_user_form_id", "null");
            jo_main.put("fields", fields);

            // A new DefaultHttpClient is created for each call, and the JSON body is encoded as
            // UTF-8.
            httppost = new HttpPost(API);

            se = new StringEntity(jo_main.toString(), HTTP.UTF_8);
            httppost.setEntity(se);
            client = new DefaultHttpClient();

            resp = client.execute(httppost);
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (final UnknownHostException e) {
            ((Activity) c).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unreachable-host and timeout failures show a toast on the UI thread through
                    // the Context, which therefore has to be an Activity; result stays empty.
                    Toast.makeText(c, "Unable to reach the server. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (final SocketTimeoutException e) {
            ((Activity) c).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c, "Unable to reach the server. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (final HttpHostConnectException e) {
            ((Activity) c).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c, "Unable to reach the server. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (final ConnectTimeoutException e) {
            ((Activity) c).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c, "Unable to reach the server. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Any other failure, including a JSON or response-reading error, is only printed and
            // result stays empty, so the caller shows nothing.
            e.printStackTrace();

        }
    }

    /*******checking network*********/
    public boolean isNetworkAvailable() {
        // Returns true only when an active network is connected or connecting; a
        // SecurityException, such as a missing network-state permission, is swallowed and reported
        // as no network.
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(QRScannerActivity.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }catch (SecurityException e){

        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Stops the location updates that getLocation registered, if any.
     */
    private void removeLocationListeners() {
        // Uses service, so it may run only after getLocation has assigned it; onDestroy checks
        // that. Nulling each field makes a second call do nothing.
        if (networkListener != null) {
            service.removeUpdates(networkListener);
            networkListener = null;
        }
        if (gpsListener != null) {
            service.removeUpdates(gpsListener);
            gpsListener = null;
        }
    }

    /**
     * Stops location updates and frees the media player before the activity goes; mp is nulled so
     * it is not released twice.
     */
    @Override
    protected void onDestroy() {
        if (service != null) {
            removeLocationListeners();
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    /**********api for sending form values****************/
    class QRFormRegister extends AsyncTask<Void, Void, Void> {

        /**
         * Shows a blocking progress dialog, posts the form in the background and, on a successful
         * reply, resets the photo controls. API_NO1 keeps the full post URL built by the submit
         * handler.
         */
        private String API_NO1;

        String jsonObject;
        String message = "";

        // takes the URL to post the form to
        private QRFormRegister(String API) {
            this.API_NO1 = API;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // runs.
            dialog1 = new ProgressDialog(QRScannerActivity.this);
            dialog1.setMessage("Loading Data....");
            dialog1.setCancelable(false);
            dialog1.show();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... voids) {
            // PostMethod writes the shared result field, which onPostExecute reads back on the UI
            // thread.
            PostMethod(QRScannerActivity.this, API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                dialog1.cancel();
                // An empty result means the post failed; nothing more is shown here. A
                // reply without "success" throws JSONException and is ignored.
                if (!result.equals("")) {
                    JSONObject jo = new JSONObject(result);
                    String status = jo.getString("success");
                    if (status.equalsIgnoreCase("true")) {
                        // On a "success" of "true" the photo controls are hidden and imagepath1 is
                        // cleared, so the next submit needs a new photo; getLocation then
                        // refreshes the coordinates.
                        rel_image_qrcode.setVisibility(View.GONE);
                        txt_btn_submit.setVisibility(View.GONE);
                        txt_lbl_selfie.setVisibility(View.GONE);
                        imagepath1 = "";
                        Toast.makeText(QRScannerActivity.this, "Successfully Uploaded...", Toast.LENGTH_SHORT).show();
                        getLocation();
                    }

                }
            } catch (JSONException e) {
            }
        }
    }

    /********getting form controls for selected forms values from server********/
    private class setQRControl extends AsyncTask<Void, Void, Void> {

        /**
         * Fetches the form definition with a GET request and stores its form ID and per-field IDs
         * for PostMethod. The parsing runs in the background and writes the shared fields
         * directly, while a progress dialog blocks the screen until it ends.
         */
        String strAppTitle="";

        @Override
        protected Void doInBackground(Void... params) {
            // Spaces in the database name or user ID would break the URL, so they become %20
            // before the call.
            url=url.replaceAll(" ", "%20");
            // 1 = GET request
            jsonresponse = sh.makeServiceCall(url, 1);

            // A null reply, or a "success" other than "true", leaves formId and the arrays as they
            // were; a parse error stops at the failing element and keeps whatever was stored
            // before it.
            if (jsonresponse != null) {
                try {
                    JSONObject jo = new JSONObject(jsonresponse);
                    String status=jo.getString("success");
                    if(status.equalsIgnoreCase("true")) {
                        JSONArray jsonarray = jo.getJSONArray("Form");
                        if (jsonarray.length() > 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jo_inside = jsonarray.getJSONObject(i);

                                //Get Appointment Title
                                strAppTitle = jo_inside.get("FormTitle").toString();
                                // With several forms in the array, each one overwrites formId and
                                // the fields, so the last form wins.
                                formId = jo_inside.get("FormId").toString();

                                JSONArray jsonarray_field = jo_inside.getJSONArray("Field");
                                for (int k = 0; k < jsonarray_field.length(); k++) {

                                    // Field k goes into slot k of each array, and the arrays have
                                    // slots 0 to 2; k = 3 throws ArrayIndexOutOfBoundsException,
                                    // which the catch below prints, ending the loop.
                                    JSONObject jo_inside_field = jsonarray_field.getJSONObject(k);
                                    //Get Control FldId
                                    strFieldId[k] = jo_inside_field.get("FldId").toString();
                                    strDtlFieldValues[k] = jo_inside_field.get("DtlFieldValues").toString();
                                    strCompId[k] = jo_inside_field.get("CompId").toString();
                                    strFieldVal[k] = jo_inside_field.get("FieldVal").toString();
                                    JSONArray jsonarray_op = jo_inside_field.getJSONArray("OpectionValue");

                                    // Only the first entry of "OpectionValue" is kept for each
                                    // field.
                                    strOpId[k] = jsonarray_op.getJSONObject(0).getString("OpId");
                                    strOpValue[k] = jsonarray_op.getJSONObject(0).getString("OpValue");

                                }

                            }
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(QRScannerActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed whether or not parsing succeeded; nothing else reports the
            // outcome.
            pDialog.dismiss();

        }
    }
}
