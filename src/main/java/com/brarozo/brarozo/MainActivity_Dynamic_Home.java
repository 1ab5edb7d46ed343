/*
 * The app's home screen. It hosts one fragment container (main_fragment), where the dynamic home
 * fragment and the other screens are stacked, plus a left side drawer of menu entries. onCreate
 * applies window settings from ApplicationPreferences and builds the drawer. It then calls
 * bindid() to look up views, fill them from stored preferences and route their clicks to this
 * activity, and finally adds the root home fragment. onClick sends each menu entry to a fragment
 * transaction, a new activity or a dialog; most fragments are added with a back stack entry so
 * back returns to the previous screen. Many views and the fragment manager sit in public static
 * fields set in bindid(), so other classes reach whichever instance ran bindid() last.
 */
package com.brarozo.brarozo;

import LorsaTo.Product_Adapter;

import Fragments.Dynamic_Home_MainFragment;
import Fragments.Help_Fragment;
import Fragments.Notification_Fragment;
import Fragments.Our_Webview_Fragment;
import Fragments.contact_us_Fragment;
import Fragments.teams_condi_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brarozo.brarozo.payments.FPActivity;
import com.navdrawer.SimpleSideDrawer;

import get_set.DesignLayoutIdCall;

import java.util.HashMap;

import notification.DBManagerQry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Implements View.OnClickListener so that a single onClick switch on the view id serves every
 * toolbar and drawer view registered in bindid().
 */
public class MainActivity_Dynamic_Home extends Base_Activity implements View.OnClickListener {

    /**
     * Set in bindid() to this activity's support fragment manager; it is static so that the static
     * ManageBackstack() can reach it without an instance.
     */
    public static FragmentManager fm_home;
    /**
     * Of these static strings, this class assigns only APPName_home, from the "AppName" preference
     * (default "") in bindid(); the rest keep their initial "".
     */
    public static String APPName_home = "", contentTypeId_home = "", designLayoutId_home = "", contentTypeValue_home = "";
    public static ImageView img_menu_home, img_mevig_home, img_search;
    ImageView branding_logo;
    /**
     * Side drawer that holds the left_menu layout; onClick opens or closes it with
     * toggleLeftDrawer() before most menu actions.
     */
    public static SimpleSideDrawer slide_me_home;
    public static TextView txt_app_name_home;
    /**
     * Set to true when the toolbar cart is tapped, just before the cart fragment is added; this
     * class only ever sets it to true.
     */
    public static boolean isCartClickFlag = false;
    private GoogleApiClient client;
    TextView txtDynamicHome;
    public static LinearLayout lin_home;
    TextView txt_username, txt_color, textView_myaccount, txt_manage,
            brnding_txt, copyrights, txt_logout,
            txt_contact_us, txt_help, txt_teams_condi,
            txt_custRept, txt_custReptList, txt_user_change, txt_share_app, txt_exam, txt_exam1;


    public static WebView sponser_data;

    public static Button notification_count_home;
    public static FrameLayout frm_notification_home,fr_cart_home_dynamic;
    LinearLayout main_topbar;
    FrameLayout main_fragment;
    public static RecyclerView recycler_left_draw_home;

    public static Product_Adapter adapter_product;

    /**
     * Progress dialog shown by user_change_api_call while its request runs; created in
     * onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog pDialog;
    /**
     * HTTP helper created in bindid() and used by user_change_api_call.doInBackground to fetch the
     * user list.
     */
    ServiceHandler sh;
    /**
     * url is the request address that doInBackground reads and percent-encodes; jsonresponse holds
     * the raw body it gets back.
     */
    String url, jsonresponse;
    /**
     * Display names filled by user_change_api_call, in the same order as the server's "qt" array;
     * they feed the user spinner.
     */
    String[] user_name_arr = null;

    public static int fragmentCount = 0;
    AsyncTask<Void, Void, Void> task;
    /**
     * Result flag of user_change_api_call: doInBackground sets it to 1 once a user list was parsed
     * and to 0 on failure, and onPostExecute reads it to choose between the dialog and a retry
     * toast.
     */
    int flag = 0;
    /**
     * Maps each display name in user_name_arr to its "user_id", so a spinner choice can be turned
     * back into an id.
     */
    HashMap<String, String> hashmapUser;
    public static Button notif_count_home_dynamic;


