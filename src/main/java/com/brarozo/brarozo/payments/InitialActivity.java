/*
 * Screen that obtains an order id from a server and then hands the payment parameters to
 * WebViewActivity. onCreate reads product and price details from the launching intent and builds a
 * request URL from them and from stored preferences. It starts the Get_order_id_api_call task only
 * when a network is available. The task shows a blocking progress dialog, fetches and parses the
 * response off the UI thread, and then checks the required inputs and launches the next screen.
 * The url, order_id and pDialog fields are shared between onCreate and the task, so url must be
 * set before the task runs.
 */
package com.brarozo.brarozo.payments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import org.json.JSONArray;
import org.json.JSONObject;

import utility.ServiceUtility;
import utility.Utility;

public class InitialActivity extends Activity {

    /**
     * Input fields whose trimmed text becomes the extras passed to WebViewActivity.
     */
    private EditText accessCode;
    private EditText merchantId;
    private EditText orderId;
    private EditText currency;
    private EditText amount;
    private EditText rsaKeyUrl;
    private EditText redirectUrl;
    private EditText cancelUrl;

    ServiceHandler sh;

    String url="";
    /**
     * These defaults apply when the launching intent carries no matching extras.
     */
    String product_id="0",order_id="0",item_price="0",qty="1";
    ProgressDialog pDialog;
    String jsonresponse="",contentTypeId="18",contentTypeValue="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        accessCode     = (EditText) findViewById(R.id.accessCode);
        merchantId     = (EditText) findViewById(R.id.merchantId);
        orderId         = (EditText) findViewById(R.id.orderId);
        currency     = (EditText) findViewById(R.id.currency);
        amount    = (EditText) findViewById(R.id.amount);
        rsaKeyUrl   = (EditText) findViewById(R.id.rsaUrl);
        redirectUrl   = (EditText) findViewById(R.id.redirectUrl);
        cancelUrl   = (EditText) findViewById(R.id.cancelUrl);
        // If the intent has no extras, getExtras() returns null and the exception is caught. Every
        // value below then keeps its default and the amount field stays unfilled.
        try{
            sh = new ServiceHandler();
            order_id = getIntent().getExtras().getString("ORDER_ID","0");
            contentTypeId = getIntent().getExtras().getString("CONT_ID","0");
            contentTypeValue = getIntent().getExtras().getString("CONT_VALUE","0");
            product_id = getIntent().getExtras().getString("APPF1_PID","0");
            item_price = getIntent().getExtras().getString("APPF2_PRICE","0");
            qty = getIntent().getExtras().getString("APPF3_QTY","1");

            amount.setText(item_price);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            if(isNetworkAvailable()){
                // Each value becomes one path segment; for example CONT_ID 18, CONT_VALUE 0,
                // product 5, price 100 and qty 1 end the URL with 18/0/db_name/User_id/5/100/1.
                url = Utility.getAPI(1,InitialActivity.this)+Sub_Splash_Screen.app_method+contentTypeId+"/"+contentTypeValue+"/"+ApplicationPreferences.getValue("db_name",InitialActivity.this)+"/"+ApplicationPreferences.getValue("User_id",InitialActivity.this)+"/"+product_id+"/"+item_price+"/"+qty;
                new Get_order_id_api_call().execute();
            }
            else{
                // Without a connection no request is made, and the screen stays open with its
                // fields as set above.
                Toast.makeText(InitialActivity.this,""+getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            connectivityManager =
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }catch(SecurityException e){e.printStackTrace();}
        // A SecurityException leaves activeNetworkInfo null, so the method then reports no
        // network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public void showToast(String msg) {
        Toast.makeText(this, "Toast: " + msg, Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Keeps the request's outcome in orderIdReceived, which is written in the background and read
     * in onPostExecute.
     */
    private class Get_order_id_api_call extends AsyncTask<Void, Void, Void> {

        private boolean orderIdReceived = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(InitialActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            // Not cancelable, so the user cannot dismiss it before onPostExecute runs.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded, e.g. a db name "my db" becomes "my%20db"; other special
            // characters are sent unchanged.
            url = url.replaceAll(" ","%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonresponse);
                    // Expects success to be "true" in any letter case and the id at
                    // Form[0].qt[0].Order_id. A missing key or empty array throws, is caught
                    // below, and leaves orderIdReceived false.
                    if(jsonObj.getString("success").equalsIgnoreCase("true")){
                        JSONArray Details_catArray = jsonObj.getJSONArray("Form");
                        JSONObject object = Details_catArray.getJSONObject(0);
                        JSONArray Details_array = object.getJSONArray("qt");
                        JSONObject jsonObject = Details_array.getJSONObject(0);
                        order_id = jsonObject.getString("Order_id");
                        orderIdReceived = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before either branch, so the dialog never outlives the task's result.
            pDialog.dismiss();
            // A failed or unparseable response stops here, and the user stays on this screen.
            if(!orderIdReceived){
                showToast("Unable to get order id.");
                return;
            }
            // The order id from the server replaces whatever the field held, and the order_id
            // extra below reads it back from the field.
            orderId.setText(order_id);

            String accessCodeText = ServiceUtility.chkNull(accessCode.getText()).toString().trim();
            String merchantIdText = ServiceUtility.chkNull(merchantId.getText()).toString().trim();
            String currencyText = ServiceUtility.chkNull(currency.getText()).toString().trim();
            String amountText = ServiceUtility.chkNull(amount.getText()).toString().trim();

            // Only these four values are required; the redirect, cancel and RSA key URLs may be
            // empty and are still passed on.
            if(!accessCodeText.equals("") && !merchantIdText.equals("") && !currencyText.equals("") && !amountText.equals("")){
                Intent intent = new Intent(InitialActivity.this, WebViewActivity.class);
                intent.putExtra("access_code", ServiceUtility.chkNull(accessCode.getText()).toString().trim());
                intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId.getText()).toString().trim());
                intent.putExtra("order_id", ServiceUtility.chkNull(orderId.getText()).toString().trim());
                intent.putExtra("currency", ServiceUtility.chkNull(currency.getText()).toString().trim());
                intent.putExtra("amount", ServiceUtility.chkNull(amount.getText()).toString().trim());
                intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl.getText()).toString().trim());
                intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl.getText()).toString().trim());
                intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl.getText()).toString().trim());

                startActivity(intent);
                // Finishing removes this screen from the back stack, so returning from the payment
                // screen does not repeat the order request.
                finish();
            }else{
                showToast("All parameters are mandatory.");
            }
        }
    }



}
