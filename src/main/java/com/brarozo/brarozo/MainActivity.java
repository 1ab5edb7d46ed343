/*
 * Runs the app's home screen: a top bar, a left slide drawer of menu items, and one fragment
 * container that the menu choices fill. onCreate attaches the drawer, then bindid styles the views
 * from ApplicationPreferences and routes the clickable items to the single onClick switch, and
 * finally the home fragment is placed as the container's base. Most drawer items close the drawer
 * and push a fragment onto the back stack, and onBackPressed pops those before asking for a second
 * press to exit. The user-change item runs user_change_api_call, which loads a user list in the
 * background into shared fields and then shows a spinner dialog that rewrites the stored User_id.
 */
package com.brarozo.brarozo;

import LorsaTo.Product_Adapter;

import Fragments.Dynamic_Home_Fragment;
import Fragments.Help_Fragment;
import Fragments.Home_Fragment;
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.navdrawer.SimpleSideDrawer;

import get_set.DesignLayoutIdCall;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Every listener registered in bindid points at this activity, so onClick is the one dispatch
 * point for drawer and top-bar taps, keyed on the view id.
 */
public class MainActivity extends Base_Activity implements View.OnClickListener {
    /**
     * These public static fields are filled by bindid, so they hold the views and values of the
     * most recently created MainActivity and can be reached from other classes without an
     * instance.
     */
    public static String APPName = "";
    public static String designLayoutId = "";
    public static Product_Adapter adapter_product;
    public static String contentTypeId = "";
    public static String contentTypeValue = "";
    public static FrameLayout fr_cart_home;
    public static RecyclerView recycler_left_draw;
    /**
     * Kept static so ManageBackstack, which has no instance, can pop the back stack; it is set in
     * bindid.
     */
    public static FragmentManager fm;
    public static SimpleSideDrawer slide_me;
    public static TextView txt_app_name;
    public static ImageView img_mevig, img_menu;
    public static Button notif_count_home;
    JSONObject jArray_cat;
    TextView textView_myaccount, copyrights, brnding_txt, txt_username, txt_logout, txt_help, txt_contact_us, txt_teams_condi, txt_color, txt_custRept, txt_custReptList, txtDynamicHome, txt_user_change;
    LinearLayout lin_home;
    FrameLayout main_fragment;
    LinearLayout main_topbar;
    ImageView branding_logo;
    private GoogleApiClient client;
    /**
     * Opaque white until a colour is picked; the picker dialog opens on this value, and
     * changeBackgroundColor stores each confirmed choice here so the next opening starts from it.
     */
    private int currentBackgroundColor = 0xffffffff;

    /**
     * Maps each user name shown in the change-user spinner to its user id; written by the
     * background task and read by the spinner listener.
     */
    HashMap<String, String> hashmapUser;
    AsyncTask<Void, Void, Void> task;
    ServiceHandler sh;
    /**
     * Spinner labels for the change-user dialog, trimmed in doInBackground to the names actually
     * kept.
     */
    String[] user_name_arr = null;
    ProgressDialog pDialog;
    String jsonresponse, url;