    /**
     * Pops the top entry of fm_home's back stack; the drawer menu icon calls this when fragments
     * are stacked. fm_home must already be set by bindid(). popBackStack() only queues the pop, so
     * it takes effect on the next fragment-manager pass rather than within this call.
     */
    public static void ManageBackstack() {
        if (fm_home.getBackStackEntryCount() >= 0) {
            fm_home.popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before bindid(), because every findViewById lookup there needs
        // the activity_main layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // The "screenshot" preference defaults to "yes". Only a stored "no" (in any case) sets
            // FLAG_SECURE; any failure reading it is logged and the window stays unsecured.
            if (ApplicationPreferences.getValue("screenshot", "yes", MainActivity_Dynamic_Home.this).equalsIgnoreCase("no")) {
                // prevents screen shot and recent apps
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }

        } catch (Exception e){
            e.printStackTrace();
        }


        // Stores this activity in a static field of Utility before bindid() calls
        // Utility.callCartCount, so the Utility helpers have an activity context from then on.
        Utility.CONTEXT = this;

        // From Lollipop on, the status bar takes the app colour with its alpha forced to E6 (230
        // of 255). For example, an "AppColor" of "#336699" loses its "#" to substring(1) and
        // becomes "#E6336699". The stored value must be a "#RRGGBB" string; Color.parseColor
        // throws IllegalArgumentException on text it cannot read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor((Color.parseColor("#E6" + ApplicationPreferences.getValue("AppColor", MainActivity_Dynamic_Home.this).substring(1))));
        }

        // Attaches the left_menu layout as the drawer content behind the main screen; the later
        // toggleLeftDrawer() calls all act on this instance.
        slide_me_home = new SimpleSideDrawer(this);
        slide_me_home.setLeftBehindContentView(R.layout.left_menu);

        // For this one stored database name, the "api_exchange" preference (default "") is copied
        // into "API_CHANGE", the key that logout later reads as the API address.
        if (ApplicationPreferences.getValue("db_name", MainActivity_Dynamic_Home.this).equalsIgnoreCase("Appsara_2001")) {
            ApplicationPreferences.setValue("API_CHANGE", ApplicationPreferences.getValue("api_exchange", "", MainActivity_Dynamic_Home.this), MainActivity_Dynamic_Home.this);
        }
        // Runs after the drawer exists and before the first fragment is added. It sets the static
        // fields, such as fm_home and the toolbar views, that ManageBackstack() and onClick rely
        // on.
        bindid();

        // The root home fragment is added without addToBackStack, so the back stack count stays 0
        // while it shows, and onBackPressed treats that state as the point where double-back
        // exits.
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();

