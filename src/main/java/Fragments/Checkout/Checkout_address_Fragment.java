/*
 * Runs the billing-address step of checkout. The user picks one of three addresses: the stored
 * permanent one, the stored temporary one, or one looked up from the device location. The choice
 * is kept in check_address as "one", "two" or "tree". The continue button copies the chosen
 * address into the "post_address" and "post_postalcode" preferences, then opens the order summary.
 * Permanent-address edits go to the server through login_api and are saved locally only after the
 * reply reports success, while temporary-address edits are saved straight to preferences. Location
 * lookup runs a permission check, then getaddres turns GPSTracker coordinates into a street
 * address, and onDestroy cancels pending work and restores the shared toolbar.
 */
package Fragments.Checkout;

import Fragments.Fragment_Base_Fragment;

import Healper.ApplicationPreferences;
import Healper.GPSTracker;
import Healper.PermissionUtil;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.tapadoo.alerter.Alerter;

import customeView.CircularTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Checkout_address_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    ImageView get_location, add_edit, add_new_address;
    Context context;
    Activity activity;
    TextView txt_continu_address, txt_go_home, txt_temp_address, txt_perm_address, txt_temp_postalcode, txt_perm_postalcode;
    TextView txt_per_text, txt_temp_text;
    EditText edt_address_add, edt_postal_code;
    CircularTextView txt_ch_one, txt_ch_two, txt_ch_three;
    View view, view_onel, view_twol;
    /**
     * Compared with "home" in onDestroy to decide whether the toolbar goes back to the app name
     * and drawer toggle, or to the "My Cart" back button.
     */
    String home = "";
    /**
     * Selected address: "one" is permanent, "two" is temporary and "tree" is the location text.
     * The starting value "d" matches none, so tapping continue before choosing a row shows the
     * select-an-address toast.
     */
    String check_address = "d";
    Button checkPermissionStatus;
    int permissionStatus = 0;
    View one, tree, two;
    TextView txt_my_location, txt_ch_title;
    EditText edit_location;
    ImageView img_check_per, img_check_temp, img_check_my;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 0;
    public static final String LOCATION_PERMISSION = android.Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Passed to PermissionUtil.checkPermission as its preference argument.
     */
    public static final String LOCATION_PREF = "locationPref";


    public Checkout_address_Fragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the root layout parameters in the XML are not applied against the
        // container.
        view = inflater.inflate(R.layout.fragment_checkout_billing_address, null);
        bindid(view);

        return view;

    }


    /**
     * Sets up the shared toolbar in MainActivity_shopping and looks up every view into fields. It
     * must run before any click arrives, because onClick and the async tasks read these fields.
     */
    private void bindid(final View view) {

        // The getDrawable overload that takes a Theme exists only from API 21, so older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        MainActivity_shopping.txt_app_name_s.setText("Billing Address");
        // While this step is showing, the toolbar arrow pops the back stack and puts the "My Cart"
        // title back.
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText("My Cart");
            }
        });

        // Cached for later use by the dialogs, the progress dialogs and the permission check,
        // which run after onCreateView has returned.
        context = getActivity();
        activity = getActivity();
        // Shared by login_api for the address-update request.
        sh = new ServiceHandler();
        txt_ch_one = (CircularTextView) view.findViewById(R.id.txt_ch_one);
        ApplicationPreferences.getValue("AppColor", (getActivity()));
        // AppColor is a colour string kept in preferences. Color.parseColor, used further down,
        // throws IllegalArgumentException if the stored value is not a colour it can parse.
        txt_ch_one.setSolidColor(ApplicationPreferences.getValue("AppColor", (getActivity())));
        txt_ch_one.setText("1");

        txt_ch_two = (CircularTextView) view.findViewById(R.id.txt_ch_two);
        txt_ch_two.setSolidColor(ApplicationPreferences.getValue("AppColor", (getActivity())));
        txt_ch_two.setText("2");
        txt_ch_three = (CircularTextView) view.findViewById(R.id.txt_ch_three);
        txt_ch_three.setSolidColor(ApplicationPreferences.getValue("AppColor", (getActivity())));
        txt_ch_three.setText("3");
        edit_location = (EditText) view.findViewById(R.id.edit_location);
        txt_temp_address = (TextView) view.findViewById(R.id.txt_temp_address);
        txt_continu_address = (TextView) view.findViewById(R.id.txt_continu_address);
        txt_go_home = (TextView) view.findViewById(R.id.txt_go_home);
        txt_continu_address.setOnClickListener(this);
        txt_go_home.setOnClickListener(this);
        txt_temp_postalcode = (TextView) view.findViewById(R.id.txt_temp_postalcode);
        txt_perm_postalcode = (TextView) view.findViewById(R.id.txt_perm_postalcode);
        // The temporary address lives under "temporary_address" and
        // "temporary_address_postalcode". The permanent address lives under "BillingAddress" and
        // "postalcode".
        txt_temp_address.setText("Address : " + ApplicationPreferences.getValue("temporary_address", getActivity()));
        txt_temp_postalcode.setText("Postal Code : " + ApplicationPreferences.getValue("temporary_address_postalcode", "", (getActivity())));
        txt_perm_address = (TextView) view.findViewById(R.id.txt_perm_address);
        txt_perm_address.setText("Address : " + ApplicationPreferences.getValue("BillingAddress", getActivity()));
        txt_perm_postalcode.setText("Postal Code : " + ApplicationPreferences.getValue("postalcode", "", (getActivity())));
        txt_per_text = (TextView) view.findViewById(R.id.txt_per_text);
        txt_temp_text = (TextView) view.findViewById(R.id.txt_temp_text);
        txt_my_location = (TextView) view.findViewById(R.id.txt_my_location);
        one = (View) view.findViewById(R.id.one);
        tree = (View) view.findViewById(R.id.tree);
        two = (View) view.findViewById(R.id.two);
        view_twol = (View) view.findViewById(R.id.view_twol);
        view_onel = (View) view.findViewById(R.id.view_onel);
        txt_ch_title = (TextView) view.findViewById(R.id.txt_ch_title);
        txt_ch_title.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
        view_twol.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
        view_onel.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));

        img_check_per = (ImageView) view.findViewById(R.id.img_check_per);
        add_edit = (ImageView) view.findViewById(R.id.add_edit);
        add_new_address = (ImageView) view.findViewById(R.id.add_new_address);
        img_check_temp = (ImageView) view.findViewById(R.id.img_check_temp);
        get_location = (ImageView) view.findViewById(R.id.get_location);
        img_check_my = (ImageView) view.findViewById(R.id.img_check_my);


        // Every row, label and badge shares this fragment as its listener, and onClick tells them
        // apart by view id.
        one.setOnClickListener(this);
        add_edit.setOnClickListener(this);
        add_new_address.setOnClickListener(this);
        two.setOnClickListener(this);
        get_location.setOnClickListener(this);
        tree.setOnClickListener(this);
        txt_ch_two.setOnClickListener(this);
        txt_ch_three.setOnClickListener(this);
        txt_per_text.setOnClickListener(this);
        txt_temp_text.setOnClickListener(this);
        txt_my_location.setOnClickListener(this);

    }

    /**
     * One handler for all clickable views. Selection rows change check_address and the checkmarks,
     * then write the chosen address into the post_* preferences. Editor buttons open dialogs, and
     * continue moves on to the order summary.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            // Temporary address editor. It is a full-screen dialog prefilled from preferences, and
            // saving writes only to local preferences with no network call.
            case R.id.add_new_address:


                // Held in a field so that the save and close listeners below can cancel it.
                dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_add_address);
                RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.rela_dialog);
                TextView txt_heding = (TextView) dialog.findViewById(R.id.txt_heder);
                TextView txt_save = (TextView) dialog.findViewById(R.id.txt_save_add);
                txt_save.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
                layout.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
                txt_heding.setText("Change Temporary Address");
                ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close_a);
                final EditText edt_address_add_p = (EditText) dialog.findViewById(R.id.edt_address_add);
                final EditText edt_postal_code_p = (EditText) dialog.findViewById(R.id.edt_postal_code);
                edt_address_add_p.setText(ApplicationPreferences.getValue("temporary_address", getActivity()));
                edt_postal_code_p.setText(ApplicationPreferences.getValue("temporary_address_postalcode", "", (getActivity())));
                txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both fields need at least one character. If both are empty, only the
                        // address toast appears, because the first else-if wins.
                        if (!isempty_edittext(edt_address_add_p) && !isempty_edittext(edt_postal_code_p)) {
                            ApplicationPreferences.setValue("temporary_address", "" + edt_address_add_p.getText().toString(), (getActivity()));
                            ApplicationPreferences.setValue("temporary_address_postalcode", "" + edt_postal_code_p.getText().toString(), (getActivity()));
                            // Refreshes the on-screen temporary address at once, so the row
                            // matches what was just saved.
                            txt_temp_address.setText("Address : " + ApplicationPreferences.getValue("temporary_address", (getActivity())));
                            txt_temp_postalcode.setText("Postal Code : " + ApplicationPreferences.getValue("temporary_address_postalcode", (getActivity())));
                            dialog.cancel();
                        } else if (isempty_edittext(edt_address_add_p)) {
                            toast(getString(R.string.entervaliaddress));
                        } else if (isempty_edittext(edt_postal_code_p)) {
                            toast(getString(R.string.entervalipostal));
                        }
                    }
                });
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });


                dialog.show();
                break;
            // Permanent address editor. It uses the same layout, but saving goes through the
            // server. The EditTexts are stored in fields because login_api.onPostExecute reads
            // them after the request ends.
            case R.id.add_edit:

                dialog1 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.setContentView(R.layout.dialog_add_address);
                RelativeLayout layout1 = (RelativeLayout) dialog1.findViewById(R.id.rela_dialog);
                TextView txt_heding1 = (TextView) dialog1.findViewById(R.id.txt_heder);
                TextView txt_save1 = (TextView) dialog1.findViewById(R.id.txt_save_add);
                txt_save1.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
                layout1.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", (getActivity()))));
                txt_heding1.setText("Change Parment Address");
                ImageView img_close1 = (ImageView) dialog1.findViewById(R.id.img_close_a);
                edt_address_add = (EditText) dialog1.findViewById(R.id.edt_address_add);
                edt_postal_code = (EditText) dialog1.findViewById(R.id.edt_postal_code);
                edt_address_add.setText(ApplicationPreferences.getValue("BillingAddress", getActivity()));
                edt_postal_code.setText(ApplicationPreferences.getValue("postalcode", "", (getActivity())));

                txt_save1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same rule as the temporary editor: an empty address is reported before
                        // an empty postal code.
                        if (isempty_edittext(edt_address_add) || isempty_edittext(edt_postal_code)) {

                            if (isempty_edittext(edt_address_add)) {
                                toast(getString(R.string.entervaliaddress));
                            } else if (isempty_edittext(edt_postal_code)) {
                                toast(getString(R.string.entervalipostal));
                            }


                        } else {

                            if (isNetworkAvailable()) {
                                // Uri.encode escapes the address and postal code, so "12 Main St"
                                // becomes "12%20Main%20St". User_id and db_name are only trimmed
                                // before they are appended.
                                url = Utility.getAPI(1,getActivity()) + "Registration/updateaddress?CustId=" + ApplicationPreferences.getValue("User_id", "", getActivity())
                                        .trim().trim() + "&BillingAddress=" + Uri.encode(edt_address_add.getText().toString()) + "&postalcode=" + Uri.encode(edt_postal_code.getText().toString())+"&db="+ApplicationPreferences.getValue("db_name", "", getActivity()).trim().trim();
                                // Kept in task so onDestroy can cancel the request if the fragment
                                // goes away first.
                                task = new login_api().execute();
                            } else {
                                toast(getString(R.string.nointernet));
                            }
                        }

                    }
                });
                img_close1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.cancel();
                    }
                });

                dialog1.show();


                break;
            // Location lookup needs the network, because getaddres asks a web service to turn
            // coordinates into an address. Without a connection, the user sees an alert instead.
            case R.id.get_location:

                if (isNetworkAvailable()) {
                    //Call for check location permission.
                    checkLocationPermission(activity, context, LOCATION_PERMISSION, LOCATION_PREF); //Call the method
                } else {
                    internet_connection();
                }

                break;
            // Continue copies the currently selected address into post_address and post_postalcode
            // again, so edits made after the row was tapped are picked up. The summary fragment is
            // added on top with a back-stack entry, so pressing back returns here.
            case R.id.txt_continu_address:

                if (check_address.equalsIgnoreCase("one")) {

                    ApplicationPreferences.setValue("post_address", ApplicationPreferences.getValue("BillingAddress", getActivity()), getActivity());
                    ApplicationPreferences.setValue("post_postalcode", "" + ApplicationPreferences.getValue("postalcode", "", (getActivity())), getActivity());
                    FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                    Checkout_order_summery_Fragment fragment = new Checkout_order_summery_Fragment();
                    transaction1.add(R.id.main_fragment, fragment);
                    transaction1.addToBackStack(null);
                    transaction1.commit();
                } else if (check_address.equalsIgnoreCase("two")) {
                    ApplicationPreferences.setValue("post_address", "" + ApplicationPreferences.getValue("temporary_address", getActivity()), getActivity());
                    ApplicationPreferences.setValue("post_postalcode", "" + ApplicationPreferences.getValue("temporary_address_postalcode", "", (getActivity())), getActivity());
                    FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                    Checkout_order_summery_Fragment fragment = new Checkout_order_summery_Fragment();
                    transaction1.add(R.id.main_fragment, fragment);
                    transaction1.addToBackStack(null);
                    transaction1.commit();
                } else if (check_address.equalsIgnoreCase("tree")) {
                    ApplicationPreferences.setValue("post_address", "" + edit_location.getText().toString(), getActivity());
                    ApplicationPreferences.setValue("post_postalcode", "", (getActivity()));
                    FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                    Checkout_order_summery_Fragment fragment = new Checkout_order_summery_Fragment();
                    transaction1.add(R.id.main_fragment, fragment);
                    transaction1.addToBackStack(null);
                    transaction1.commit();
                } else {
                    toast("Please Select An Address.");
                }


                break;
            // performClick runs the matching editor case synchronously, opening its dialog, before
            // the checkmarks and post_* preferences are updated for this row.
            case R.id.one: {
                check_address = "one";
                add_edit.performClick();
                img_check_per.setImageResource(R.drawable.checkok);
                img_check_temp.setImageResource(R.drawable.checkbox);
                img_check_my.setImageResource(R.drawable.checkbox);
                ApplicationPreferences.setValue("post_address", ApplicationPreferences.getValue("BillingAddress", getActivity()), getActivity());
                ApplicationPreferences.setValue("post_postalcode", "" + ApplicationPreferences.getValue("postalcode", "", (getActivity())), getActivity());

            }
            break;
            case R.id.two: {
                check_address = "two";

                add_new_address.performClick();
                img_check_per.setImageResource(R.drawable.checkbox);
                img_check_temp.setImageResource(R.drawable.checkok);
                img_check_my.setImageResource(R.drawable.checkbox);
                ApplicationPreferences.setValue("post_address", "" + ApplicationPreferences.getValue("temporary_address", getActivity()), getActivity());
                ApplicationPreferences.setValue("post_postalcode", "" + ApplicationPreferences.getValue("temporary_address_postalcode", "", (getActivity())), getActivity());

            }
            break;
            // The location text copied here can still be old or empty, because getaddres fills
            // edit_location later. Continue reads it again when pressed.
            case R.id.tree: {
                check_address = "tree";
                get_location.performClick();
                img_check_per.setImageResource(R.drawable.checkbox);
                img_check_temp.setImageResource(R.drawable.checkbox);
                img_check_my.setImageResource(R.drawable.checkok);
                ApplicationPreferences.setValue("post_address", "" + edit_location.getText().toString(), getActivity());
                ApplicationPreferences.setValue("post_postalcode", "", (getActivity()));

            }
            break;
            // The text labels only open the editors and leave the selection as it is.
            case R.id.txt_per_text: {

                add_edit.performClick();

            }
            break;
            case R.id.txt_temp_text: {

                add_new_address.performClick();


            }
            break;
            case R.id.txt_my_location: {
                get_location.performClick();


            }
            break;
            // Starts a new MainActivity_shopping and finishes the current activity, so this
            // checkout screen does not stay behind it.
            case R.id.txt_go_home:
                Intent i = new Intent(getActivity(), MainActivity_shopping.class);
                startActivity(i);
                getActivity().finish();
                break;
        }


    }


    /**
     * Plain alert shown when the location row is tapped without a network connection.
     */
    public void internet_connection() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // set title
        alertDialogBuilder.setTitle("No Internet Connection !");

        // set dialog message
        alertDialogBuilder.setMessage("Please connect to working internet connection.");

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Shown by getaddres when no address came back. Both buttons only close the dialog, so a new
     * lookup needs another tap on the location row.
     */
    public void showTryAgainAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Location not found !");
        // Not cancelable, so the user has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("Location not found ! please try again or enter location menually.");
        builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }


    /**
     * PermissionUtil decides which of the four callbacks runs. Granted goes straight to
     * getGpsLocation, while a request result comes back under
     * MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION.
     */
    private void checkLocationPermission(final Activity activity, Context context, final String locationPermission, String locationPref) {
        PermissionUtil.checkPermission(activity, context, locationPermission, locationPref, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {
                ActivityCompat.requestPermissions(getActivity(), new String[]{locationPermission}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                // The user is told the permission was refused before, and then asked again in the
                // same step.
                showToast("Permission previously Denied.");

                ActivityCompat.requestPermissions(getActivity(), new String[]{locationPermission}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);

            }

            @Override
            public void onPermissionDisabled() {
                // When the permission can no longer be requested in-app, the user is sent toward
                // the system settings page instead.
                askUserToAllowPermissionFromSetting();

            }

            @Override
            public void onPermissionGranted() {

                getGpsLocation();

            }
        });

    }

    /**
     * Non-cancelable dialog whose OK button opens this app's details page in system settings.
     */
    private void askUserToAllowPermissionFromSetting() {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);

        alertDialogBuilder.setTitle("Permission Required:");
        alertDialogBuilder.setMessage("Kindly allow Permission from App Setting, without this permission app could not show maps.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's package name tells the settings screen
                        // which app to show.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 0);
                        showToast("Permission forever Disabled.");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();


    }

    /**
     * Shows pDialog, which getaddres dismisses in onPostExecute, then starts the lookup. It must
     * be shown before execute, or onPostExecute would dismiss a dialog that does not exist yet.
     */
    private void getGpsLocation() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getString(R.string.plzwait));
        pDialog.setCancelable(false);
        pDialog.show();
        // getaddres reads the static GPSTracker.latitude and GPSTracker.longitude rather than this
        // instance.
        GPSTracker gps1 = new GPSTracker(getContext());

        // Check if GPS enabled
        if (gps1.getIsGPSTrackingEnabled()) {

            addressTask = new getaddres().execute();

        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            pDialog.dismiss();
            // pDialog is dismissed just before this, because no task will run to close it.
            gps1.showSettingsAlert();
        }
    }


    /**
     * Only the first grant entry is checked, because a single permission is requested. A grant
     * starts the same lookup as an already-granted permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] permissions) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (permissions.length > 0 && permissions[0] == PackageManager.PERMISSION_GRANTED) {

                    getGpsLocation();

                } else {
                    showToast("Permission denied,without permission can't access maps.");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the application context and the long duration.
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * True when the field has no characters; the second test gives the same answer. Whitespace
     * counts as input, so "  " returns false and passes validation.
     */
    protected boolean isempty_edittext(EditText etText) {
        if (etText.getText().length() == 0 || etText.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Cancels tasks that are still running and dismisses their progress dialogs. A cancelled
     * AsyncTask never reaches onPostExecute, where those dialogs would otherwise be closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true); // If the task is already running, cancel it.
            if (pDialog1 != null && pDialog1.isShowing()) {
                pDialog1.dismiss();
            }

        }
        if (addressTask != null && addressTask.getStatus() != AsyncTask.Status.FINISHED) {
            addressTask.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Either restores the app name and the drawer toggle, or keeps the "My Cart" title with a
        // back action, for whatever screen shows next.
        if (home.equalsIgnoreCase("home")) {

            MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();

                }
            });
        } else {
            MainActivity_shopping.txt_app_name_s.setText("My Cart");
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_shopping.ManageBackstack();

                }
            });


        }
    }

    /**
     * Get Address from google api.
     */
    public class getaddres extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the looked-up address, or null when the lookup fails. onPostExecute uses null to
         * choose the try-again alert.
         */
        String add;

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so writing to edit_location here is allowed.
            if (add != null) {
                edit_location.setText("" + add);
            } else {
                showTryAgainAlert();
            }
            // Closes the progress dialog that getGpsLocation opened before starting this task.
            pDialog.dismiss();

        }

        @Override
        protected Void doInBackground(Void... params) {


            // Adds "latlng=lat,lng&sensor=false" to the base URL from resources. For example,
            // latitude 12.5 and longitude 77.1 give "latlng=12.5,77.1&sensor=false".
            String url1 = getString(R.string.google_address_api) + "latlng=" + GPSTracker.latitude + "," + GPSTracker.longitude + "&sensor=false";

            ServiceHandler sh1 = new ServiceHandler();
            // Runs on the background thread. A null response skips parsing and leaves add null.
            String jsonresponse1 = sh1.makeServiceCall(url1, 1);

            if (jsonresponse1 != null) {
                JSONObject jobj;
                try {
                    jobj = new JSONObject(jsonresponse1);
                    JSONArray jarray = jobj.getJSONArray("results");
                    // Only the first result is used. An empty "results" array makes getJSONObject
                    // throw JSONException, which is caught and leaves add null.
                    JSONObject jobject = jarray.getJSONObject(0);
                    add = jobject.getString("formatted_address");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }


    /**
     * Written in login_api.doInBackground and read in its onPostExecute. A value of 1 means the
     * server reported success.
     */
    int flag = 0;
    /**
     * url is built by the permanent-address save handler and consumed by login_api. jsonresponse
     * holds the last raw reply.
     */
    String jsonresponse, url;
    ServiceHandler sh;
    JSONObject jArray_cat;
    /**
     * pDialog belongs to the location lookup and pDialog1 to the address update. Keeping them
     * separate lets onDestroy dismiss the right one for each task.
     */
    ProgressDialog pDialog, pDialog1;
    AsyncTask<Void, Void, Void> task;
    AsyncTask<Void, Void, Void> addressTask;

    /**
     * Sends the permanent-address update held in url. On success it copies the new values into
     * preferences and onto the screen.
     */
    private class login_api extends AsyncTask<Void, Void, Void> {

        String mes;

        /**
         * Runs on the UI thread before the request; the dialog is non-cancelable until
         * onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog1 = new ProgressDialog(context);
            pDialog1.setMessage(getString(R.string.plzwait));
            pDialog1.setCancelable(false);
            pDialog1.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Catches spaces left in the parts that were not encoded, such as User_id or db_name.
            // The address and postal code were already escaped.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    // "Success" is compared to "True" ignoring case. If the key is missing, a
                    // JSONException is thrown and flag ends up 0, and "Message" is read only on
                    // success.
                    String suc = jobj.getString("Success");
                    if (suc.equalsIgnoreCase("True")) {
                        mes = jobj.getString("Message");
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
            pDialog1.dismiss();
            // Preferences and labels change only after the server confirms. The values are read
            // from the EditTexts still inside dialog1, which closes only in this branch.
            if (flag == 1) {
                ApplicationPreferences.setValue("postalcode", edt_postal_code.getText().toString(), (getActivity()));
                ApplicationPreferences.setValue("BillingAddress", edt_address_add.getText().toString(), (getActivity()));
                txt_perm_address.setText("Address : " + edt_address_add.getText().toString());
                txt_perm_postalcode.setText("Postal Code : " + edt_postal_code.getText().toString());
                toast(mes);

                dialog1.cancel();
            } else {
                // Every failure (no response, bad JSON, or Success not "True") shows the same
                // banner. dialog1 stays open so the user can try again.
                Alerter.create(getActivity())
                        .setTitle("Server not responding.")
                        .setDuration(200)
                        .setBackgroundColor(R.color.app)
                        .setIcon(R.drawable.sad)
                        .show();
            }
        }
    }


}
