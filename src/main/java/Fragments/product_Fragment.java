/*
 * Lists the products of a category, or the products related to one product, in a two-column grid.
 * Tapping a product opens its details screen. bindid puts the shopping header into back-arrow mode
 * and picks the endpoint from the "rela" argument, then starts product_perticulor_api_call. The
 * task fills Gridview_typedata_pertic in the background and binds it to the grid afterwards, or
 * shows the empty layout on failure. The click handler in onCreateView indexes that same list by
 * position. onDestroy cancels an unfinished task and restores the menu icon and drawer toggle.
 */
package Fragments;

import LorsaTo.AdapterGridviewType_perticulor_shopping;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Gridview_type_perticulor;
import get_set.Gridview_type_perticulor_shopping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class product_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    TextView txt_shopping_product;
    RelativeLayout rel_main_prodct;
    View view;
    /**
     * Collects every image of every product as a map with the keys "pro_d_images" and "ProductId".
     */
    ArrayList<HashMap<String, String>> IMAGES_pro_perticulor;
    RecyclerView recycler_perticut_product;
    AsyncTask<Void, Void, Void> task;
    String url, jsonresponse, P_Id, page = null;
    ServiceHandler sh;
    ProgressDialog pDialog;
    /**
     * Its order matches the adapter rows, so get(position) in the click handler returns the tapped
     * product. It is filled on the background thread and given to the adapter only in
     * onPostExecute.
     */
    List<Gridview_type_perticulor_shopping> Gridview_typedata_pertic = new ArrayList<>();
    Gridview_type_perticulor current;
    private AdapterGridviewType_perticulor_shopping mAdaptergrid_perti;
    /**
     * flag is 1 when the response parsed with "success" set to "true", even if the array was
     * empty.
     */
    int flag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_fragment_shopping, null);
        bindid(view);

        // This must come after bindid, which is what assigns recycler_perticut_product.
        recycler_perticut_product.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped product's details, with the content type of the product it is related to.
                Bundle extras = new Bundle();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                Product_Details_Fragment frag_product = new Product_Details_Fragment();
                // This fragment must have arguments here. Its own content_type_id is passed on
                // unchanged, and the tapped product's ProductId becomes the content_type_value.
                extras.putString("content_type_id", getArguments().getString("content_type_id"));
                extras.putString("content_type_value", Gridview_typedata_pertic.get(position).ProductId);
                // add keeps this list underneath the details screen. The back-stack entry lets
                // Back remove the details again.
                ft.add(R.id.main_fragment, frag_product);
                frag_product.setArguments(extras);
                ft.addToBackStack(null);
                ft.commit();
            }
        }));
        return view;
    }


    private void bindid(View view) {
        sh = new ServiceHandler();
        // Swaps the shopping header icon to a back arrow that pops the back stack.
        if (Build.VERSION.SDK_INT >= 21) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.ManageBackstack();
            }
        });

        txt_shopping_product = (TextView) view.findViewById(R.id.txt_shopping_product);
        rel_main_prodct = (RelativeLayout) view.findViewById(R.id.rel_main_prodct);

        IMAGES_pro_perticulor = new ArrayList<HashMap<String, String>>();

        recycler_perticut_product = (RecyclerView) view.findViewById(R.id.recycler_perticut_product);
        // Two columns per row.
        WrappableGridLayoutManager gridLayoutManager = new WrappableGridLayoutManager(getActivity(), 2);
        recycler_perticut_product.setLayoutManager(gridLayoutManager);

        // Turning off nested scrolling stops the grid from scrolling separately inside its parent.
        recycler_perticut_product.setNestedScrollingEnabled(false);
        txt_shopping_product.setOnClickListener(this);
        Bundle bundle = this.getArguments();
        String rela = null;
        if (bundle != null) {
            P_Id = bundle.getString("P_Id", "");
            rela = bundle.getString("rela", "");
            page = bundle.getString("back", "");
        }
        // The constant is compared first so a null rela is safe. For example, "NO" requests the
        // category's products by CatId. "" or a missing bundle requests related products, with
        // P_Id sent as ProId.
        if ("no".equalsIgnoreCase(rela)) {
            if (isNetworkAvailable()) {
                url = Utility.getAPI(1, getActivity())
                        + "category/GetProduct?CatId=" + P_Id+"&db="+ApplicationPreferences.getValue("db_name", getActivity());
                task = new product_perticulor_api_call().execute();
            } else {
                toast(getString(R.string.nointernet));
            }
        } else {
            if (isNetworkAvailable()) {
                url = Utility.getAPI(1, getActivity())
                        + "category/RelatedProducts?ProId=" + P_Id+"&db="+ApplicationPreferences.getValue("db_name", getActivity());
                task = new product_perticulor_api_call().execute();
            } else {
                toast(getString(R.string.nointernet));
            }

        }
        // An empty listener still makes the layout clickable, so taps on it are consumed here.
        rel_main_prodct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Adds the shopping home screen on top without a back-stack entry.
            case R.id.txt_shopping_product:
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_fragment, new Home_Fragment_shopping());
                fragmentTransaction.commit();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is cancelled and its dialog dismissed only while it is still running.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // Restores the shopping header: the app title, the menu icon, and a click that toggles the
        // left drawer.
        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
        if (Build.VERSION.SDK_INT >= 21) {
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
    }

    private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it blocks the screen until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded; for example, "my db" becomes "my%20db".
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    String success_msg = jObj.getString("success");
                    if (success_msg.equalsIgnoreCase("true")) {
                        // Any missing key, including one field of a single product, throws and
                        // sets flag to 0. Products added before the throw stay in the list, but
                        // the grid is hidden.
                        JSONArray jsonArray = jObj.getJSONArray("Product");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Storing each json item values in variable
                            JSONObject info = jsonArray.getJSONObject(i);
                            Gridview_type_perticulor_shopping current = new Gridview_type_perticulor_shopping();
                            current.product_Image = info.getString("Img_url");
                            current.product_Name = info.getString("ProductNm");
                            current.product_price = info.getString("P_Price");
                            current.ProductId = info.getString("ProductId");
                            current.PFeatures = info.getString("PFeatures");
                            current.PDescription = info.getString("PDescription");
                            current.P_Discount = info.getString("P_Discount");
                            // Each product's image list is flattened into IMAGES_pro_perticulor
                            // alongside its product id.
                            JSONArray jsonArray1 = info.getJSONArray("objProductImageList");
                            for (int j = 0; j < jsonArray1.length(); j++) {

                                HashMap<String, String> map = new HashMap<String, String>();
                                JSONObject info1 = jsonArray1.getJSONObject(j);

                                map.put("pro_d_images", info1.getString("Img_url"));
                                map.put("ProductId", info1.getString("ProductId"));
                                IMAGES_pro_perticulor.add(map);

                            }


                            // The product is appended after all of its images have been read.
                            Gridview_typedata_pertic.add(current);


                        }
                        // An empty "Product" array also gives flag 1, so an empty grid is shown
                        // instead of rel_main_prodct.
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
            pDialog.dismiss();
            if (flag == 1) {

                // The adapter is built on the UI thread, once the list is complete.
                mAdaptergrid_perti = new AdapterGridviewType_perticulor_shopping(getActivity(), Gridview_typedata_pertic);
                recycler_perticut_product.setAdapter(mAdaptergrid_perti);


                // On success the grid replaces the fallback layout. On failure the visibility is
                // reversed.
                rel_main_prodct.setVisibility(View.GONE);
                recycler_perticut_product.setVisibility(View.VISIBLE);
            } else {
                recycler_perticut_product.setVisibility(View.GONE);
                rel_main_prodct.setVisibility(View.VISIBLE);
            }
        }
    }
}
