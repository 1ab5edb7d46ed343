/*
 * Builds a shopping home screen from a single menu request and keeps the host activity's toolbar
 * controls disabled until that request completes. When the view is created, bindid wires the
 * views, shows a loader and starts Main_api_call if a network is available. Main_api_call's
 * background step parses the "Menu" array into per-section lists, grouped by menu_id, and into
 * single strings. Its onPostExecute then runs on the UI thread: it attaches adapters, shows or
 * hides each section, sizes the banner and calls init to start the auto-sliding pager. Item taps
 * index into the same lists the adapters were given and pass that item's ids to
 * DesignLayoutIdCall.PageCall_Shopping.
 */
package Fragments;

import LorsaTo.AdapterGridviewType_shopping;
import LorsaTo.Adapter_Offers;
import LorsaTo.Adapter_Top_selling;
import LorsaTo.Adapter_last_bottam;
import LorsaTo.Adapter_shop_category;
import LorsaTo.AdapterlistviewType_shopping;
import LorsaTo.Product_Adapter_shopping;
import LorsaTo.SlidingImage_Adapter_shopping;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.viewpagerindicator.CirclePageIndicator;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.DataOffers;
import get_set.Data_bottam;
import get_set.Datatop_selling;
import get_set.DesignLayoutIdCall;
import get_set.Gridview_type_shopping;
import get_set.Shop_category;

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
 * Parsed data lives in instance fields that the background task writes and onPostExecute reads.
 * The pager counters, the drawer items and the shop category array are static, so all instances
 * share them.
 */
