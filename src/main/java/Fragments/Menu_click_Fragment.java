/*
 * Shows the detail screen for one content item loaded from a remote API. bindid reads the fragment
 * arguments, switches the host activity's toolbar button to a back arrow, builds a popup menu and
 * starts api_call. api_call fills the title, content, excerpt and image pager, and may then start
 * api_bottom_menu, which fills a grid RecyclerView, and api_floating_menu, which replaces the
 * popup's entries. The tasks write shared fields (url2, url3, jsonresponse, IMAGES_sub,
 * data_bottam, menu_title) on a background thread and read them in onPostExecute on the UI thread.
 * onDestroy cancels unfinished tasks and puts back the host toolbar's menu icon and drawer toggle,
 * choosing the host activity the same way bindid did.
 */
package Fragments;

import LorsaTo.Adapter_last_bottam;
import LorsaTo.product_details_images_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;
import com.viewpagerindicator.CirclePageIndicator;

import customeView.WrappableGridLayoutManager;

import get_set.Data_bottam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Menu_click_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    public static String home;
    /**
     * Static, so one pager reference is shared by every instance of this fragment; init assigns
     * it.
     */
    private static ViewPager mPager;
    ServiceHandler sh;
    String page = null;
    ProgressDialog pDialog;
    RelativeLayout rel_bennar_sub;
    /**
     * api_call's background thread appends one map per image, keyed "images"; init copies these
     * into ImagesArray_pd.
     */
    ArrayList<HashMap<String, String>> IMAGES_sub;
    String P_Id;
    String[] country = {"India", "USA", "China", "Japan", "Other",};
    String content_type_id;
    String url, jsonresponse;
    String content_type_value;
    TextView txt_p_price, txt_p_featur, txt_p_details, txt_excerpt, txt_p_name, rela_text, menu;
    View view;
    private LinearLayout rel_main;
    private Context context;
    PopupMenu popup;
    /**
     * Set to true only when the response's Image array is non-empty; onPostExecute uses it to show
     * the banner and call init, or to hide the banner.
     */
    boolean bennar_ch = false;
    /**
     * Parsed from the "From_Shopping" string argument. 1 selects MainActivity_shopping as the host
     * in both bindid and onDestroy; a non-numeric argument makes Integer.parseInt throw.
     */
    int from_shopping = 0;
    AnimatorSet set;
    private RecyclerView recycler_bottam_menu;
    /**
     * Becomes 1 only when the main response parsed fully with success "true"; onPostExecute fills
     * the text views only in that case.
     */
    int flag = 0;
    /**
     * Overwritten for each Post entry, so the last post decides: 1 if its design_layout_meta array
     * is non-empty, otherwise 0.
     */
    int bottom_menu_flag = 0;
    private Adapter_last_bottam mAdapter_bottam;
    /**
     * Static index of the last selected banner page, updated by the pager listener in init.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    /**
     * The list given to the pager adapter; init rebuilds it from IMAGES_sub.
     */
    ArrayList<HashMap<String, String>> ImagesArray_pd = new ArrayList<>();
    /**
     * Item count of the last non-empty Item array in the bottom menu response, used as the grid's
     * span count.
     */
    private int column_bottam;
    /**
     * Collects items from every Menu entry of the bottom menu response, in response order.
     */
    List<Data_bottam> data_bottam = new ArrayList<>();
    Data_bottam current_menu;
    String img_menu_url = "";

    String url2;
    AsyncTask<Void, Void, Void> task, task_menu;
    List<Data_bottam> data_menu = new ArrayList<>();
    /**
     * Holds only the titles of the last Menu entry, because api_floating_menu allocates a new
     * array for each entry.
     */
    String[] menu_title = null;
    String url3;

    /**
     * Static and written on the background thread, so every instance of this fragment shares the
     * last values read from a response.
     */
    public static String text_name, post_content, post_excerpt;

    /**
     * Inflates with a null parent and creates IMAGES_sub before bindid, because bindid may start
     * api_call, whose background thread appends to that list.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_details_fragment, null);
        IMAGES_sub = new ArrayList<>();
        bindid(view);
        return view;
    }

    private void init() {
        // Clearing first keeps the copy from adding duplicates if init runs again on the same
        // fragment.
        ImagesArray_pd.clear();
        for (int i = 0; i < IMAGES_sub.size(); i++)
            ImagesArray_pd.add(IMAGES_sub.get(i));

        mPager = (ViewPager) view.findViewById(R.id.pager_pd);
        mPager.setAdapter(new product_details_images_Adapter(getActivity(), ImagesArray_pd));

        CirclePageIndicator indicator = (CirclePageIndicator)
                view.findViewById(R.id.indicatord);
        // Color.parseColor throws IllegalArgumentException if the stored "AppColor" value is not a
        // valid color string.
        indicator.setPageColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));
        indicator.setViewPager(mPager);
        // density turns dp into pixels for the radius below. At density 2.0 the 5 dp radius
        // becomes 10 px, and at 3.0 it becomes 15 px.
        final float density = getResources().getDisplayMetrics().density;

        //Set circle indicator radius
        indicator.setRadius(5 * density);
        // Equals the number of banner images collected by api_call.
        NUM_PAGES = IMAGES_sub.size();
        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected page index so the position is known outside the listener.
                currentPage = position;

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
     * Must run after the view is inflated, because it looks up child views and the later steps
     * need them. Missing arguments default to "" and "0", so an empty P_Id or content type still
     * produces a request URL.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindid(View view) {
        sh = new ServiceHandler();
        context = getActivity();
        Bundle mbundle = getArguments();
        if (mbundle != null) {
            // P_Id and page are stored here; no other code shown here reads them.
            P_Id = mbundle.getString("P_Id", "");
            page = mbundle.getString("back", "");
            String s_flag = mbundle.getString("From_Shopping", "0");
            from_shopping = Integer.parseInt(s_flag);

            content_type_id = mbundle.getString("content_type_id", "");
            content_type_value = mbundle.getString("content_type_value", "");
        }
        // Only a value of exactly 1 chooses the shopping host. Any other value falls through to
        // the HomePageDesign check.
        if (from_shopping == 1) {
            // The getDrawable overload that takes a Theme exists from API 21 (Lollipop), so older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(
                        getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }

            // While this fragment is shown, the host's toolbar button goes back through the host's
            // ManageBackstack instead of opening the drawer. onDestroy restores the drawer toggle.
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainActivity_shopping.ManageBackstack();
                }

            });
            MainActivity_shopping.img_menu_s.setEnabled(true);
        } else {

            // Compared without regard to case, only "3" selects MainActivity_Dynamic_Home. Any
            // other value, including the "" default when the key is missing, selects MainActivity.
            if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_arrow_key));
                }
                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MainActivity_Dynamic_Home.ManageBackstack();
                    }

                });

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity.img_menu.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
                }

                MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MainActivity.ManageBackstack();
                    }

                });
            }

        }
        // These lookups must happen before api_call's onPostExecute, which writes into these
        // views.
        txt_p_price = (TextView) view.findViewById(R.id.txt_p_price);
        txt_p_name = (TextView) view.findViewById(R.id.txt_p_name);
        txt_excerpt = view.findViewById(R.id.txt_excerpt);
        txt_p_featur = (TextView) view.findViewById(R.id.txt_p_featur);
        txt_p_details = (TextView) view.findViewById(R.id.txt_p_details);
        rela_text = (TextView) view.findViewById(R.id.rela_text);
        rel_bennar_sub = view.findViewById(R.id.rel_bennar_sub);

        ScrollView optsmenuscroll = (ScrollView) view.findViewById(R.id.scrollbar_item);


        menu = view.findViewById(R.id.txt_menu);
        //Creating the instance of PopupMenu
        popup = new PopupMenu(getActivity(), menu);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
        // These entries are added after the XML menu is inflated. A successful api_floating_menu
        // clears them together with the XML items and the submenu.
        popup.getMenu().add("ok");
        popup.getMenu().add("Sitecraft");
        popup.getMenu().add("Done");

        SubMenu sub_menu;
        // addSubMenu returns the nested menu, and "Hosting blue" is added inside it rather than at
        // the top level.
        sub_menu = popup.getMenu().addSubMenu("Google");
        sub_menu.add("Hosting blue");


        // Show the popup menu when the menu text is clicked
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();//showing popup menu
            }
        });


        recycler_bottam_menu = view.findViewById(R.id.recycler_bottam_menu);
        if (isNetworkAvailable()) {
            try {
                // Segments are joined with "/" and are not encoded. For example, id "5", value
                // "12", db "d" and user "7" give app_method + "5/12/d/7". Spaces are escaped later
                // in doInBackground.
                String url_part = Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                url = Utility.getAPI(1, getActivity()) + url_part;
                // Any exception while building the URL or starting the task is only printed, which
                // leaves the screen empty without a progress dialog.
                task = new api_call().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.nointernet));
        }
    }


    /**
     * The switch has no cases, so a click passed to this listener does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * super.onDestroy runs first, and the host toolbar is then reset through getActivity(), which
     * this code expects to still return the host activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the post's or the floating menu's request (task) and the bottom menu's (task_menu).
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
            task.cancel(true);
        if (task_menu != null && task_menu.getStatus() != AsyncTask.Status.FINISHED)
            task_menu.cancel(true);
        // The dialog is dismissed here because api_call's onPostExecute may never run if its task
        // is cancelled above.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        // Mirrors the host choice made in bindid. It puts back the app name, the menu icon and a
        // listener that toggles the left drawer.
        if (from_shopping == 1) {

            MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(
                        getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                }
            });

        } else {
            // Uses the context field saved in bindid rather than calling getActivity() again.
            if (ApplicationPreferences.getValue("HomePageDesign", "", context).equalsIgnoreCase("3")) {

                MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_menu_icon));
                }

                MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                    }
                });
            } else {
                MainActivity.txt_app_name.setText(MainActivity.APPName);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    MainActivity.img_menu.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                } else {

                    MainActivity.img_menu.setImageDrawable(
                            getResources().getDrawable(R.drawable.left_menu_icon));


                }
                MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.slide_me.toggleLeftDrawer();
                    }
                });
            }

        }

    }

    // -------------MainPage data-----------------------------

    private class api_call extends AsyncTask<Void, Void, Void> {

        /**
         * The dialog cannot be cancelled by the user, so it stays until onPostExecute or onDestroy
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {


            // Only spaces are escaped. For example, "a b/c" becomes "a%20b/c", and every other
            // character is sent unchanged.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(jsonresponse);
                    // getString throws JSONException if "success" is missing; the catch below then
                    // sets flag to 0.
                    String success = jObj.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        JSONObject jobj_data = jObj.getJSONObject("data");
                        JSONArray array3 = jobj_data.getJSONArray("Post");
                        // Each Post entry overwrites the three static text fields, so the last
                        // post's values are the ones displayed.
                        for (int i2 = 0; i2 < array3.length(); i2++) {
                            JSONObject c3 = array3.getJSONObject(i2);
                            text_name = c3.getString("post_title");
                            post_content = c3.getString("post_content");
                            post_excerpt = c3.getString("post_excerpt");
                            JSONArray jsonArray = c3.getJSONArray("design_layout_meta");
                            if (jsonArray.length() != 0) {

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject dayobj = jsonArray.getJSONObject(j);
                                    // A "bottom_menu_id" entry sets url2. If several such entries
                                    // exist, the last one wins.
                                    if (dayobj.getString("meta_key").equals("bottom_menu_id")) {
                                        String bottom_menu_id = dayobj.getString("meta_value");
                                        // The toast is posted with runOnUiThread because this code
                                        // runs on the background thread.
                                        if (isNetworkAvailable()) {
                                            url2 = Utility.getAPI(1, getActivity()) + "SitecraftPost.svc/GetPostList/10/" + bottom_menu_id + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                                        } else
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toast(getString(R.string.nointernet));
                                                }
                                            });
                                    }
                                    // A "floating_menu_id" entry sets url3 in the same URL form,
                                    // GetPostList/10/ followed by the id, db_name and User_id.
                                    if (dayobj.getString("meta_key").equals("floating_menu_id")) {
                                        String bottom_menu_id = dayobj.getString("meta_value");
                                        if (isNetworkAvailable()) {
                                            url3 = Utility.getAPI(1, getActivity()) + "SitecraftPost.svc/GetPostList/10/" + bottom_menu_id + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                                        } else
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toast(getString(R.string.nointernet));
                                                }
                                            });
                                    }
                                }
                                // The flag is set even when neither menu key was found, so url2
                                // and url3 can still be null here.
                                bottom_menu_flag = 1;
                            } else {
                                // With no layout meta, onPostExecute starts neither menu request.
                                bottom_menu_flag = 0;
                            }
                        }

                        // getJSONArray throws if "Image" is missing, which sends control to the
                        // catch with flag 0. The post texts are already stored in the static
                        // fields by then, but they are not displayed.
                        JSONArray array2 = jobj_data.getJSONArray("Image");
                        if (array2.length() != 0) {
                            bennar_ch = true;
                            for (int i2 = 0; i2 < array2.length(); i2++) {
                                JSONObject c2 = array2.getJSONObject(i2);
                                String image_url = c2.getString("image_url");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("images", image_url);
                                IMAGES_sub.add(map);
                            }
                        }

                        // Reached only after both the Post and Image arrays parsed without an
                        // exception.
                        flag = 1;
                    } else {
                        flag = 0;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure leaves the text views and the banner unchanged, because
                    // onPostExecute checks flag.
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
            // pDialog must be dismissed before the follow-up menu requests, which show no dialog
            // of their own.
            pDialog.dismiss();

            // The bottom menu request always starts before the floating one, and both reuse the
            // shared jsonresponse field.
            if (bottom_menu_flag == 1) {
                // execute() queues tasks on AsyncTask's default serial executor, so the floating
                // request runs only after the bottom one has finished.
                if (url2 != null)
                    task_menu = new api_bottom_menu().execute();
                try {
                    // The floating menu loads only when url3 is set and userType_id is a number
                    // below 3. For example, "2" loads it, while "3" or "" does not. A non-numeric
                    // value throws NumberFormatException, which the catch below absorbs, so the
                    // menu is skipped.
                    if (url3 != null && !ApplicationPreferences.getValue("userType_id", getActivity()).equals("") && Integer.parseInt(ApplicationPreferences.getValue("userType_id", getActivity())) < 3) {
                        task = new api_floating_menu().execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (flag == 1) {
                // org.json's getString returns the text "null" for a JSON null, so that text is
                // checked as well as a Java null.
                if (text_name != null && !text_name.equals("null")) {
                    // Html.fromHtml renders the HTML markup in the text. The post content goes
                    // into the view named txt_p_price.
                    txt_p_name.setText(Html.fromHtml(text_name));
                }


                if (post_content != null && !post_content.equals("null")) {
                    txt_p_price.setText(Html.fromHtml(post_content));
                }


                if (post_excerpt != null && !post_excerpt.equals("null")) {
                    txt_excerpt.setText(Html.fromHtml(post_excerpt));
                }


                // init must run only after the images have been collected, because it builds the
                // pager from IMAGES_sub.
                if (bennar_ch) {
                    rel_bennar_sub.setVisibility(View.VISIBLE);
                    init();
                } else
                    rel_bennar_sub.setVisibility(View.GONE);


            }
        }

    }


    // -------------Bottom menu data-----------------------------

    private class api_bottom_menu extends AsyncTask<Void, Void, Void> {

        /**
         * This flag hides the fragment's field of the same name, so the bottom menu result does
         * not affect api_call's flag.
         */
        int flag = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {


            // The escaped URL is written back into the shared url2 field.
            url2 = url2.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url2, 1);
            if (jsonresponse != null) {

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(jsonresponse);
                    String success = jObj.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // "Menu" is read from the top-level object, not from a "data" object as in
                        // api_call.
                        JSONArray array_home = jObj.getJSONArray("Menu");
                        if (array_home.length() != 0) {


                            for (int i2 = 0; i2 < array_home.length(); i2++) {

                                JSONObject c2 = array_home.getJSONObject(i2);
                                JSONArray array_item = c2.getJSONArray("Item");
                                // The result follows the last Menu entry. With Item counts [3, 0],
                                // flag ends at 0 and the grid is hidden, even though 3 items were
                                // collected. With [0, 3], flag is 1 and the grid has 3 columns.
                                if (array_item.length() > 0) {
                                    column_bottam = array_item.length();
                                    for (int j = 0; j < array_item.length(); j++) {
                                        Data_bottam data_bottam_object = new Data_bottam();
                                        JSONObject c3_item = array_item.getJSONObject(j);
                                        data_bottam_object.menu_item_title = c3_item.getString("menu_item_title");
                                        data_bottam_object.content_type_id = c3_item.getString("content_type_id");
                                        data_bottam_object.content_type_value = c3_item.getString("content_type_value");
                                        data_bottam_object.image_url = c3_item.getString("image_url");
                                        data_bottam.add(data_bottam_object);
                                    }
                                    flag = 1;
                                } else
                                    flag = 0;
                            }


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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (flag == 1) {
                // The span count equals the item count of the last non-empty entry. With one entry
                // of 4 items, the grid shows a single row of 4 cells.
                WrappableGridLayoutManager gridLayoutManager = new WrappableGridLayoutManager(getActivity(), column_bottam);
                recycler_bottam_menu.setLayoutManager(gridLayoutManager);
                mAdapter_bottam = new Adapter_last_bottam(getActivity(), data_bottam);
                recycler_bottam_menu.setAdapter(mAdapter_bottam);
            } else
                recycler_bottam_menu.setVisibility(View.GONE);

        }

    }

    /**
     * Loads the floating menu entries and replaces the popup's items with their titles. Each item
     * is also stored in data_menu, but the popup shows only the titles.
     */
    private class api_floating_menu extends AsyncTask<Void, Void, Void> {

        /**
         * Local flag, independent of api_call's flag and of api_bottom_menu's flag.
         */
        int flag = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            url3 = url3.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url3, 1);
            if (jsonresponse != null) {

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(jsonresponse);
                    String success = jObj.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        JSONArray array_home = jObj.getJSONArray("Menu");
                        if (array_home.length() != 0) {
                            for (int i2 = 0; i2 < array_home.length(); i2++) {

                                JSONObject c2 = array_home.getJSONObject(i2);
                                JSONArray array_item = c2.getJSONArray("Item");
                                // Allocated again for each Menu entry, so earlier entries' titles
                                // are discarded, while data_menu keeps the items of every entry.
                                menu_title = new String[array_item.length()];
                                for (int j = 0; j < array_item.length(); j++) {
                                    Data_bottam data_bottam_object = new Data_bottam();
                                    JSONObject c3_item = array_item.getJSONObject(j);
                                    menu_title[j] = c3_item.getString("menu_item_title");
                                    data_bottam_object.menu_item_title = menu_title[j];
                                    data_bottam_object.content_type_id = c3_item.getString("content_type_id");
                                    data_bottam_object.content_type_value = c3_item.getString("content_type_value");
                                    data_bottam_object.image_url = c3_item.getString("image_url");
                                    data_menu.add(data_bottam_object);
                                }

                            }
                        }
                        // Set whenever success is "true", even when Menu is empty. In that case
                        // menu_title stays null and the popup is cleared with nothing added.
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

            if (flag == 1) {
                // clear() removes the XML items, the three hard-coded entries and the "Google"
                // submenu before the loaded titles are added.
                popup.getMenu().clear();


                // Titles are added in response order with default ids, so the popup shows only the
                // last Menu entry's titles.
                if (menu_title != null)
                    for (String aMenu_title : menu_title) {
                        popup.getMenu().add(aMenu_title);

                    }

            }
        }

    }


}