        fr.add(R.id.main_fragment, new Dynamic_Home_MainFragment());
        fr.commit();

    }

    /**
     * Looks up every toolbar and drawer view, fills texts, visibility and colours from
     * ApplicationPreferences, and registers this activity as click listener. Most steps that can
     * fail (cart count, cart visibility, notification count) sit in their own try blocks, so one
     * failure does not stop the rest of the setup.
     */
    private void bindid() {
        APPName_home = ApplicationPreferences.getValue("AppName", "", MainActivity_Dynamic_Home.this);
        sh = new ServiceHandler();
        // Assigned here rather than in a static initializer because a fragment manager exists only
        // for a created activity.
        fm_home = getSupportFragmentManager();
        img_menu_home = (ImageView) findViewById(R.id.img_menu);
        img_mevig_home = (ImageView) findViewById(R.id.img_mevig);
        notification_count_home = (Button) findViewById(R.id.notification_count_home);
        main_fragment = (FrameLayout) findViewById(R.id.main_fragment);
        frm_notification_home = (FrameLayout) findViewById(R.id.frm_notification_home);
        main_topbar = (LinearLayout) findViewById(R.id.main_topbar);

        fr_cart_home_dynamic = (FrameLayout) findViewById(R.id.fr_cart_home);
        notif_count_home_dynamic = (Button) findViewById(R.id.notif_count_home);


        ApplicationPreferences.getValue("AppColor", MainActivity_Dynamic_Home.this);

        // The toolbar background uses the same "AppColor" preference as the status bar, but at
        // full opacity, because the value is parsed unchanged.
        main_topbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", MainActivity_Dynamic_Home.this)));

        txt_logout = (TextView) findViewById(R.id.txt_logout);
        txt_username = (TextView) findViewById(R.id.txt_username);
        txt_app_name_home = (TextView) findViewById(R.id.txt_app_name);
        txt_color = (TextView) findViewById(R.id.txt_color);

        txt_app_name_home.setText(APPName_home);
        // Shows "CustName" first; below, a non-empty "user_name" replaces it with "Welcome " plus
        // that name.
        txt_username.setText(ApplicationPreferences.getValue("CustName", MainActivity_Dynamic_Home.this));

        txt_contact_us = (TextView) findViewById(R.id.txt_contact_us);
        txt_teams_condi = (TextView) findViewById(R.id.txt_teams_condi);
        txt_help = (TextView) findViewById(R.id.txt_help);

        txt_custRept = (TextView) findViewById(R.id.txt_cust_rept);
        txt_custReptList = (TextView) findViewById(R.id.txt_cust_rept_list);

        textView_myaccount = (TextView) findViewById(R.id.textView_myaccount);

        brnding_txt = (TextView) findViewById(R.id.branding_txt);
        branding_logo = (ImageView) findViewById(R.id.branding_logo);
        copyrights = (TextView) findViewById(R.id.copy_right);
        txt_share_app = (TextView) findViewById(R.id.txt_share_app);
        sponser_data = (WebView) findViewById(R.id.sponser_data);
        txtDynamicHome = (TextView) findViewById(R.id.txt_dynamic_home);
        txtDynamicHome.setVisibility(View.GONE);
        txt_user_change = (TextView) findViewById(R.id.txt_user_change);

        txt_exam = (TextView) findViewById(R.id.txt_exam);
        txt_exam1 = (TextView) findViewById(R.id.txt_exam1);

        txt_manage = (TextView) findViewById(R.id.txt_manage);

        try {
            // Asks Utility to refresh the cart count; errors are only logged so that view setup
            // continues.
            Utility.callCartCount(MainActivity_Dynamic_Home.this);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // "cart_show" defaults to "0". "1" shows the cart icon, "0" hides it, and any other
            // value leaves the visibility set by the layout.
            if (ApplicationPreferences.getValue("cart_show", "0", MainActivity_Dynamic_Home.this).equals("1")) {
                fr_cart_home_dynamic.setVisibility(View.VISIBLE);
            } else if (ApplicationPreferences.getValue("cart_show", "0", MainActivity_Dynamic_Home.this).equals("0")) {
                fr_cart_home_dynamic.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        brnding_txt.setText(ApplicationPreferences.getValue("Branding_Text", MainActivity_Dynamic_Home.this));
        copyrights.setText(ApplicationPreferences.getValue("copy_right", MainActivity_Dynamic_Home.this));

        if (!ApplicationPreferences.getValue("user_name", MainActivity_Dynamic_Home.this).equals(""))
            txt_username.setText("Welcome " + ApplicationPreferences.getValue("user_name", MainActivity_Dynamic_Home.this));

        // Glide loads the "Branding_Logo" value (default "") into the drawer logo asynchronously,
        // so the image can appear after the activity is already showing.
        Glide.with(MainActivity_Dynamic_Home.this).load(ApplicationPreferences.getValue("Branding_Logo", "", MainActivity_Dynamic_Home.this)).into(branding_logo);
        lin_home = (LinearLayout) findViewById(R.id.lin_home);
        img_search = (ImageView) findViewById(R.id.img_search);

        // Every clickable view is routed to onClick below, which dispatches on its id.
        lin_home.setOnClickListener(this);
        branding_logo.setOnClickListener(this);
        fr_cart_home_dynamic.setOnClickListener(this);
        frm_notification_home.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        txt_contact_us.setOnClickListener(this);
        txt_teams_condi.setOnClickListener(this);
        txt_help.setOnClickListener(this);
        txt_color.setOnClickListener(this);
        textView_myaccount.setOnClickListener(this);
        txt_manage.setOnClickListener(this);
        txt_custRept.setOnClickListener(this);
        txt_custReptList.setOnClickListener(this);
        txtDynamicHome.setOnClickListener(this);
        txt_user_change.setOnClickListener(this);
        txt_exam.setOnClickListener(this);
        txt_exam1.setOnClickListener(this);
        txt_share_app.setOnClickListener(this);

        try {
            String yourid = ApplicationPreferences.getValue("User_id", MainActivity_Dynamic_Home.this);

            // Reads the notification count from the local database and shows it on the toolbar
            // badge; any database error is logged and the badge keeps its layout state.
            DBManagerQry qry = new DBManagerQry(MainActivity_Dynamic_Home.this);
            qry.open();
            String count = qry.getNotifsCount();
            notification_count_home.setText(count);
            // The badge is hidden when the stored count is "0" or empty, so it appears only for a
            // non-zero count.
            if (notification_count_home.getText().equals("0") || notification_count_home.getText().equals("")) {
                notification_count_home.setVisibility(View.GONE);
            } else {
                notification_count_home.setVisibility(View.VISIBLE);
            }
            qry.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The menu icon is registered last, after the drawer and fragment manager exist; its
        // handler depends on both.
        img_menu_home.setOnClickListener(this);

        // Bound only; nothing in this class sets an adapter on it.
        recycler_left_draw_home = (RecyclerView) findViewById(R.id.main_recycler_l);


    }


    /**
     * Dispatches on the clicked view's id. Drawer entries usually close the drawer first, then add
     * a fragment over main_fragment with a back stack entry, start an activity, or show a dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                // The menu icon doubles as a back button: with any stacked fragment it pops one
                // entry, and only on the root screen does it open or close the drawer.
                if(getSupportFragmentManager().getBackStackEntryCount()>0){
                    ManageBackstack();
                }else{
                slide_me_home.toggleLeftDrawer();
                }
                break;
            case R.id.fr_cart_home:
                // Raised before the transaction so that the flag is already true when the cart
                // fragment is created.
                isCartClickFlag = true;
                Bundle bundle01 = new Bundle();
                FragmentTransaction fr01 = getSupportFragmentManager().beginTransaction();
                Fragment fragment01 = new Dynamic_Home_MainFragment();

                // The cart view is the dynamic home fragment again, given content type "18" with
                // value "5002" and the app name as its "back" label; addToBackStack lets back or
                // the menu icon return to the previous screen.
                bundle01.putString("content_type_id", "18");
                bundle01.putString("content_type_value", "5002");
                bundle01.putString("back", ApplicationPreferences.getValue("AppName", "", MainActivity_Dynamic_Home.this));
                fragment01.setArguments(bundle01);
                fr01.add(R.id.main_fragment, fragment01);
                fr01.addToBackStack(null);
                fr01.commit();
                break;
            // Closes the drawer, then stacks a web view fragment labelled "Brandhub" over the
            // current screen.
            case R.id.branding_logo:
                slide_me_home.toggleLeftDrawer();

                Bundle bundle6 = new Bundle();
                FragmentTransaction fr6 = getSupportFragmentManager().beginTransaction();
                Fragment fragment6 = new Our_Webview_Fragment();

                bundle6.putString("back", "Brandhub");
                fragment6.setArguments(bundle6);
                fr6.add(R.id.main_fragment, fragment6);
                fr6.addToBackStack(null);
                fr6.commit();
                break;
            case R.id.frm_notification_home:
                // Stacks the notification list over the current screen; unlike the drawer entries
                // this toolbar action leaves the drawer alone.
                FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                Fragment fragment02 = new Notification_Fragment();

                fr.add(R.id.main_fragment, fragment02);
                fr.addToBackStack(null);
                fr.commit();
                break;
            case R.id.lin_home:
                slide_me_home.toggleLeftDrawer();
                FragmentTransaction fr1 = getSupportFragmentManager().beginTransaction();
                // Unlike the other entries, "home" first clears the back stack and then replaces
                // what is showing with a new home fragment with no back stack entry, so it
                // becomes the root screen.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // popBackStack above only queues the pop, and this commit is queued after it, so
                // the old entries are removed before the new home fragment is put in.
                fr1.replace(R.id.main_fragment, new Dynamic_Home_MainFragment());
                fr1.commit();

                break;
            case R.id.txt_logout:
                // Closes the drawer first, so the confirmation dialog appears over the plain
                // screen.
                slide_me_home.toggleLeftDrawer();

                final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity_Dynamic_Home.this);
                builder.setMessage(getString(R.string.logouts));
                builder.setCancelable(true);
                builder.setPositiveButton(
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Blanks the toolbar title; txt_manage falls back to the "AppName"
                                // preference while this text is empty.
                                txt_app_name_home.setText("");
                                String api_url;
                                Intent intent;
                                // Two logout paths depend on the app type set by
                                // Sub_Splash_Screen. Type 1 wipes every preference but keeps the
                                // API address; other types only mark "login" as "no" and keep the
                                // rest.
                                if (Sub_Splash_Screen.apptype == 1) {
                                    // The API address must be read before clearAll, which would
                                    // erase it. The default is the api_url string resource when
                                    // "API_CHANGE" was never set.
                                    api_url = ApplicationPreferences.getValue("API_CHANGE", getString(R.string.api_url), MainActivity_Dynamic_Home.this);
                                    ApplicationPreferences.clearAll(MainActivity_Dynamic_Home.this);
                                    intent = new Intent(MainActivity_Dynamic_Home.this, Login_Activity.class);
                                    // Writes the saved API address back after clearAll, so the
                                    // next login on this device still calls the same server.
                                    ApplicationPreferences.setValue("API_CHANGE", api_url, MainActivity_Dynamic_Home.this);
                                } else {
                                    ApplicationPreferences.setValue("login", "no", MainActivity_Dynamic_Home.this);
                                    intent = new Intent(MainActivity_Dynamic_Home.this, Login_Web_Activity.class);
                                }

                                startActivity(intent);
                                // finish() takes this activity off the task, so back from the
                                // login screen does not return to the logged-out home.
                                finish();

                            }
                        });
                builder.setNegativeButton(
                        getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // "No" only cancels the dialog; the drawer has already been closed
                                // and stays closed.
                                dialog.cancel();
                            }
                        });

                final AlertDialog alert11 = builder.create();
                alert11.show();
                break;
            case R.id.txt_contact_us:

                slide_me_home.toggleLeftDrawer();
                FragmentTransaction fr2 = getSupportFragmentManager().beginTransaction();
                fr2.add(R.id.main_fragment, new contact_us_Fragment());
                fr2.addToBackStack(null);

                fr2.commit();

                break;
            case R.id.txt_teams_condi:
                slide_me_home.toggleLeftDrawer();
                FragmentTransaction fr4 = getSupportFragmentManager().beginTransaction();
                fr4.add(R.id.main_fragment, new teams_condi_Fragment());
                fr4.addToBackStack(null);
                fr4.commit();

                break;


            case R.id.txt_help:
                slide_me_home.toggleLeftDrawer();
                FragmentTransaction fr5 = getSupportFragmentManager().beginTransaction();
                fr5.add(R.id.main_fragment, new Help_Fragment());
                fr5.addToBackStack(null);
                fr5.commit();
                break;
            case R.id.txt_color:
                slide_me_home.toggleLeftDrawer();
                // Opens a flower-style colour wheel at density 12 that starts at the last colour
                // accepted with OK (white until then). It also offers a text field for typing a
                // colour code.
                ColorPickerDialogBuilder
                        .with(this)
                        .setTitle(R.string.color_dialog_title)
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            @Override
                            public void onColorChanged(int selectedColor) {
                                // Handle on color change
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                                // Shows the tapped colour as hex, for example 0xff336699 gives
                                // "onColorSelected: 0xff336699".
                                toast("onColorSelected: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Keeps the accepted colour so that the next opening of the picker
                                // starts from it.
                                changeBackgroundColor(selectedColor);
                                // Lists every non-null colour the picker reports, one per line,
                                // and shows the toast only if at least one was found. For example,
                                // [0xFF336699, null] gives "Color List:" followed by a line
                                // "#FF336699", since toHexString gives "ff336699" and toUpperCase
                                // turns it into "FF336699".
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        if (sb == null)
                                            sb = new StringBuilder("Color List:");
                                        sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                    }
                                    if (sb != null)
                                        Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
                break;
            case R.id.textView_myaccount:
                // Opens the account page through DesignLayoutIdCall.PageCall with fixed ids and
                // the title "My Account"; this entry does not close the drawer first.
                DesignLayoutIdCall.PageCall(MainActivity_Dynamic_Home.this, "26", "18", "5010", "", "My Account", "", true, "");
                break;
            case R.id.txt_user_change:
                slide_me_home.toggleLeftDrawer();
                // Starts FPActivity as a separate screen on top of this one; this activity stays
                // on the task.
                MainActivity_Dynamic_Home.this.startActivity(new Intent(MainActivity_Dynamic_Home.this,FPActivity.class));
                break;
            case R.id.txt_exam:
                slide_me_home.toggleLeftDrawer();
                // Starts Download_Activity with the database name "STUDENT.DB" only when a network
                // is available; otherwise it shows the no-internet message and nothing starts.
                if (isNetworkAvailable()) {

                    Intent intent = new Intent(MainActivity_Dynamic_Home.this, Download_Activity.class);
                    intent.putExtra("DB_NM", "STUDENT.DB");
                    startActivity(intent);

                } else {
                    toast(getString(R.string.nointernet));
                }
                break;
            case R.id.txt_exam1:
                slide_me_home.toggleLeftDrawer();
                // Same as the entry above, but asks Download_Activity for "STUDENT4.DB".
                if (isNetworkAvailable()) {

                    Intent intent = new Intent(MainActivity_Dynamic_Home.this, Download_Activity.class);
                    intent.putExtra("DB_NM", "STUDENT4.DB");
                    startActivity(intent);

                } else {
                    toast(getString(R.string.nointernet));
                }
                break;
            case R.id.txt_manage:
                // Opens the "Manage" page and passes the toolbar title as its back label, or the
                // "AppName" preference when the title is empty (as after logout blanks it).
                DesignLayoutIdCall.PageCall(MainActivity_Dynamic_Home.this, "26", "18", "6001", "", "Manage", !txt_app_name_home.getText().toString().equals("") ? txt_app_name_home.getText().toString() : ApplicationPreferences.getValue("AppName", "", MainActivity_Dynamic_Home.this), true, "");
                break;
            case R.id.txt_dynamic_home:
                // This entry is hidden in bindid(), so it is reachable only if other code makes it
                // visible. It stacks a home fragment with content type "18", value "1" and the
                // "Brandhub" label.
                slide_me_home.toggleLeftDrawer();

                Bundle bundle5 = new Bundle();
                FragmentTransaction fr7 = getSupportFragmentManager().beginTransaction();
                Fragment fragment5 = new Dynamic_Home_MainFragment();

                bundle5.putString("content_type_id", "18");
                bundle5.putString("content_type_value", "1");
                bundle5.putString("back", "Brandhub");
                fragment5.setArguments(bundle5);
                fr7.add(R.id.main_fragment, fragment5);
                fr7.addToBackStack(null);
                fr7.commit();
                break;
            case R.id.txt_share_app:
                slide_me_home.toggleLeftDrawer();
                // Shares a plain-text Play Store link built from this app's package name through
                // the system chooser, so the user picks the target app.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id="
                                + getPackageName());
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Share App to.."));
                break;
        }
    }

    /**
     * Fetches the users that the signed-in account may switch to, then offers them in a spinner
     * dialog. A pick stores its id as "User_id" and reloads the home fragment. The url field must
     * hold the request address before execute() is called.
     */
    private class user_change_api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {


            // Encodes spaces as %20 so the address stays valid when it holds text with spaces.
            url = url.replaceAll(" ", "%20");
            // A null reply counts as failure below and leaves flag at 0.
            jsonresponse = sh.makeServiceCall(url, 1);

            if (jsonresponse != null) {

                try {


                    JSONObject json = new JSONObject(jsonresponse);
                    // Only a "success" of "true" (in any case) is parsed; any other value sets
                    // flag to 0. Missing keys or wrong types throw JSONException, which also gives
                    // flag 0.
                    if (json.getString("success").equalsIgnoreCase("true")) {

                        JSONArray jsonmain = json.getJSONArray("Form");

                        if (jsonmain.length() > 0) {
                            // Each "Form" entry with a non-empty "qt" array rebuilds both
                            // collections, so the last such entry decides the list shown.
                            for (int i = 0; i < jsonmain.length(); i++) {

                                System.gc();
                                JSONObject js = jsonmain.getJSONObject(i);
                                JSONArray jsq = js.getJSONArray("qt");
                                if (jsq.length() > 0) {

                                    // Sized to the full "qt" length, so an entry skipped below
                                    // leaves a null slot at its position. For example, qt =
                                    // [{"user_name":"A","user_id":"7"},{"user_name":"null",...}]
                                    // gives ["A", null] and the map {"A" -> "7"}.
                                    user_name_arr = new String[jsq.length()];
                                    hashmapUser = new HashMap<>();
                                    for (int j = 0; j < jsq.length(); j++) {
                                        JSONObject jsob_col = jsq.getJSONObject(j);
                                        // Filters out the literal text "null", which getString
                                        // returns when the JSON value is null.
                                        if (!jsob_col.getString("user_name").equals("null")) {
                                            user_name_arr[j] = jsob_col.getString("user_name");
                                            // A repeated name overwrites the earlier entry in the
                                            // map, so that name resolves to the last id seen.
                                            hashmapUser.put(jsob_col.getString("user_name"), jsob_col.getString("user_id"));
                                        }
                                    }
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
            pDialog = new ProgressDialog(MainActivity_Dynamic_Home.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before the branch, so the progress dialog goes away whether the fetch
            // succeeded or not.
            pDialog.dismiss();

            if (flag == 1) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity_Dynamic_Home.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_cust_update_address, null);
                builder.setView(view);
                // The spinner shows the names in server order, straight from user_name_arr.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MainActivity_Dynamic_Home.this, android.R.layout.simple_spinner_item, user_name_arr);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final LinearLayout lin_orga = (LinearLayout) view.findViewById(R.id.main_lin_1);
                lin_orga.setVisibility(View.VISIBLE);
                final Spinner spinner_user = (Spinner) view.findViewById(R.id.spinner_user);
                spinner_user.setVisibility(View.VISIBLE);
                spinner_user.setAdapter(dataAdapter);
                // A one-element array so that the anonymous spinner listener can store the chosen
                // id where the OK handler reads it; local variables captured by inner classes must
                // be final.
                final String[] strUser = new String[1];
                spinner_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Turns the chosen name back into its id through hashmapUser; the map is
                        // filled from the same entries, so each shown name has an id.
                        strUser[0] = hashmapUser.get(spinner_user.getItemAtPosition(position).toString());


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                builder.setTitle("Change user");

                builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Saves whatever id the spinner last reported, then adds a fresh
                                // home fragment without a back stack entry so the screen reloads
                                // for the new user.
                                ApplicationPreferences.setValue("User_id", strUser[0], MainActivity_Dynamic_Home.this);
                                FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                                fr.add(R.id.main_fragment, new Dynamic_Home_MainFragment());
                                fr.commit();
                            }
                        });
                builder.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog alert11 = builder.create();
                alert11.show();
            } else {
                // Shown on a null reply, a failed "success", a JSON error, or when no user list
                // was loaded.
                toast("Please try again...");
            }
        }

    }

    /**
     * Builds an App Indexing VIEW action for a "Main Page" item and marks it completed, for use
     * with the Google API client.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onBackPressed() {
        // Back pops one stacked fragment at a time; only with an empty stack does it go through
        // the double-press exit check.
        FragmentManager fm = getSupportFragmentManager();
        Log.d("Count", "" + fm.getBackStackEntryCount());
        if (fm.getBackStackEntryCount() <= 0) {
            // A second back press within the window lets the activity close through the default
            // handling.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.backtoexit), Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms, so a second press must come within two seconds of the
            // first to exit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            fm.popBackStack();
        }

    }

    /**
     * Starting colour of the picker dialog; white until a colour is accepted with OK.
     */
    private int currentBackgroundColor = Color.WHITE;

    /**
     * True for two seconds after the first back press on the root screen; onBackPressed reads it
     * to decide whether to exit.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Store the current color in a field.
     *
     * @param color current color
     */
    private void changeBackgroundColor(int color) {
        // Nothing else in this class reads this field except initialColor() when the picker opens
        // again; the screen itself is not recoloured.
        currentBackgroundColor = color;
    }


}
