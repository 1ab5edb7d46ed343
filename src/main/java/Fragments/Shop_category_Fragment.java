/*
 * Shows a shop category screen. It reads category ids from its arguments, builds a request URL
 * from them and stored preferences, and runs a background request. The JSON reply fills a
 * horizontal row of child-category tags and a two-column product grid, which can be filtered by
 * price range and sorted. Tapping a tag repeats the request for that tag's id, and tapping a
 * product either hands off to DesignLayoutIdCall or pushes a Product_Details_Fragment. The toolbar
 * title and menu icon are static views owned by MainActivity_Dynamic_Home or
 * MainActivity_shopping, picked by the "HomePageDesign" preference; while this screen is shown the
 * menu icon becomes a back arrow, and onDestroy restores it. The background task and the UI thread
 * pass results through shared fields such as flag, shop_cat_pro_data and data_shop_tag.
 */
package Fragments;

import LorsaTo.Adapter_shop_cat_product_gms;
import LorsaTo.Adapter_shop_category_tag;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.DesignLayoutIdCall;
import get_set.Shop_category;
import get_set.shop_cat_product_gs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Shop_category_Fragment extends Fragment_Base_Fragment implements View.OnClickListener{

    View view;
    RecyclerView recycler_shop_cat_product, recycler_shop_category_tag;

    /**
     * Filled from the arguments in bindid. A tag tap overwrites content_type_value with that tag's
     * menu_item_id, so every later request uses the new value while content_type_id stays the
     * same.
     */
    String CatId, content_type_id, content_type_value;
    /**
     * url is rebuilt before each request, and doInBackground stores the space-encoded form back
     * into it. back_c keeps the "back" argument and is handed on to the details screen as
     * "back_n".
     */
    String url,jsonresponse, back_c ="";
    String catid;
    int flagChildCat =1;

    List<Shop_category> data_shop_tag=new ArrayList<Shop_category>();
    private Adapter_shop_category_tag mAdapter_shop_tag;

    ArrayList<HashMap<String, String>> IMAGES_shop_cat_pro;
    /**
     * Outcome of the last request. It is 1 when the reply parsed and "success" was "true". It is 0
     * for a null reply, any other "success" value or a JSONException. onPostExecute only touches
     * the views when it is 1.
     */
    int flag =0;
    EditText edt_filterGM_min,edt_filterGM_max;
    /**
     * Current price bounds passed to the grid adapter's filter. Clearing a field resets its bound
     * to these starting values, "0" for the minimum and "20000" for the maximum.
     */
    String strMinVal="0";
    String strMaxVal="20000";
    ImageView imageView_sorting;
    private Adapter_shop_cat_product_gms mAdaptergrid;

    /**
     * Backing list for the grid adapter, and the list the product click handler indexes by
     * position. Each reply refills it in place rather than replacing it.
     */
    List<shop_cat_product_gs> shop_cat_pro_data= new ArrayList<shop_cat_product_gs>();
    private LinearLayout lin_sorting;
    Shop_category current2;
    shop_cat_product_gs current;
    /**
     * task holds the most recent request. pDialog is created anew in each request's onPreExecute
     * and dismissed in its onPostExecute, or in onDestroy while the request is pending.
     */
    ServiceHandler sh; ProgressDialog pDialog; AsyncTask<Void, Void, Void> task;
    /**
     * Sort direction handed to sortData. It flips between 0 and 1 on every tap of the sort icon.
     */
    int rev=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shop_category_fragment, null);
        // bindid assigns both RecyclerView fields, so it must run before the touch listeners below
        // are attached to them. It also starts the first request.
        bindid(view);

        recycler_shop_cat_product.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                current = shop_cat_pro_data.get(position);
                // Products whose design_layout_id is "24", and every product in the classic home, are
                // routed through DesignLayoutIdCall. Which call is used depends on the host, as in
                // bindid. Every other product opens a details fragment of the shopping home.
                if (current.design_layout_id.equals("24") || getActivity() instanceof com.brarozo.brarozo.MainActivity) {
                    if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3") || getActivity() instanceof com.brarozo.brarozo.MainActivity) {
                        DesignLayoutIdCall.PageCall(getActivity(), current.design_layout_id,
                                current.content_type_id, current.content_type_value, current.post_id,
                                current.product_Name, "", false, "");
                    } else {
                        DesignLayoutIdCall.PageCall_Shopping(getActivity(), current.design_layout_id,
                                current.content_type_id, current.content_type_value, current.post_id,
                                current.product_Name, false);
                    }

                } else {
                    Bundle args = new Bundle();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Product_Details_Fragment newFragment = new Product_Details_Fragment();
                    // Uses add rather than replace, so this list stays in the container underneath
                    // the details fragment. Combined with addToBackStack, pressing back removes
                    // the details screen and shows this list again unchanged.
                    fragmentTransaction.add(R.id.main_fragment, newFragment);
                    // The details screen always gets "back" set to "home". It also gets this
                    // screen's own back label as "back_n" and the product's content type pair.
                    args.putString("back", "home");
                    args.putString("back_n", back_c);
                    args.putString("content_type_id", current.content_type_id);
                    args.putString("content_type_value", current.content_type_value);
                    newFragment.setArguments(args);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

            }
        }));

        recycler_shop_category_tag.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the tapped tag's id as the new content_type_value before the URL is built,
                // so the request loads that child category. The field keeps this value for later
                // requests.
                content_type_value=data_shop_tag.get(position).menu_item_id;

                if (isNetworkAvailable()) {
                    (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3") ? MainActivity_Dynamic_Home.txt_app_name_home : getActivity() instanceof com.brarozo.brarozo.MainActivity ? com.brarozo.brarozo.MainActivity.txt_app_name : MainActivity_shopping.txt_app_name_s).setText(data_shop_tag.get(position).fishName);
                    // The URL is the API base, then app_method, then
                    // content_type_id/content_type_value/db_name/User_id. For example, ids "5" and
                    // "12" give base + app_method + "5/12/" followed by the stored db_name and
                    // User_id.
                    url =Utility.getAPI(1,getActivity())+Sub_Splash_Screen.app_method+content_type_id+"/"+content_type_value+"/"+ApplicationPreferences.getValue("db_name",getActivity())+"/"+ApplicationPreferences.getValue("User_id",getActivity());
                    task = new shop_cat_product_api_call().execute();

                } else {
                    toast(getString(R.string.nointernet));
                }
            }
        }));
        return view;
    }
