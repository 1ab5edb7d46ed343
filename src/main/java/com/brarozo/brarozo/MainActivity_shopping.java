/*
 * Runs the shopping screen. It builds a side drawer from a layout, sends header and drawer taps to
 * one click handler, and shows a home fragment in the main container. Stored preferences decide
 * the screenshot block, the status bar and header colour, the user greeting and the cart badge.
 * Taps either stack fragments (search, cart) or leave for the login or registration screen. Views
 * and the fragment manager are exposed through static fields that bindid assigns, so bindid must
 * run before any code that touches them. Back presses first pop the fragment back stack, and only
 * on an empty stack does a second press within two seconds exit.
 */
package com.brarozo.brarozo;

import LorsaTo.Product_Adapter_shopping;

import Fragments.Cart_Fragment;
import Fragments.Home_Fragment_shopping;
import Fragments.Search_Fragment;

import Healper.ApplicationPreferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.navdrawer.SimpleSideDrawer;

@SuppressWarnings("ALL")
public class MainActivity_shopping extends Base_Activity implements
        View.OnClickListener
{
    /**
     * Static adapter that the txt_open and txt_close handlers expand or collapse. It is not
     * assigned anywhere in this class, and onDestroy resets it to null.
     */
    public static  Product_Adapter_shopping adapter_product;
    /**
     * Drawer created in onCreate with left_menu_shopping behind the content; the home and logout
     * taps toggle it.
     */
    public static SimpleSideDrawer slide_me_s;
    public static ImageView img_menu_s,img_search,img_mevig_s,img_notification;
    public static Button notif_count;
    public static TextView txt_app_name_s;
    /**
     * APPName_s holds the "AppName" preference, loaded in bindid and written back to the header
     * title when home is tapped.
     */
    public static String APPName_s="",check_address_for_continu;
    FrameLayout main_fragment;

    LinearLayout lin_home;
    /**
     * Captured in bindid. ManageBackstack pops through it, and onDestroy compares it with its own
     * manager to decide whether to clear the statics.
     */
    public static FragmentManager  fm;
    public static FrameLayout fr_cart;
    public static RecyclerView recycler_left_draw;
    TextView txt_logout,textView_myproile,txt_username,txt_close,txt_open;
    RelativeLayout rela_main_ac;

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindid, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.activity_main_shopping);

        try {
            // Only an explicit "no" (any case) sets FLAG_SECURE; a missing value defaults to
            // "yes". Exceptions here are printed, and onCreate carries on with the window flags
            // unchanged.
            if (ApplicationPreferences.getValue("screenshot", "yes", this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On API 21 and later the app draws the status bar itself and colours it from "AppColor".
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", this)));
        }


        slide_me_s=new SimpleSideDrawer(this);
        slide_me_s.setLeftBehindContentView(R.layout.left_menu_shopping);
        // bindid runs before the badge block below because that block reads notif_count and
        // fr_cart, which bindid assigns.
        bindid();


        // An empty or "0" cartcount hides both the badge and the whole cart frame. Any other value
        // is shown as the badge text, so a stored "3" displays 3.
        if(ApplicationPreferences.getValue("cartcount","",MainActivity_shopping.this).equalsIgnoreCase("0") ||ApplicationPreferences.getValue("cartcount","",MainActivity_shopping.this).isEmpty())
        {
            notif_count.setVisibility(View.GONE);
            fr_cart.setVisibility(View.GONE);

        }
        else
        {
            fr_cart.setVisibility(View.VISIBLE);
            notif_count.setVisibility(View.VISIBLE);
            notif_count.setText(ApplicationPreferences.getValue("cartcount","",MainActivity_shopping.this));
        }

        // Home is added without a back stack entry, so it stays as the base. Back presses with an
        // empty stack then go to the exit logic instead of removing home.
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_fragment, new Home_Fragment_shopping());
        fragmentTransaction.commit();

        // The client must exist before onStart, which connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    private void bindid() {
        APPName_s= ApplicationPreferences.getValue("AppName","",MainActivity_shopping.this);
        fm=getSupportFragmentManager();
        img_menu_s=(ImageView)findViewById(R.id.img_menu);
        img_search=(ImageView)findViewById(R.id.img_search);
        img_mevig_s=(ImageView)findViewById(R.id.img_mevig);
        img_notification=(ImageView)findViewById(R.id.img_notification);
        notif_count=(Button)findViewById(R.id.notif_count);
        main_fragment=(FrameLayout)findViewById(R.id.main_fragment);
        fr_cart=(FrameLayout)findViewById(R.id.fr_cart);
        txt_close=(TextView)findViewById(R.id.txt_close);
        txt_open=(TextView)findViewById(R.id.txt_open);
        txt_logout=(TextView)findViewById(R.id.txt_logout);
        txt_username=(TextView)findViewById(R.id.txt_username);
        txt_app_name_s=(TextView)findViewById(R.id.txt_app_name);
        rela_main_ac=(RelativeLayout)findViewById(R.id.rela_main_ac);
        textView_myproile=(TextView)findViewById(R.id.textView_myprofile);

        // The header layout uses the same "AppColor" value as the status bar.
        rela_main_ac.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",MainActivity_shopping.this)));

        // The greeting is set only when "user_name" is non-empty; otherwise the text view keeps
        // its layout default.
        if (!(ApplicationPreferences.getValue("user_name", MainActivity_shopping.this).equals(""))) {
            txt_username.setText("Welcome "+"" + ApplicationPreferences.getValue("user_name", MainActivity_shopping.this));

        }

        lin_home=(LinearLayout)findViewById(R.id.lin_home);

        lin_home.setOnClickListener(this);
        img_search.setOnClickListener(this);
        fr_cart.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        img_notification.setOnClickListener(this);
        notif_count.setOnClickListener(this);
        textView_myproile.setOnClickListener(this);
        img_menu_s.setOnClickListener(this);
        txt_open.setOnClickListener(this);
        txt_close.setOnClickListener(this);

        recycler_left_draw=(RecyclerView)findViewById(R.id.main_recycler_l);

        // The theme-aware getDrawable overload exists from Lollipop on; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon,getApplicationContext().getTheme()));

        }
        else
        {
            img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));

        }
    }



    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lin_home:
                slide_me_s.toggleLeftDrawer();
                txt_app_name_s.setText(APPName_s);
                // Popping with null and POP_BACK_STACK_INCLUSIVE removes every back stack entry,
                // so any search or cart fragments are dropped before home is shown.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                android.support.v4.app.FragmentTransaction fragment1 = getSupportFragmentManager().beginTransaction();
                // The back stack is cleared and home replaces whatever is showing, without a
                // back stack entry, so repeated taps leave a single home fragment.
                fragment1.replace(R.id.main_fragment, new Home_Fragment_shopping());

                fragment1.commit();
                break;

            // Search is added on top of the current fragment instead of replacing it, and the step
            // is recorded on the back stack, so back reveals what lay beneath.
            case R.id.img_search:

                android.support.v4.app.FragmentTransaction fragmentTran = getSupportFragmentManager().beginTransaction();
                fragmentTran.add(R.id.main_fragment, new Search_Fragment());

                fragmentTran.addToBackStack(null);
                fragmentTran.commit();
                break;

            // The badge and the cart frame open the same screen: the title becomes "My Cart" and a
            // cart fragment is stacked with a back stack entry.
            case R.id.notif_count:
            case R.id.fr_cart:

                txt_app_name_s.setText("My Cart");
                android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_fragment, new Cart_Fragment());

                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;


            case R.id.txt_open:
                // Expands every group in the shared adapter; the txt_close case collapses them
                // all.
                adapter_product.expandAll();
                break;

            case R.id.txt_close:
                adapter_product.collapseAll();
                break;


            case R.id.txt_logout:
                // The drawer is toggled closed before the dialog appears. The dialog is
                // cancelable, so the back key dismisses it without logging out.
                slide_me_s.toggleLeftDrawer();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivity_shopping.this);
                builder.setMessage(getString(R.string.logouts));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Confirming wipes every stored preference, including the session
                                // and theme values, then opens login and finishes this activity so
                                // back cannot return here.
                                ApplicationPreferences.clearAll(MainActivity_shopping.this);
                                txt_app_name_s.setText("");
                                Intent intent = new Intent(MainActivity_shopping.this,
                                        Login_Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                builder.setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();


                break;

            case R.id.textView_myprofile:
                Intent intent2 = new Intent(MainActivity_shopping.this,
                        Regiser_Activity.class);
                // Registration is opened with FROM_HOME set to "1", and this activity finishes, so
                // returning needs a new launch.
                intent2.putExtra("FROM_HOME", "1");
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * manage backstack
     */

    public static void ManageBackstack() {

        // Static helper that pops the top entry through fm, which bindid must have set.
        // popBackStack is asynchronous and does nothing when the stack is empty.
        if (fm.getBackStackEntryCount() >= 0) {
            fm.popBackStack();
        }

    }



    /**
     * Connected in onStart and disconnected in onStop for app indexing.
     */
    private GoogleApiClient client;

    /**
     * Builds a completed VIEW action for a "Main Page" thing; onStart and onStop each build a
     * fresh one.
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

        client.connect();
        // The view is started only after connect is called.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }
    @Override
    public void onStop() {
        super.onStop();

        // The view is ended before disconnect, while the client is still connected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static references are released only if they still belong to this instance.
        if (fm == getSupportFragmentManager()) {
            adapter_product = null;
            slide_me_s = null;
            img_menu_s = null;
            img_search = null;
            img_mevig_s = null;
            img_notification = null;
            notif_count = null;
            txt_app_name_s = null;
            fm = null;
            fr_cart = null;
            recycler_left_draw = null;
        }
    }


    /**
     * Set by the first back press on an empty stack and cleared by a delayed runnable 2000 ms
     * later.
     */
    private boolean doubleBackToExitPressedOnce;
    public void onBackPressed()
    {


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Log.d("Count", "" + supportFragmentManager.getBackStackEntryCount());

        // With entries on the stack, back pops one. With an empty stack, the first press shows a
        // toast and arms the flag, and a second press within 2 s calls super and exits. For
        // example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s
        // would only show the toast again.
        if (supportFragmentManager.getBackStackEntryCount() <= 0)
        {

            if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, this.getString(R.string.backtoexit), Toast.LENGTH_SHORT).show();

                // Handler is bound to the main thread's looper, so the reset runs on the UI
                // thread.
                new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        doubleBackToExitPressedOnce=false;
                    }
                }, 2000);

        }

        else
            {
            supportFragmentManager.popBackStack();
        }

    }
}
