/*
 * Shows the order summary step of checkout and reloads the cart from the server before the user
 * goes on to payment. onCreateView calls bindid, which tints the step indicators with the stored
 * app color and fills the total labels from the shared static Cart_Fragment.subtotal. If the
 * network is up, bindid builds a URL and starts order_summery. That task shows a progress dialog
 * and clears the row list on the UI thread, then downloads and parses the cart on a background
 * thread and recomputes Cart_Fragment.subtotal. It then sets the adapter and refreshes the totals
 * only when parsing succeeded. Continue adds the payment step on top of this one, and onDestroy
 * cancels a running task and hands the activity's title and menu button back to the billing step.
 */
package Fragments.Checkout;

import LorsaTo.Adapter_order_summery;

import Fragments.Cart_Fragment;
import Fragments.Fragment_Base_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

import customeView.CircularTextView;
import customeView.WrappableGridLayoutManager;

import get_set.my_cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Checkout_order_summery_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    View view,view_line_o,view_line_t;
    CircularTextView txt_order,txt_ch_two,txt_pay_o_s;
    TextView txt_subtotal_value,txt_shipping_value,txt_total_value,txt_ch_title_os,text_continu_order_sum,text_back_order_summ;
    RecyclerView recycler_order_summery;
    /**
     * Rows parsed by the task. They are cleared in onPreExecute so that a second run doesn't
     * append duplicates, and the same list is handed to the adapter.
     */
    List<my_cart> Gridview_typedata = new ArrayList<>();
    public static  ArrayList<HashMap<String, String>> IMAGES_ordersummery;
    /**
     * Written in doInBackground and read in onPostExecute. It is 1 only after every row parsed and
     * success was "true". It is 0 for a null response, a non-true success, or a JSON or number
     * error.
     */
    int flag = 0;
    public static  Adapter_order_summery mAdaptergrid;
    ServiceHandler sh;
    ProgressDialog pDialog;
    /**
     * url is built in bindid and has its spaces turned into %20 in doInBackground. jsonresponse
     * holds the raw response body.
     */
    String url,jsonresponse;
    /**
     * Kept so that onDestroy can cancel a request that is still running.
     */
    AsyncTask<Void, Void, Void> task;
    public Checkout_order_summery_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chackout_order_summary, null);
        // A fresh empty list is created on every view creation, so it holds nothing from an
        // earlier visit.
        IMAGES_ordersummery = new ArrayList<>();
        bindid(view);
        return view;
    }

    private void bindid(View view) {
        // The title and menu button are static views owned by the activity. This step takes over
        // the menu handler so a tap pops the back stack and puts the billing title back.
        MainActivity_shopping.txt_app_name_s.setText("Order Summary");
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText("Billing Address");
            }
        });
        sh = new ServiceHandler();
        txt_order = (CircularTextView) view.findViewById(R.id.txt_order);
        // The same preference string is passed raw to setSolidColor and to Color.parseColor below.
        // A value that parseColor can't read throws IllegalArgumentException while the view is
        // being bound.
        txt_order.setSolidColor(ApplicationPreferences.getValue("AppColor",getActivity()));
        // The first step shows the thumb drawable to mark it done, while steps 2 and 3 show their
        // numbers.
        txt_order.setBackgroundResource(R.drawable.thumb);
        txt_ch_two = (CircularTextView) view.findViewById(R.id.txt_ch_two);
        txt_ch_two.setSolidColor(ApplicationPreferences.getValue("AppColor",getActivity()));
        txt_ch_two.setText("2");
        txt_pay_o_s= (CircularTextView) view.findViewById(R.id.txt_pay_o_s);
        txt_pay_o_s.setSolidColor(ApplicationPreferences.getValue("AppColor",getActivity()));
        txt_pay_o_s.setText("3");
        txt_subtotal_value = (TextView) view.findViewById(R.id.txt_subtotal_value);
        txt_shipping_value = (TextView) view.findViewById(R.id.txt_shipping_value);
        txt_total_value=(TextView) view.findViewById(R.id.txt_total_value);
        txt_ch_title_os=(TextView) view.findViewById(R.id.txt_ch_title_os);
        text_continu_order_sum = (TextView) view.findViewById(R.id.text_continu_order_sum);
        text_back_order_summ = (TextView) view.findViewById(R.id.text_back_order_summ);
        text_continu_order_sum.setOnClickListener(this);
        text_back_order_summ.setOnClickListener(this);
        txt_order.setOnClickListener(this);
        txt_pay_o_s.setOnClickListener(this);
        view_line_o = (View) view.findViewById(R.id.view_line_o);
        view_line_t = (View) view.findViewById(R.id.view_line_t);
        view_line_o.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        view_line_t.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        txt_ch_title_os.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        txt_shipping_value.setText("Rs. 0.00");
        // These values come from Cart_Fragment.subtotal as it stands before the request runs. The
        // background task recomputes subtotal and onPostExecute refreshes these labels.
        txt_total_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
        txt_subtotal_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
        recycler_order_summery = (RecyclerView) view.findViewById(R.id.recycler_order_summery);
        WrappableGridLayoutManager manager = new WrappableGridLayoutManager(getActivity(), 1);
        recycler_order_summery.setLayoutManager(manager);
        recycler_order_summery.setNestedScrollingEnabled(false);
        // Without a network only a toast is shown, so the list stays empty and the labels keep the
        // pre-request subtotal.
        if (isNetworkAvailable()) {
            // The path takes the fixed segments "11" and "0", then the db name and user id from
            // preferences, joined with "/".
            url = Utility.getAPI(1, getActivity()) + "appsarapost.svc/getpostlist/" + "11" + "/" + "0" + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ApplicationPreferences.getValue("User_id", getActivity());
            task = new order_summery().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
    }

    @Override
    public void onClick(View v) {
        // Only continue and back have cases here. Clicks on txt_order and txt_pay_o_s reach this
        // switch and match no case.
        switch (v.getId()) {
            case R.id.text_continu_order_sum:
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Uses add rather than replace, so this fragment stays underneath. addToBackStack
                // means back removes the payment step and shows this one again.
                transaction.add(R.id.main_fragment, new Checkout_payment_Fragment());
                transaction.addToBackStack(null);
                transaction.commit();

                break;
            case R.id.text_back_order_summ:
                MainActivity_shopping.ManageBackstack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task cancelled with cancel(true) does not get onPostExecute, so its dialog would never
        // be dismissed there. It is dismissed here instead.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Restores the billing step's title and a menu handler whose tap goes back to the cart
        // title.
        MainActivity_shopping.txt_app_name_s.setText("Billing Address");
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText("My Cart");
            }
        });

    }

    private class order_summery extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are escaped here; every other character in the db name or user id is
            // sent as it is.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    // The reset runs before the success check. On a non-true success or a parse
                    // error the shared subtotal is left at 0 or at a partial sum, while the labels
                    // keep their earlier text, because onPostExecute only refreshes on flag 1.
                    Cart_Fragment.subtotal=0;
                    JSONObject jsonObj = new JSONObject(jsonresponse);
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                        // The response holds a Cart array of orders, each with a ProductDtl array.
                        // Every product row is tagged with the order_id of the order that contains
                        // it.
                        JSONArray obj = jsonObj.getJSONArray("Cart");
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject jsonObject = obj.getJSONObject(i);
                            JSONArray list = jsonObject.getJSONArray("ProductDtl");
                            for (int j = 0; j < list.length(); j++) {
                                JSONObject object = list.getJSONObject(j);
                                my_cart item = new my_cart();
                                item.product_Image = object.getString("image_url");
                                item.product_Name = object.getString("product_nm");
                                item.product_price = object.getString("price_per_unit");
                                item.ProductId = object.getString("product_id");
                                item.P_qty = object.getString("qty");
                                item.content_type_id=object.getString("content_type_id");
                                item.content_type_value=object.getString("content_type_value");
                                // A line adds price × quantity, for example "49.50" × "2" = 99.0.
                                // A non-numeric value throws NumberFormatException, which is
                                // caught below in the same way as a JSONException.
                                Cart_Fragment.subtotal=Cart_Fragment.subtotal+(Float.parseFloat(object.getString("price_per_unit"))*Float.parseFloat(object.getString("qty")));
                                item.order_id=jsonObject.getString("order_id");
                                Gridview_typedata.add(item);
                            }
                        }
                        // Reached only after all orders and rows were read without an exception.
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    flag = 0;
                } catch (NumberFormatException e) {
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
            // onPreExecute runs on the UI thread before doInBackground starts, so the list is
            // empty before the background loop fills it.
            Gridview_typedata.clear();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // The dialog can't be cancelled, which keeps the screen blocked until onPostExecute or
            // onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed on success and on failure alike. On failure nothing else changes on
            // screen.
            pDialog.dismiss();
            if (flag == 1) {
                // A new adapter is built on each success and also stored in the static field.
                mAdaptergrid = new Adapter_order_summery(getActivity(), Gridview_typedata);
                recycler_order_summery.setAdapter(mAdaptergrid);
                txt_total_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
                txt_subtotal_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
            }
        }
    }
}