// ================================ bindid=========================
    private void bindid(View view) {
        // Arguments are optional. Without them the three id fields stay null, and string
        // concatenation puts the text "null" into the request URL.
        Bundle args = getArguments();
        if (args != null) {
            CatId = args.getString("CatId","");
            content_type_id = args.getString("content_type_id","");
            content_type_value =  args.getString("content_type_value","");
            back_c =  args.getString("back","");
            if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
                // The toolbar title comes from the "back" argument, parsed as HTML so markup or
                // entities in it are rendered.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(Html.fromHtml(args.getString("back","")));
            } else {
                (getActivity() instanceof com.brarozo.brarozo.MainActivity ? com.brarozo.brarozo.MainActivity.txt_app_name : MainActivity_shopping.txt_app_name_s).setText(Html.fromHtml(args.getString("back","")));
            }

        }
        // Fresh lists and a fresh handler are created each time the view is built. The request
        // task reads these objects.
        IMAGES_shop_cat_pro = new ArrayList<HashMap<String, String>>();
        sh = new ServiceHandler();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Tags scroll in a single horizontal row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_shop_category_tag = (RecyclerView)view.findViewById(R.id.recycler_shop_category_tag);
        recycler_shop_category_tag.setLayoutManager(llm);

        recycler_shop_cat_product = (RecyclerView)view.findViewById(R.id.recycler_shop_cat_product);
        // Products show in two columns. Turning off nested scrolling lets the enclosing scroll
        // container move the grid along with the rest of the layout.
        WrappableGridLayoutManager llmp = new WrappableGridLayoutManager(getActivity(),2);
        recycler_shop_cat_product.setLayoutManager(llmp);
        recycler_shop_cat_product.setNestedScrollingEnabled(false);

        edt_filterGM_min=(EditText)view.findViewById(R.id.edt_filter_gm_min);
        edt_filterGM_max=(EditText)view.findViewById(R.id.edt_filter_gm_max);

        imageView_sorting=(ImageView)view.findViewById(R.id.imageView_sorting);
        lin_sorting=(LinearLayout)view.findViewById(R.id.lin_sort);

        // The sort bar and tag row start hidden. onPostExecute shows them only when the reply
        // holds enough items.
        lin_sorting.setVisibility(View.GONE);
        recycler_shop_category_tag.setVisibility(View.GONE);

        // ===================toggle back menu Click on Start=============
        if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
            // The two-argument getDrawable with a Theme only exists from API 21, so older devices
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_shopping.APPName_s);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                    } else {
                        MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                    }
                }
            });
        } else if (!(getActivity() instanceof com.brarozo.brarozo.MainActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.ManageBackstack();
                    MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
                    } else {
                        MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                    }
                }
            });
        }

        // The first load uses the ids from the arguments. When offline, a toast is shown and the
        // grid stays empty.
        if (isNetworkAvailable()) {
            url =Utility.getAPI(1,getActivity())+Sub_Splash_Screen.app_method+content_type_id+"/"+content_type_value+"/"+ApplicationPreferences.getValue("db_name",getActivity())+"/"+ApplicationPreferences.getValue("User_id",getActivity());
            task = new shop_cat_product_api_call().execute();

        } else {
            toast(getString(R.string.nointernet));
        }

    }
