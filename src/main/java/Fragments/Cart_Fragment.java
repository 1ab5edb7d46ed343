/*
 * Shows the signed-in user's shopping cart. Building the view turns the shared header button into
 * a back arrow and starts product_api_call when a network is available. That task clears the row
 * list, fetches the cart JSON in the background and flattens each order's ProductDtl items into
 * my_cart rows, adding price times quantity into the static subtotal. On the main thread it then
 * shows the subtotal and list, or the empty-cart panel. onDestroy cancels an unfinished task and
 * puts the header title, menu icon and drawer toggle back.
 */
package Fragments;

import LorsaTo.Adapter_my_cart;

import Fragments.Checkout.Checkout_address_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

import customeView.WrappableGridLayoutManager;

import get_set.my_cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * A simple {@link Fragment} subclass.
 */
public class Cart_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;
    /**
     * The empty-cart and filled-cart panels. Being public static, they point at the views of
     * whichever instance last ran bindid.
     */
    public static RelativeLayout rel_no_item, rel_yes_item;

    TextView txt_shopping_cart, txt_cart_checkout;
    public static TextView txt_cart_subtotal_value;
    LinearLayout lin;
    RecyclerView recycler_cart;
    public static Adapter_my_cart mAdaptergrid;
    String jsonresponse;

    ServiceHandler sh;
    ProgressDialog pDialog;
    String url;
    /**
     * Set to 1 only after a full, successful parse and 0 on any other outcome; onPostExecute reads
     * it to choose which panel to show.
     */
    int flag = 0;

    /**
     * Running total of price_per_unit × qty over every cart item, kept as a float. It is reset
     * only after a successful response, so a failed load leaves the previous value in place.
     */
    public static float subtotal;

    /**
     * Rows handed to the adapter. They are cleared in onPreExecute and filled in doInBackground.
     */
    List<my_cart> Gridview_typedata = new ArrayList<>();


    public static ArrayList<HashMap<String, String>> IMAGES_pro_detail_all_prod_cart;

    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    AsyncTask<Void, Void, Void> task;


    public Cart_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_my_cart, null);
        IMAGES_pro_detail_all_prod_cart = new ArrayList<>();

        bindid(view);
        return view;
    }

    private void bindid(View v) {
        sh = new ServiceHandler();

        // The getDrawable overload that takes a Theme only exists from Lollipop on, so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));

        else
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));

        // While the cart is shown, the header button goes back through ManageBackstack. onDestroy
        // puts the drawer toggle back.
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();

            }
        });

        txt_shopping_cart = (TextView) v.findViewById(R.id.txt_shopping_cart);
        txt_cart_subtotal_value = (TextView) v.findViewById(R.id.txt_cart_subtotal_value);
        txt_cart_checkout = (TextView) v.findViewById(R.id.txt_cart_checkout);
        rel_no_item = (RelativeLayout) v.findViewById(R.id.rel_no_item);
        rel_yes_item = (RelativeLayout) v.findViewById(R.id.rel_yes_item);
        lin = (LinearLayout) v.findViewById(R.id.lin);

        txt_cart_checkout.setOnClickListener(this);
        lin.setOnClickListener(this);
        txt_shopping_cart.setOnClickListener(this);

        recycler_cart = (RecyclerView) v.findViewById(R.id.recycler_cart);

        // A one-column grid works as a vertical list. Nested scrolling is off so the list scrolls
        // together with its parent.
        WrappableGridLayoutManager gridLayoutManager = new WrappableGridLayoutManager(getActivity(), 1);
        RecyclerView.LayoutManager mLayoutManager1 = gridLayoutManager;
        recycler_cart.setLayoutManager(mLayoutManager1);
        recycler_cart.setNestedScrollingEnabled(false);

        // Without a network only a toast is shown, and both panels keep their layout-defined
        // visibility.
        if (isNetworkAvailable()) {
            // The path ends with the stored db_name and User_id preferences. Spaces in it are
            // encoded later, in doInBackground.
            url = Utility.getAPI(1, getActivity()) + "appsarapost.svc/getpostlist"
                    + "/" + "11" + "/" + "0" + "/"
                    + ApplicationPreferences.getValue("db_name",
                    getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            task = new product_api_call().execute();

        } else {
            toast(getString(R.string.nointernet));

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Adds checkout on top of the cart instead of replacing it, and records this on the
            // back stack so Back returns to the cart.
            case R.id.txt_cart_checkout:
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.main_fragment, new Checkout_address_Fragment());
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            // Restarts MainActivity_shopping and finishes the current activity, which drops the
            // cart screen.
            case R.id.txt_shopping_cart:
                Intent i_cart = new Intent(getActivity(), MainActivity_shopping.class);
                startActivity(i_cart);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask never reaches onPostExecute, so the progress dialog has to be
        // dismissed here.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
        }

        // Puts back the header title, menu icon and drawer toggle that bindid replaced.
        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));

        else
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));

        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();

            }
        });
    }

    private class product_api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so a reload does not add
            // duplicate rows.
            Gridview_typedata.clear();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // Not cancelable: it stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Only spaces are percent-encoded; every other character in the preference values is
            // sent as is.
            url = url.replaceAll(" ", "%20");

            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject productjsonobject = new JSONObject(jsonresponse);
                    // "success" is compared case-insensitively. A missing key throws
                    // JSONException, which ends with flag = 0.
                    if (productjsonobject.getString("success").equalsIgnoreCase("true")) {
                        JSONArray catjsonarray = productjsonobject.getJSONArray("Cart");

                        subtotal = 0;

                        // Each Cart entry holds a ProductDtl array. Each product becomes one row
                        // tagged with its entry's order_id.
                        for (int i = 0; i < catjsonarray.length(); i++) {
                            JSONObject jsonobject = catjsonarray.getJSONObject(i);
                            JSONArray pro_array = jsonobject.getJSONArray("ProductDtl");


                            for (int k = 0; k < pro_array.length(); k++) {
                                JSONObject pro_obj = pro_array.getJSONObject(k);
                                my_cart add = new my_cart();
                                add.product_Image = pro_obj.getString("image_url");
                                add.product_Name = pro_obj.getString("product_nm");
                                add.product_price = pro_obj.getString("price_per_unit");
                                add.ProductId = pro_obj.getString("product_id");
                                add.P_qty = pro_obj.getString("qty");
                                add.content_type_id = pro_obj.getString("content_type_id");
                                add.content_type_value = pro_obj.getString("content_type_value");

                                // Example: items at 150.5 × 2 and 99 × 1 give 301.0 + 99.0, a
                                // subtotal of 400.0. A non-numeric price or qty throws
                                // NumberFormatException.
                                float qty_pice_mult = Float.parseFloat(pro_obj.getString("price_per_unit")) * Float.parseFloat(pro_obj.getString("qty"));
                                subtotal = subtotal + qty_pice_mult;
                                add.order_id = jsonobject.getString("order_id");

                                Gridview_typedata.add(add);

                            }
                        }

                        // Also reached when Cart is empty, which shows the filled panel with no
                        // rows and a subtotal of 0.00.
                        flag = 1;

                    } else {
                        flag = 0;
                    }
                } catch (JSONException | NumberFormatException e) {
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
            pDialog.dismiss();
            if (flag == 1) {
                // Rounds to two decimals in the default locale, e.g. 400.0 becomes "400.00".
                String subtotalconvert = String.format("%.2f", subtotal);
                txt_cart_subtotal_value.setText("Subtotal: Rs. " + subtotalconvert);

                // A new adapter is built on every successful load and replaces the static
                // reference.
                mAdaptergrid = new Adapter_my_cart(getActivity(), Gridview_typedata);
                recycler_cart.setAdapter(mAdaptergrid);
                rel_no_item.setVisibility(View.GONE);
                rel_yes_item.setVisibility(View.VISIBLE);
            } else {
                rel_no_item.setVisibility(View.VISIBLE);
                rel_yes_item.setVisibility(View.GONE);
            }

        }
    }
}
