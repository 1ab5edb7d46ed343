/*
 * Shared base for the fragments above. It supplies a long toast shown through the host activity
 * and a connectivity check that returns false when no active network is reported or the lookup
 * throws SecurityException.
 */
package Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class Fragment_Base_Fragment extends Fragment {

    public Dialog dialog, dialog1;
    ProgressDialog dialog2;

    Typeface tf;
    private ProgressDialog progressDialog;
    public static final int READ_TIMEOUT = 150000;
    public static final int CONNECTION_TIMEOUT = 100000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void toast(String str) {
        // Needs the fragment to be attached, because getActivity() supplies the Context.
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            // A SecurityException, as when the network-state permission is missing, leaves
            // activeNetworkInfo null, so the method returns false.
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
        }

        // Also true while a connection is still being set up, not only once it is established.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
