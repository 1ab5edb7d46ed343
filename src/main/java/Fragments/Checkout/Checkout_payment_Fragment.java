/*
 * Final checkout step: shows the totals, name and delivery address, and places the order when pay
 * is tapped. bindid fills the labels from Cart_Fragment.subtotal and from preference values, and
 * only text_pay has a case in onClick. That click builds a checkout URL and runs check_out, which
 * calls the server on a background thread behind a non-cancellable dialog. On success it shows the
 * server's message and adds payment_sucsses_Fragment. Otherwise an Alerter banner asks the user to
 * try again. onDestroy cancels a pending request and hands the title and menu button back to the
 * order summary step.
 */
package Fragments.Checkout;

import Fragments.Cart_Fragment;
import Fragments.Fragment_Base_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.tapadoo.alerter.Alerter;

import customeView.CircularTextView;

import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Checkout_payment_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view, view_onel_p, view_twol_p;
    CircularTextView txt_ch_one_p, txt_ch_two_p, txt_ch_three_p;
    TextView text_pay, txt_ch_title_pay, txt_subtotal_value, txt_shipping_value, txt_total_value, txt_Address_pay, txt_name_pay;
    ServiceHandler sh;
    AsyncTask<Void, Void, Void> task;
    /**
     * Set to 1 only when the Success value equals "True" ignoring case and Message was read; it is
     * 0 otherwise.
     */
    int flag = 0;
    ProgressDialog pDialog1;
    String url,jsonresponse;
    public Checkout_payment_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_checkout_payment, null);
        bindid(view);
        return view;
    }

    private void bindid(View view) {
        sh=new ServiceHandler();
        // Takes over the shared menu button: a tap pops this step and restores the "Order Summary"
        // title.
        MainActivity_shopping.txt_app_name_s.setText("payment");
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText("Order Summary");
            }
        });
        txt_ch_one_p = (CircularTextView) view.findViewById(R.id.txt_ch_one_p);
        txt_ch_one_p.setSolidColor(ApplicationPreferences.getValue("AppColor", getActivity()));
        // Steps one and two both show the thumb drawable as done, and step three shows its number.
        txt_ch_one_p.setBackgroundResource(R.drawable.thumb);
        txt_ch_two_p=(CircularTextView)view.findViewById(R.id.txt_ch_two_p);
        txt_ch_two_p.setSolidColor(ApplicationPreferences.getValue("AppColor", getActivity()));
        txt_ch_two_p.setBackgroundResource(R.drawable.thumb);
        txt_ch_three_p= (CircularTextView) view.findViewById(R.id.txt_ch_three_p);
        txt_ch_three_p.setSolidColor(ApplicationPreferences.getValue("AppColor",getActivity()));
        txt_ch_three_p.setText("3");
        text_pay=(TextView)view.findViewById(R.id.text_pay);
        txt_ch_title_pay=(TextView)view.findViewById(R.id.txt_ch_title_pay);
        view_onel_p=(View)view.findViewById(R.id.view_onel_p);
        view_twol_p=(View)view.findViewById(R.id.view_twol_p);
        txt_ch_title_pay.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        view_onel_p.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        view_twol_p.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        txt_subtotal_value=(TextView)view.findViewById(R.id.txt_subtotal_value);
        txt_shipping_value=(TextView)view.findViewById(R.id.txt_shipping_value);
        txt_total_value=(TextView)view.findViewById(R.id.txt_total_value);
        // Shipping is fixed at zero, so the total equals the subtotal. For example, a subtotal of
        // 99.0 shows "Rs. 99.00" in both labels.
        txt_shipping_value.setText("Rs. 0.00");
        // No request is made here; the value is whatever the order summary task or the cart last
        // left in the shared subtotal.
        txt_total_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
        txt_subtotal_value.setText("Rs. "+String.format("%.2f",Cart_Fragment.subtotal));
        txt_Address_pay=(TextView)view.findViewById(R.id.txt_Address_pay);
        txt_name_pay=(TextView)view.findViewById(R.id.txt_name_pay);
        txt_name_pay.setText("Name : "+ApplicationPreferences.getValue("user_name",getActivity()));
        // Reads the same post_address and post_postalcode preferences that go into the checkout
        // request, so the screen shows what will be sent.
        txt_Address_pay.setText("Address : "+ApplicationPreferences.getValue("post_address",getActivity())+"\n"+"Postal Code : "+ApplicationPreferences.getValue("post_postalcode",getActivity()));
        // Of these four registrations only text_pay has a case in onClick.
        txt_ch_one_p.setOnClickListener(this);
        txt_ch_two_p.setOnClickListener(this);
        txt_ch_three_p.setOnClickListener(this);
        text_pay.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_pay:
                if (isNetworkAvailable()) {
                    // Address and postal code are encoded into the query string. User id and db
                    // are read with an empty-string default.
                    url = Utility.getAPI(1, getActivity()) + "Registration/checkout?CustId=" + ApplicationPreferences.getValue("User_id", "", getActivity()).toString() + "&deliveryaddress=" + Uri.encode(ApplicationPreferences.getValue("post_address", getActivity()))+ "&postalcode="+Uri.encode(ApplicationPreferences.getValue("post_postalcode", getActivity()))+"&db="+ApplicationPreferences.getValue("db_name", "", getActivity()).toString();
                    // The task is kept for onDestroy. The non-cancellable dialog shown in
                    // onPreExecute covers the screen while the request runs.
                    task = new check_out().execute();
                } else {
                    toast(getString(R.string.nointernet));
                }
                break;

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog1 != null && pDialog1.isShowing()) {
                pDialog1.dismiss();
            }
        }
        // Restores the order summary title and a menu handler that leads back to the billing step.
        MainActivity_shopping.txt_app_name_s.setText("Order Summary");
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();
                MainActivity_shopping.txt_app_name_s.setText("Billing Address");
            }
        });

    }

    private class check_out extends AsyncTask<Void, Void, Void> {

        /**
         * Only assigned on success, and only read when flag is 1.
         */
        String mes;
        @Override
        protected Void doInBackground(Void... arg0) {
            // Uri.encode already turned spaces in the address and postal code into %20, so this
            // only affects the user id and db name parts.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonresponse);
                    // The key is "Success" with a capital S here, unlike the order summary
                    // response. JSONObject keys are case-sensitive, so a missing key throws
                    // JSONException and sets flag 0.
                    if (jsonObj.getString("Success").equalsIgnoreCase("True")) {
                        mes=jsonObj.getString("Message");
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
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog1 = new ProgressDialog(getActivity());
            pDialog1.setMessage(getString(R.string.plzwait));
            pDialog1.setCancelable(false);
            pDialog1.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog1.dismiss();
            if (flag == 1) {
                toast(mes);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Added on top without addToBackStack, unlike the move from order summary to this
                // step.
                transaction.add(R.id.main_fragment, new payment_sucsses_Fragment());
                transaction.commit();


            } else {
                // Shown for every failure: a null response, a non-true Success, or a JSON error.
                Alerter.create(getActivity()).setTitle("Server not responding.Please Try Again.").setDuration(200).setBackgroundColor(R.color.app).setIcon(R.drawable.sad).show();

            }
        }
    }
}
