/*
 * Runs a registration screen that collects a user name, email, mobile number, a date of birth, a
 * state and a district, with an optional profile photo, and posts them as JSON to the server.
 * onCreate styles the screen from stored preferences, pre-fills fields from earlier saved values,
 * and starts get_state, whose names become suggestions for edt_con_passwo. Picking from or leaving
 * that field starts get_dist, which fills the suggestions for edt_full_name. Both list tasks read
 * the shared url, jsonresponse, flag and pDialog fields, so url has to be assigned before each
 * execute. A chosen photo goes through selectImage, the camera or gallery, onActivityResult and a
 * Base64 string in imagepath1; PostMethod sends it inside GetDataTask, whose onPostExecute stores
 * the returned user data and picks the next screen.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.iid.FirebaseInstanceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;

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

import utility.ControlView;
import utility.Utility;

/**
 * Implements OnDateSetListener so the picker opened from a click on edt_passwo reports the chosen
 * day back through onDateSet, which writes it into that same field.
 */
public class Regiser_Activity extends Base_Activity implements DatePickerDialog.OnDateSetListener {
    ImageView img_back, img_cep_image, img_hint_view, iv_camera, logo;
    EditText edt_username, edt_email, edt_mobile;

    private TimePickerDialog tpd;
    ServiceHandler sh;
    String jsonresponse, url;
    ProgressDialog pDialog;
    LinearLayout LinearLayout1;
    TextView txt_regist;
    FrameLayout fr_reg_icon, fr_cam_profile;
    /**
     * imagepath1 holds the Base64 text of the chosen photo, or "" when none was picked, and
     * PostMethod sends it as "Image". backTo starts at "0" and is reset to "0" when the launching
     * intent has no FROM_HOME extra, so the later equals("1") checks always have a string to
     * compare.
     */
    String imagepath1 = "", strLoginMode = "", strIsActiveMode = "", backTo = "0";
    AutoCompleteTextView edt_con_passwo, edt_full_name;
    /**
     * Remembers which picker the user asked for, so onRequestPermissionsResult can start it after
     * the permission prompt. It holds "Take Photo" or "Choose from Library", and the second value
     * differs from the dialog label "Choose from Gallery".
     */
    private String userChoosenTask;
    ArrayList<String> list_state;
    ArrayList<String> list_distic;
    /**
     * Set true once a state is picked from the suggestion list, so that losing focus afterwards
     * does not start a second district lookup with the typed text. Nothing in this class sets it
     * back to false.
     */
    boolean check_sta = false;
    LinearLayout lin_unm, lin_full_name, lin_mobile, lin_psw, lin_psw_con, lin_email;

    AsyncTask<Void, Void, Void> task;
    /**
     * Result flag shared by get_state and get_dist: 1 after a response with success "true" was
     * parsed, 0 after a null response, a non-true success value or a JSON error. Each
     * onPostExecute reads it to decide whether to attach an adapter.
     */
    int flag = 0;
    EditText edt_passwo;
    /**
     * Firebase token, sent with the device id in the "Emi" field. It is read again at the end of
     * onCreate because getToken can return null before a token has been generated.
     */
    public static String regId = "";
    ProgressDialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen in one pass: theme and background from preferences, intent
        // extras, the state lookup, field wiring, pre-filled values, the REGISTRATION_KEY
        // overrides and the register button. Later steps overwrite earlier ones, so the
        // REGISTRATION_KEY values win over the saved user values.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiser);

        fr_reg_icon = (FrameLayout) findViewById(R.id.fr_reg_icon);
        fr_cam_profile = (FrameLayout) findViewById(R.id.fr_cam_profile);
        logo = (ImageView) findViewById(R.id.logo);