public class Home_Fragment_shopping extends Fragment_Base_Fragment implements View.OnClickListener {
    ViewPager mPager;
    private Timer swipeTimer;
    /**
     * Index of the next page the auto-slide timer will show. It is static, so every instance reads
     * and writes the same counter.
     */
    private static int currentPage = 0;
    /**
     * Number of banner pages. Update uses it as the wrap-around bound, and init sets it from
     * IMAGES.size().
     */
    private static int NUM_PAGES = 0;
    public static ArrayList<HashMap<String, String>> IMAGES_genaral;
    RelativeLayout rel_bennar;
    /**
     * Banner image maps, each holding a single "images" key, filled from the menu_id "3" items.
     * Reassigned empty in onCreateView before each load.
     */
    ArrayList<HashMap<String, String>> IMAGES;
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_offer_zone;
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_all_prod;
    ArrayList<HashMap<String, String>> IMAGES_pro_detail_top_selling;
    View view;
    String url, url1, jsonresponse, product_url;
    /**
     * Set when the menu_id "5" section has items, and read in onPostExecute to decide whether the
     * bottom row is shown.
     */
    Boolean bottam = false;
    public static String home;
    AsyncTask<Void, Void, Void> task;
    ArrayList<HashMap<String, String>> arraylist;
    private AdapterGridviewType_shopping mAdaptergrid;
    private AdapterlistviewType_shopping mAdaptergridlist;
    ServiceHandler sh;
    /**
     * Column count for the bottom row, equal to the number of menu_id "5" items, so they all sit
     * in one row.
     */
    public static int column_bottam;
    List<Data_bottam> data_bottam = new ArrayList<>();
    List<Gridview_type_shopping> Gridview_typedata = new ArrayList<>();
    /**
     * Flat drawer list from menu_id "2". Each parent item is followed directly by its children. It
     * is recreated in bindid before each request because the task only appends to it.
     */
    public static List<Product_Adapter_shopping.PeopleListItem_shopping> items_s;
    List<DataOffers> data = new ArrayList<>();
    List<Datatop_selling> data_top_selling = new ArrayList<>();
    List<Shop_category> data_shop_category = new ArrayList<>();
    private Adapter_Offers mAdapter;
    private Adapter_Top_selling mAdapter_top;
    private Adapter_last_bottam mAdapter_bottam;
    private Adapter_shop_category mAdapter_shop_category;
    /**
     * False while the all-products list uses the two-column grid adapter, true while it uses the
     * one-column list adapter. onClick flips it on each tap of the product banner.
     */
    boolean grid = false;
    RecyclerView recycler_bottam_shopping,recycler_all_product, recycler,recycler_offers, recycler_top_selling, recycler_Shop_category;
    Gridview_type_shopping current;
    Data_bottam current_a_bottom;
    DataOffers current_offer;
    Datatop_selling current_top_selling;
    Shop_category current_shop;
    NestedScrollView main_scroll;
    /**
     * Each of these flags is set only when its section's Item array is non-empty, and
     * onPostExecute shows or hides that section from it.
     */
    boolean bennar_ch = false;
    boolean offerzone_ch = false;
    boolean top_seli_ch = false;
    boolean shop_category = false;
    /**
     * Result of the background parse: 1 only after the whole Menu array is read without error, 0
     * for a null response, a non-"true" success value or a JSONException.
     */
    int flag = 0;
    ImageView img_offer_banner, img_top_selling, img_Shop_category, img_product_banner;
    /**
     * Pager data source. init appends IMAGES into it, so onCreateView replaces it with an empty
     * list before each load to avoid duplicate pages.
     */
    ArrayList<HashMap<String, String>> ImagesArray = new ArrayList<HashMap<String, String>>();
    private SlidingSquareLoaderView slidingview2;
    private WebView tickerWebView;
    String offerzone_url, topselling_url, shop_category_url, Logo, marquee_price;
    String ValidDate;
    /**
     * Raw menu_id "8" Item array, kept in a static field besides being parsed into
     * data_shop_category.
     */
    public static JSONArray jArray_shop_category;
    public static JSONObject job_cat;
    private boolean doubleBackToExitPressedOnce;
    private Handler mHandler = new Handler();
    /**
     * Clears doubleBackToExitPressedOnce whenever it runs.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };
    /**
     * Resets the section lists, then calls bindid, which starts the request, and then attaches one
     * tap listener per list. execute returns at once and onPostExecute is posted to the UI thread,
     * so the listeners are attached before any data is bound. The clears matter because the list
     * fields belong to the fragment instance and outlive a recreated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home_shopping, container, false);
        IMAGES = new ArrayList<HashMap<String, String>>();
        ImagesArray = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_offer_zone = new ArrayList<HashMap<String, String>>();
        IMAGES_genaral = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_all_prod = new ArrayList<HashMap<String, String>>();
        IMAGES_pro_detail_top_selling = new ArrayList<HashMap<String, String>>();
        // These lists are filled by appending in doInBackground. Without clearing, a second view
        // creation would show every item twice.
        data_bottam.clear();
        Gridview_typedata.clear();
        data.clear();
        data_top_selling.clear();
        data_shop_category.clear();
        bindid(view);

        recycler_bottam_shopping.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position maps directly into data_bottam because that same list is
                        // what Adapter_last_bottam receives in onPostExecute.
                        current_a_bottom = data_bottam.get(position);
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current_a_bottom.design_layout_id, current_a_bottom.content_type_id, current_a_bottom.content_type_value, current_a_bottom.menu_item_id,current_a_bottom.menu_item_title,false);
                    }
                })
        );

        recycler_all_product.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Both the grid and the list adapter are built over Gridview_typedata.
                        // Positions stay valid whichever layout onClick has selected.
                        current = Gridview_typedata.get(position);
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current.design_layout_id, current.content_type_id, current.content_type_value, current.menu_item_id,current.product_Name,false);
                    }
                })
        );
        recycler_offers.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Offers, top selling and shop category taps pass fishName as the title
                        // argument, while the bottom row passes menu_item_title and the products
                        // list passes product_Name.
                        current_offer = data.get(position);
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current_offer.design_layout_id, current_offer.content_type_id, current_offer.content_type_value, current_offer.menu_item_id,current_offer.fishName,false);
                    }
                })
        );
        recycler_top_selling.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        current_top_selling = data_top_selling.get(position);
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current_top_selling.design_layout_id, current_top_selling.content_type_id, current_top_selling.content_type_value, current_top_selling.menu_item_id,current_top_selling.fishName,false);
                    }
                })
        );
        recycler_Shop_category.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        current_shop = data_shop_category.get(position);
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current_shop.design_layout_id, current_shop.content_type_id, current_shop.content_type_value, current_shop.menu_item_id,current_shop.fishName,false);
                    }
                })
        );
        return view;
    }

    /**
     * Runs only from onPostExecute, and only when the banner section has at least one image, so
     * NUM_PAGES is at least 1 when the timer starts. It fills the pager, styles the indicator and
     * starts a timer that advances a page every four seconds.
     */
    private void init() {


        // Copies the parsed banner maps into the pager's backing list. This appends, so it relies
        // on ImagesArray having been replaced with an empty list in onCreateView.
        for (int i = 0; i < IMAGES.size(); i++)
            ImagesArray.add(IMAGES.get(i));

        mPager = (ViewPager) view.findViewById(R.id.pager_home);
        mPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mPager.setAdapter(new SlidingImage_Adapter_shopping(getActivity(), ImagesArray));


        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.indicator_home);