    /**
     * True only during the two-second window after a first back press on an empty back stack; a
     * second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Result of the last user-change call: 1 means a user list was loaded and the dialog may be
     * shown, 0 means a failure toast is shown instead.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Status-bar colouring needs API 21 or later, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag has to be cleared for the status-bar colour set below to be
            // drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#E6" + ApplicationPreferences.getValue("AppColor", "", MainActivity.this).substring(1)));
        }

        //Manage Screen shots
        try {
            // FLAG_SECURE is applied only when the stored "screenshot" setting equals "no" in any
            // letter case; the default "yes" leaves screenshots allowed.
            if (ApplicationPreferences.getValue("screenshot", "yes", MainActivity.this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The left menu layout is attached here, before bindid, because bindid looks up drawer
        // entries such as logout and help by id and needs them present in the window.
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu);

        // Must run after setContentView and the drawer setup, since every findViewById in it
        // depends on both layouts being in place.
        bindid();

        // The home fragment is added without a back-stack entry, so it is the base that back
        // presses fall through to when nothing else is stacked.
        FragmentManager fragment_manager = getSupportFragmentManager();
        FragmentTransaction fragment_transaction = fragment_manager.beginTransaction();
        fragment_transaction.add(R.id.main_fragment, new Home_Fragment());
        fragment_transaction.commit();
    }

    /**
     * Creates the service handler, copies app settings into the static fields, applies branding
     * and visibility settings to the views, and registers this activity as click listener on each
     * tappable item.
     */
    private void bindid() {

        sh = new ServiceHandler();

        APPName = ApplicationPreferences.getValue("AppName", "", MainActivity.this);
        fm = getSupportFragmentManager();

        img_menu = (ImageView) findViewById(R.id.img_menu);
        img_mevig = (ImageView) findViewById(R.id.img_mevig);
        main_fragment = (FrameLayout) findViewById(R.id.main_fragment);

        main_topbar = (LinearLayout) findViewById(R.id.main_topbar);
        ApplicationPreferences.getValue("AppColor", MainActivity.this);
        // The top bar colour comes from the stored AppColor string, which Color.parseColor needs
        // in a form such as "#3F51B5".
        main_topbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", MainActivity.this)));

        txt_logout = (TextView) findViewById(R.id.txt_logout);
        txt_username = (TextView) findViewById(R.id.txt_username);
        txt_app_name = (TextView) findViewById(R.id.txt_app_name);
        fr_cart_home = (FrameLayout) findViewById(R.id.fr_cart_home);
        notif_count_home = (Button) findViewById(R.id.notif_count_home);

        txt_color = (TextView) findViewById(R.id.txt_color);

        txt_app_name.setText(APPName);
        // This plain name is overwritten below with a "Welcome " prefix whenever the stored name
        // is not empty.
        txt_username.setText(ApplicationPreferences.getValue("user_name", MainActivity.this));

        txt_contact_us = (TextView) findViewById(R.id.txt_contact_us);
        txt_teams_condi = (TextView) findViewById(R.id.txt_teams_condi);
        txt_help = (TextView) findViewById(R.id.txt_help);
        txt_custRept = (TextView) findViewById(R.id.txt_cust_rept);
        txt_custReptList = (TextView) findViewById(R.id.txt_cust_rept_list);
        textView_myaccount = (TextView) findViewById(R.id.textView_myaccount);
        brnding_txt = (TextView) findViewById(R.id.branding_txt);
        branding_logo = (ImageView) findViewById(R.id.branding_logo);
        copyrights = (TextView) findViewById(R.id.copy_right);
        txtDynamicHome = (TextView) findViewById(R.id.txt_dynamic_home);
        txt_user_change = (TextView) findViewById(R.id.txt_user_change);
        // Share app, Exam, Exam 2 and Manage of the shared drawer, and the bar's Notifications, are handled only by MainActivity_Dynamic_Home.
        findViewById(R.id.txt_share_app).setVisibility(View.GONE);
        findViewById(R.id.txt_exam).setVisibility(View.GONE);
        findViewById(R.id.txt_exam1).setVisibility(View.GONE);
        findViewById(R.id.txt_manage).setVisibility(View.GONE);
        findViewById(R.id.frm_notification_home).setVisibility(View.GONE);

        // The cart count refresh is wrapped so that any failure only prints a stack trace instead
        // of stopping the screen from binding.
        try {
            //Update Cart count on home screen
            Utility.callCartCount(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Show or Hide cart on home screen
            if (ApplicationPreferences.getValue("cart_show", "0", MainActivity.this).equals("1")) {
                // "1" shows the cart and "0" hides it; any other stored value leaves the cart with
                // its layout's default visibility.
                fr_cart_home.setVisibility(View.VISIBLE);
            } else if (ApplicationPreferences.getValue("cart_show", "0", MainActivity.this).equals("0")) {
                fr_cart_home.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        brnding_txt.setText(ApplicationPreferences.getValue("Branding_Text", MainActivity.this));
        copyrights.setText(ApplicationPreferences.getValue("copy_right", MainActivity.this));

        if (!ApplicationPreferences.getValue("user_name", MainActivity.this).equals("")) {
            txt_username.setText("Welcome " + ApplicationPreferences.getValue("user_name", MainActivity.this));
        }

        //Show logo on home screen
        Glide.with(MainActivity.this).load(ApplicationPreferences.getValue("Branding_Logo", "", MainActivity.this)).into(branding_logo);

        //Click Events
        lin_home = (LinearLayout) findViewById(R.id.lin_home);
        // The home row, the branding logo, each drawer text item, the cart and the menu icon all
        // share this one listener.
        lin_home.setOnClickListener(this);

        branding_logo.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        txt_contact_us.setOnClickListener(this);
        txt_teams_condi.setOnClickListener(this);
        txt_help.setOnClickListener(this);
        txt_color.setOnClickListener(this);
        textView_myaccount.setOnClickListener(this);
        fr_cart_home.setOnClickListener(this);
        txt_custRept.setOnClickListener(this);
        txt_custReptList.setOnClickListener(this);
        txtDynamicHome.setOnClickListener(this);
        txt_user_change.setOnClickListener(this);

        img_menu.setOnClickListener(this);

        // Exposed through the static field for code outside this activity; this class itself sets
        // no adapter on it.
        recycler_left_draw = (RecyclerView) findViewById(R.id.main_recycler_l);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.lin_home:

                // Going home empties the whole back stack with the inclusive pop of every entry,
                // then replaces the container's content with a fresh home fragment, so back from
                // home goes straight to the exit prompt.
                slide_me.toggleLeftDrawer();

                FragmentManager fragment_manager = getSupportFragmentManager();
                fragment_manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragment_transaction = fragment_manager.beginTransaction();
                fragment_transaction.replace(R.id.main_fragment, new Home_Fragment());
                fragment_transaction.commit();
                break;

            //User Change Api Call
            case R.id.txt_user_change:

                slide_me.toggleLeftDrawer();

                // The request URL is built on the UI thread into the shared url field, which the
                // task reads and rewrites in doInBackground.
                if (isNetworkAvailable()) {
                    url = Utility.getAPI(1, MainActivity.this) + Sub_Splash_Screen.app_method + "18/6001/" + ApplicationPreferences.getValue("db_name", MainActivity.this) + "/" + ApplicationPreferences.getValue("User_id", MainActivity.this);
                    // The task shows a blocking progress dialog until the response is parsed, so
                    // the user cannot tap again while it runs.
                    task = new user_change_api_call().execute();
                } else {
                    toast(getString(R.string.nointernet));
                }
                break;

            //Open branding page in webview
            case R.id.branding_logo:

                // Opens the branding web page on top of the current fragment; the "back" argument
                // is passed to the web fragment under that key.
                slide_me.toggleLeftDrawer();

                Bundle bnd_brand = new Bundle();
                FragmentManager fm_brand = getSupportFragmentManager();
                FragmentTransaction ft_brand = fm_brand.beginTransaction();

                Our_Webview_Fragment help_fragm = new Our_Webview_Fragment();
                bnd_brand.putString("back", "Brandworks");
                help_fragm.setArguments(bnd_brand);

                ft_brand.add(R.id.main_fragment, help_fragm);
                ft_brand.addToBackStack(null);
                ft_brand.commit();

                break;
            case R.id.fr_cart_home:

                // Opens the cart as a dynamic-home fragment with fixed content type values, titled
                // with the app name passed as "back"; it is added on the back stack so back
                // returns to the previous screen.
                Bundle bnd_cart = new Bundle();
                FragmentManager fm_cart = getSupportFragmentManager();
                FragmentTransaction ft_cart = fm_cart.beginTransaction();
                Dynamic_Home_Fragment cart_fragm = new Dynamic_Home_Fragment();

                bnd_cart.putString("content_type_id", "18");
                bnd_cart.putString("content_type_value", "5002");
                bnd_cart.putString("back", ApplicationPreferences.getValue("AppName", "", MainActivity.this));

                cart_fragm.setArguments(bnd_cart);
                ft_cart.add(R.id.main_fragment, cart_fragm);
                ft_cart.addToBackStack(null);
                ft_cart.commit();

                break;
            case R.id.txt_color:

                // The picker only records the chosen colour in currentBackgroundColor and shows it
                // in toasts; nothing else on screen is recoloured here.
                slide_me.toggleLeftDrawer();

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
                                toast("onColorSelected: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // On OK the chosen colour is stored first, then every non-null
                                // colour from the picker's list is shown as an upper-case hex line
                                // in one toast; with no non-null colours no toast appears.
                                changeBackgroundColor(selectedColor);
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (sb == null) {
                                                sb = new StringBuilder("Color List:");
                                            }
                                            sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                        }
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

                // Relies on the static ids that Home_Fragment holds at the time of the tap to
                // decide which page My Account opens.
                DesignLayoutIdCall.PageCall(MainActivity.this, Home_Fragment.designLayoutId, Home_Fragment.contentTypeId, Home_Fragment.contentTypeValue, "", "My Account", "", true, "");

                break;

            case R.id.txt_contact_us:

                slide_me.toggleLeftDrawer();

                FragmentManager fragment_manager_conact = getSupportFragmentManager();
                FragmentTransaction fragment_transaction_contact = fragment_manager_conact.beginTransaction();

                fragment_transaction_contact.add(R.id.main_fragment, new contact_us_Fragment());
                fragment_transaction_contact.addToBackStack(null);  // for backbutton event
                fragment_transaction_contact.commit();
                break;

            case R.id.txt_teams_condi:

                slide_me.toggleLeftDrawer();

                FragmentManager fragment_manager_terms = getSupportFragmentManager();
                FragmentTransaction fragment_transaction_terms = fragment_manager_terms.beginTransaction();

                fragment_transaction_terms.add(R.id.main_fragment, new teams_condi_Fragment());
                fragment_transaction_terms.addToBackStack(null);  // for backbutton event
                fragment_transaction_terms.commit();
                break;

            case R.id.txt_help:

                slide_me.toggleLeftDrawer();

                FragmentManager fragment_manager_help = getSupportFragmentManager();
                FragmentTransaction fragment_transaction_help = fragment_manager_help.beginTransaction();
                fragment_transaction_help.add(R.id.main_fragment, new Help_Fragment());
                fragment_transaction_help.addToBackStack(null);  // for backbutton event
                fragment_transaction_help.commit();
                break;

            case R.id.txt_dynamic_home:

                slide_me.toggleLeftDrawer();

                // Same fragment class as the cart, but with content type value "1", so the dynamic
                // home page is opened instead of the cart.
                Bundle bnd = new Bundle();
                FragmentManager fm_dynamic_home = (FragmentManager) getSupportFragmentManager();
                FragmentTransaction ft_dynamic_home = fm_dynamic_home.beginTransaction();
                Dynamic_Home_Fragment dyn_home_fragm = new Dynamic_Home_Fragment();

                bnd.putString("content_type_id", "18");
                bnd.putString("content_type_value", "1");
                bnd.putString("back", ApplicationPreferences.getValue("AppName", "", MainActivity.this));
                dyn_home_fragm.setArguments(bnd);

                ft_dynamic_home.add(R.id.main_fragment, dyn_home_fragm);
                ft_dynamic_home.addToBackStack(null);  // for backbutton event
                ft_dynamic_home.commit();

                break;

            case R.id.txt_logout:

                slide_me.toggleLeftDrawer();

                // Logout asks for confirmation first; cancelling only closes the dialog and keeps
                // the session.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setMessage(getString(R.string.logouts));
                builder.setCancelable(true);

                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                txt_app_name.setText("");

                                Intent intent_logout;

                                // When apptype is 1 every stored preference is wiped before the
                                // native login screen opens; otherwise only the "login" flag is
                                // set to "no", keeping the other settings, and the web login
                                // screen opens.
                                if (Sub_Splash_Screen.apptype == 1) {
                                    ApplicationPreferences.clearAll(MainActivity.this);
                                    intent_logout = new Intent(MainActivity.this, Login_Activity.class);
                                } else {
                                    ApplicationPreferences.setValue("login", "no", MainActivity.this);
                                    intent_logout = new Intent(MainActivity.this, Login_Web_Activity.class);
                                }

                                startActivity(intent_logout);
                                // Finishing this activity keeps back from the login screen from
                                // returning to the logged-out home.
                                finish();
                            }
                        });

                builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.show();
                break;
            case R.id.img_menu:

                slide_me.toggleLeftDrawer();

                break;
        }
    }

    /**
     * Builds the App Indexing view action for the main page.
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A back-stack count is never negative, so each call requests one pop of the top entry through
     * the static manager set in bindid.
     */
    public static void ManageBackstack() {
        if (fm.getBackStackEntryCount() >= 0) {
            fm.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {

        // This local manager hides the static fm field; both come from getSupportFragmentManager.
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        Log.d("Count", "" + count);

        // With no stacked fragments the first press only arms the exit: for example a press at
        // time 0 shows the toast, a second press before 2000 ms calls the default back action and
        // closes the activity, and a press after the handler reset at 2000 ms just arms it again.
        if (count <= 0) {

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;

            Toast.makeText(this, getString(R.string.backtoexit), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // With stacked fragments, back removes only the top one and the activity stays.
            fm.popBackStack();
        }
    }

    /**
     * Only records the colour for the picker's next opening.
     */
    private void changeBackgroundColor(int selectedColor) {
        currentBackgroundColor = selectedColor;
    }

    /**
     * Loads the users the current user may switch to: onPreExecute shows a blocking dialog,
     * doInBackground fetches and parses into the shared fields, and onPostExecute either shows the
     * change-user dialog or a retry toast depending on flag.
     */
    private class user_change_api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Spaces, for example in the database name, are encoded as %20 before the request is
            // made.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);

            // A null response, a "success" value other than "true" in any case, or any JSON error
            // such as a missing key leaves flag at 0.
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    String status = jobj.getString("success");
                    if (status.equalsIgnoreCase("true")) {

                        // Each "Form" entry with a non-empty "qt" list replaces the name array and
                        // map, so when several entries have users the last one is what the dialog
                        // shows.
                        JSONArray jArray = jobj.getJSONArray("Form");
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                System.gc();
                                JSONObject jsobj = jArray.getJSONObject(i);
                                JSONArray jqtarry = jsobj.getJSONArray("qt");
                                if (jqtarry.length() > 0) {
                                    user_name_arr = new String[jqtarry.length()];
                                    hashmapUser = new HashMap<>();
                                    int count = 0;
                                    for (int a = 0; a < jqtarry.length(); a++) {

                                        JSONObject job = jqtarry.getJSONObject(a);

                                        // Entries whose user_name is the text "null" are skipped,
                                        // and count only advances for kept names, so kept names
                                        // stay packed at the front of the array.
                                        if (!job.getString("user_name").equals("null")) {
                                            user_name_arr[count++] = job.getString("user_name");
                                            // If two entries share a name, the map keeps the later
                                            // id, so both spinner rows for that name resolve to
                                            // the same id.
                                            hashmapUser.put(job.getString("user_name"), job.getString("user_id"));
                                        }
                                    }
                                    // Trims the unused tail: with four "qt" entries of which one
                                    // has the name "null", the array shrinks from four slots to
                                    // three names.
                                    user_name_arr = Arrays.copyOf(user_name_arr, count);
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
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground, so the fields it wrote can be read here.
            pDialog.dismiss();

            if (flag == 1) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                LayoutInflater layoutInflater = getLayoutInflater();
                // The dialog reuses the address-update layout; its user section and spinner are
                // made visible here to show the change-user choice.
                View view_updateCust = layoutInflater.inflate(R.layout.dialog_cust_update_address, null);
                builder.setView(view_updateCust);

                //Set Adapter on user change spinner
                ArrayAdapter<String> spinner_user_adapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item, user_name_arr);
                spinner_user_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                //find view
                LinearLayout main_lin_1 = (LinearLayout) view_updateCust.findViewById(R.id.main_lin_1);
                main_lin_1.setVisibility(View.VISIBLE);
                final Spinner spinner_user = (Spinner) view_updateCust.findViewById(R.id.spinner_user);
                spinner_user.setVisibility(View.VISIBLE);
                spinner_user.setAdapter(spinner_user_adapter);

                // A one-element array lets the listener below store the chosen user id while the
                // reference stays final for the inner classes.
                final String[] strUser = new String[1];
                spinner_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The selected spinner label is turned back into its user id through
                        // hashmapUser.
                        strUser[0] = hashmapUser.get(spinner_user.getItemAtPosition(position).toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                builder.setTitle("Change user");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Stores whatever id the spinner last reported as the current user, then
                        // puts a new home fragment on top so the home page loads for that user.
                        ApplicationPreferences.setValue("User_id", strUser[0], MainActivity.this);

                        FragmentTransaction fragment_transaction = getSupportFragmentManager().beginTransaction();
                        // The new home fragment is added, not replaced, and has no back-stack
                        // entry, so it stays over the earlier home fragment.
                        fragment_transaction.add(R.id.main_fragment, new Home_Fragment());
                        fragment_transaction.commit();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.show();


            } else {
                // Shown whenever flag is 0, covering network, server and parsing failures alike.
                toast("Please try again...");
            }
        }
    }
}
