/*
 * Shows one product's detail screen and lets the user send an "I Want This" form for it. Arguments
 * supply the content type id and value plus an origin key; bindid builds a URL from them and
 * starts Main_api_call. That task parses the product, its variants and its image list on a worker
 * thread, then fills the text views and calls init to build the image pager. The host activity's
 * header arrow and title are rewired on creation and again in onDestroy, using the HomePageDesign
 * preference to choose between MainActivity_Dynamic_Home and MainActivity_shopping. Each POST
 * pair, PostMethod1 with FormRegister and PostMethod with GetDataTaskd, shares its response
 * through the result field: the background step writes it and onPostExecute reads it.
 */
package Fragments;

import LorsaTo.product_details_images_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;
import com.viewpagerindicator.CirclePageIndicator;

import get_set.Data_related;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Implements View.OnClickListener so that one onClick serves both the buy-now text and the
 * similar-products layout; bindid registers this fragment on both views.
 */
public class Product_Details_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    public static String home;
    View view;
    ServiceHandler sh;
    AnimatorSet set;
    /**
     * Response body of the latest POST. PostMethod1 and PostMethod reset it to "" before sending,
     * so a failed request reaches onPostExecute as an empty string rather than as an older
     * response.
     */
    public String result;
    /**
     * Most of these strings are overwritten by Main_api_call from the product JSON. wishList
     * starts at "0", so if the Post array is empty, Integer.parseInt in onPostExecute reads 0 and
     * the buy-now text stays enabled.
     */
    String jsonresponse, content_type_id, content_type_value, url1, url2, PDescription, PFeatures, product_price, ProductId, product_Name, discount_price, wishList = "0";
    /**
     * HTTP objects are kept as fields and replaced on every POST. PostMethod1 and PostMethod both
     * write them, so the two calls share these four fields.
     */
    private DefaultHttpClient client;
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;
    TextView txt_p_price, txt_p_name, text_buy_now, txt_p_discount;
    TextView txt_p_featur, text_add_to_cart, text_qty, txt_p_details, rela_text, txt_varName;
    Data_related current_top_selling;
    LinearLayout layout_similar, lin_wish_list;
    /**
     * back is the origin key from the arguments. It is compared case-insensitively with "home",
     * "offerzone", "shop", "top", "all" and "search", and any other value is shown as the header
     * title itself. back_n is the title restored for the "home" origin.
     */
    String back, back_n;
    private Context context;
    /**
     * Filled on the worker thread with one map per image, each holding the URL under the key
     * "images"; init copies it into ImagesArray_pd for the pager.
     */
    ArrayList<HashMap<String, String>> IMAGES_sub;
    /**
     * Becomes true once the response carries at least one image.
     */
    boolean bennar_ch = false;
    String url, qty, available_qty, title, msg;
    /**
     * Set to 1 only after the Post and Image arrays have both parsed without error; onPostExecute
     * fills the views only in that case.
     */
    int flag = 0;
    /**
     * Holds the running load so that onDestroy can cancel it if it has not finished.
     */
    AsyncTask<Void, Void, Void> task;
    ProgressDialog pDialog, dialog3;
    ArrayList<HashMap<String, String>> ImagesArray_pd = new ArrayList<>();
    /**
     * These pager fields are static, so every instance of this fragment shares them and the latest
     * init call wins.
     */
    private static ViewPager mPager;
    /**
     * Index of the selected image page, written by the indicator's page-change listener.
     */
    private static int currentPage;
    /**
     * Set by init to the number of loaded images; for example, three image_url entries give 3.
     */
    private static int NUM_PAGES;

    /**
     * Five parallel arrays in which index i describes the same variant. They are allocated only
     * when post_variant is non-empty, so they stay null for a product without variants, and
     * onPostExecute checks for that before using them.
     */
    String variantName[], variantValue[], variantProductId[], variantGroupId[], variantType[];
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout params of the XML root are not applied from container, and
        // the view is not attached here; the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.item_product_details_fragment, null);
        // Must exist before bindid runs, because bindid can start Main_api_call, whose worker
        // thread appends image maps to this list.
        IMAGES_sub = new ArrayList<HashMap<String, String>>();
        bindid(view);
        return view;
    }

    /**
     * Rebuilds the image pager from IMAGES_sub once the load has finished. The copy list is
     * cleared first, so a second call does not show every image twice.
     */
    private void init() {
        ImagesArray_pd.clear();
        for (int i = 0; i < IMAGES_sub.size(); i++)
            ImagesArray_pd.add(IMAGES_sub.get(i));

        mPager = (ViewPager) view.findViewById(R.id.prod_detils_frag_pager_pd);

        // The adapter receives ImagesArray_pd, the copy, rather than IMAGES_sub.
        mPager.setAdapter(new product_details_images_Adapter(getActivity(), ImagesArray_pd));

        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.prod_detils_frag_indicator);

        // The page colour comes from the AppColor preference; Color.parseColor throws
        // IllegalArgumentException when the stored string is not a colour it can parse.
        indicator.setPageColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));

        indicator.setViewPager(mPager);
        // density converts dp to pixels: on a screen with density 2.0, the 5 dp radius set below
        // becomes 10 px.
        final float density = getResources().getDisplayMetrics().density;

        NUM_PAGES = IMAGES_sub.size();

        indicator.setRadius(5 * density);


        // The listener is set on the indicator, not the pager: once setViewPager has run, the
        // indicator receives the pager's page events and forwards them here.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Only the selected page is tracked; scroll callbacks are ignored.
                currentPage = pos;
            }
        });


    }

    /**
     * Binds views, applies the app colour, registers click handlers, reads the arguments, starts
     * the product load, then sets the active host's header to a back arrow. The load is
     * asynchronous, so product_Name is still unset when the header title is set below;
     * onPostExecute later replaces that title with post_title.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindid(View view) {
        sh = new ServiceHandler();
        // Keeps the hosting activity as a Context.
        context = getActivity();
        lin_wish_list = (LinearLayout) view.findViewById(R.id.lin_wish_list);

        text_buy_now = (TextView) view.findViewById(R.id.text_buy_now);

        txt_p_price = (TextView) view.findViewById(R.id.prod_detils_frag_txt_p_price);
        txt_p_name = (TextView) view.findViewById(R.id.prod_detils_frag_txt_p_name);

        txt_p_featur = (TextView) view.findViewById(R.id.prod_detils_frag_txt_p_featur);
        txt_p_details = (TextView) view.findViewById(R.id.prod_detils_frag_txt_p_details);
        text_qty = (TextView) view.findViewById(R.id.prod_detils_frag_txt_qty);
        txt_varName = (TextView) view.findViewById(R.id.prod_detils_frag_txt_var_name);

        txt_p_discount = (TextView) view.findViewById(R.id.prod_detils_frag_txt_p_discount);
        text_add_to_cart = (TextView) view.findViewById(R.id.text_add_to_cart);
        rela_text = (TextView) view.findViewById(R.id.prod_detils_frag_rela_text);

        // The related-products caption uses the same AppColor preference as the pager indicator.
        rela_text.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));

        layout_similar = (LinearLayout) view.findViewById(R.id.prod_detils_frag_layout_similar);

        text_buy_now.setOnClickListener(this);
        layout_similar.setOnClickListener(this);



        // Each key falls back to "" when absent, so a missing content_type_id gives an empty path
        // segment in the URL rather than a null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            content_type_id = bundle.getString("content_type_id", "");
            content_type_value = bundle.getString("content_type_value", "");
            back = bundle.getString("back", "");
            back_n = bundle.getString("back_n", "");


            // isNetworkAvailable and toast are not defined in this class and are reached through
            // Fragment_Base_Fragment; without a network, only a toast is shown and no load starts.
            if (isNetworkAvailable()) {
                // Path segments are joined with "/": for content_type_id "5" and
                // content_type_value "12", the URL ends in "5/12/", then the db_name preference,
                // "/" and the User_id preference. Spaces are encoded later, on the worker thread.
                url1 = Utility.getAPI(1,getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                // execute() returns the task itself, so this reference is the running load that
                // onDestroy checks.
                task = new Main_api_call().execute();
            } else
                toast(getString(R.string.nointernet));

        }
        // HomePageDesign "3" selects the MainActivity_Dynamic_Home header, and any other value,
        // including the "" default, selects the MainActivity_shopping header.
        if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
            // getDrawable(int, Theme) exists from Lollipop on; older releases take the
            // single-argument call instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            // Each origin branch sets the header title and installs a click handler that pops the
            // back stack and writes the title belonging to the origin screen.
            if (back.equalsIgnoreCase("home")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(product_Name);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For the "home" origin, the back stack is managed through
                        // MainActivity_Dynamic_Home, and the title is restored from back_n, as
                        // passed in by the caller.
                        MainActivity_Dynamic_Home.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(back_n);
                    }
                });

            } else if (back.equalsIgnoreCase("offerzone")) {
                // Later branches pop the back stack through MainActivity_shopping.ManageBackstack,
                // even in this dynamic-home design.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(product_Name);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("Offer Zone");
                    }
                });
            } else if (back.equalsIgnoreCase("shop")) {

                // The "shop" origin leaves the current title unchanged and only installs the back
                // handler.
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("Shop By Category");
                    }
                });
            } else if (back.equalsIgnoreCase("top")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(product_Name);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("Top Selling");
                    }
                });
            } else if (back.equalsIgnoreCase("all")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(product_Name);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("All");
                    }
                });
            } else if (back.equalsIgnoreCase("search")) {
                // For "search", the title shows the query held in Search_Fragment.search_txt
                // instead of the product name.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(Search_Fragment.search_txt);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("Search Product");
                    }
                });
            } else {
                // Fallback for any other origin key; on return, the key string itself becomes the
                // title.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(product_Name);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        // back is read when the arrow is clicked, so the title comes from this
                        // instance's field at that moment.
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
                    }
                });
            }


        } else {
            // Same header setup as above, applied to MainActivity_shopping's views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            // In this design, a "home" origin restores the shopping app name, APPName_s, instead
            // of back_n.
            if (back.equalsIgnoreCase("home")) {
                MainActivity_shopping.txt_app_name_s.setText(product_Name);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("offerzone")) {
                MainActivity_shopping.txt_app_name_s.setText(product_Name);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("Offer Zone");
                    }
                });
            } else if (back.equalsIgnoreCase("shop")) {

                // As in the dynamic-home branch, "shop" keeps the existing title.
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("Shop By Category");
                    }
                });
            } else if (back.equalsIgnoreCase("top")) {
                MainActivity_shopping.txt_app_name_s.setText(product_Name);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("Top Selling");
                    }
                });
            } else if (back.equalsIgnoreCase("all")) {
                MainActivity_shopping.txt_app_name_s.setText(product_Name);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("All");
                    }
                });
            } else if (back.equalsIgnoreCase("search")) {
                // Shows the search query as the header title while this screen is open.
                MainActivity_shopping.txt_app_name_s.setText(Search_Fragment.search_txt);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("Search Product");
                    }
                });
            } else {
                // Fallback, matching the dynamic-home branch: any other key is shown as the title
                // on return.
                MainActivity_shopping.txt_app_name_s.setText(product_Name);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(back);
                    }
                });
            }
        }
    }

    /**
     * Handles the two views registered in bindid; clicks from any other view are ignored by the
     * switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Opens the related-products list for this product on top of this screen.
            case R.id.prod_detils_frag_layout_similar:
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                product_Fragment frag = new product_Fragment();
                // add, not replace: this fragment stays in place under the new one, so its
                // onDestroy, and the header reset there, does not run at this point.
                ft.add(R.id.main_fragment, frag);
                Bundle bundle = new Bundle();
                // ProductId is null until Main_api_call has completed, so a click during loading
                // passes a null P_Id.
                bundle.putString("P_Id", ProductId);
                bundle.putString("rela", "yes");
                bundle.putString("content_type_id", content_type_id);
                frag.setArguments(bundle);
                // Back-stack entry lets the back action remove the related list and reveal this
                // screen again.
                ft.addToBackStack(null);
                ft.commit();
                break;
            case R.id.text_buy_now:
                // Sends the "I Want This" form through FormRegister to the PostUserForm endpoint;
                // without a network only a toast is shown.
                if (isNetworkAvailable())
                    new FormRegister(Utility.getAPI(1,getActivity()) + "appsarapost.svc/" + "PostUserForm").execute();
                else
                    toast(getString(R.string.nointernet));
                break;

        }
    }

    /**
     * Cancels an unfinished load, then puts the host header back to the state the origin screen
     * expects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker thread. After cancellation, AsyncTask calls
        // onCancelled instead of onPostExecute, so the progress dialog is dismissed here instead.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // The header is chosen by the same HomePageDesign test as in bindid, so setup and teardown
        // touch the same activity's views.
        if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
            if (back.equalsIgnoreCase("home")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                }
                // Only the "home" origin gets the menu icon back. Its title is restored from
                // back_n, parsed as HTML, and the icon's click then toggles the left drawer
                // instead of popping the stack.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(Html.fromHtml(back_n));
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The drawer toggled here is MainActivity_shopping's slide_me_s, even
                        // under the dynamic-home header.
                        MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                    }
                });
            } else if (back.equalsIgnoreCase("shop")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                // Other origins keep the back arrow, because the restored screen is itself below
                // another. The title is set to the origin's name, and the next click pops again
                // and restores an app-name title.
                MainActivity_Dynamic_Home.txt_app_name_home.setText("Shop By Category");
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("offerzone")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.txt_app_name_home.setText("Offer Zone");
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                    }
                });
            } else if (back.equalsIgnoreCase("top")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.txt_app_name_home.setText("Top Selling");
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                    }
                });
            } else if (back.equalsIgnoreCase("all")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.txt_app_name_home.setText("All");
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                    }
                });
            } else if (back.equalsIgnoreCase("search")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.txt_app_name_home.setText(Search_Fragment.search_txt);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText("Search Product");
                    }
                });
            } else {
                // Fallback: the title becomes the origin key itself, and the next back click
                // restores APPName_home.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                    }
                });
            }
        } else {

            // Same restore logic for the MainActivity_shopping header, where every non-home
            // handler ends by showing APPName_s.
            if (back.equalsIgnoreCase("home")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                }
                // The "home" origin restores the shopping app name and the drawer toggle, leaving
                // no back handler.
                MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                    }
                });
            } else if (back.equalsIgnoreCase("shop")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_shopping.txt_app_name_s.setText("Shop By Category");
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("offerzone")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_shopping.txt_app_name_s.setText("Offer Zone");
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("top")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_shopping.txt_app_name_s.setText("Top Selling");
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("all")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_shopping.txt_app_name_s.setText("All");
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            } else if (back.equalsIgnoreCase("search")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_shopping.txt_app_name_s.setText(Search_Fragment.search_txt);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText("Search Product");
                    }
                });
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }
                // Fallback origin key is shown as the title until the next back click.
                MainActivity_shopping.txt_app_name_s.setText(back);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity_shopping.ManageBackstack();
                        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    }
                });
            }

        }

    }

    /**
     * Loads one product with its variants and images on a worker thread. It stores everything in
     * fragment fields and sets flag, then fills the views on the UI thread only when flag is 1.
     */
    private class Main_api_call extends AsyncTask<Void, Void, Void> {
        String banner_size;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in pDialog, so onDestroy can dismiss it if the task is
            // cancelled mid-load.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // Non-cancelable: the dialog stays until onPostExecute or onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Only spaces are encoded: a db_name "my db" becomes "my%20db", and other characters
            // pass through unchanged.
            url1 = url1.replaceAll(" ", "%20");
            // A null response skips parsing and leaves flag at 0.
            jsonresponse = sh.makeServiceCall(url1, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jObject = new JSONObject(jsonresponse);
                    // success is compared case-insensitively, so "True" and "TRUE" are both
                    // accepted; any other value sets flag to 0.
                    if (jObject.getString("success").equalsIgnoreCase("true")) {

                        JSONObject dataobject = jObject.getJSONObject("data");
                        JSONArray jsonArrayData = dataobject.getJSONArray("Post");
                        // Every entry of the Post array writes the same scalar fields, so when
                        // there are several, the last entry's values are displayed.
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject c = jsonArrayData.getJSONObject(i);

                            // getString throws JSONException for a missing key, which ends parsing
                            // with flag 0. A JSON null comes back as the text "null", which is why
                            // onPostExecute compares against that string.
                            PFeatures = c.getString("post_content");
                            PDescription = c.getString("post_excerpt");
                            product_price = c.getString("item_price");
                            product_Name = c.getString("post_name");
                            ProductId = c.getString("post_id");
                            discount_price = c.getString("item_mrp");
                            wishList = c.getString("WishListCount");
                            // The content type id and value from the arguments are replaced by the
                            // server's values.
                            content_type_id = c.getString("content_type_id");
                            content_type_value = c.getString("content_type_value");
                            // qty arrives as text such as "12.0"; onPostExecute trims its decimal
                            // part for display.
                            available_qty = c.getString("qty");
                            title = c.getString("post_title");

                            // post_variant must be present in each entry, since getJSONArray
                            // throws when it is missing.
                            JSONArray jsonVarData = c.getJSONArray("post_variant");
                            // An empty variant array allocates nothing, so the arrays keep
                            // whatever they held before.
                            if (jsonVarData.length() != 0) {
                                variantName = new String[jsonVarData.length()];
                                variantValue = new String[jsonVarData.length()];
                                variantProductId = new String[jsonVarData.length()];
                                variantGroupId = new String[jsonVarData.length()];
                                variantType = new String[jsonVarData.length()];

                                // Fills the five arrays at the same index, keeping them aligned
                                // per variant.
                                for (int post = 0; post < jsonVarData.length(); post++) {
                                    JSONObject d = jsonVarData.getJSONObject(post);

                                    variantName[post] = d.getString("variant_name");
                                    variantValue[post] = d.getString("variant_value");
                                    variantProductId[post] = d.getString("product_variant_id");
                                    variantGroupId[post] = d.getString("group_id");
                                    variantType[post] = d.getString("variant_type");
                                }
                            }
                        }


                        // The Image array is read from data, not from a Post entry, and it must be
                        // present for flag to reach 1.
                        JSONArray localImages = dataobject.getJSONArray("Image");

                        if (localImages.length() != 0) {
                            bennar_ch = true;


                            for (int i = 0; i < localImages.length(); i++) {
                                JSONObject c = localImages.getJSONObject(i);

                                // A fresh map per image, holding one entry under the key "images".
                                HashMap<String, String> map = new HashMap<>();
                                map.put("images", c.getString("image_url"));
                                IMAGES_sub.add(map);
                            }
                        }
                        // Reached only after both arrays have parsed, so flag 1 means all
                        // displayed fields were read.
                        flag = 1;
                    } else
                        flag = 0;
                } catch (JSONException e1) {
                    // Fields assigned before the exception keep their values, but with flag 0 none
                    // of them are shown.
                    flag = 0;
                    e1.printStackTrace();
                }
            } else
                flag = 0;

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before flag is checked, so the dialog also closes when loading failed.
            pDialog.dismiss();
            if (flag == 1) {


                // WishListCount is parsed as an integer: "2" greys out and disables the buy-now
                // text with a wishlist label, while "0" leaves it active.
                if (Integer.parseInt(wishList) > 0) {
                    text_buy_now.setBackgroundColor(Color.LTGRAY);
                    text_buy_now.setEnabled(false);
                    text_buy_now.setText("Already added to wishlist");
                }


                // init runs only after IMAGES_sub has been filled, so the pager receives the
                // loaded images.
                init();
                // Replaces the header title set in bindid with the post title, on whichever host
                // header is in use.
                if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(title);
                } else {
                    MainActivity_shopping.txt_app_name_s.setText(title);
                }
                // The quantity line is hidden for "null", "0" or "0.0"; other values are shown.
                if (available_qty.equals("null") || available_qty.equals("0") || available_qty.equals("0.0")) {
                    text_qty.setVisibility(View.GONE);
                } else {
                    // Splitting on a literal dot keeps the whole part: "12.50" becomes "Available
                    // quantity 12".
                    text_qty.setText("Available quantity " + available_qty.split("\\.")[0]);
                }
                // A JSON null, read as "null", leaves the view's layout text in place. The same
                // check guards features, price, name and discount below.
                if (!PDescription.equals("null")) {
                    txt_p_details.setText(Html.fromHtml(PDescription));
                }
                // Builds one line per variant as "name : value type". For example, Size/42/EU
                // gives "Size : 42 EU", and a second variant is appended after a newline.
                String toadd = "";
                if (variantName!=null) {
                    for (int i = 0; i < variantName.length; i++) {
                        if (toadd.equals("")) {
                            // A variant is skipped when any of its three parts is "null". toadd
                            // stays "" until the first kept variant, so that variant gets no
                            // leading newline.
                            if (!variantName[i].equals("null") && !variantValue[i].equals("null") && !variantType[i].equals("null")) {
                                // Concatenating the Spanned results from Html.fromHtml keeps only
                                // their text, so the HTML formatting is dropped here.
                                toadd = Html.fromHtml(variantName[i]) + " : " + Html.fromHtml(variantValue[i]) + " " + Html.fromHtml(variantType[i]);
                            }
                        } else {
                            if (!variantName[i].equals("null") && !variantValue[i].equals("null") && !variantType[i].equals("null")) {
                                toadd += "\n" + Html.fromHtml(variantName[i]) + " : " + Html.fromHtml(variantValue[i]) + " " + Html.fromHtml(variantType[i]);
                            }
                        }
                    }
                }
                // With no variants, or none fully filled, an empty string clears the view.
                txt_varName.setText(toadd);


                if (!PFeatures.equals("null")) {
                    txt_p_featur.setText(Html.fromHtml(PFeatures));
                }
                if (!product_price.equals("null")) {
                    // The price is prefixed with "Rs. "; for example, "499" becomes "Rs. 499".
                    txt_p_price.setText("Rs. " + Html.fromHtml(product_price));
                }
                if (!product_Name.equals("null")) {
                    txt_p_name.setText(Html.fromHtml(product_Name));
                }
                if (!discount_price.equals("null")) {
                    txt_p_discount.setText("Rs. " + Html.fromHtml(discount_price));
                }
                // Strike-through is always applied to the item_mrp view, whether or not its text
                // was set above.
                txt_p_discount.setPaintFlags(txt_p_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Sends the "I Want This" form for the current product. The worker step writes the response
     * into result, and onPostExecute turns it into a toast and greys out the buy-now text.
     */
    class FormRegister extends AsyncTask<Void, Void, Void> {
        String jsonObject;
        private String API_NO1;
        String message = "";

        /**
         * The URL is fixed at construction; each click builds a new task.
         */
        private FormRegister(String API_NO1) {
            this.API_NO1 = API_NO1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is shown before the POST and cancelled first thing in
            // onPostExecute.
            dialog2 = new ProgressDialog(getActivity());
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {

            // PostMethod1 runs on the worker thread and leaves its outcome in result; the Activity
            // is passed so the connection-failure path can call runOnUiThread.
            PostMethod1(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Cancelled before the response is parsed, so the dialog also closes on a JSON
                // error.
                dialog2.cancel();
                // "" means the request failed before a body was read, because PostMethod1 resets
                // result to "" at its start.
                if (!result.equals("")) {
                    JSONObject jobj = new JSONObject(result);

                    String Msg = jobj.getString("success");
                    // success is compared case-insensitively, as in the product load.
                    if (Msg.equalsIgnoreCase("true")) {
                        toast("Added Successfully.");
                        // On success, the buy-now text is greyed and disabled, so the form cannot
                        // be sent again from this screen.
                        text_buy_now.setBackgroundColor(Color.LTGRAY);
                        text_buy_now.setEnabled(false);
                    } else {
                        toast("Please try again... ");

                    }
                } else {
                    toast("Please try again... ");

                }
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks "success", ends here and shows the retry
                // toast.
                e.printStackTrace();
                toast("Please try again... ");
            }

        }

    }

    /**
     * Builds the JSON for form "2", holding the user, database and eleven field entries for ids 9
     * through 19, and POSTs it. The response body ends up in result.
     */
    public void PostMethod1(Context context, String url) {
        // Reset first, so every failure path below leaves result empty.
        result = "";
        try {

            JSONObject jobj = new JSONObject();

            // Local time from the default Calendar is formatted as year-MM-ddTHH:mm:ss for the
            // created-date field.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);
            // Calendar.MONTH is zero-based, hence the +1: a MONTH of 2 becomes "03", and an hour
            // of 9 becomes "09" through setZero.
            String date = year + "-" + setZero(month + 1) + "-" + setZero(day) + "T" + setZero(hour) + ":" + setZero(min) + ":" + setZero(sec);

            // Form-level values are fixed strings, except user_id and dbName, which come from
            // preferences.
            jobj.put("form_id", "2");
            jobj.put("user_loc_lat", 0);
            jobj.put("user_loc_long", 0);
            jobj.put("form_response_status_id", "3");
            jobj.put("status_id", "1");
            jobj.put("user_form_id","0");
            jobj.put("user_comment", "");
            jobj.put("user_comment_status_id", "1");
            // The same User_id preference is also sent again as the value of field 16.
            jobj.put("user_id", ApplicationPreferences.getValue("User_id",getActivity()));
            jobj.put("dbName", ApplicationPreferences.getValue("db_name",getActivity()));

            // Holds one object per field id, added in ascending id order.
            JSONArray jarr = new JSONArray();

            // One form field per comment column, field ids 9 to 19
            for (int i = 9; i <= 19; i++) {
                // A new object per id, so the entries share no state.
                JSONObject jnew = new JSONObject();

                // The loop index serves as the form field id, the field id and the option id all
                // at once.
                jnew.put("dtl_form_fld_id", i);
                jnew.put("fld_id", i);
                jnew.put("field_op_id", i);

                if (i == 9) jnew.put("field_op_value", "system_primary_key");//cmnt_id
                else if (i == 10) jnew.put("field_op_value", "1");//content_type_id
                else if (i == 11) jnew.put("field_op_value", ProductId);//content_value
                else if (i == 12) jnew.put("field_op_value", "1");//comment_type_id
                else if (i == 13) jnew.put("field_op_value", "I Want This");//comment
                else if (i == 14) jnew.put("field_op_value", "null");//parent_cmnt_id
                else if (i == 15) jnew.put("field_op_value", "2");//Rating
                else if (i == 16)
                    jnew.put("field_op_value", ApplicationPreferences.getValue("User_id",getActivity()));//user_id
                else if (i == 17) jnew.put("field_op_value", "FALSE");//is_deleted
                else if (i == 18) jnew.put("field_op_value", "TRUE");//is_active
                else if (i == 19) jnew.put("field_op_value", date);//created_date

                // Every field entry carries the same compid "1".
                jnew.put("compid", "1");

                // The second if-chain pairs each id with its column name, matching the value chain
                // above for the same i.
                if (i == 9) jnew.put("FieldVal", "post_dtl_cmnt.cmnt_id");
                else if (i == 10) jnew.put("FieldVal", "post_dtl_cmnt.content_type_id");
                else if (i == 11) jnew.put("FieldVal", "post_dtl_cmnt.content_value");
                else if (i == 12) jnew.put("FieldVal", "post_dtl_cmnt.cmnt_type_id");
                else if (i == 13) jnew.put("FieldVal", "post_dtl_cmnt.comment");
                else if (i == 14) jnew.put("FieldVal", "post_dtl_cmnt.parent_cmnt_id");
                else if (i == 15) jnew.put("FieldVal", "post_dtl_cmnt.cmnt_rat");
                else if (i == 16) jnew.put("FieldVal", "post_dtl_cmnt.user_id");
                else if (i == 17) jnew.put("FieldVal", "post_dtl_cmnt.is_deleted");
                else if (i == 18) jnew.put("FieldVal", "post_dtl_cmnt.is_active");
                else if (i == 19) jnew.put("FieldVal", "post_dtl_cmnt.created_date");

                jarr.put(jnew);
            }

            // The field array is attached after the loop, so it holds all eleven entries.
            jobj.put("fields", jarr);

            // A new request and a new DefaultHttpClient are created for each call, replacing the
            // ones stored in the fields.
            httppost = new HttpPost(url);
            // StringEntity(String) uses its default content type of text/plain with ISO-8859-1;
            // this method sets no other content type.
            se = new StringEntity(jobj.toString());

            httppost.setEntity(se);
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            // The whole body is read into result as text; the HTTP status code is not checked
            // before onPostExecute parses it.
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (UnknownHostException | SocketTimeoutException | HttpHostConnectException |
                ConnectTimeoutException innerEx) {
            ((Activity) context).runOnUiThread(new Runnable() {
                // Unknown host, timeout and refused-connection errors end up here with result
                // still "", which FormRegister turns into the retry toast.
                public void run() {
                }
            });
        } catch (Exception e) {
            // Any other failure, including errors while building the JSON, is only logged, and
            // result stays "".
            e.printStackTrace();
        }

    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String setZero(int num) {
        if (num < 10)
            return "0" + num;
        return String.valueOf(num);
    }

    /**
     * Builds an order with one product entry from ProductId, qty and product_price, POSTs it, and
     * leaves the body in result for GetDataTaskd.
     */
    public void PostMethod(Context context, String url) {
        // Reset first, as in PostMethod1, so a failed request is read as empty.
        result = "";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            // jobj is the order and jobj2 its single product, nested under the key "product".
            JSONObject jobj = new JSONObject();
            JSONObject jobj2 = new JSONObject();

            /*=================Post Vars===============*/
            jobj.put("order_id", 0);
            jobj.put("user_id", ApplicationPreferences.getValue("User_id",getActivity()));
            jobj.put("order_date", "");
            jobj.put("shipping_charge", 0);
            jobj.put("discount", 0);
            jobj.put("tax", 0);
            jobj.put("order_amount", 0);
            jobj.put("user_cont", "");
            jobj.put("user_loc_lat", null);
            jobj.put("user_loc_long", null);
            jobj.put("dbName", ApplicationPreferences.getValue("db_name",getActivity()));
            jobj.put("order_status_id", 0);
            jobj.put("user_cont", "");

           /*===========Child vars start============*/
            jobj2.put("product_id", ProductId);
            // Fixed group and unit ids; the quantity comes from the qty field.
            jobj2.put("group_id", "1");
            jobj2.put("qty", qty);
            jobj2.put("unit_id", "0");
            jobj2.put("order_start_time", "");
            jobj2.put("order_end_time", "");
            // price_per_unit sends item_price as the text loaded for this product.
            jobj2.put("price_per_unit", product_price);
           /*===========Child vars end============*/

            jobj.put("product", jobj2);

            // New request and client per call, as in PostMethod1.
            httppost = new HttpPost(url);
            se = new StringEntity(jobj.toString());

            httppost.setEntity(se);
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            // The body is stored unparsed; GetDataTaskd.onPostExecute parses it.
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (UnknownHostException | SocketTimeoutException | HttpHostConnectException |
                ConnectTimeoutException innerEx) {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs PostMethod for the given URL and, on success, updates the cart badge on
     * MainActivity_shopping from the response's CartCount.
     */
    class GetDataTaskd extends AsyncTask<Void, Void, Void> {
        private String API_NO;
        String jsonObject, message = "";

        /**
         * The endpoint URL is fixed per task instance.
         */
        private GetDataTaskd(String API_NO) {
            this.API_NO = API_NO;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // dialog3 is a field, so each new task replaces the previous dialog reference.
            dialog3 = new ProgressDialog(getActivity());
            dialog3.setMessage("Loading Data....");
            dialog3.setCancelable(false);
            dialog3.show();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {

            // Runs on the worker thread; the result field carries the outcome to onPostExecute.
            PostMethod(getActivity(), API_NO);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Prints the raw response to standard output before it is parsed.
                System.out.println("Res : " + result);
                dialog3.cancel();
                // An empty result means PostMethod failed before reading a body.
                if (!result.equals("")) {
                    JSONObject jobj = new JSONObject(result);

                    String Msg = jobj.getString("success");
                    if (Msg.equalsIgnoreCase("true")) {

                        // CartCount is stored in the cartcount preference first, and the badge
                        // text is then read back from that preference.
                        ApplicationPreferences.setValue("cartcount", jobj.getString("CartCount"),getActivity());
                        MainActivity_shopping.notif_count.setText(ApplicationPreferences.getValue("cartcount",getActivity()));
                        MainActivity_shopping.notif_count.setVisibility(View.VISIBLE);
                        MainActivity_shopping.fr_cart.setVisibility(View.VISIBLE);
                        // Loads the animator R.animator.rotet and runs it on the badge, so the
                        // updated count is animated.
                        set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotet);
                        set.setTarget(MainActivity_shopping.notif_count);
                        set.start();
                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }

            } catch (JSONException e) {
                // A body that is not JSON, or that lacks "success" or "CartCount", shows the retry
                // toast.
                toast("Please try again... ");
            }

        }
    }
}
