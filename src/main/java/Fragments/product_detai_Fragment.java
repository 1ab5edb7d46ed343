/*
 * Shows one product's detail screen inside the shopping activity: it loads the product and its
 * images from a web API, fills text views and an image pager, and lets the user share, open
 * similar products, add to cart or buy now. Setup runs from onCreateView through bindid, which
 * reads the fragment arguments, builds the request URL and starts Main_api_call; that task's
 * background step fills fields and IMAGES_sub, and its UI step calls init and sets the texts. Cart
 * actions go through GetDataTaskd, whose background step calls PostMethod to post an order and
 * leave the reply in the shared result field for its UI step to parse. The header's back icon and
 * title are static views of MainActivity_shopping, which bindid and onDestroy both set according
 * to the "back" argument.
 */
package Fragments;

import LorsaTo.Adapter_Related_product;
import LorsaTo.product_details_images_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;
import com.viewpagerindicator.CirclePageIndicator;

import get_set.Data_related;

import java.io.File;
import java.io.FileOutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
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
 * Click handling for every tappable view is routed through the single onClick below, keyed on the
 * view id.
 */
public class product_detai_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;
    ProgressDialog dialog3;
    TextView txt_p_price, txt_p_name, txt_p_featur, txt_p_details, text_buy_now,
            txt_p_discount, text_add_to_cart, rela_text, text_ratings;


    /**
     * Filled from the product response in Main_api_call; both are later reused in the share text
     * and in the order JSON, so they stay null until that call succeeds.
     */
    String product_Name, product_price;
    AnimatorSet set;
    public static String home;
    /**
     * content_type_id and content_type_value first come from the fragment arguments and are then
     * overwritten by the response; back names the screen this one was opened from and selects the
     * header behaviour in bindid and onDestroy.
     */
    String content_type_id, content_type_value, ProductId, back;
    boolean bennar_ch = false;

    /**
     * Copy of IMAGES_sub that is handed to the pager adapter; init refills it in place.
     */
    ArrayList<HashMap<String, String>> ImagesArray_pd = new ArrayList<HashMap<String, String>>();
    LinearLayout lin_screenshot, layout_similar, layout_share;
    /**
     * Quantity as text, set by the add-to-cart dialog and reused by buy now; it is sent as a
     * string in the order JSON.
     */
    String qty;
    String url, url1, url2;
    /**
     * Keeps the running Main_api_call so onDestroy can cancel it.
     */
    AsyncTask<Void, Void, Void> task;


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from a
        // container.
        view = inflater.inflate(R.layout.item_details_fragment_shopping, null);
        // Created before bindid because bindid starts the background task that appends image maps
        // to this list.
        IMAGES_sub = new ArrayList<HashMap<String, String>>();
        bindid(view);

        return view;
    }

    /**
     * Builds the image pager from the loaded images; it must run on the UI thread after
     * Main_api_call has filled IMAGES_sub, which is why it is called from that task's
     * onPostExecute.
     */
    private void init() {
        // Clearing first keeps the adapter's list from holding duplicates if init runs more than
        // once.
        ImagesArray_pd.clear();
        for (int i = 0; i < IMAGES_sub.size(); i++)
            ImagesArray_pd.add(IMAGES_sub.get(i));
        mPager = (ViewPager) view.findViewById(R.id.pager_pd);
        mPager.setAdapter(new product_details_images_Adapter(getActivity(),
                ImagesArray_pd));
        CirclePageIndicator indicator = (CirclePageIndicator) view
                .findViewById(R.id.indicator);
        // The indicator colour comes from the stored AppColor preference; Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it accepts, such as #RRGGBB.
        indicator.setPageColor(Color.parseColor(ApplicationPreferences
                .getValue("AppColor", getActivity())));
        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

        // Radius is given in pixels, so it is scaled by screen density; on a density of 2.0 the
        // dots get a 10 px radius.
        indicator.setRadius(5 * density);

        // NUM_PAGES records how many images were loaded, e.g. 3 entries in IMAGES_sub give 3
        // pages.
        NUM_PAGES = IMAGES_sub.size();
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Tracks the visible page; because currentPage is static, the value is shared by
                // every instance of this fragment.
                currentPage = pos;
            }
        });

    }

    /**
     * These pager fields are static, so a newer detail screen overwrites them for any older one
     * still on the back stack.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    private static ViewPager mPager;

    ArrayList<HashMap<String, String>> IMAGES_sub;
    ArrayList<HashMap<String, String>> IMAGES_pro_related;

    /**
     * HTTP objects reused by PostMethod; each call replaces them with fresh ones.
     */
    private DefaultHttpClient client;
    private HttpPost httppost;
    private HttpGet httpget;
    private HttpResponse resp;
    private StringEntity se;
    private Context context;
    /**
     * Reply text from the last order post; PostMethod resets it to "" before posting, so "" means
     * no reply arrived, and GetDataTaskd.onPostExecute reads it after the background step ends.
     */
    public String result;
    String msg;
    List<Data_related> data_releted = new ArrayList<Data_related>();

    /**
     * Wires views and listeners, reads the arguments, starts the product load and sets up the
     * header's back button; it runs once from onCreateView.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindid(View view) {

        // The ServiceHandler created here is the one Main_api_call uses for its GET request.
        sh = new ServiceHandler();
        context = getActivity();

        txt_p_price = (TextView) view.findViewById(R.id.txt_p_price);
        txt_p_name = (TextView) view.findViewById(R.id.txt_p_name);
        txt_p_featur = (TextView) view.findViewById(R.id.txt_p_featur);
        txt_p_details = (TextView) view.findViewById(R.id.txt_p_details);
        text_buy_now = (TextView) view.findViewById(R.id.text_buy_now);
        txt_p_discount = (TextView) view.findViewById(R.id.txt_p_discount);
        text_add_to_cart = (TextView) view.findViewById(R.id.text_add_to_cart);
        rela_text = (TextView) view.findViewById(R.id.rela_text);
        rela_text.setBackgroundColor(Color.parseColor(ApplicationPreferences
                .getValue("AppColor", getActivity())));
        layout_similar = (LinearLayout) view.findViewById(R.id.layout_similar);
        layout_share = (LinearLayout) view.findViewById(R.id.layout_share);
        lin_screenshot = (LinearLayout) view.findViewById(R.id.lin_screenshot);
        text_ratings = (TextView) view.findViewById(R.id.text_ratings);

        // All five listeners point at this fragment, so their clicks arrive in onClick.
        text_ratings.setOnClickListener(this);
        text_buy_now.setOnClickListener(this);
        text_add_to_cart.setOnClickListener(this);
        layout_share.setOnClickListener(this);
        layout_similar.setOnClickListener(this);
        Bundle bundle = this.getArguments();
        // Without arguments no request is built and no task starts, so the screen keeps its empty
        // layout.
        if (bundle != null) {
            content_type_id = bundle.getString("content_type_id", "");
            content_type_value = bundle.getString("content_type_value", "");
            back = bundle.getString("back", "");
            if (isNetworkAvailable()) {
                // The URL joins the API base, the app method path and four path segments; for
                // example content_type_id "3" and content_type_value "17" give base + app_method +
                // "3/17/" + db_name + "/" + User_id.
                url1 = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + '/' + content_type_value
                        + "/" + ApplicationPreferences.getValue("db_name", getActivity())
                        + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                task = new Main_api_call().execute();
            } else {
                toast(getString(R.string.nointernet));
            }
        }
        // From API 21 getDrawable takes a theme, so the themed overload is used there and the
        // older one below that.
        if (Build.VERSION.SDK_INT >= 21) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                    getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }

        // Each branch sets the header title and a back handler that pops the back stack and
        // restores the title of the screen named by back; matching ignores case, so "Home" and
        // "home" behave alike.
        if (back.equalsIgnoreCase("home")) {
            MainActivity_shopping.txt_app_name_s.setText(product_Name);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });
        } else if (back.equalsIgnoreCase("offerzone")) {
            MainActivity_shopping.txt_app_name_s.setText(product_Name);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("Offer Zone");
                }
            });
        } else if (back.equalsIgnoreCase("shop")) {

            // The "shop" branch leaves the current header title in place and only changes what the
            // back button restores.
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("Shop By Category");
                }
            });

        } else if (back.equalsIgnoreCase("top")) {
            MainActivity_shopping.txt_app_name_s.setText(product_Name);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("Top Selling");
                }
            });
        } else if (back.equalsIgnoreCase("all")) {
            MainActivity_shopping.txt_app_name_s.setText(product_Name);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("All");
                }
            });
        } else if (back.equalsIgnoreCase("search")) {
            // Returning to search shows the stored search text as the title instead of the product
            // name.
            MainActivity_shopping.txt_app_name_s.setText(Search_Fragment.search_txt);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("Search Product");
                }
            });
        } else {
            // For any other back value, pressing back writes that value itself as the header
            // title, e.g. back "Shoes" restores "Shoes".
            MainActivity_shopping.txt_app_name_s.setText(product_Name);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(back);
                }
            });
        }

    }


    /**
     * HTML strings from the response, rendered with Html.fromHtml in Main_api_call.onPostExecute.
     */
    String PFeatures, PDescription;
    String jsonresponse;
    /**
     * Result of Main_api_call: 1 when the response had success "true" and parsed fully, 0
     * otherwise; onPostExecute fills the views only on 1.
     */
    int flag = 0;
    ProgressDialog pDialog;
    ServiceHandler sh;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_similar:
                // The similar-products list is added on top of this fragment rather than replacing
                // it, and goes on the back stack so back returns here.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                product_Fragment product_Fragment = new product_Fragment();
                ft.add(R.id.main_fragment, product_Fragment);
                Bundle bundle = new Bundle();
                // Passes the loaded product id, a "rela" marker and the response's content_type_id
                // to the list fragment.
                bundle.putString("P_Id", ProductId);
                bundle.putString("rela", "yes");
                bundle.putString("content_type_id", content_type_id);
                product_Fragment.setArguments(bundle);
                ft.addToBackStack(null);
                ft.commit();
                break;

            case R.id.text_add_to_cart:
                // Quantity dialog uses a full-screen no-title theme with a transparent window
                // background so only the dialog layout shows.
                dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_qty);
                TextView txt_submit = (TextView) dialog.findViewById(R.id.txt_submit);
                ImageView img_close_d = (ImageView) dialog.findViewById(R.id.img_close_d);
                final EditText edt_qty = (EditText) dialog.findViewById(R.id.edt_qty);
                txt_submit.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));
                // Starts at 1 so submitting without editing orders one item.
                edt_qty.setText("1");
                txt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            // Quantity is normalised before posting: "" gives "1", "0" or "-2"
                            // give "1", non-numbers such as "abc" or " 5" fail parseInt and give
                            // "1", while "3" stays "3".
                            qty = edt_qty.getText().toString();
                            if (qty.equals("")) {
                                qty = "1";
                            }
                            try {
                                if (1 > Integer.parseInt(qty)) {
                                    qty = "1";
                                }
                            } catch (NumberFormatException e) {
                                qty = "1";
                            }
                            // Add to cart takes its base URL from Utility.getAPI and leaves
                            // openCart false, so the cart screen does not open afterwards.
                            new GetDataTaskd(Utility.getAPI(1, getActivity()) + "appsarapost.svc/PostUserOrder").execute();
                        } else {
                            Toast.makeText(context, context.getString(R.string.nointernet), Toast.LENGTH_LONG).show();
                        }
                        // The dialog closes whether or not a request was started; a started task
                        // keeps running on its own.
                        dialog.cancel();

                    }
                });
                img_close_d.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.text_buy_now:
                // Buy now reuses the quantity last chosen in the add-to-cart dialog, or "1" if
                // none was chosen.
                if (qty == null || qty.equals("")) {
                    qty = "1";
                }
                if (isNetworkAvailable()) {
                     // The base URL here comes from the API_CHANGE preference, falling back to the
                     // api_url string resource.
                     GetDataTaskd buyTask = new GetDataTaskd(ApplicationPreferences.getValue("API_CHANGE",
                             context.getString(R.string.api_url), context) + "appsarapost.svc/PostUserOrder");
                     // openCart makes the task open the cart screen once the order post succeeds.
                     buyTask.openCart = true;
                     buyTask.execute();
                } else {
                    toast(getString(R.string.nointernet));
                }
                break;
            case R.id.layout_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text uses the loaded name and price, so before the product has loaded
                // both read "null".
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Product Name: " + product_Name + "\n" + "Price:" + product_price + "\n");
                getActivity().startActivity(Intent.createChooser(share, "Share With"));
                break;
        }

    }


    private static void saveImageToExternalStorage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/AaaaaImage");
        myDir.mkdirs();
        String fname = "Image-" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling an unfinished fetch with cancel(true) means AsyncTask calls onCancelled
        // instead of onPostExecute, so the views of a destroyed screen are not filled.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        /******* listerner for back button  ********/
        if (back.equalsIgnoreCase("home")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                }
            });

        } else if (back.equalsIgnoreCase("shop")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText("Shop By Category");
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });

        } else if (back.equalsIgnoreCase("offerzone")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText("Offer Zone");
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });

        } else if (back.equalsIgnoreCase("top")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText("Top Selling");
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });
        } else if (back.equalsIgnoreCase("all")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText("All");
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });
        } else if (back.equalsIgnoreCase("search")) {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText(Search_Fragment.search_txt);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText("Search Product");
                }
            });
        } else {

            if (Build.VERSION.SDK_INT >= 21) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,
                        getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.txt_app_name_s.setText(back);
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                }
            });
        }
    }

    /**
     * Builds an order for the loaded product and posts it as JSON to product_url, storing the
     * reply text in result; it is called from GetDataTaskd.doInBackground and so runs off the UI
     * thread.
     */
    public void PostMethod(final Context context, final String product_url) {
        // Reset first so a failed post leaves "" and GetDataTaskd reports a retry toast instead of
        // reading an older reply.
        result = "";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            JSONObject jobjitempost = new JSONObject();
            // The order level carries only the user id and database name from preferences; ids,
            // amounts and charges are sent as 0.
            jobjitempost.put("order_id", 0);
            jobjitempost.put("user_id", ApplicationPreferences.getValue("User_id", getActivity()));
            jobjitempost.put("order_date", "");
            jobjitempost.put("shipping_charge", 0);
            jobjitempost.put("discount", 0);
            jobjitempost.put("tax", 0);
            jobjitempost.put("order_amount", 0);
            jobjitempost.put("user_cont", "");
            jobjitempost.put("user_loc_lat", null);
            jobjitempost.put("user_loc_long", null);
            jobjitempost.put("dbName", ApplicationPreferences.getValue("db_name", getActivity()));
            jobjitempost.put("order_status_id", 0);
            jobjitempost.put("user_cont", "");

            // The product line carries the loaded ProductId, the normalised qty and product_price
            // as the unit price, all as strings.
            JSONObject jobjact = new JSONObject();
            jobjact.put("product_id", ProductId);
            jobjact.put("group_id", "1");
            jobjact.put("qty", qty);
            jobjact.put("unit_id", "0");
            jobjact.put("order_start_time", "");
            jobjact.put("order_end_time", "");
            jobjact.put("price_per_unit", product_price);

            jobjitempost.put("product", jobjact);

            httppost = new HttpPost(product_url);
            // The body is the order object's JSON text wrapped in a StringEntity.
            se = new StringEntity(jobjitempost.toString());

            httppost.setEntity(se);
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            // Reading the reply here sets result; an exception before this line leaves it "".
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (final UnknownHostException e) {

            ((Activity) context).runOnUiThread(new Runnable() {

                public void run() {
                }
            });
        } catch (final SocketTimeoutException e) {

            ((Activity) context).runOnUiThread(new Runnable() {

                public void run() {
                }
            });
        } catch (final HttpHostConnectException e) {

            ((Activity) context).runOnUiThread(new Runnable() {

                public void run() {
                }
            });
        } catch (final ConnectTimeoutException e) {

            ((Activity) context).runOnUiThread(new Runnable() {

                public void run() {
                }
            });
        } catch (Exception e) {
            // Any other failure, including a JSONException while building the body, is printed and
            // also leaves result "".
            e.printStackTrace();
        }

    }

    private Adapter_Related_product mAdapter_top;
    String title;
    Data_related current_top_selling;

    /**
     * Loads the product detail and its image list; the background step only parses into fields,
     * and the UI step applies them to views.
     */
    private class Main_api_call extends AsyncTask<Void, Void, Void> {
        String banner_size;

        /**
         * A non-cancelable progress dialog blocks the screen until onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Spaces in the path are encoded, e.g. a content value "red shirt" becomes
            // "red%20shirt".
            url1 = url1.replaceAll(" ", "%20");
            // A null reply skips parsing and sets flag to 0.
            jsonresponse = sh.makeServiceCall(url1, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // getString and getJSONObject throw JSONException for a missing key, which the
                    // catch below turns into flag 0.
                    String success = jObj.getString("success");

                    if (success.equalsIgnoreCase("true")) {
                        JSONObject jData = jObj.getJSONObject("data");
                        JSONArray jProduct = jData.getJSONArray("Post");
                        // Each post overwrites the same fields, so when the array holds several
                        // posts the last one is shown; an empty array leaves them unset.
                        for (int j = 0; j < jProduct.length(); j++) {
                            JSONObject jPost = jProduct.getJSONObject(j);
                            PFeatures = jPost.getString("post_content");
                            PDescription = jPost.getString("post_excerpt");
                            product_price = jPost.getString("item_price");
                            product_Name = jPost.getString("post_name");
                            ProductId = jPost.getString("post_id");
                            // discount_price holds item_mrp, which the UI shows struck through
                            // next to item_price.
                            discount_price = jPost.getString("item_mrp");
                            // These overwrite the argument values, so layout_similar passes the
                            // response's content_type_id on.
                            content_type_id = jPost.getString("content_type_id");
                            content_type_value = jPost.getString("content_type_value");
                            title = jPost.getString("post_title");
                        }
                        // A missing Image key throws and sets flag 0, even though the post fields
                        // above were already set.
                        JSONArray jImg = jData.getJSONArray("Image");
                        if (jImg.length() != 0) {
                            bennar_ch = true;

                            for (int i = 0; i < jImg.length(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                JSONObject jimage = jImg.getJSONObject(i);
                                map.put("images", jimage.getString("image_url"));
                                // Each image becomes a map with one "images" key; init copies
                                // these maps into the adapter's list.
                                IMAGES_sub.add(map);
                            }
                        }
                        // Reached only after both arrays were read without error.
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before the flag check, so the dialog closes on failure too.
            pDialog.dismiss();
            if (flag == 1) {
                // init runs only on success, so the pager is built after IMAGES_sub is complete.
                init();
                // The header shows post_title from the response, replacing the title bindid set
                // before loading.
                MainActivity_shopping.txt_app_name_s.setText(title);
                txt_p_details.setText(Html.fromHtml(PDescription));
                txt_p_featur.setText(Html.fromHtml(PFeatures));
                // Prices are shown with an "Rs. " prefix; Html.fromHtml is given the raw price
                // text.
                txt_p_price.setText("Rs. " + Html.fromHtml(product_price));
                txt_p_name.setText(Html.fromHtml(product_Name));
                txt_p_discount.setText("Rs. " + Html.fromHtml(discount_price));
                // OR-ing the strike-through flag keeps the view's existing paint flags.
                txt_p_discount.setPaintFlags(txt_p_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Original price text (item_mrp) from Main_api_call.
     */
    String discount_price;

    /**
     * Posts an order through PostMethod and, on a success reply, updates the cart badge; openCart
     * set to true also opens the cart screen afterwards.
     */
    class GetDataTaskd extends AsyncTask<Void, Void, Void> {

        String message = "";
        String jsonObject;
        boolean openCart = false;

        /**
         * Holds the full endpoint URL, not a number.
         */
        private String API_NO;

        private GetDataTaskd(String API_NO) {
            this.API_NO = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // dialog3 is a fragment field, so it refers to the dialog of the task started most
            // recently.
            dialog3 = new ProgressDialog(getActivity());
            dialog3.setMessage("Loading Data....");
            dialog3.setCancelable(false);
            dialog3.show();
        }
        @Nullable
        @Override
        protected Void doInBackground(Void... params) {
            // PostMethod writes the reply to the fragment's result field rather than returning it.
            PostMethod(getActivity(), API_NO);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            try {

                System.out.println("Res : " + result);
                dialog3.cancel();
                // An empty result means the post failed or got no reply, which leads to the retry
                // toast.
                if (!result.equals("")) {
                    JSONObject json_result = new JSONObject(result);
                    String success = json_result.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // The server's CartCount is stored in preferences first and then read back
                        // to set the badge text, so the stored and shown counts match.
                        ApplicationPreferences.setValue("cartcount", json_result.getString("CartCount"), getActivity());
                        MainActivity_shopping.notif_count.setText(ApplicationPreferences.getValue("cartcount", getActivity()));
                        MainActivity_shopping.notif_count.setVisibility(View.VISIBLE);
                        MainActivity_shopping.fr_cart.setVisibility(View.VISIBLE);
                        // Loads the animator resource and plays it on the badge to draw attention
                        // to the new count.
                        set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotet);
                        set.setTarget(MainActivity_shopping.notif_count);
                        set.start();
                        // Buy now adds the cart screen on top of this one and puts it on the back
                        // stack.
                        if (openCart) {
                            FragmentTransaction ct = getActivity().getSupportFragmentManager().beginTransaction();
                            Cart_Fragment cart_fragment = new Cart_Fragment();
                            ct.add(R.id.main_fragment, cart_fragment);
                            ct.addToBackStack(null);
                            ct.commit();
                        }
                    } else {
                        // A success value other than "true", an empty reply and a JSON parse error
                        // all end in this same toast.
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
                toast("Please try again... ");
            }
        }
    }
}
