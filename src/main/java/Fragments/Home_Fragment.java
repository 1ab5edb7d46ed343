/*
 * Builds the home screen from one menu-list web call and routes taps on its items to follow-up
 * actions. bindid starts Main_api_call, whose doInBackground sorts each menu by menu_id into the
 * drawer list, grid items, banner images, logo fields and bottom-bar items. Its onPostExecute
 * sizes and shows the banner pager, picks the grid column count and fills the activity's drawer. A
 * tap on a grid or bottom item opens its page, and for some design layout ids also starts a task
 * that fetches one post and opens it as a call, link, PDF or audio. Every task shares the flag,
 * pDialog and task fields.
 */
package Fragments;

import LorsaTo.AdapterGridviewType;
import LorsaTo.Adapter_last_bottam;
import LorsaTo.Product_Adapter;
import LorsaTo.SlidingImage_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;
import com.viewpagerindicator.CirclePageIndicator;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Data_bottam;
import get_set.DesignLayoutIdCall;
import get_set.Gridview_type;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * All the AsyncTask inner classes are non-static, so they read and write this fragment's fields
 * directly. Only one task reference is kept in the task field at a time.
 */
public class Home_Fragment extends Fragment_Base_Fragment implements View.OnClickListener{
    /**
     * Static list, so it outlives any one fragment instance. bindid replaces it with an empty list
     * only when the network is available, then Main_api_call appends each menu "2" item followed
     * by its children.
     */
    public static List<Product_Adapter.PeopleListItem> items;
    /**
     * Together with the next two fields, holds the values of the last menu "2" item whose
     * design_layout_id is "1". These are static and never reset here, so when a later response has
     * no such item the old values stay.
     */
    public static String designLayoutId = "";
    public static String contentTypeId = "";
    public static String contentTypeValue = "";
    ArrayList<HashMap<String, String>> arraylist;
    RecyclerView recycler, recycler_all_product, recycler_bottam;
    /**
     * Grid column count, set in Main_api_call.onPostExecute from cloum: "9" gives 2, "10" gives 3,
     * "11" gives 4.
     */
    public static int column;
    /**
     * Equals the number of menu "5" items, so every bottom item gets its own column in a single
     * row.
     */
    public static int column_bottam;
    /**
     * Shared by all tasks. Each onPreExecute replaces the reference, so only the newest dialog can
     * be dismissed from onDestroy.
     */
    ProgressDialog pDialog;
    /**
     * Only the last started task is kept here, and onDestroy cancels only that one.
     */
    AsyncTask<Void, Void, Void> task;
    /**
     * url1 is the menu-list request. url3 to url7 are built by the click listeners for layout ids
     * 12, 15, 17, 14 and 16, in that order, and each is read by its matching task.
     */
    String url, url1, url3, url4, url5, url6, url7;
    String jsonresponse, jsonresponse_call, jsonresponse_youtbu, jsonresponse_browser, jsonresponse_pdf, jsonresponse_adio;
    /**
     * Each holds the post_content of the last post returned to its task, and is read in that
     * task's onPostExecute.
     */
    String CALL, youtube, browser, pdff, audio;
    ServiceHandler sh;
    View view;
    Data_bottam current_a;
    Gridview_type current;
    NestedScrollView main_scroll;
    private AdapterGridviewType mAdaptergrid;
    private Adapter_last_bottam mAdapter_bottam;
    /**
     * Set to true only when menu "5" has items. onPostExecute then shows recycler_bottam;
     * otherwise it is hidden.
     */
    Boolean bottam = false;
    String logo_left = "";
    /**
     * Taken from the last item of menu "1". Only logo_left is used below, as the image loaded into
     * the activity's logo view.
     */
    String logo_content_type_value = null,logo_content_type_id=null ,logo_design_layout_id=null , logo_design_type_id =null ,logo_menu_item_id=null;
    List<Data_bottam> data_bottam = new ArrayList<>();
    List<Gridview_type> Gridview_typedata = new ArrayList<>();
    ArrayList<HashMap<String, String>> IMAGES;
    /**
     * Set to true when menu "3" has at least one item. It decides whether the banner is sized and
     * shown, and whether init runs.
     */
    boolean bennar_ch = false;
    RelativeLayout rel_bennar;
    /**
     * Static, so the slider position and page count are shared by every instance of this fragment.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    public static String home;
    /**
     * Written by whichever task's doInBackground ran last, and read by that task's onPostExecute.
     * 1 means the data was parsed and should be acted on; 0 means skip.
     */
    int flag = 0;
    ViewPager mPager;
    Timer swipeTimer;
    /**
     * The list handed to the pager adapter. init fills it by copying IMAGES.
     */
    ArrayList<HashMap<String, String>> ImagesArray = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_offer_zone;
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_all_prod;
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_top_selling;



