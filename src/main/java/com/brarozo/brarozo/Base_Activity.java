/*
 * Gives FragmentActivity subclasses one shared, blocking progress dialog and a few small input and
 * connectivity helpers. onCreate creates the dialog, so showLoadingDialog and dismissLoadingDialog
 * are usable only after super.onCreate. Each of them hands its work to runOnUiThread, so worker
 * threads can call them. The remaining helpers are independent and touch no shared fields.
 */
package com.brarozo.brarozo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

        public class Base_Activity extends FragmentActivity {

        private ProgressDialog progressDialog;
        private Dialog dialog;
        Typeface tf;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeProgressDialog();
        }

        /* Progress nd Dialog */
        @SuppressWarnings("deprecation")
        private void initializeProgressDialog() {
        // An existing dialog is dismissed before the field is overwritten, so no earlier window
        // stays visible.
        if (this.progressDialog != null)
        this.progressDialog.dismiss();

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled by the user, so the code must close it by calling
        // dismissLoadingDialog.
        progressDialog.setCancelable(false);
        }

        protected void showLoadingDialog(final int stringResId) {
        // The runnable runs on the UI thread, as dialog updates require, and resolves the message
        // resource only then.
        runOnUiThread(new Runnable() {
        @Override
        public void run() {
        progressDialog.setMessage(getString(stringResId));
        progressDialog.show();
        }
        });
        }

        protected void dismissLoadingDialog() {
        // Posting the dismiss call lets code on a background thread close the dialog after its
        // work ends.
        runOnUiThread(new Runnable() {
        @Override
        public void run() {
        progressDialog.dismiss();
        }
        });
        }

        /* Progress nd Dialog */

        /* EditText */

        public void sethint(EditText e) {
        e.setHintTextColor(getResources().getColor(R.color.gray));
        }

        public void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        }

        protected boolean isempty_edittext(EditText edittext) {
        // The method returns true only for zero characters; input such as a single space, with
        // length 1, is not empty.
        if (edittext.getText().length() == 0
        && edittext.getText().toString().equalsIgnoreCase("")) {

        return true;
        }
        return false;
        }


        public static boolean isValidEmail(CharSequence target) {
        // TextUtils.isEmpty catches null and "" first, so the matcher only checks non-empty text
        // against the full email pattern.
        if (TextUtils.isEmpty(target)) {
        return false;
        } else {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
        }

        public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo = null;
        try {
        // A SecurityException here leaves networkInfo null, which makes the method return false.
        connectivityManager = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
        e.printStackTrace();
        }
        // The method returns true for both connected and connecting states, and false when there
        // is no active network.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }

        }