// ================= Api Call Shop Category Product Data===========

    private class shop_cat_product_api_call extends AsyncTask<Void, Void, Void> {
        // Filled by doInBackground and copied into the bound lists on the UI thread.
        List<shop_cat_product_gs> pro_data = new ArrayList<shop_cat_product_gs>();
        List<Shop_category> tag_data = new ArrayList<Shop_category>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // Not cancelable, so the user cannot dismiss the dialog while the request runs.
            // onPostExecute closes it, or onDestroy if the request is still pending.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Only spaces are percent-encoded; every other character goes into the URL as it is.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);

            // The bound lists are replaced only after a successful reply. A null reply leaves the
            // previous data in place and sets flag to 0, so the views are not refreshed.
            if (jsonresponse != null) {
                IMAGES_shop_cat_pro.clear();
                try {
                    JSONObject jObject = new JSONObject(jsonresponse);

                    // Expected shape: success, then data.Category[], each holding Child_Cat[]
                    // (post_cat_id, post_cat_nm) and Post[] with text fields and Image[]
                    // (image_url). A missing key throws JSONException, which sets flag to 0. Items
                    // added before the exception are discarded, and the views are not
                    // refreshed.
                    String success = jObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        shop_cat_product_gs map_s = null;
                        JSONObject data = jObject.getJSONObject("data");

                        JSONArray array_cat = data.getJSONArray("Category");
                        // Tags and posts from every category are merged into the same two lists.
                        // For example, two categories with three posts each give six grid items.
                        for (int ic = 0; ic < array_cat.length(); ic++) {

                            JSONObject objCategory = array_cat.getJSONObject(ic);
                            JSONArray jsonArray_child_cat = objCategory.getJSONArray("Child_Cat");
                            if(jsonArray_child_cat.length()!=0)
                            {
                                for (int i = 0; i < jsonArray_child_cat.length(); i++) {
                                    JSONObject jsonObject_child_cat = jsonArray_child_cat.getJSONObject(i);
                                    Shop_category map1 = new Shop_category();
                                    map1.menu_item_id = jsonObject_child_cat.getString("post_cat_id");
                                    map1.fishName = jsonObject_child_cat.getString("post_cat_nm");
                                    tag_data.add(map1);
                                }
                                flag = 1;
                            }

                            //========================Product Data=================
                            JSONArray array_post = objCategory.getJSONArray("Post");
                            if(array_post.length()!=0)
                            {
                                for (int ip = 0; ip < array_post.length(); ip++) {
                                    JSONObject objpost = array_post.getJSONObject(ip);
                                    map_s= new shop_cat_product_gs();

                                    map_s.product_Name=objpost.getString("post_title");
                                    map_s.post_excerpt=objpost.getString("post_excerpt");
                                    map_s.post_content=objpost.getString("post_content");
                                    map_s.content_type_id=objpost.getString("content_type_id");
                                    map_s.content_type_value=objpost.getString("content_type_value");
                                    map_s.design_layout_id=objpost.getString("design_layout_id");
                                    map_s.post_id=objpost.getString("post_id");
                                    map_s.post_title=objpost.getString("post_title");
                                    map_s.item_price=objpost.getString("item_price");
                                    map_s.item_mrp=objpost.getString("item_mrp");
                                    JSONArray array_image = objpost.getJSONArray("Image");
                                    // Only the image at index 0 sets product_Image. A product
                                    // whose Image array is empty keeps whatever default
                                    // shop_cat_product_gs gives that field.
                                    for(int j =0; j< array_image.length();j++){
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        JSONObject objimage = array_image.getJSONObject(j);
                                        map.put("pro_d_images", objimage.getString("image_url"));
                                        if(j==0)
                                            map_s.product_Image= objimage.getString("image_url");


                                    }

                                    pro_data.add(map_s);
                                }
                                flag = 1;
                            }

                        }
                        // Set whenever success is "true", even if no tags or posts came back. An
                        // empty reply therefore still refreshes the screen, with empty adapters.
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

            // Runs on the UI thread after doInBackground has finished, so the lists it filled can
            // be handed to adapters here.
            pDialog.dismiss();
            if (flag == 1) {
                shop_cat_pro_data.clear();
                shop_cat_pro_data.addAll(pro_data);
                data_shop_tag.clear();
                data_shop_tag.addAll(tag_data);
                // The tag row appears only when at least one child category came back.
                if(data_shop_tag.size()==0)
                {
                    recycler_shop_category_tag.setVisibility(View.GONE);
                }
                else{
                    recycler_shop_category_tag.setVisibility(View.VISIBLE);
                }
                // Sorting is offered only when there are two or more products. A single product,
                // or none, keeps the bar hidden.
                if(shop_cat_pro_data.size()>1)
                {
                    lin_sorting.setVisibility(View.VISIBLE);
                }
                else{
                    lin_sorting.setVisibility(View.GONE);
                }

                // New adapters are built over the same lists after every successful load, so the
                // views show the latest reply.
                mAdapter_shop_tag = new Adapter_shop_category_tag(getActivity(),data_shop_tag );
                recycler_shop_category_tag.setAdapter(mAdapter_shop_tag);

                mAdaptergrid = new Adapter_shop_cat_product_gms(getActivity(), shop_cat_pro_data);
                recycler_shop_cat_product.setAdapter(mAdaptergrid);


                edt_filterGM_min.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // An emptied minimum field means 0. Each keystroke reapplies the filter
                        // with both bounds. For example, min "500" with the max field empty calls
                        // filter("500", "20000", "").
                        if (s.toString().equals("")) {
                            strMinVal = "0";
                        }
                        else{
                            strMinVal =s.toString();
                        }
                        mAdaptergrid.filter(strMinVal, strMaxVal, "");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                imageView_sorting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sorts with the current direction and then flips it. The first tap calls
                        // sortData(0) and shows the down arrow; the next calls sortData(1) and
                        // shows the up arrow.
                        mAdaptergrid.sortData(rev);
                        if(rev==0)
                        {
                            rev=1;
                            imageView_sorting.setImageResource(R.drawable.down_arrow);
                        }
                        else{
                            rev=0;
                            imageView_sorting.setImageResource(R.drawable.up_arrow);
                        }
                    }
                });
                edt_filterGM_max.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied maximum field falls back to "20000", and the filter is
                        // reapplied with the current minimum.
                        if (s.toString().equals("")) {
                            strMaxVal = "20000";
                        }
                        else{
                            strMaxVal =s.toString();
                        }
                        mAdaptergrid.filter(strMinVal, strMaxVal, "");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            }
        }

    }
    @Override
    public void onDestroy()
    {
        // Reverses what bindid did to the shared toolbar: it restores the app title and the menu
        // icon. The icon's click goes back to toggling the left drawer instead of popping the back
        // stack. A pending request is cancelled and its dialog closed.
        super.onDestroy();
        if (task != null) {
            task.cancel(false);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (ApplicationPreferences.getValue("HomePageDesign", "",getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            });
        } else if (!(getActivity() instanceof com.brarozo.brarozo.MainActivity)) {

            MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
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
            com.brarozo.brarozo.MainActivity.txt_app_name.setText(com.brarozo.brarozo.MainActivity.APPName);
        }
    }
    /**
     * Required by the View.OnClickListener interface the class implements; its body is empty.
     */
    @Override
    public void onClick(View view) {
    }
}
