/*
 * Shows a one-time-code entry screen: the expected code, mobile number, store id, login mode and
 * active flag arrive as Intent extras, and typed input is compared with the expected code on the
 * device. A match opens Regiser_Activity with the login mode and active flag. A one-minute
 * countdown keeps the resend controls hidden until it ends. The resend and voice buttons restart
 * that countdown and launch background tasks: loginGetOTP fetches a new code and replaces strOTP,
 * while voice_otp asks for a call. Both tasks share pDialog, jsonresponse and flag with the
 * activity; doInBackground sets flag, then onPostExecute reads it on the UI thread.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class OTPVerify_Activity extends Base_Activity {

    EditText edt_txt_otp;
    TextView txt_btn_resend;
    TextView txt_btn_verify, txt_voice_otp;
    ImageView img_backOTP;
    String strLoginMode = "0";
    String strIsActiveMode = "null";
    LinearLayout otp_LinearLayout1, lin_resend;
    /**
     * Expected code compared by the verify button and sent as refID in the voice request; onCreate
     * replaces it from the OTPDATA extra, and a successful resend replaces it again.
     */
    String strOTP = "No Otp";
    ServiceHandler sh;
    ProgressDialog pDialog;
    AsyncTask<Void, Void, Void> task;
    String jsonresponse;
    String strStoreId = "";
    String strMobileNo = "";
    JSONObject jArray_cat;
    ProgressBar pb_time;
    TextView txt_time;
    String url, url_voice = "";
    /**
     * Result of the most recent background task: 1 for success, 0 for any failure. onPostExecute
     * only shows a toast when it is 1.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        otp_LinearLayout1 = (LinearLayout) findViewById(R.id.otp_LinearLayout1);

        String[] bg_arr = null;
        // The BG_SCREEN preference holds a comma-separated list, and "0" means no background is
        // set; only the first entry is ever loaded.
        if (!ApplicationPreferences.getValue("BG_SCREEN", "0", OTPVerify_Activity.this).equals("0")) {
            String str_bg = ApplicationPreferences.getValue("BG_SCREEN", "0", OTPVerify_Activity.this);
            bg_arr = str_bg.split(",");
        }

        if (bg_arr != null) {
            // Glide loads the image off the UI thread; the layout keeps its default background
            // until onResourceReady sets the bitmap.
            Glide.with(OTPVerify_Activity.this)
                    .load(bg_arr[0])
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Resources res = getResources();
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(res, resource);
                            otp_LinearLayout1.setBackground(bitmapDrawable);
                        }
                    });
        }

        //in code init object of service handler
        sh = new ServiceHandler();

        // Coloring the status bar needs API 21. The window must also draw system bar backgrounds
        // and must not be translucent, or setStatusBarColor has no effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.login_color));
        }

        try {
            // A "screenshot" value of "no" adds FLAG_SECURE, which blocks screenshots and screen
            // recording; the default "yes" leaves them allowed.
            String value = ApplicationPreferences.getValue("screenshot", "yes", this);
            if (value.equalsIgnoreCase("no"))
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Intent intent = getIntent();
            strLoginMode = intent.getStringExtra("LoginMode");
            strIsActiveMode = intent.getStringExtra("isActive");
            strOTP = intent.getStringExtra("OTPDATA");
            strMobileNo = intent.getStringExtra("mobileno");
            strStoreId = intent.getStringExtra("storeid");

        } catch (Exception ee) {
            ee.printStackTrace();
        }

        // findViewById init object of widget
        edt_txt_otp = (EditText) findViewById(R.id.edt_put_otp);
        img_backOTP = (ImageView) findViewById(R.id.img_back_otp);
        txt_btn_verify = (TextView) findViewById(R.id.txt_verify_otp);
        txt_btn_resend = (TextView) findViewById(R.id.txt_resend_otp);
        txt_voice_otp = (TextView) findViewById(R.id.txt_voice_otp);
        txt_time = (TextView) findViewById(R.id.txt_time);
        lin_resend = (LinearLayout) findViewById(R.id.lin_resend);
        pb_time = (ProgressBar) findViewById(R.id.progressBarToday);

        // Starting state: the countdown is visible and the resend row is hidden until startTimer's
        // onFinish reveals it.
        pb_time.setVisibility(View.VISIBLE);
        lin_resend.setVisibility(View.GONE);
        txt_time.setVisibility(View.VISIBLE);
        startTimer(1);
        // The hint shows grey text followed by a small red asterisk to mark the field as required.
        edt_txt_otp.setHint(Html.fromHtml("<font color=#999999>" + getResources().getString(R.string.enter_otp) + "</font>" + "<font color=#DC2D34><small> *</small></font>"));

        // Back goes to Login_Activity and finishes this screen, so the entered code and the timer
        // are not kept.
        img_backOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(getApplicationContext(), Login_Activity.class);
                startActivity(inte);
                finish();
            }
        });

        //BUTTON - ACTION ON TOUCH EVENT
        txt_voice_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    // Hides the resend row again and restarts the 60-second countdown before the
                    // call request is sent, so a second request cannot be made until the countdown
                    // ends.
                    pb_time.setVisibility(View.VISIBLE);
                    lin_resend.setVisibility(View.GONE);
                    txt_time.setVisibility(View.VISIBLE);
                    startTimer(1);

                    // Both src and dst are the user's mobile number, and refID carries the current
                    // expected code.
                    url_voice = getString(R.string.voice_call_url) + "?src=" + strMobileNo + "&dst=" + strMobileNo + "&type=STATIC:SIP/192.168.1.249&refID=" + strOTP;
                    task = new voice_otp().execute();
                } else {
                    toast(getString(R.string.nointernet));
                }
            }
        });

        //BUTTON - ACTION ON TOUCH EVENT
        txt_btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local flag shadows the field flag and only records whether the input is
                // empty.
                boolean flag = isempty_edittext(edt_txt_otp);
                if (!flag) {
                    // The comparison trims whitespace and ignores case; only an exact match moves
                    // on to registration.
                    if (strOTP.equalsIgnoreCase(edt_txt_otp.getText().toString().trim())) {
                        Intent inte = new Intent(getApplicationContext(), Regiser_Activity.class);
                        inte.putExtra("LoginMode", strLoginMode);
                        inte.putExtra("isActive", strIsActiveMode);
                        startActivity(inte);
                        finish();
                    } else {
                        toast("Invalid verification code.");
                    }
                } else {
                    toast("Please input OTP.");
                }

            }
        });

        //BUTTON - ACTION ON TOUCH EVENT
        txt_btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    pb_time.setVisibility(View.VISIBLE);
                    lin_resend.setVisibility(View.GONE);
                    txt_time.setVisibility(View.VISIBLE);
                    startTimer(1);

                    // The resend request puts the mobile number and store id in the path after API
                    // base 1 from Utility.getAPI.
                    url = Utility.getAPI(1, OTPVerify_Activity.this) + "appsarapost.svc/GetUserRegDetail/" + strMobileNo + "/" + strStoreId;
                    task = new loginGetOTP().execute();
                } else {
                    toast(getString(R.string.nointernet));
                }
            }
        });


    }

    // true when nothing has been typed into the field
    @Override
    protected boolean isempty_edittext(EditText edt) {
        // The field is empty only when its length is zero; whitespace-only input such as " "
        // counts as typed and then fails the trimmed comparison.
        if ((edt.getText().length() == 0) && edt.getText().toString().equalsIgnoreCase("")) {
            // text not input
            return true;
        } else {
            // something written
            return false;
        }

    }

    private void startTimer(int noOfMinutes) {
        // The duration is noOfMinutes × 60 × 1000 ms, so 1 gives 60000. A tick every 500 ms writes
        // the whole seconds left: 59999 ms shows "59", so each second appears about twice.
        new CountDownTimer(noOfMinutes * 60 * 1000, 500) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;
                txt_time.setText("" + millis / 1000);
            }

            // When the countdown ends, the spinner and time are swapped for the resend row.
            public void onFinish() {
                pb_time.setVisibility(View.GONE);
                lin_resend.setVisibility(View.VISIBLE);
                txt_time.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //voice otp
    private class voice_otp extends AsyncTask<Void, Void, Void> {
        /**
         * Server message, set only on success and shown in onPostExecute.
         */
        String msgg = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it; the same
            // field is reused by both tasks.
            pDialog = new ProgressDialog(OTPVerify_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Spaces are turned into %20 so the query string stays a valid URL.
            url_voice = url_voice.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url_voice, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject json = new JSONObject(jsonresponse);
                    String data = json.getString("status");
                    // Success needs status equal to "success" in any case. A missing key throws
                    // JSONException, and that path sets flag 0.
                    if (data.equalsIgnoreCase("success")) {
                        flag = 1;
                        msgg = json.getString("message");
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
            // Close progress dialog
            pDialog.dismiss();
            // Failures close the dialog with no message.
            if (flag == 1) {

                toast(msgg);
            }

        }

    }

    // request a new OTP
    private class loginGetOTP extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same blocking dialog as the voice task, which reuses the shared pDialog field.
            pDialog = new ProgressDialog(OTPVerify_Activity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject json = new JSONObject(jsonresponse);
                    // getString throws if "success" is absent, so the Otp fallback below is only
                    // checked when that key exists.
                    String data = json.getString("success");
                    // The task succeeds if success is "true" or if the Otp field holds anything
                    // other than "No Otp". For example, {"success":"false","Otp":"4821"} gives
                    // flag 1 and strOTP "4821".
                    if (data.equalsIgnoreCase("true") || !json.optString("Otp", "No Otp").equalsIgnoreCase("No Otp")) {
                        // The new code replaces the one used by the verify button and by later
                        // voice requests.
                        strOTP = json.getString("Otp"); // token value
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
            // Close progress dialog
            pDialog.dismiss();
            // Only success shows a message; failures stay silent after the dialog closes.
            if (flag == 1) {
                toast("OTP sent Successfully.");
            }

        }

    }
}