    /**
     * The data lists are recreated or cleared before bindid starts the menu request, because that
     * task appends to them in the background. The two click listeners are attached after the
     * request has started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        IMAGES = new ArrayList<HashMap<String, String>>();
        ImagesArray = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_offer_zone = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_all_prod = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_top_selling = new ArrayList<HashMap<String, String>>();
        // These lists are fields that survive a view rebuild. Without clearing them, a second load
        // would append duplicate grid and bottom items.
        Gridview_typedata.clear();
        data_bottam.clear();
        bindid(view);


        // The position indexes Gridview_typedata, the same list that onPostExecute passes to
        // AdapterGridviewType, so adapter rows and list entries match.
        recycler_all_product.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                current =  Gridview_typedata.get(position);

                // PageCall always runs first. The branches below then also fetch a post for layout
                // ids 12, 15, 17, 14 and 16. For example, "15" stores its URL in url4 and starts
                // product_perticulor_api_youtube.
                DesignLayoutIdCall.PageCall(getActivity(), current.design_layout_id,
                        current.content_type_id, current.content_type_value,
                        current.menu_item_id, current.product_Name, "", false, "");

                if (current.design_layout_id.equalsIgnoreCase("12")) {
                    if (isNetworkAvailable()) {
                        // The URL is the API base, then app_method, then
                        // content_type_id/content_type_value/db_name/User_id. Type id 5 with value
                        // 42 would end in .../5/42/<db_name>/<User_id>.
                        url3 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current.content_type_id + "/" + current.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_call().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }
                } else if (current.design_layout_id.equalsIgnoreCase("15")) {
                    if (isNetworkAvailable()) {
                        url4 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current.content_type_id + "/" + current.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_youtube().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current.design_layout_id.equalsIgnoreCase("17")) {
                    if (isNetworkAvailable()) {
                        url5 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current.content_type_id + "/" + current.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_browser().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current.design_layout_id.equalsIgnoreCase("14")) {
                    if (isNetworkAvailable()) {
                        url6 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current.content_type_id + "/" + current.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_pdf().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current.design_layout_id.equalsIgnoreCase("16")) {
                    if (isNetworkAvailable()) {
                        url7 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current.content_type_id + "/" + current.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_adio().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                }
            }
        }));


        // Does the same routing as the grid listener, but for data_bottam entries, and passes
        // menu_item_title as the page title.
        recycler_bottam.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes data_bottam, the list given to Adapter_last_bottam in
                // onPostExecute.
                current_a =  data_bottam.get(position);

                DesignLayoutIdCall.PageCall(getActivity(), current_a.design_layout_id,
                        current_a.content_type_id, current_a.content_type_value,
                        current_a.menu_item_id, current_a.menu_item_title, "", false, "");

                if (current_a.design_layout_id.equalsIgnoreCase("12")) {
                    if (isNetworkAvailable()) {
                        url3 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current_a.content_type_id + "/" + current_a.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_call().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }
                } else if (current_a.design_layout_id.equalsIgnoreCase("15")) {
                    if (isNetworkAvailable()) {
                        url4 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current_a.content_type_id + "/" + current_a.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_youtube().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current_a.design_layout_id.equalsIgnoreCase("17")) {
                    if (isNetworkAvailable()) {
                        url5 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current_a.content_type_id + "/" + current_a.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_browser().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current_a.design_layout_id.equalsIgnoreCase("14")) {
                    if (isNetworkAvailable()) {
                        url6 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current_a.content_type_id + "/" + current_a.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_pdf().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                } else if (current_a.design_layout_id.equalsIgnoreCase("16")) {
                    if (isNetworkAvailable()) {
                        url7 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + current_a.content_type_id + "/" + current_a.content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                        task = new product_perticulor_api_adio().execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }

                }
            }
        }));

        return view;
    }

    /**
     * Runs from Main_api_call.onPostExecute after IMAGES is filled. It binds the pager and its
     * indicator, then starts a timer that auto-advances the pages.
     */
    private void init() {

        // ImagesArray is recreated empty in onCreateView, so one init per view copies each banner
        // once.
        for (int i = 0; i < IMAGES.size(); i++) {
            ImagesArray.add(IMAGES.get(i));
        }
        mPager = (ViewPager) view.findViewById(R.id.pager_homedd);
        mPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), ImagesArray));

        CirclePageIndicator indicator = (CirclePageIndicator)
                view.findViewById(R.id.indicator_home);

        // parseColor throws IllegalArgumentException when the stored AppColor is not a valid color
        // string.
        indicator.setPageColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // A 5 dp radius converted to pixels. At density 2.0 this gives 10 px.
        indicator.setRadius(5 * density);
        // The wrap point for Update. It must be set before the timer's first tick.
        NUM_PAGES = IMAGES.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        // Update shows page currentPage and then increments it. With 3 pages it shows 0, 1, 2;
        // when the counter reaches 3 it resets to 0, so it wraps instead of running past the end.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // The first tick comes after 5 s, then one every 5 s. The timer is cancelled in
        // onDestroyView and before a new one starts here.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread cannot touch views. The handler was created on the main thread
                // in init, so posting Update runs the page change there.
                handler.post(Update);
            }
        }, 5000, 5000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A manual swipe resyncs the counter, so auto-advance moves on to the page after the
                // one the user chose (the timer's own page change lands here too).
                currentPage = position + 1;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }

    /**
     * Looks up the views, sets the grid background and starts the menu request. The scroll view
     * and the activity's menu button stay hidden or disabled until Main_api_call finishes.
     */
    private void bindid(View view) {
        sh = new ServiceHandler();
        // Re-enabled at the end of Main_api_call.onPostExecute, whether or not parsing succeeded.
        MainActivity.img_menu.setEnabled(false);
        arraylist = new ArrayList<HashMap<String, String>>();
        arraylist.clear();

        rel_bennar = (RelativeLayout) view.findViewById(R.id.rel_bennar);
        main_scroll = (NestedScrollView) view.findViewById(R.id.main_scroll);
        // Made visible again in Main_api_call.onPostExecute.
        main_scroll.setVisibility(View.GONE);

        recycler_all_product = (RecyclerView) view.findViewById(R.id.recycler_all_product);
        TextView txt_download = (TextView) view.findViewById(R.id.txt_download);
        txt_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // Downloads the share images and then opens the share chooser. The try covers only
                // the start of the task, not failures while it runs.
                task = new GetDownLoadTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });



        // Empty strings are skipped, but any other non-color value makes parseColor throw.
        if (!ApplicationPreferences.getValue("background", "#ffffff", getActivity()).equals("")) {
            recycler_all_product.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("background", "#ffffff", getActivity())));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        recycler_bottam = (RecyclerView) view.findViewById(R.id.recycler_bottam);
        LinearLayoutManager linearLayoutManager_bottam= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


        // Without network, items is not replaced and no request starts. The scroll view then stays
        // hidden and img_menu stays disabled.
        if(isNetworkAvailable()) {
            items = new ArrayList<>();
            // Fetches the full menu tree for the db_name and User_id stored in the preferences.
            url1 = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetMenuList/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            task = new Main_api_call().execute();
        }else{
            toast(getString(R.string.nointernet));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String dirPath = Environment.getExternalStorageDirectory().toString()
                + File.separator + getString(com.adeel.library.R.string.app_name);
        File dir = new File(dirPath);

        if (dir.exists()) {
            // delete the shared images, then the directory itself
            int filesLeng = dir.getAbsoluteFile().listFiles().length;
            for (int count = 0; count < filesLeng; count++) {

                try {
                    dir.getAbsoluteFile().listFiles()[0].delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // File.delete removes a directory only when it is empty, so this succeeds only if
            // every file above was deleted.
            dir.delete();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    private boolean doubleBackToExitPressedOnce;
    private Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };


    /**
     * Runs for design layout id 14. It fetches the item's posts and opens the last one's content
     * as a URI with ACTION_VIEW.
     */
    private class product_perticulor_api_pdf extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded. Any other character in the ids or preference values goes
            // into the URL unchanged.
            url6 = url6.replaceAll(" ", "%20");
            jsonresponse_pdf = sh.makeServiceCall(url6, 1);
            if (jsonresponse_pdf != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse_pdf);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONObject obj_data = obj.getJSONObject("data");
                        // The response must hold success, then a data object, then a Post array. A
                        // missing key throws JSONException, which sets flag to 0.
                        JSONArray jarray = obj_data.getJSONArray("Post");

                        if (jarray.length() != 0) {

                            // Each pass overwrites pdff, so the last post wins. With three posts,
                            // index 2's content is used.
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject objarray = jarray.getJSONObject(i);
                                pdff = objarray.getString("post_content");
                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                try {
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    // startActivity throws ActivityNotFoundException when nothing can handle the
                    // URI. The catch then shows a toast and tries the store page. If that also
                    // fails, the error is only printed.
                    target.setData(Uri.parse(pdff));

                    startActivity(target);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }


            }
        }

    }

    /**
     * Same fetch as the PDF task; it opens the last post's content with the "audio/mp3" type. A
     * failure to start the player is reported with a toast.
     */
    private class product_perticulor_api_adio extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Same request layout as the other per-item tasks, using url7, which is set for design
            // layout id 16.
            url7 = url7.replaceAll(" ", "%20");
            jsonresponse_adio = sh.makeServiceCall(url7, 1);
            if (jsonresponse_adio != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse_adio);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONObject obj_data = obj.getJSONObject("data");
                        JSONArray jarray = obj_data.getJSONArray("Post");

                        if (jarray.length() != 0) {

                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject objarray = jarray.getJSONObject(i);
                                audio = objarray.getString("post_content");
                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {


                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // setDataAndType fixes the MIME type whatever the URI's extension, so only
                    // apps that accept audio/mp3 are offered.
                    intent.setDataAndType(Uri.parse(audio), "audio/mp3");
                    startActivity(intent);
                } catch (Exception im) {
                    Toast.makeText(getActivity(), "No Application available to play audio", Toast.LENGTH_SHORT).show();
                }


            }
        }

    }

    /**
     * Loads the whole menu tree and splits it by menu_id: "1" logo, "2" drawer, "3" banner, "4"
     * grid, "5" bottom bar. onPostExecute then builds each section from the lists this task
     * filled.
     */
    private class Main_api_call extends AsyncTask<Void, Void, Void> {
        /**
         * From menu "3": "1", "2" or "3" choose the banner's size in onPostExecute.
         */
        String banner_size;
        /**
         * From menu "4": "9", "10" or "11" choose 2, 3 or 4 grid columns.
         */
        String cloum;

        @Override
        protected Void doInBackground(Void... arg0) {
            url1 = url1.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url1, 1);
            if (jsonresponse != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray Menu = obj.getJSONArray("Menu");


                        // flag is written on this path only when Menu has entries. An empty array
                        // leaves flag at whatever value an earlier task set.
                        if (Menu.length() != 0) {

                            for (int i = 0; i < Menu.length(); i++) {
                                JSONObject objMenu = Menu.getJSONObject(i);
                                // Parent items use the seven-argument PeopleListItem form with
                                // "no" as the sixth value. Children use the eight-argument form,
                                // which also takes menu_item_id.
                                if (objMenu.getString("menu_id").equals("2")) {
                                    JSONArray Item = objMenu.getJSONArray("Item");

                                    for (int j = 0; j < Item.length(); j++) {
                                        JSONObject objItem = Item.getJSONObject(j);

                                        items.add(new Product_Adapter.PeopleListItem(objItem.getString("menu_item_title"), objItem.getString("image_url"), objItem.getString("content_type_id"), objItem.getString("content_type_value"), objItem.getString("design_layout_id"), "no", ""));
                                        // If several items have layout id 1, the last one read
                                        // sets the three static fields.
                                        if (objItem.getString("design_layout_id").equals("1")) {
                                            designLayoutId = objItem.getString("design_layout_id");
                                            contentTypeId = objItem.getString("content_type_id");
                                            contentTypeValue = objItem.getString("content_type_value");
                                        }
                                        // getJSONArray throws when Child is missing. That ends the
                                        // whole parse with flag 0, even if other menus were
                                        // already read.
                                        JSONArray Child = objItem.getJSONArray("Child");
                                        if (Child.length() != 0) {
                                            for (int k = 0; k < Child.length(); k++) {
                                                JSONObject objChild = Child.getJSONObject(k);
                                                items.add(new Product_Adapter.PeopleListItem(objChild.getString("menu_item_title"), objChild.getString("menu_item_id"), objChild.getString("image_url"), objChild.getString("content_type_id"), objChild.getString("content_type_value"), objChild.getString("design_layout_id"),"", ""));
                                            }

                                        }
                                    }
                                }
                                // The menu's own design_layout_id is kept as the column code. Each
                                // item becomes one grid cell, in response order.
                                if (objMenu.getString("menu_id").equals("4")) {
                                    cloum = objMenu.getString("design_layout_id");
                                    JSONArray Item = objMenu.getJSONArray("Item");
                                    for (int j = 0; j < Item.length(); j++) {
                                        JSONObject objItem = Item.getJSONObject(j);
                                        Gridview_type item = new Gridview_type();
                                        item.product_Name = objItem.getString("menu_item_title");
                                        item.product_Image = objItem.getString("image_url");
                                        item.content_type_id = objItem.getString("content_type_id");
                                        item.content_type_value = objItem.getString("content_type_value");
                                        item.menu_item_id = objItem.getString("menu_item_id");
                                        item.design_layout_id = objItem.getString("design_layout_id");
                                        Gridview_typedata.add(item);
                                    }
                                }
                                // Each item becomes a map keyed by images, content ids, design
                                // ids, title and menu_item_id. SlidingImage_Adapter reads these
                                // maps through ImagesArray.
                                if (objMenu.getString("menu_id").equals("3")) {
                                    banner_size = objMenu.getString("design_layout_id");

                                    JSONArray Item = objMenu.getJSONArray("Item");
                                    if (Item.length() != 0) {
                                        bennar_ch = true;
                                        for (int j = 0; j < Item.length(); j++) {
                                            HashMap<String, String> map = new HashMap<String, String>();
                                            JSONObject objItem = Item.getJSONObject(j);
                                            map.put("images", objItem.getString("image_url"));
                                            map.put("content_type_id", objItem.getString("content_type_id"));
                                            map.put("content_type_value", objItem.getString("content_type_value"));
                                            map.put("design_layout_id", objItem.getString("design_layout_id"));
                                            map.put("design_type_id", objItem.getString("design_type_id"));
                                            map.put("menu_item_title", objItem.getString("menu_item_title"));
                                            map.put("menu_item_id", objItem.getString("menu_item_id"));
                                            IMAGES.add(map);
                                        }
                                    }

                                }


                                // Each pass overwrites the logo fields, so with several items the
                                // last one is used.
                                if (objMenu.getString("menu_id").equals("1")) {
                                    JSONArray Item = objMenu.getJSONArray("Item");
                                    if (Item.length() != 0) {
                                        for (int j = 0; j < Item.length(); j++) {
                                            HashMap<String, String> map = new HashMap<String, String>();
                                            JSONObject objItem = Item.getJSONObject(j);
                                            logo_left = objItem.getString("image_url");
                                            logo_content_type_value = objItem.getString("content_type_value");
                                            logo_content_type_id = objItem.getString("content_type_id");
                                            logo_design_layout_id = objItem.getString("design_layout_id");
                                            logo_design_type_id = objItem.getString("design_type_id");
                                            logo_menu_item_id = objItem.getString("menu_item_id");
                                        }
                                    }
                                }
                                // The item count also sets column_bottam, so all bottom items
                                // share one row.
                                if (objMenu.getString("menu_id").equals("5")) {
                                    JSONArray Item = objMenu.getJSONArray("Item");

                                    if (Item.length() != 0) {
                                        bottam = true;
                                        column_bottam = Item.length();
                                        for (int j = 0; j < Item.length(); j++) {
                                            Data_bottam data = new Data_bottam();
                                            // The cast works only when each Item entry is a JSON
                                            // object. Otherwise a ClassCastException is thrown,
                                            // which the JSONException catch does not handle.
                                            JSONObject jo = (JSONObject) Item.get(j);
                                            data.menu_item_title = jo.getString("menu_item_title");
                                            data.content_type_id = jo.getString("content_type_id");
                                            data.content_type_nm = jo.getString("content_type_nm");
                                            data.content_type_value = jo.getString("content_type_value");
                                            data.design_layout_id = jo.getString("design_layout_id");
                                            data.design_id = jo.getString("design_id");
                                            data.design_type_id = jo.getString("design_type_id");
                                            data.image_url = jo.getString("image_url");
                                            data.menu_item_id = jo.getString("menu_item_id");

                                            data_bottam.add(data);
                                        }
                                    }
                                }
                            }


                            flag = 1;
                        }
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
            // Showing progress dialog
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the result is checked, so it closes on failure too.
            pDialog.dismiss();


            // When flag is 0, none of the sections are built. The code below the if still shows
            // the scroll view and enables the menu button.
            if (flag == 1) {


                if (bottam) {
                    // WrappableGridLayoutManager with column_bottam spans. For example, 4 items
                    // give 4 columns in one row.
                    GridLayoutManager linearLayoutManager = new WrappableGridLayoutManager(getActivity(), column_bottam);
                    recycler_bottam.setLayoutManager(linearLayoutManager);
                    recycler_bottam.setVisibility(View.VISIBLE);
                    mAdapter_bottam = new Adapter_last_bottam(getActivity(), data_bottam);
                    recycler_bottam.setAdapter(mAdapter_bottam);
                } else {
                    recycler_bottam.setVisibility(View.GONE);
                }
                if (bennar_ch) {

                    rel_bennar.setVisibility(View.VISIBLE);
                    // "1" uses the fixed _136sdp height at full width. "2" makes a square as wide
                    // as the screen. "3" sets height to width plus half the width; a 1080 px
                    // screen gives 540 + 1080 = 1620 px. Any other value leaves the layout params
                    // unchanged.
                    if (banner_size.equalsIgnoreCase("1")) {
                        rel_bennar.getLayoutParams().height = (int) getResources().getDimension(R.dimen._136sdp);
                        rel_bennar.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (banner_size.equalsIgnoreCase("2")) {

                        Display display_a = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display_a.getMetrics(outMetrics);
                        int width = outMetrics.widthPixels;
                        rel_bennar.getLayoutParams().height = width;
                        rel_bennar.getLayoutParams().width = width;

                    } else if (banner_size.equalsIgnoreCase("3")) {
                        Display display_a = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display_a.getMetrics(outMetrics);
                        int width = outMetrics.widthPixels;
                        int width_b = width / 2;
                        rel_bennar.getLayoutParams().height = width_b + width;
                        rel_bennar.getLayoutParams().width = width;
                    }


                    // init is called after sizing, and only when banner items exist, so the timer
                    // never starts with zero pages.
                    init();
                } else {
                    rel_bennar.setVisibility(View.GONE);
                }
                // If cloum is not 9, 10 or 11, no layout manager is set, and RecyclerView skips
                // laying out the grid.
                if ("9".equalsIgnoreCase(cloum)) {
                    column = 2;
                    GridLayoutManager linearLayoutManager = new WrappableGridLayoutManager(getActivity(), column);
                    recycler_all_product.setLayoutManager(linearLayoutManager);
                    recycler_all_product.setNestedScrollingEnabled(false);
                }

                if ("10".equalsIgnoreCase(cloum)) {
                    column = 3;
                    GridLayoutManager linearLayoutManager = new WrappableGridLayoutManager(getActivity(), column);
                    recycler_all_product.setLayoutManager(linearLayoutManager);
                    recycler_all_product.setNestedScrollingEnabled(false);
                }

                if ("11".equalsIgnoreCase(cloum)) {
                    column = 4;
                    GridLayoutManager linearLayoutManager = new WrappableGridLayoutManager(getActivity(), column);
                    recycler_all_product.setLayoutManager(linearLayoutManager);
                    recycler_all_product.setNestedScrollingEnabled(false);
                }
                mAdaptergrid = new AdapterGridviewType(getActivity(), Gridview_typedata);
                recycler_all_product.setAdapter(mAdaptergrid);

                // logo_left stays "" when menu "1" is absent, and Glide is then given an empty
                // path.
                Glide.with(getActivity()).load(logo_left.toString().trim()).into(MainActivity.img_mevig);

                // The drawer adapter is built here with only a context. The drawer list uses a
                // single-column grid manager.
                MainActivity.adapter_product = new Product_Adapter(getContext());
                MainActivity.adapter_product.setMode(1);
                MainActivity.recycler_left_draw.setLayoutManager(new WrappableGridLayoutManager(getContext(), 1));
                MainActivity.recycler_left_draw.setAdapter(MainActivity.adapter_product);


            }

            // Runs whether or not parsing succeeded, so the screen always becomes usable after the
            // request ends.
            main_scroll.setVisibility(View.VISIBLE);
            MainActivity.img_menu.setEnabled(true);

        }

    }

    /**
     * Runs for design layout id 12. It reads the last post's content and dials it as a tel: URI.
     */
    private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            url3 = url3.replaceAll(" ", "%20");
            jsonresponse_call = sh.makeServiceCall(url3, 1);
            if (jsonresponse_call != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse_call);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONObject obj_data = obj.getJSONObject("data");
                        JSONArray jarray = obj_data.getJSONArray("Post");

                        if (jarray.length() != 0) {

                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject objarray = jarray.getJSONObject(i);
                                // Only the last post's content is kept as the number.
                                CALL = objarray.getString("post_content");
                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                // ACTION_CALL dials without confirmation and throws SecurityException without the
                // CALL_PHONE permission. It is caught here and reported with a toast.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + CALL));
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Call permission not granted", Toast.LENGTH_SHORT).show();
                }


            }
        }

    }

    /**
     * Stores the last post's content in youtube; onPostExecute opens it.
     */
    private class product_perticulor_api_youtube extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            url4 = url4.replaceAll(" ", "%20");
            jsonresponse_youtbu = sh.makeServiceCall(url4, 1);
            if (jsonresponse_youtbu != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse_youtbu);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONObject obj_data = obj.getJSONObject("data");
                        JSONArray jarray = obj_data.getJSONArray("Post");

                        if (jarray.length() != 0) {

                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject objarray = jarray.getJSONObject(i);
                                youtube = objarray.getString("post_content");

                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Runs for design layout id 17. It opens the last post's content as a web link.
     */
    private class product_perticulor_api_browser extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            url5 = url5.replaceAll(" ", "%20");
            jsonresponse_browser = sh.makeServiceCall(url5, 1);
            if (jsonresponse_browser != null) {
                try {

                    JSONObject obj = new JSONObject(jsonresponse_browser);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        JSONObject obj_data = obj.getJSONObject("data");
                        JSONArray jarray = obj_data.getJSONArray("Post");

                        if (jarray.length() != 0) {

                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject objarray = jarray.getJSONObject(i);
                                browser = objarray.getString("post_content");
                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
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
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                if (!browser.startsWith("http://") && !browser.startsWith("https://"))
                    browser = "http://" + browser;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browser));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    /**
     * Downloads three images named in string resources, saves them as JPEGs in an app folder on
     * external storage, and shares them. onActivityResult later deletes that folder.
     */
    private class GetDownLoadTask extends AsyncTask<Void, Void, Void> {
        ArrayList<Uri> imageUriArray = null;
        String[] strings = null;

        @Override
        protected Void doInBackground(Void... voids) {


            try {
                imageUriArray = new ArrayList<>();

                strings = new String[3];
                strings[0] = getString(R.string.share_picture_1_url);
                strings[1] = getString(R.string.share_picture_2_url);
                strings[2] = getString(R.string.share_picture_3_url);
                for (int x = 0; x < strings.length; x++) {

                    // A failure on one image is caught as Throwable, so the others still run. flag
                    // is still set to 1 even if all three fail, which can leave imageUriArray
                    // empty.
                    try {
                        Bitmap bmp = null;

                        // The folder is the external storage root plus the app_name string. It is
                        // created below with mkdir, which makes only the last path level.
                        String dirPath = Environment.getExternalStorageDirectory().toString()
                                + File.separator + getString(com.adeel.library.R.string.app_name);
                        URL url = new URL(strings[x]);
                        HttpURLConnection connection = (HttpURLConnection) url
                                .openConnection();
                        connection.setDoInput(true);
                        connection.connect();

                        InputStream input = connection.getInputStream();

                        try {
                            // decodeStream returns null for data it cannot decode. The compress
                            // call below then throws, and the Throwable catch skips that image.
                            bmp = BitmapFactory.decodeStream(input);
                        } finally {
                            input.close();
                            connection.disconnect();
                        }

                        File dirFile = new File(dirPath);
                        if (!dirFile.exists())
                            dirFile.mkdir();

                        // Files are named by their index, so 0.jpg, 1.jpg and 2.jpg are
                        // overwritten on each run.
                        File file = new File(dirFile + File.separator + x + ".jpg");


                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            // Quality 100 re-encodes the image at maximum JPEG quality.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }

                        // Each URI is added only after its file was written. A skipped image
                        // leaves a gap in the numbering but not in the list.
                        imageUriArray.add(Uri.fromFile(new File(String.valueOf(file))));


                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                flag = 1;
            } catch (Exception e) {
                e.printStackTrace();
                flag = 0;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.putExtra(Intent.EXTRA_TEXT, "Text caption message!!");
                share.setType("text/plain");
                // The second setType replaces the first, so the intent's type is image/jpeg.
                share.setType("image/jpeg");
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
                // Request code 1 returns to onActivityResult, which then removes the saved files.
                startActivityForResult(share, 1);
            }
        }

    }

}
