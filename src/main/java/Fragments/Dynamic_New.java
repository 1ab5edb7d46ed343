/*
 * Builds a screen from a server-sent form description. bindid picks the header icon from the
 * back-stack depth, clears the container and starts GetMainData_New. In the background the task
 * reads the "Form" array. For each HTSLIDERIMAGE or SLIDERIMAGE entry with a non-empty "qt" list,
 * it builds a horizontally scrolling RecyclerView backed by the list or the grid adapter. Strips
 * are collected in built and added to lin_main_new in form order in onPostExecute. onDestroy
 * cancels the task and closes the progress dialog.
 */
package Fragments;

import LorsaTo.AdapterListview_New;
import LorsaTo.Adapter_GridView_New;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;

import customeView.WrappableGridLayoutManager;

import get_set.Dynamic_New_Get_Set;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dynamic_New extends Fragment_Base_Fragment {

    LinearLayout lin_main_new;
    /**
     * Each strip gets its own adapter; these fields hold only the last one created for each
     * component type.
     */
    Adapter_GridView_New mAdapterGridView;
    AdapterListview_New mAdapterList;
    String url, jsonresponse;
    ServiceHandler sh;
    int flag = 0;
    ProgressDialog pDialog;
    /**
     * Kept so onDestroy can cancel the request.
     */
    AsyncTask<Void, Void, Void> task;

    public Dynamic_New() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_new, null);

        bindid(v);
        return v;
    }

    private void bindid(View v)
    {
        sh = new ServiceHandler();
        try {
            ApplicationPreferences.getValue("User_id", getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a back-stack entry present, this fragment sits above another one: fragmentCount
        // goes up and the header shows a back arrow. As the root, it shows the menu icon.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            MainActivity_Dynamic_Home.fragmentCount++;
            // The getDrawable overload that takes a Theme exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            else

                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            else

                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));

        }
        MainActivity_Dynamic_Home.img_menu_home.setEnabled(true);

        lin_main_new=(LinearLayout)v.findViewById(R.id.lin_main_new);
        try {
            // Empties the container so it holds only the strips from this load.
            lin_main_new.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Host from a string resource plus fixed path segments. Spaces are encoded in
        // doInBackground.
        url = getString(R.string.dynamic_new_host) + "PostService.svc/GetPostList/18/1/app_db_placeholder/52/device_id_placeholder/";

        task = new GetMainData_New().execute();
    }

    @Override
    public void onDestroy() {
        // Cancelling is harmless even after the task has finished. A cancelled task skips
        // onPostExecute, so the dialog is closed below.
        if (task != null) {
            task.cancel(true);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Runs once per bindid. A failure at any step simply leaves the container with fewer strips,
     * or none.
     */
    private class GetMainData_New extends AsyncTask<Void, Void, Void> {
        /** The strips built in doInBackground; onPostExecute adds them on the main thread. */
        List<View> built = new ArrayList<View>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable progress dialog, closed in onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Only spaces are percent-encoded.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jsono = new JSONObject(jsonresponse);

                    // "success" is compared case-insensitively. A missing key throws, and the
                    // exception is caught at the end.
                    if (jsono.getString("success").equalsIgnoreCase("true")) {

                        JSONArray formArray = jsono.getJSONArray("Form");

                        // An empty Form array builds nothing, so the container stays empty.
                        if(formArray.length()> 0)
                        {

                            // ==================== All Parant Layout ==================
                            for (int i = 0; i < formArray.length(); i++) {
                                JSONObject formOBJ = formArray.getJSONObject(i);


                                // Component names must match exactly, case included. Entries with
                                // any other name are skipped.
                                if(formOBJ.getString("component_name").equals("HTSLIDERIMAGE"))
                                {

                                    // Created before the "qt" check; if the list is empty it is
                                    // dropped and never added.
                                    RecyclerView recyclerViewlist = new RecyclerView(getActivity());

                                    JSONArray newsArray = formOBJ.getJSONArray("qt");
                                    if (newsArray.length() > 0) {

                                        List<Dynamic_New_Get_Set> itemDatalist = new ArrayList<Dynamic_New_Get_Set>();

                                        for (int j = 0; j < newsArray.length(); j++) {
                                            JSONObject news_post = newsArray.getJSONObject(j);
                                            Dynamic_New_Get_Set post = new Dynamic_New_Get_Set();
                                            // Html.fromHtml parses the markup, and concatenating
                                            // with "" keeps only plain text, e.g. "<b>Sale</b>"
                                            // becomes "Sale".
                                            post.setPost_title("" + Html.fromHtml(news_post.getString("post_title")));
                                            post.setImage_url(news_post.getString("image_url"));
                                            post.setContent_type_id(news_post.getString("content_type_id"));
                                            post.setContent_type_value(news_post.getString("content_type_value"));
                                            post.setDesign_layout_id(news_post.getString("design_layout_id"));
                                            itemDatalist.add(post);
                                        }

                                        LinearLayoutManager horizontalManager_4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        WrappableGridLayoutManager gridLayoutManager_4 = new WrappableGridLayoutManager(getActivity(), 1);
                                        RecyclerView.LayoutManager layoutManager_4 = gridLayoutManager_4;

                                        // The strip scrolls horizontally.
                                        recyclerViewlist.setLayoutManager(horizontalManager_4);
                                        // HTSLIDERIMAGE strips use the list adapter. This is the
                                        // only difference from the SLIDERIMAGE branch.
                                        mAdapterList = new AdapterListview_New(getActivity(), itemDatalist);
                                        recyclerViewlist.setAdapter(mAdapterList);

                                        // Appended in Form order, so strips appear top to bottom
                                        // in the order the server sent them.
                                        built.add(recyclerViewlist);
                                    }
                                }
                                else if(formOBJ.getString("component_name").equals("SLIDERIMAGE"))
                                {


                                    RecyclerView recyclerViewlist = new RecyclerView(getActivity());

                                    JSONArray newsArray = formOBJ.getJSONArray("qt");
                                    if (newsArray.length() > 0) {

                                        List<Dynamic_New_Get_Set> itemDatalist = new ArrayList<Dynamic_New_Get_Set>();

                                        for (int j = 0; j < newsArray.length(); j++) {
                                            JSONObject news_post = newsArray.getJSONObject(j);
                                            Dynamic_New_Get_Set post = new Dynamic_New_Get_Set();
                                            post.setPost_title("" + Html.fromHtml(news_post.getString("post_title")));
                                            post.setImage_url(news_post.getString("image_url"));
                                            post.setContent_type_id(news_post.getString("content_type_id"));
                                            post.setContent_type_value(news_post.getString("content_type_value"));
                                            post.setDesign_layout_id(news_post.getString("design_layout_id"));
                                            itemDatalist.add(post);
                                        }

                                        LinearLayoutManager horizontalManager_4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        WrappableGridLayoutManager gridLayoutManager_4 = new WrappableGridLayoutManager(getActivity(), 1);
                                        RecyclerView.LayoutManager layoutManager_4 = gridLayoutManager_4;

                                        recyclerViewlist.setLayoutManager(horizontalManager_4);
                                        // SLIDERIMAGE strips use the grid adapter.
                                        mAdapterGridView = new Adapter_GridView_New(getActivity(), itemDatalist);
                                        recyclerViewlist.setAdapter(mAdapterGridView);

                                        built.add(recyclerViewlist);
                                    }

                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // Strips built before the exception stay in built and are still shown.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Views are attached on the main thread, in the order they were built.
            for (View strip : built) {
                lin_main_new.addView(strip);
            }
            switch (flag) {
                case 1:
                    break;
                default:
                    break;
            }

        }
    }

}