        try {
            // When reg_icon_logo holds anything other than the default "0", it is treated as an
            // image URL: the logo frame is shown and the camera/profile frame is hidden. Any
            // exception is printed and the default layout stays as it is.
            if (!ApplicationPreferences.getValue("reg_icon_logo", "0", Regiser_Activity.this).equals("0")) {

                String imgurl = ApplicationPreferences.getValue("reg_icon_logo", "0", Regiser_Activity.this);
                Glide.with(Regiser_Activity.this).
                        load(imgurl)
                        .into(logo);

                fr_reg_icon.setVisibility(View.VISIBLE);
                fr_cam_profile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);

        String BG_SCREEN[] = null;

        // BG_SCREEN is a comma-separated list. With exactly two entries the second is loaded,
        // otherwise the first: "a,b" loads b, while "a" or "a,b,c" loads a. The bitmap becomes the
        // background of LinearLayout1 once Glide delivers it.
        if (!ApplicationPreferences.getValue("BG_SCREEN", "0", Regiser_Activity.this).equals("0")) {
            BG_SCREEN = ApplicationPreferences.getValue("BG_SCREEN", "0", Regiser_Activity.this).split(",");
        }
        if (BG_SCREEN != null) {
            Glide.with(Regiser_Activity.this).
                    load(BG_SCREEN.length == 2 ? BG_SCREEN[1] : BG_SCREEN[0])
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            BitmapDrawable ob = new BitmapDrawable(getResources(), resource);
                            LinearLayout1.setBackground(ob);
                        }
                    });

        }
        // On API 21 and above the window draws its own status bar background, so the translucent
        // flag is cleared and the bar takes login_color. Older versions keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(getResources().getColor(R.color.login_color));
        }
        try {
            // When the stored "screenshot" preference is "no", FLAG_SECURE blocks screenshots and
            // screen recording of this window. Any other value, including the default "yes",
            // leaves capture allowed.
            if(ApplicationPreferences.getValue("screenshot", "yes", Regiser_Activity.this).equalsIgnoreCase("no")){
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sh = new ServiceHandler();
        regId = "";
        regId = FirebaseInstanceId.getInstance().getToken();

        try {
            Intent i = getIntent();
            // The extras may be absent; strLoginMode and strIsActiveMode are then null, and only
            // backTo gets a default just below.
            strLoginMode = i.getStringExtra("LoginMode");
            strIsActiveMode = i.getStringExtra("isActive");
            backTo = i.getStringExtra("FROM_HOME");

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (backTo == null)
            backTo = "0";

        // Stores ANDROID_ID under device_id. The "" + prefix turns a null id into the text "null".
        // PostMethod later joins this value with regId into the "Emi" field.
        ApplicationPreferences.setValue("device_id", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), Regiser_Activity.this);

        sh = new ServiceHandler();
        list_state = new ArrayList<String>();
        list_distic = new ArrayList<String>();
        if (isNetworkAvailable()) {
            // Builds the state-list URL from the API base, Sub_Splash_Screen.app_method, the fixed
            // segments "18/332/", then db_name and User_id, each followed by "/". get_state reads
            // this url field, so it must be set before execute. Without a network connection only
            // a toast is shown and no suggestions are loaded.
            url = Utility.getAPI(1, Regiser_Activity.this) + Sub_Splash_Screen.app_method + "18/332/" + ApplicationPreferences.getValue("db_name", Regiser_Activity.this) + "/" + ApplicationPreferences.getValue("User_id", Regiser_Activity.this) + "/";
            task = new Regiser_Activity.get_state().execute();
        } else {
            toast(getString(R.string.nointernet));
        }

        // When REGISTRATION_ICON is "yes", the six leading field icons are made visible; otherwise
        // they keep whatever visibility the layout gives them.
        if (ApplicationPreferences.getValue("REGISTRATION_ICON", "no", Regiser_Activity.this).equals("yes")) {
            findViewById(R.id.icon_img_username).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_img_email).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_img_mobile).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_img_passwo).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_img_con_passwo).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_img_full_name).setVisibility(View.VISIBLE);
        }

        edt_full_name = (AutoCompleteTextView) findViewById(R.id.edt_full_name);
        edt_username = (EditText) findViewById(R.id.edt_username);
        edt_email = (EditText) findViewById(R.id.edt_email);
        edt_passwo = (EditText) findViewById(R.id.edt_passwo);
        edt_con_passwo = (AutoCompleteTextView) findViewById(R.id.edt_con_passwo);
        edt_mobile = (EditText) findViewById(R.id.edt_mobile);

        // edt_passwo works as a date field: a click opens a date picker that starts on today's
        // date. setTitle is called twice, and the later "Please Select Date" replaces "Date of
        // Birth". The selected date arrives in onDateSet.
        edt_passwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        Regiser_Activity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setTitle("Date of Birth");
                dpd.vibrate(true);
                dpd.setAccentColor(Color.parseColor("#08549D"));
                dpd.setTitle("Please Select Date");
                dpd.show(getFragmentManager(), "Datepickerdialog");

            }
        });

        // Choosing a state suggestion appends the chosen item to the district URL (segments
        // "18/333/") and starts get_dist, whose names then become suggestions for edt_full_name.
        // check_sta is set so the focus listener below does not repeat the request.
        edt_con_passwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                url = Utility.getAPI(1, Regiser_Activity.this) + Sub_Splash_Screen.app_method + "18/333/" + ApplicationPreferences.getValue("db_name", Regiser_Activity.this) + "/" + ApplicationPreferences.getValue("User_id", Regiser_Activity.this) + "/" + adapterView.getItemAtPosition(i).toString();
                task = new Regiser_Activity.get_dist().execute();
                check_sta = true;
            }
        });

        edt_con_passwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Runs only when focus is lost (b is false) and no suggestion has been picked yet.
                // The URL then ends with whatever was typed, including an empty string, and
                // get_dist fetches districts for that text.
                if (b == false && check_sta != true) {
                    url = Utility.getAPI(1, Regiser_Activity.this) + Sub_Splash_Screen.app_method + "18/333/" + ApplicationPreferences.getValue("db_name", Regiser_Activity.this) + "/" + ApplicationPreferences.getValue("User_id", Regiser_Activity.this) + "/" + edt_con_passwo.getText().toString();
                    task = new Regiser_Activity.get_dist().execute();
                }
            }
        });

        TextInputLayout txt_username = (TextInputLayout) findViewById(R.id.text_input_username);
        TextInputLayout txt_email = (TextInputLayout) findViewById(R.id.text_input_email);
        TextInputLayout txt_mobile = (TextInputLayout) findViewById(R.id.text_input_mobile);
        TextInputLayout txt_psw = (TextInputLayout) findViewById(R.id.text_input_psw);
        TextInputLayout txt_con_psw = (TextInputLayout) findViewById(R.id.text_input_con_psw);
        TextInputLayout txt_full_name = (TextInputLayout) findViewById(R.id.text_input_full_name);

        // Each hint is built as HTML: the label in gray_register colour, followed by a small red "
        // *" marking the field as required. The labels here come from string resources; when
        // REGISTRATION_KEY is set, the block further down replaces them.
        txt_username.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.uname_u) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
        txt_email.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.email) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
        txt_mobile.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.mobile_no) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
        txt_psw.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.date) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
        txt_con_psw.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.state) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
        txt_full_name.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + getResources().getString(R.string.dist) + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));

        // "Date Of Birth" acts as the placeholder for the date field. The register handler refuses
        // to submit while the text still equals it and shows entersame_date instead.
        edt_passwo.setText("Date Of Birth");

        img_hint_view = (ImageView) findViewById(R.id.img_hint_view);
        txt_regist = (TextView) findViewById(R.id.txt_regist);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_cep_image = (ImageView) findViewById(R.id.img_cep_image);
        iv_camera = (ImageView) findViewById(R.id.iv_camera);
        lin_unm = (LinearLayout) findViewById(R.id.lin_unm);
        lin_full_name = (LinearLayout) findViewById(R.id.lin_full_name);
        lin_mobile = (LinearLayout) findViewById(R.id.lin_mobile);
        lin_psw = (LinearLayout) findViewById(R.id.lin_psw);
        lin_psw_con = (LinearLayout) findViewById(R.id.lin_psw_con);
        lin_email = (LinearLayout) findViewById(R.id.lin_email);

        try {
            String hint_img[] = null;
            // hint_img stays null when the preference is unset or "0".
            if (!ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).equals("0"))
                hint_img = ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).split(",");

            if (hint_img != null) {
                // Each URL in HINT_IMG is loaded into the same img_hint_view, so each load
                // replaces the one before it and the last URL is what stays on screen.
                for (int i = 0; i < hint_img.length; i++) {
                    Glide.with(Regiser_Activity.this)
                            .load(hint_img[i])
                            .into(img_hint_view);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = null;

                    // The back arrow returns to MainActivity_shopping only when the screen was
                    // opened with FROM_HOME "1"; every other value, including the default "0",
                    // goes back to Login_Activity. Both paths finish this activity.
                    if (backTo.equals("1")) {
                       myIntent = new Intent(getApplicationContext(), MainActivity_shopping.class);
                        startActivity(myIntent);
                        finish();

                    } else {
                        myIntent = new Intent(getApplicationContext(), Login_Activity.class);
                        startActivity(myIntent);
                        finish();
                    }
            }
        });


        String pass = ApplicationPreferences.getValue("user_pass", "", Regiser_Activity.this);
        // user_pass holds the district and state joined by "#", as saved after a successful
        // registration. For "A#B", edt_full_name gets "A" and edt_con_passwo gets "B". With no
        // "#", passArr has one element, passArr[1] throws, and the exception is printed after the
        // first field was already filled.
        if (pass != null && !pass.isEmpty() && !pass.equals("null") && !pass.equalsIgnoreCase("")) {

            String[] passArr = pass.split("#");
            try {
                String name = passArr[0];
                edt_full_name.setText(name);
                String state = passArr[1];
                edt_con_passwo.setText(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        edt_email.setText(ApplicationPreferences.getValue("user_email", "", Regiser_Activity.this));
        edt_username.setText(ApplicationPreferences.getValue("user_name", "", Regiser_Activity.this));
        // Restores the saved date of birth, or the "Date Of Birth" placeholder when none is
        // stored; this replaces the text set a few lines above.
        edt_passwo.setText(ApplicationPreferences.getValue("user_full_name", "Date Of Birth", Regiser_Activity.this));
        edt_mobile.setText(ApplicationPreferences.getValue("user_mobile", "", Regiser_Activity.this));
        img_cep_image.setImageDrawable(getResources().getDrawable(R.drawable.userphoto));

    // A stored UserImage URL is shown as a centre-cropped circular image with a border. Without
    // one, the bundled reg_user drawable gets the same circular treatment. Either way it replaces
    // the userphoto drawable set just before.
    if (!ApplicationPreferences.getValue("UserImage", "", Regiser_Activity.this).equalsIgnoreCase(""))
    {
        Glide.with(Regiser_Activity.this)
                .load(ApplicationPreferences.getValue("UserImage", "", Regiser_Activity.this))
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(img_cep_image) {
                    @Override
                    protected void setResource(Bitmap resource) {

                        RoundedBitmapDrawable circularBitmapDrawable =
                                ControlView.createRoundedBitmapDrawableWithBorder(getResources(),resource);

                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_cep_image.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }
    else {
        Glide.with(Regiser_Activity.this)
                .load(R.drawable.reg_user)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(img_cep_image) {
                    @Override
                    protected void setResource(Bitmap resource) {

                        RoundedBitmapDrawable circularBitmapDrawable =
                                ControlView.createRoundedBitmapDrawableWithBorder(getResources(),resource);

                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_cep_image.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


        // REGISTRATION_KEY is a comma-separated list of six labels in field order: user name,
        // email, mobile, edt_passwo, edt_con_passwo, edt_full_name. Index access goes up to [5],
        // so the value needs at least six entries. An entry with a value in braces fills that
        // field and hides its row.
        if (!ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).equalsIgnoreCase("0")) {

            String[] edt_text = ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).split(",");

            if (edt_text[0].contains("{") && edt_text[0].contains("}")) {
                String[] spEdt = edt_text[0].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_username.setText(qury[0]);
                lin_unm.setVisibility(View.GONE);
            } else {
                lin_unm.setVisibility(View.VISIBLE);
            }

            if (edt_text[1].contains("{") && edt_text[1].contains("}")) {
                String[] spEdt = edt_text[1].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_email.setText(qury[0]);
                lin_email.setVisibility(View.GONE);
            } else {
                lin_email.setVisibility(View.VISIBLE);
            }

            if (edt_text[2].contains("{") && edt_text[2].contains("}")) {
                String[] spEdt = edt_text[2].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_mobile.setText(qury[0]);
                lin_mobile.setVisibility(View.GONE);
            } else {
                lin_mobile.setVisibility(View.VISIBLE);
            }

            if (edt_text[3].contains("{") && edt_text[3].contains("}")) {
                String[] spEdt = edt_text[3].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_passwo.setText(qury[0]);
                lin_psw.setVisibility(View.GONE);
            } else {
                lin_psw.setVisibility(View.VISIBLE);
            }

            if (edt_text[4].contains("{") && edt_text[4].contains("}")) {
                String[] spEdt = edt_text[4].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_con_passwo.setText(qury[0]);
                lin_psw_con.setVisibility(View.GONE);
            } else {
                lin_psw_con.setVisibility(View.VISIBLE);
            }

            if (edt_text[5].contains("{") && edt_text[5].contains("}")) {
                String[] spEdt = edt_text[5].split("\\{");
                String[] qury = spEdt[1].split("\\}");
                edt_full_name.setText(qury[0]);
                lin_full_name.setVisibility(View.GONE);
            } else {
                lin_full_name.setVisibility(View.VISIBLE);
            }


            txt_username.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[0] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
            txt_email.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[1] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
            txt_mobile.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[2] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
            txt_psw.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[3] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
            txt_con_psw.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[4] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));
            txt_full_name.setHint(Html.fromHtml("<font color=" + getResources().getColor(R.color.gray_register) + ">" + edt_text[5] + "</font>" + "<font color=#DC2D34>" + "<small>" + " *" + "</small>" + "</font>"));

        }

        // Tapping the profile image closes the keyboard first, so the photo-source dialog is not
        // drawn over it.
        img_cep_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideSoftKeyboard();

                selectImage();
            }
        });

        txt_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stored REGISTRATION_KEY values can pre-fill fields, so any of them may already
                // pass this check. Whitespace counts as content, since the empty checks only look
                // for zero characters. When at least one field is empty, the chain below reports
                // only the first empty one, in this order: district, user name, email, date,
                // state, mobile. It then returns without sending anything.
                if (isempty_edittext(edt_full_name) || isempty_edittext(edt_username) || isempty_edittext(edt_email) || isempty_text(edt_passwo) || isempty_edittext(edt_con_passwo) || isempty_edittext(edt_mobile)) {

                    // The message names the field using entry [5] of REGISTRATION_KEY when that
                    // preference is set. It falls back to the word "blanks", and a short list
                    // makes the index throw; the exception is printed and "blanks" is kept.
                    if (isempty_autocom(edt_full_name)) {

                        String error = "blanks";
                        try {
                            if (!ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).equalsIgnoreCase("0")) {
                                String[] edt_text = ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).split(",");
                                error = edt_text[5];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        toast("Please enter " + error);

                    } else if (isempty_edittext(edt_username)) {

                        toast(getString(R.string.entername_user));
                    } else if (isempty_edittext(edt_email)) {

                        toast(getString(R.string.entervalidemaild));
                    } else if (isempty_text(edt_passwo)) {

                        // For the db_name value "Appsara_1071" the empty-date message uses
                        // entervalid_dob; every other database gets entervalid_pass.
                        if (ApplicationPreferences.getValue("db_name", Regiser_Activity.this).equals("Appsara_1071")) {
                            toast(getString(R.string.entervalid_dob));
                        } else {
                            toast(getString(R.string.entervalid_pass));
                        }
                    } else if (isempty_autocom(edt_con_passwo)) {

                        String error = "blanks";
                        try {
                            if (!ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).equalsIgnoreCase("0")) {
                                String[] edt_text = ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).split(",");
                                error = edt_text[4];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        toast("Please enter " + error);

                    } else if (isempty_edittext(edt_mobile)) {

                        toast(getString(R.string.entervalid_mobile));
                    }

                    return;
                } else {

                    // The email is trimmed before validation, but PostMethod later sends the
                    // untrimmed text from the field.
                    boolean status = isValidEmail(edt_email.getText().toString().trim());

                    if (status) {

                        // Even when all fields are non-empty, the date field still holds its
                        // placeholder until a date is chosen, so this check stops that case before
                        // any network call.
                        if (!edt_passwo.getText().toString().equals("Date Of Birth")) {
                            if (isNetworkAvailable()) {

                                // For the db_name value "Appsara_2001" the typed state is also
                                // stored under api_exchange before the post starts.
                                if (ApplicationPreferences.getValue("db_name", Regiser_Activity.this).equalsIgnoreCase("Appsara_2001")) {
                                    ApplicationPreferences.setValue("api_exchange", edt_con_passwo.getText().toString(), Regiser_Activity.this);
                                }

                                // Registration goes to the fixed path
                                // "appsarapost.svc/PostUserRegDetail" under the API base.
                                // GetDataTask posts in the background and handles the reply on the
                                // UI thread.
                                String Url = Utility.getAPI(1, Regiser_Activity.this) + "appsarapost.svc/PostUserRegDetail";
                                GetDataTask getDataTask = new GetDataTask(Url);
                                getDataTask.execute();
                            } else
                                toast(getString(R.string.nointernet));
                        } else {

                            toast(getString(R.string.entersame_date));
                        }

                    } else {

                        toast(getString(R.string.entervalidemail));

                    }

                }

            }
        });

        regId = FirebaseInstanceId.getInstance().getToken();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 123 is handled, and only when the first result is a grant. A denial,
        // or any other code, starts nothing.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant, "Take Photo" uses openBackCamera, which sets
                    // pictureImagePath and passes it as EXTRA_OUTPUT, so
                    // onCaptureImageResult reads the file the camera wrote.
                    if ("Take Photo".equals(userChoosenTask))
                        openBackCamera();
                    else if ("Choose from Library".equals(userChoosenTask))
                        galleryIntent();
                }
                break;
        }
    }

    //For Camera & Gal
    private void selectImage() {

        // When checkPermission returns false, nothing is launched from this dialog; the chosen
        // option stays in userChoosenTask for onRequestPermissionsResult. "Cancel" only dismisses
        // the dialog.
        final CharSequence[] items = {"Take Photo",
                "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                boolean result = Utility.checkPermission(Regiser_Activity.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        openBackCamera();

                } else if (items[item].equals("Choose from Gallery")) {

                    userChoosenTask = "Choose from Library";
                    if (result) {
                        galleryIntent();
                    }

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private String pictureImagePath = "";
    /**
     * Request codes that onActivityResult uses to tell camera results (0) from gallery results (1)
     * apart.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;

    private void openBackCamera() {
        // The file name is the current time in milliseconds plus ".jpg", in the public Pictures
        // directory. The full path is kept in pictureImagePath so onCaptureImageResult can read
        // the photo after the camera returns.
        String imageName = System.currentTimeMillis() + ".jpg";
        pictureImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageName;
        File file = new File(pictureImagePath);
        Uri fileUri = getOutputMediaFileUri(file);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    public Uri getOutputMediaFileUri(File file)  {
        // From API 21 on, the file is shared as a content URI through FileProvider, using the
        // authority "com.brarozo.brarozo.provider", which has to match a provider declared by the
        // app. Below API 21 a plain file URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return FileProvider.getUriForFile(this,
                    "com.brarozo.brarozo.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous image and imagepath1 stay
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);

        }
    }

    private void onCaptureImageResult(Intent data) {
        File imgFile = new  File(pictureImagePath);
        // Reads the photo from pictureImagePath rather than from data. If no file exists there,
        // nothing changes. Otherwise the full-size decode is both shown as a circular image and
        // turned into Base64, JPEG at quality 75, in imagepath1.
        if(imgFile.exists()){
            Bitmap thumbnail = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            Glide.with(Regiser_Activity.this)
                    .load(imgFile.getAbsolutePath())
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(img_cep_image) {
                        @Override
                        protected void setResource(Bitmap resource) {

                            RoundedBitmapDrawable circularBitmapDrawable =
                                    ControlView.createRoundedBitmapDrawableWithBorder(getResources(),resource);

                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            img_cep_image.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            imagepath1 = "";
            imagepath1 = PreviewDetail_Activity.encodeToBase64(thumbnail, Bitmap.CompressFormat.JPEG, 75);
        }
    }

    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        // getBitmap failing with IOException leaves bm null, and that null is what gets passed to
        // the Base64 encoder below. The Glide call reads data.getData() directly, so it runs
        // whether or not the decode worked.
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Glide.with(Regiser_Activity.this)
                .load(data.getData())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(img_cep_image) {
                    @Override
                    protected void setResource(Bitmap resource) {

                        RoundedBitmapDrawable circularBitmapDrawable =
                                ControlView.createRoundedBitmapDrawableWithBorder(getResources(),resource);

                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_cep_image.setImageDrawable(circularBitmapDrawable);
                    }
                });
        imagepath1 = "";
        imagepath1 = PreviewDetail_Activity.encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 75);

    }

    //HERE AUTO COMPLETE TEXTVIEW
    private class get_state extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Regiser_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Spaces in the URL become %20 before the request; a state such as "New Delhi" is sent
            // as "New%20Delhi".
            url = url.replaceAll(" ", "%20");
            // Making a request to url and getting response
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    // The list is cleared before success is checked, so a failed response leaves
                    // it empty. Expected shape: success "true" and a Form array whose objects each
                    // hold a qt array of objects with "name". All names are flattened in order;
                    // two Form entries with two names each give four suggestions.
                    list_state.clear();

                    if (jobj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray Form = jobj.getJSONArray("Form");
                        for (int i = 0; i < Form.length(); i++) {
                            JSONObject c = Form.getJSONObject(i);
                            JSONArray qt = c.getJSONArray("qt");

                            for (int i2 = 0; i2 < qt.length(); i2++) {
                                JSONObject c2 = qt.getJSONObject(i2);
                                list_state.add(c2.getString("name"));
                            }
                        }

                        flag = 1;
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

            // The adapter is attached to edt_con_passwo only when entry [4] of REGISTRATION_KEY is
            // exactly "State", "City" or "District". Without REGISTRATION_KEY the parsed names are
            // not used for suggestions. Threshold 1 shows suggestions after the first typed
            // character.
            pDialog.dismiss();
            if (flag == 1) {

                if (!ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).equalsIgnoreCase("0")) {

                    String[] edt_text = ApplicationPreferences.getValue("REGISTRATION_KEY", "0", Regiser_Activity.this).split(",");

                    if (edt_text[4].equals("State") || edt_text[4].equals("City") || edt_text[4].equals("District")) {
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Regiser_Activity.this, android.R.layout.select_dialog_item, list_state);
                        edt_con_passwo.setThreshold(1);
                        edt_con_passwo.setAdapter(adapter);

                    }
                }
            }
        }
    }

    private class get_dist extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Regiser_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Same request and parsing as get_state, but into list_distic. The url it reads is the
            // one set by the item-click or focus listener just before execute.
            url = url.replaceAll(" ", "%20");
            // Making a request to url and getting response
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    list_distic.clear();
                    if (jobj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray Form = jobj.getJSONArray("Form");
                        for (int i = 0; i < Form.length(); i++) {
                            JSONObject c = Form.getJSONObject(i);
                            JSONArray qt = c.getJSONArray("qt");

                            for (int i2 = 0; i2 < qt.length(); i2++) {
                                JSONObject c2 = qt.getJSONObject(i2);
                                list_distic.add(c2.getString("name"));
                            }
                        }

                        flag = 1;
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

            // On success the district names become suggestions for edt_full_name, shown after one
            // typed character. On failure, any earlier adapter is kept.
            pDialog.dismiss();
            if (flag == 1) {

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Regiser_Activity.this, android.R.layout.select_dialog_item, list_distic);
                edt_full_name.setThreshold(1);
                edt_full_name.setAdapter(adapter);

            }
        }
    }

    //HERE USER REGISTRATION
    class GetDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * API_NO holds the full URL given to the constructor and is passed straight to PostMethod.
         */
        private String API_NO;
        String jsonObject;
        String message = "";

        private GetDataTask(String NO) {
            this.API_NO = NO;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog1 = new ProgressDialog(Regiser_Activity.this);
            dialog1.setMessage("Loading Data....");
            dialog1.setCancelable(false);
            dialog1.show();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {

            // PostMethod runs on the background thread and leaves its reply in the activity's
            // result field, which onPostExecute reads after the task finishes.
            PostMethod(Regiser_Activity.this, API_NO);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                System.out.println("Res : " + result);
                dialog1.cancel();
                // result is "" when PostMethod failed before a reply arrived, and that case only
                // shows "Please try again... ". A reply that is not valid JSON, or that lacks a
                // key read below, ends in the JSONException handler with the same message.
                if (!result.equals("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                        // When the screen was opened with FROM_HOME "1", a successful reply always
                        // logs the user in: the returned uid, image and home design are stored
                        // together with the entered values, and login becomes "yes".
                        if (backTo.equals("1")) {
                            ApplicationPreferences.setValue("User_id", jsonObject.getString("uid"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("UserImage", jsonObject.getString("UserImage"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("HomePageDesign", jsonObject.getString("HomePageDesign"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_email", edt_email.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_name", edt_username.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_mobile", edt_mobile.getText().toString(), Regiser_Activity.this);
                            // Saved as the server keeps them ("FullName" and "Password" of the
                            // post), which onCreate reads back into the same fields.
                            ApplicationPreferences.setValue("user_pass", edt_full_name.getText().toString() + "#" + edt_con_passwo.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_full_name", edt_passwo.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("login", "yes", Regiser_Activity.this);

                            Intent myIntent = null;

                            // The next screen follows HomePageDesign: "1" goes to
                            // MainActivity_shopping with From_Shopping "1"; "3" goes to
                            // StartScreen_Activity when START_PAGE is "1" and HINT_IMG is neither
                            // "0" nor "", otherwise to MainActivity_Dynamic_Home; any other value
                            // goes to MainActivity. The last two set From_Shopping to "0".
                            if (jsonObject.getString("HomePageDesign").equalsIgnoreCase("1")) {
                                myIntent = new Intent(getApplicationContext(), MainActivity_shopping.class);
                                ApplicationPreferences.setValue("From_Shopping", "1", Regiser_Activity.this);
                                startActivity(myIntent);
                                finish();

                            } else if(jsonObject.getString("HomePageDesign").equalsIgnoreCase("3")){
                                 if (ApplicationPreferences.getValue("START_PAGE", "1", Regiser_Activity.this).equals("1")) {
                                        if (!ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).equals("0") && !ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).equals(""))
                                            myIntent = new Intent(getApplicationContext(), StartScreen_Activity.class);
                                        else
                                            myIntent = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                                    } else {
                                        myIntent = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                                    }
                                    ApplicationPreferences.setValue("From_Shopping", "0", Regiser_Activity.this);
                                    startActivity(myIntent);
                                    finish();
                            }else {
                                myIntent = new Intent(getApplicationContext(), MainActivity.class);
                                ApplicationPreferences.setValue("From_Shopping", "0", Regiser_Activity.this);
                                startActivity(myIntent);
                                finish();
                            }



                        } else if ((strLoginMode.equals("1") && strIsActiveMode.equals("null")) || (strLoginMode.equals("1") && strIsActiveMode.equals("false"))) {
                            // With LoginMode "1" and an isActive value of "null" or "false",
                            // nothing is stored. A non-cancelable dialog is shown instead, and its
                            // button opens Login_Activity and closes this screen.
                            final Intent i = new Intent(Regiser_Activity.this, Login_Activity.class);

                            final Dialog dialog_status = new Dialog(Regiser_Activity.this);
                            dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog_status.setContentView(R.layout.dialog_details);
                            dialog_status.setCancelable(false);
                            TextView txt_btn_show_more_done = (TextView) dialog_status.findViewById(R.id.txt_btn_show_more_done);
                            txt_btn_show_more_done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    startActivity(i);
                                    finish();
                                    dialog_status.cancel();
                                }
                            });

                            dialog_status.show();

                        } else {
                            // The remaining success case stores the same values and routes by
                            // HomePageDesign in the same way as the FROM_HOME branch above.
                            ApplicationPreferences.setValue("User_id", jsonObject.getString("uid"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("UserImage", jsonObject.getString("UserImage"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("HomePageDesign", jsonObject.getString("HomePageDesign"), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_email", edt_email.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_name", edt_username.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_mobile", edt_mobile.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_pass", edt_full_name.getText().toString() + "#" + edt_con_passwo.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("user_full_name", edt_passwo.getText().toString(), Regiser_Activity.this);
                            ApplicationPreferences.setValue("login", "yes", Regiser_Activity.this);

                            Intent myIntent = null;

                            if (jsonObject.getString("HomePageDesign").equalsIgnoreCase("1")) {
                                myIntent = new Intent(getApplicationContext(), MainActivity_shopping.class);
                                ApplicationPreferences.setValue("From_Shopping", "1", Regiser_Activity.this);
                                startActivity(myIntent);
                                finish();

                            } else if(jsonObject.getString("HomePageDesign").equalsIgnoreCase("3")){
                                if (ApplicationPreferences.getValue("START_PAGE", "1", Regiser_Activity.this).equals("1")) {
                                    if (!ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).equals("0") && !ApplicationPreferences.getValue("HINT_IMG", "0", Regiser_Activity.this).equals(""))
                                        myIntent = new Intent(getApplicationContext(), StartScreen_Activity.class);
                                    else
                                        myIntent = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                                } else {
                                    myIntent = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                                }
                                ApplicationPreferences.setValue("From_Shopping", "0", Regiser_Activity.this);
                                startActivity(myIntent);
                                finish();
                            }else {
                                myIntent = new Intent(getApplicationContext(), MainActivity.class);
                                ApplicationPreferences.setValue("From_Shopping", "0", Regiser_Activity.this);
                                startActivity(myIntent);
                                finish();
                            }


                        }
                    } else {
                        toast("Please try again... ");
                    }
                } else
                    toast("Please try again... ");
            } catch (JSONException e) {
                e.printStackTrace();
                toast("Please try again... ");
            }
        }

    }

    public void PostMethod(Context context, String Url) {
        // result is cleared first, so any failure below leaves it "" and onPostExecute treats the
        // attempt as failed.
        result = "";



        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            JSONObject holder = new JSONObject();

            // Body fields are filled from the screen as it stands: "FullName" takes the date text
            // from edt_passwo, and "Password" joins district and state with "#". "Emi" joins the
            // stored device_id and regId with "#", so a missing token is sent as the text "null"
            // after the "#".
            holder.put("id", ApplicationPreferences.getValue("id", this));
            holder.put("FullName", edt_passwo.getText().toString());
            holder.put("UserName", edt_username.getText().toString());
            holder.put("Email", edt_email.getText().toString());
            holder.put("Password", edt_full_name.getText().toString()+"#"+edt_con_passwo.getText().toString());
            holder.put("Phone", edt_mobile.getText().toString());
            holder.put("Image", imagepath1);
            holder.put("dbName", ApplicationPreferences.getValue("db_name", this));
            holder.put("Emi", ApplicationPreferences.getValue("device_id", Regiser_Activity.this)+"#"+regId);

            // Sends the JSON text as the request body of a POST and reads the whole response body
            // as a string into result. This blocks, so it has to run off the main thread, as
            // GetDataTask does.
            httppost = new HttpPost(Url);
            se = new StringEntity(holder.toString());
            httppost.setEntity(se);
            client = new DefaultHttpClient();

            resp = client.execute(httppost);
            result = EntityUtils.toString(resp.getEntity());


            Log.e("","------->"+result);


        } catch (final UnknownHostException | SocketTimeoutException | HttpHostConnectException | ConnectTimeoutException e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private DefaultHttpClient client;
    private HttpPost httppost;
    private StringEntity se;
    private HttpGet httpget;
    private HttpResponse resp;

    public String result;

    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected boolean isempty_edittext(EditText editText1) {
        // Both conditions test the same thing, so this is true only for zero characters; a field
        // holding one space counts as filled.
        if (editText1.getText().length() == 0 && editText1.getText().toString().equalsIgnoreCase(""))
            return true;
        else
            return false;
    }

    protected boolean isempty_autocom(AutoCompleteTextView editText1) {
        if (editText1.getText().length() == 0 && editText1.getText().toString().equalsIgnoreCase(""))
            return true;
        else
            return false;
    }

    protected boolean isempty_text(TextView txetView) {
        if (txetView.getText().length() == 0 && txetView.getText().toString().equalsIgnoreCase(""))
            return true;
        else
            return false;
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =

                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and month and day are padded to two digits.
        // Picking 5 January 2001 (monthOfYear 0) gives "05/01/2001". This text replaces the "Date
        // Of Birth" placeholder, which lets the register check pass.
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);

        if (month.length() == 1) {
            month = "0" + month;
        }

        if (day.length() == 1) {
            day = "0" + day;
        }

        String fullDateString = day + "/" + month + "/" + year;

        edt_passwo.setText(fullDateString);
    }
}
