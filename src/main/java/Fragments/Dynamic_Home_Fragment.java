package Fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarozo.brarozo.R;

import org.json.JSONArray;

/**
 * Dynamic page inside MainActivity (design layout 26 when HomePageDesign is not "3"; also the cart
 * 18/5002, "My Account" 18/5010 and "Manage" 18/6001). Arguments: content_type_id,
 * content_type_value, app_field1 and back (the title shown while open, "" keeps the current one).
 * The page is built like Dynamic_Home_MainFragment's, from the same content call.
 */
public class Dynamic_Home_Fragment extends Fragment_Base_Fragment {

    /**
     * Point shown on ShowMapActivity: the map opens on it and writes the picked (or the device's)
     * position back here; Dynamic_Fragment's location fields seed and read it. 0,0 until set.
     */
    public static double latitudeMap = 0.0;
    public static double longitudeMap = 0.0;

    LinearLayout lin_main;
    String url;
    ProgressDialog pDialog;
    AsyncTask<Void, Void, Void> task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_home, container, false);
        lin_main = (LinearLayout) v.findViewById(R.id.lin_dynamic_home);

        Bundle b = getArguments();
        String content_type_id = Dynamic_Fragment.arg(b, "content_type_id", "18");
        String content_type_value = Dynamic_Fragment.arg(b, "content_type_value", "1");
        String appField = Dynamic_Fragment.arg(b, "app_field1", "");

        Dynamic_Fragment.showBack(this, 0, Dynamic_Fragment.arg(b, "back", ""));

        if (isNetworkAvailable()) {
            url = Dynamic_Home_MainFragment.contentUrl(getActivity(), content_type_id, content_type_value, appField);
            task = new GetPage().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Dynamic_Fragment.restoreHeader(this, 0);
    }

    private class GetPage extends AsyncTask<Void, Void, Void> {
        JSONArray form;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            form = Dynamic_Home_MainFragment.loadForm(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (isAdded()) {
                Dynamic_Home_MainFragment.addComponents(getActivity(), lin_main, form);
            }
        }
    }
}