        // The indicator colour comes from the "AppColor" preference. Color.parseColor throws
        // IllegalArgumentException if that value is not a parseable colour string.
        indicator.setPageColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));
        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        indicator.setRadius(5 * density);

        NUM_PAGES = IMAGES.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        // With 3 pages, successive ticks show page 0, then 1, then 2. After page 2 the counter
        // reaches 3, equals NUM_PAGES and is reset, so the next tick shows page 0 again. The
        // post-increment passes the old value to setCurrentItem.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Cancels any earlier timer so that a second call to init does not leave two timers
        // advancing the same pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // The first tick comes 4000 ms after scheduling, then one every 4000 ms, until
        // onDestroyView cancels the timer.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 4000, 4000);


        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the auto-slide in step with manual swipes, so the next tick moves on to the
                // page after the one the user chose (the timer's own page change lands here too).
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
     * Wires the activity's menu button to the drawer and disables the activity's cart, search and
     * menu controls while loading. It starts the loader, hides the scroll content, binds views and
     * layout managers, and then starts the request. The bottom row's layout manager is left for
     * onPostExecute because its column count depends on the response.
     */
    private void bindid(View view) {

        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }
        });
        sh = new ServiceHandler();
        // These three stay disabled until the end of onPostExecute, which re-enables them on
        // success and on failure alike.
        MainActivity_shopping.fr_cart.setEnabled(false);
        MainActivity_shopping.img_search.setEnabled(false);
        MainActivity_shopping.img_menu_s.setEnabled(false);
        arraylist = new ArrayList<HashMap<String, String>>();
        arraylist.clear();
        slidingview2 = (SlidingSquareLoaderView) view.findViewById(R.id.sliding_view2);
        slidingview2.start();
        slidingview2.setDuration(150);
        slidingview2.setDelay(15);
        // Uses the same "AppColor" preference as the pager indicator, with the same parsing rule.
        slidingview2.setColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));

        rel_bennar = (RelativeLayout) view.findViewById(R.id.rel_bennar);
        tickerWebView = (WebView) view.findViewById(R.id.tickerWebView);
        img_top_selling = (ImageView) view.findViewById(R.id.img_top_selling);
        img_offer_banner = (ImageView) view.findViewById(R.id.img_offer_banner);
        main_scroll = (NestedScrollView) view.findViewById(R.id.main_scroll);
        // Content stays hidden while the loader runs. onPostExecute shows it whether or not the
        // parse succeeded.
        main_scroll.setVisibility(View.GONE);
        recycler_all_product = (RecyclerView) view.findViewById(R.id.recycler_all_product);
        WrappableGridLayoutManager wrappablemng2 = new WrappableGridLayoutManager(getActivity(),2);
        recycler_all_product.setLayoutManager(wrappablemng2);
        // Nested scrolling is turned off on the grids so that the outer NestedScrollView handles
        // all scrolling.
        recycler_all_product.setNestedScrollingEnabled(false);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_top_selling = (RecyclerView) view.findViewById(R.id.recycler_top_selling);
        recycler_top_selling.setLayoutManager(horizontalLayoutManager);

        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_offers = (RecyclerView) view.findViewById(R.id.recycler_offers);
        recycler_offers.setLayoutManager(horizontalLayoutManager1);

        img_Shop_category = (ImageView) view.findViewById(R.id.img_Shop_category);
        img_product_banner = (ImageView) view.findViewById(R.id.img_product_banner);
        recycler_Shop_category = (RecyclerView) view.findViewById(R.id.recycler_Shop_category);
        // Shop categories use a three-column grid, unlike the two-column product grid.
        WrappableGridLayoutManager wrappablemng3 = new WrappableGridLayoutManager(getActivity(),3);
        recycler_Shop_category.setLayoutManager(wrappablemng3);
        recycler_Shop_category.setNestedScrollingEnabled(false);

        recycler_bottam_shopping = (RecyclerView) view.findViewById(R.id.recycler_bottam_shopping);

        // Without a connection only a toast is shown. No task runs, so the loader, the hidden
        // content and the disabled controls stay as set above.
        if (isNetworkAvailable()) {
            items_s = new ArrayList<>();
            // The URL is the base from Utility.getAPI(1, ...) followed by
            // "AppsaraPost.svc/GetMenuList/", the db_name preference, "/" and the User_id
            // preference. Spaces are escaped later in doInBackground.
            url1 = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/" + "GetMenuList/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
            // The task is kept so that onDestroy can cancel it while it is still running.
            task = new Main_api_call().execute();
        } else
            toast(getString(R.string.nointernet));

        img_product_banner.setOnClickListener(this);

    }

    /**
     * Only the product banner is handled. Each tap swaps both the layout manager and the adapter
     * over the same Gridview_typedata. Starting from the grid (grid false), the first tap gives
     * one column with the list adapter and sets grid true, and the next tap restores two columns.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_product_banner) {
            if (grid) {
                WrappableGridLayoutManager wrappablemng2 = new WrappableGridLayoutManager(getActivity(),2);
                recycler_all_product.setLayoutManager(wrappablemng2);
                recycler_all_product.setNestedScrollingEnabled(false);
                mAdaptergrid = new AdapterGridviewType_shopping(getActivity(), Gridview_typedata);
                recycler_all_product.setAdapter(mAdaptergrid);
                grid = false;
            } else {
                WrappableGridLayoutManager wrappablemng2 = new WrappableGridLayoutManager(getActivity(),1);
                recycler_all_product.setLayoutManager(wrappablemng2);
                recycler_all_product.setNestedScrollingEnabled(false);
                mAdaptergridlist = new AdapterlistviewType_shopping(getActivity(), Gridview_typedata);
                recycler_all_product.setAdapter(mAdaptergridlist);
                grid = true;
            }

        }
    }

    /**
     * cancel(true) interrupts a running task. A cancelled AsyncTask calls onCancelled instead of
     * onPostExecute, so no views are bound after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        slidingview2.stop();
    }

    /**
     * Cancelling the timer stops further Update posts against this view's pager. A new timer is
     * created by init when data is bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    /**
     * doInBackground fills the fields off the UI thread, and onPostExecute, which runs on the UI
     * thread, reads them to build the screen.
     */
    private class Main_api_call extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the menu_id "3" entry's own design_layout_id. onPostExecute uses it to choose the
         * banner's size.
         */
        String banner_size;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only spaces are escaped. For example, a db_name of "my shop" becomes "my%20shop" in
            // the path.
            url1 = url1.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url1, 1);
            // A null response skips parsing and leaves flag at 0.
            if (jsonresponse != null) {
                try {
                    JSONObject job = new JSONObject(jsonresponse);
                    String btnresult = job.getString("success");
                    // The "success" value must equal "true" ignoring case. Anything else skips the
                    // Menu array and sets flag to 0.
                    if (btnresult.equalsIgnoreCase("true")) {
                        JSONArray jArray = job.getJSONArray("Menu");
                        // Each menu entry is checked against every menu_id below. Mapping: "2" is
                        // the drawer, "4" all products, "3" the banner, "7" top selling, "6"
                        // offers, "5" the bottom row, "8" shop categories, "1" the logo and "9"
                        // the ticker text.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject json_data = jArray.getJSONObject(i);
                            if (json_data.getString("menu_id").equals("2")) {
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                for (int j = 0; j < jArray_time.length(); j++) {
                                    JSONObject json_data2 = jArray_time.getJSONObject(j);
                                    // Parent items use the five-argument constructor without
                                    // menu_item_id, and children use the six-argument one. Parent
                                    // A with children A1 and A2, followed by parent B, gives [A,
                                    // A1, A2, B].
                                    items_s.add(new Product_Adapter_shopping.PeopleListItem_shopping(
                                            json_data2.getString("menu_item_title"),
                                            json_data2.getString("image_url"),
                                            json_data2.getString("content_type_id"),
                                            json_data2.getString("content_type_value"),
                                            json_data2.getString("design_layout_id")));

                                    // Every parent must carry a "Child" array, even an empty one.
                                    // A missing key throws JSONException, which ends the parse
                                    // with flag 0.
                                    JSONArray jArray_subchild = json_data2.getJSONArray("Child");
                                    if (jArray_subchild.length() != 0) {
                                        for (int cd = 0; cd < jArray_subchild.length(); cd++) {
                                            JSONObject json_data2child = jArray_subchild.getJSONObject(cd);
                                            items_s.add(new Product_Adapter_shopping.PeopleListItem_shopping(
                                                    json_data2child.getString("menu_item_title"),
                                                    json_data2child.getString("menu_item_id"),
                                                    json_data2child.getString("image_url"),
                                                    json_data2child.getString("content_type_id"),
                                                    json_data2child.getString("content_type_value"),
                                                    json_data2child.getString("design_layout_id")));
                                        }
                                    }
                                }
                            }
                            if (json_data.getString("menu_id").equals("4")) {
                                // The section's MenuImage becomes the product banner.
                                // onPostExecute loads it into img_product_banner, which is also
                                // the grid/list toggle.
                                product_url = json_data.getString("MenuImage");
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                for (int j = 0; j < jArray_time.length(); j++) {
                                    JSONObject json_data2 = jArray_time.getJSONObject(j);
                                    Gridview_type_shopping gridview_type_shopping_obj = new Gridview_type_shopping();
                                    gridview_type_shopping_obj.product_Name = json_data2.getString("menu_item_title");
                                    gridview_type_shopping_obj.product_Image = json_data2.getString("image_url");
                                    gridview_type_shopping_obj.content_type_id = json_data2.getString("content_type_id");
                                    gridview_type_shopping_obj.content_type_value = json_data2.getString("content_type_value");
                                    gridview_type_shopping_obj.menu_item_id = json_data2.getString("menu_item_id");
                                    gridview_type_shopping_obj.design_layout_id = json_data2.getString("design_layout_id");
                                    gridview_type_shopping_obj.price = json_data2.getString("price");
                                    gridview_type_shopping_obj.mrp = json_data2.getString("mrp");
                                    Gridview_typedata.add(gridview_type_shopping_obj);
                                }
                            }

                            if (json_data.getString("menu_id").equals("3")) {
                                // The banner size comes from the menu entry itself, not from its
                                // items. It is read even when the Item array is empty.
                                banner_size = json_data.getString("design_layout_id");
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                // An empty Item array leaves bennar_ch false, so the banner is
                                // hidden and init is never called.
                                if (jArray_time.length() != 0) {
                                    bennar_ch = true;
                                    for (int t = 0; t < jArray_time.length(); t++) {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        JSONObject json_data2 = jArray_time.getJSONObject(t);
                                        String temp;
                                        temp = json_data2.getString("image_url");
                                        map.put("images", temp);
                                        IMAGES.add(map);
                                    }
                                }
                            }

                            if (json_data.getString("menu_id").equals("7")) {
                                topselling_url = json_data.getString("MenuImage");
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                if (jArray_time.length() != 0) {
                                    top_seli_ch = true;
                                    for (int fi = 0; fi < jArray_time.length(); fi++) {
                                        // Any missing key such as "price" or "mrp" throws
                                        // JSONException. Items already appended stay in the list,
                                        // but flag ends at 0.
                                        JSONObject jsonProduct = (JSONObject) jArray_time.get(fi);

                                        Datatop_selling top_selleing_obj = new Datatop_selling();
                                        top_selleing_obj.fishImage = jsonProduct.getString("image_url");
                                        top_selleing_obj.fishName = jsonProduct.getString("menu_item_title");
                                        top_selleing_obj.content_type_id = jsonProduct.getString("content_type_id");
                                        top_selleing_obj.content_type_value = jsonProduct.getString("content_type_value");
                                        top_selleing_obj.menu_item_id = jsonProduct.getString("menu_item_id");
                                        top_selleing_obj.design_layout_id = jsonProduct.getString("design_layout_id");
                                        top_selleing_obj.price = jsonProduct.getString("price");
                                        top_selleing_obj.mrp = jsonProduct.getString("mrp");
                                        data_top_selling.add(top_selleing_obj);
                                    }
                                }
                            }

                            if (json_data.getString("menu_id").equals("6")) {
                                offerzone_url = json_data.getString("MenuImage");
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                if (jArray_time.length() != 0) {
                                    offerzone_ch = true;
                                    for (int fi = 0; fi < jArray_time.length(); fi++) {
                                        JSONObject jsonProduct = (JSONObject) jArray_time.get(fi);

                                        DataOffers account1 = new DataOffers();
                                        account1.fishImage = jsonProduct.getString("image_url");
                                        account1.fishName = jsonProduct.getString("menu_item_title");
                                        account1.content_type_id = jsonProduct.getString("content_type_id");
                                        account1.content_type_value = jsonProduct.getString("content_type_value");
                                        account1.menu_item_id = jsonProduct.getString("menu_item_id");
                                        account1.design_layout_id = jsonProduct.getString("design_layout_id");
                                        account1.price = jsonProduct.getString("price");
                                        account1.mrp = jsonProduct.getString("mrp");
                                        data.add(account1);
                                    }
                                }
                            }

                            if (json_data.getString("menu_id").equals("5")) {

                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                if (jArray_time.length() != 0) {
                                    bottam = true;

                                    // One column per item. Four items, for example, give a
                                    // four-column grid holding a single row.
                                    column_bottam = jArray_time.length();
                                    for (int t = 0; t < jArray_time.length(); t++) {
                                        Data_bottam bottamobj = new Data_bottam();
                                        JSONObject json_data2 = (JSONObject) jArray_time.get(t);
                                        bottamobj.menu_item_title = json_data2.getString("menu_item_title");
                                        bottamobj.content_type_id = json_data2.getString("content_type_id");
                                        bottamobj.content_type_nm = json_data2.getString("content_type_nm");
                                        bottamobj.content_type_value = json_data2.getString("content_type_value");
                                        bottamobj.design_layout_id = json_data2.getString("design_layout_id");
                                        bottamobj.design_id = json_data2.getString("design_id");
                                        bottamobj.design_type_id = json_data2.getString("design_type_id");
                                        bottamobj.image_url = json_data2.getString("image_url");
                                        bottamobj.menu_item_id = json_data2.getString("menu_item_id");
                                        data_bottam.add(bottamobj);
                                    }
                                }
                            }

                            if (json_data.getString("menu_id").equals("8")) {
                                shop_category_url = json_data.getString("MenuImage");
                                jArray_shop_category = json_data.getJSONArray("Item");
                                if (jArray_shop_category.length() != 0) {
                                    shop_category = true;
                                    for (int fi = 0; fi < jArray_shop_category.length(); fi++) {
                                        JSONObject jsonProduct = (JSONObject) jArray_shop_category.get(fi);

                                        // Inside this loop the name shop_category refers to this
                                        // local object. The boolean field of the same name was
                                        // already set above.
                                        Shop_category shop_category = new Shop_category();
                                        shop_category.fishImage = jsonProduct.getString("image_url");
                                        shop_category.fishName = jsonProduct.getString("menu_item_title");
                                        shop_category.content_type_id = jsonProduct.getString("content_type_id");
                                        shop_category.content_type_value = jsonProduct.getString("content_type_value");
                                        shop_category.menu_item_id = jsonProduct.getString("menu_item_id");
                                        shop_category.design_layout_id = jsonProduct.getString("design_layout_id");

                                        data_shop_category.add(shop_category);
                                    }
                                }
                            }
                            if (json_data.getString("menu_id").equals("1")) {
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                if (jArray_time.length() != 0) {
                                    for (int t = 0; t < jArray_time.length(); t++) {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        JSONObject json_data2 = jArray_time.getJSONObject(t);
                                        // Only the last item's image_url is kept. With two items,
                                        // the second item's image becomes the logo.
                                        Logo = json_data2.getString("image_url");
                                    }
                                }
                            }

                            if (json_data.getString("menu_id").equals("9")) {
                                JSONArray jArray_time = json_data.getJSONArray("Item");
                                if (jArray_time.length() != 0) {
                                    for (int t = 0; t < jArray_time.length(); t++) {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        JSONObject json_data2 = jArray_time.getJSONObject(t);
                                        // As with the logo, the last item's title wins.
                                        marquee_price = json_data2.getString("menu_item_title");
                                    }
                                }
                            }
                        }
                        // Reached only after every menu entry has been read without an exception.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // On failure this whole block is skipped and only the loader teardown at the end runs,
            // so an empty content area is shown.
            if (flag == 1) {
                mAdaptergrid = new AdapterGridviewType_shopping(getActivity(), Gridview_typedata);
                recycler_all_product.setAdapter(mAdaptergrid);
                if (bottam) {
                    WrappableGridLayoutManager wrappablemng = new WrappableGridLayoutManager(getActivity(), column_bottam);
                    recycler_bottam_shopping.setLayoutManager(wrappablemng);
                    recycler_bottam_shopping.setVisibility(View.VISIBLE);
                    mAdapter_bottam = new Adapter_last_bottam(getActivity(), data_bottam);
                    recycler_bottam_shopping.setAdapter(mAdapter_bottam);
                } else
                    recycler_bottam_shopping.setVisibility(View.GONE);

                if (bennar_ch) {
                    rel_bennar.setVisibility(View.VISIBLE);
                    // banner_size is non-null here because it is read before bennar_ch can be set.
                    // "1" gives full width and a fixed _136sdp height. "2" gives a square: a 1080
                    // px wide display makes it 1080 × 1080. "3" makes the height 1.5 times the
                    // width, so 1080 + 540 = 1620. Any other value keeps the layout's own size.
                    if (banner_size.equalsIgnoreCase("1")) {
                        rel_bennar.getLayoutParams().height = (int) getResources().getDimension(R.dimen._136sdp);
                        rel_bennar.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (banner_size.equalsIgnoreCase("2")) {
                        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        int width = outMetrics.widthPixels;
                        rel_bennar.getLayoutParams().height = width;
                        rel_bennar.getLayoutParams().width = width;
                    } else if (banner_size.equalsIgnoreCase("3")) {
                        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        int width = outMetrics.widthPixels;
                        rel_bennar.getLayoutParams().height = width + (width / 2);
                        rel_bennar.getLayoutParams().width = width;
                    }
                    // Sizing is applied before init, so the pager starts with the final banner
                    // dimensions.
                    init();
                } else {
                    rel_bennar.setVisibility(View.GONE);
                }

                if (offerzone_ch) {
                    img_offer_banner.setVisibility(View.VISIBLE);
                    recycler_offers.setVisibility(View.VISIBLE);
                    mAdapter = new Adapter_Offers(getActivity(), data);
                    recycler_offers.setAdapter(mAdapter);
                } else {
                    img_offer_banner.setVisibility(View.GONE);
                    recycler_offers.setVisibility(View.GONE);
                }

                if (top_seli_ch) {
                    img_top_selling.setVisibility(View.VISIBLE);
                    recycler_top_selling.setVisibility(View.VISIBLE);
                    mAdapter_top = new Adapter_Top_selling(getActivity(), data_top_selling);
                    recycler_top_selling.setAdapter(mAdapter_top);
                } else {
                    img_top_selling.setVisibility(View.GONE);
                    recycler_top_selling.setVisibility(View.GONE);
                }

                if (shop_category) {
                    img_Shop_category.setVisibility(View.VISIBLE);
                    recycler_Shop_category.setVisibility(View.VISIBLE);
                    mAdapter_shop_category = new Adapter_shop_category(getActivity(), data_shop_category);
                    recycler_Shop_category.setAdapter(mAdapter_shop_category);
                } else {
                    img_Shop_category.setVisibility(View.GONE);
                    recycler_Shop_category.setVisibility(View.GONE);
                }
                try {
                    // The literal string "null" from the server hides the ticker. With no menu_id
                    // "9" items marquee_price is null, equals throws, and the catch below leaves
                    // the ticker's visibility as it was.
                    if (marquee_price.equals("null"))
                        tickerWebView.setVisibility(View.GONE);
                    else {
                        tickerWebView.setVisibility(View.VISIBLE);
                        // Both the colour and the text are HTML-encoded before being placed in the
                        // markup. A title of "A & B" becomes "A &amp; B".
                        String htmlText = "<html><body> " + "<font color='" + TextUtils.htmlEncode(ApplicationPreferences.getValue("AppColor", getActivity())) + "'>" + "<marquee>" + TextUtils.htmlEncode(marquee_price) + "</marquee></body></html>";
                        tickerWebView.getSettings().setJavaScriptEnabled(true);
                        // With a null base URL, the page is loaded from the string alone and is
                        // decoded as UTF-8.
                        tickerWebView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
                    }
                } catch (NullPointerException e) {
                }

                // Each image is loaded only if its menu entry supplied a MenuImage or, for the
                // logo, an item. trim removes surrounding whitespace from the URL.
                if (topselling_url != null) {
                    Glide
                            .with(getActivity())
                            .load(topselling_url.toString().trim())
                            .into(img_top_selling);
                }
                if (offerzone_url != null) {
                    Glide
                            .with(getActivity())
                            .load(offerzone_url.toString().trim())
                            .into(img_offer_banner);
                }
                // The logo is drawn into the activity's shared image view, not into this
                // fragment's layout.
                if (Logo != null) {
                    Glide
                            .with(getActivity())
                            .load(Logo.toString().trim())
                            .into(MainActivity_shopping.img_mevig_s);
                }

                if (shop_category_url != null) {
                    Glide
                            .with(getActivity())
                            .load(shop_category_url.toString().trim())
                            .into(img_Shop_category);
                }
                if (product_url != null) {
                    Glide
                            .with(getActivity())
                            .load(product_url.toString().trim())
                            .into(img_product_banner);
                }

                MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                // The drawer adapter is created only after a successful parse, so items_s has
                // already been filled when it is built. It is shown in a single-column layout.
                MainActivity_shopping.adapter_product = new Product_Adapter_shopping(getContext());
                MainActivity_shopping.adapter_product.setMode(1);
                MainActivity_shopping.recycler_left_draw.setLayoutManager(new WrappableGridLayoutManager(getContext(),1));
                MainActivity_shopping.recycler_left_draw.setAdapter(MainActivity_shopping.adapter_product);
            }
            // Runs on both success and failure. It stops and hides the loader, shows the content
            // and re-enables the controls that bindid disabled.
            slidingview2.stop();
            slidingview2.setVisibility(View.GONE);
            main_scroll.setVisibility(View.VISIBLE);
            MainActivity_shopping.fr_cart.setEnabled(true);
            MainActivity_shopping.img_search.setEnabled(true);
            MainActivity_shopping.img_menu_s.setEnabled(true);
        }
    }
}
