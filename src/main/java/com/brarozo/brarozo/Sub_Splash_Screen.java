/*
 * Runs the splash screen. It makes the window secure and full screen, reads the service method
 * name into a static field, and asks for a fixed set of runtime permissions. Once the permission
 * check passes, hasPermissions posts a delayed task on mHandler that picks the next screen from
 * stored preferences. That screen is a home screen chosen by login state and home design, or a
 * login screen chosen by apptype. The permission callback keeps asking until everything is granted
 * or Android stops offering the prompt. While visible, the activity toasts incoming push messages,
 * and onDestroy cancels the pending routing.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import notification.NotificationUtils;

public class Sub_Splash_Screen extends AppCompatActivity {
    ProgressDialog pDialog;
    /**
     * A value of 1 routes logged-out users to Login_Activity; any other value routes them to
     * Login_Web_Activity.
     */
    public static int apptype = 1;
    public static String isGroupApp = "yes", isGroupAppUserId = "0";
    /**
     * Every entry must be granted on API 23 and above before routing starts. Normal-protection
     * entries such as INTERNET are granted at install, so only the dangerous ones can hold the
     * prompt open.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.ACCESS_WIFI_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.GET_ACCOUNTS,
    };
    int PERMISSION_ALL = 1;
    int flag = 0;
    /**
     * Splash delay before the routing task runs, in milliseconds (3.5 seconds).
     */
    int DELAY_MILLS = 3500;
    String from_shortcut = "no";
    String appField_sh = "";
    public static String app_method = "";

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub_splash_screen);

        // setStatusBarColor exists only from API 21, and the colour shows only with system bar
        // backgrounds drawn and the translucent status flag cleared.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.splash_color));
        }
        try {
            // FLAG_SECURE is set here on every launch, blocking screenshots of the splash; a
            // failure is only logged.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A push arriving while the splash shows is told in a toast; the token needs nothing here.
                if (NotificationUtils.PUSH_NOTIFICATION.equals(intent.getAction())) {
                    toast(intent.getStringExtra("message"));
                }
            }
        };
        try {
            // If reading throws, the same default path is stored, so later readers of the static
            // field still get a method path.
            app_method = ApplicationPreferences.getValue("APP_METHOD", "AppsaraPost.svc/GetPostList/", this);
        } catch (Exception e) {
            app_method = "AppsaraPost.svc/GetPostList/";
            e.printStackTrace();
        }

        // When everything is already granted, this call schedules routing by itself. Otherwise the
        // prompt is shown and routing waits for onRequestPermissionsResult.
        if (!hasPermissions(this, PERMISSIONS))
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports whether the active network is connected or connecting. A SecurityException, for
     * example when network-state access is denied, leaves ni null and gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo ni = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            ni = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or array, the check is skipped and routing is
        // scheduled at once, because permissions were granted at install on those versions.
        if (android.os.Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Returns before posting anything, so routing is scheduled only when no
                    // permission is missing.
                    return false;
                }
            }
        }
        //move to another activity - served for delay time
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Logged-in users go to a home screen chosen by the stored design: "1" opens the
                // shopping home, "3" opens the dynamic home or the intro, and any other value
                // opens MainActivity. Each branch finishes the splash so Back does not return to
                // it.
                if (ApplicationPreferences.getValue("login", "", Sub_Splash_Screen.this).equalsIgnoreCase("yes")) {
                    if (ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).equalsIgnoreCase("1")) {
                        Intent i = new Intent(getApplicationContext(), MainActivity_shopping.class);
                        i.putExtra("page", "home");
                        startActivity(i);
                        Sub_Splash_Screen.this.finish();
                    } else if (ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).equalsIgnoreCase("3")) {
                        Intent i;
                        // The intro opens only when START_PAGE is "1" and HINT_IMG holds a list.
                        // For example, START_PAGE "1" with HINT_IMG "0" still goes to the dynamic
                        // home, because the intro would have no images to show.
                        if (ApplicationPreferences.getValue("START_PAGE", "0", Sub_Splash_Screen.this).equals("1")) {
                            if (!ApplicationPreferences.getValue("HINT_IMG", "0", Sub_Splash_Screen.this).equals("0")) {
                                i = new Intent(getApplicationContext(), StartScreen_Activity.class);
                            } else {
                                i = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                            }
                        } else {
                            i = new Intent(getApplicationContext(), MainActivity_Dynamic_Home.class);
                        }
                        i.putExtra("page", "home");
                        startActivity(i);
                        Sub_Splash_Screen.this.finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        i.putExtra("page", "home");
                        startActivity(i);
                        Sub_Splash_Screen.this.finish();
                    }
                } else {
                    // Users who are not logged in get a login screen picked by the static apptype.
                    if (Sub_Splash_Screen.apptype == 1) {
                        Intent i = new Intent(Sub_Splash_Screen.this, Login_Activity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(Sub_Splash_Screen.this, Login_Web_Activity.class);
                        startActivity(i);
                    }
                    Sub_Splash_Screen.this.finish();
                }

            }
        }, DELAY_MILLS);
        // A true result means every permission is held and the routing task has been posted.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asks again while a missing permission can still be requested, so the user cannot get
        // past the splash until all are granted.
        // hasPermissions itself schedules the routing once every permission is granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            // canAskAgain is false when every missing permission was refused with "don't ask
            // again". In that case the system would not show the prompt, so a toast points the
            // user to Settings instead.
            if (canAskAgain()) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            } else {
                toast("Please grant the required permissions in Settings");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());

    }

    @Override
    protected void onPause() {
        // A single call removes the receiver for both filters registered in onResume, so
        // registrations do not pile up across pause and resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending routing task so it cannot start a new activity after the splash is
        // gone, for example when the user backs out during the 3.5-second delay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns true as soon as one permission is still denied and Android still allows a rationale
     * for it, which is when a new request can show the prompt. Example: if only CAMERA is missing
     * and the user chose not to be asked again, its rationale check is false, so the method
     * returns false.
     */
    private boolean canAskAgain() {
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }


}
