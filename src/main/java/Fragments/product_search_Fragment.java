/*
 * Shows a two-column grid of search results for one content type and value, fetched from the
 * server, and opens a product details screen when a cell is tapped. onCreateView inflates the
 * layout and calls bindid, which reads the arguments, sets up the activity's shared header, builds
 * the request URL and starts product_perticulor_api_call. That task fills grid_arrayList from the
 * "Post" array and sets flag, and onPostExecute attaches an adapter only when flag is 1. The
 * header title and back icon are static fields of MainActivity_shopping shared with other screens,
 * so bindid points them at this screen and onDestroy restores the drawer behaviour.
 */
package Fragments;

import LorsaTo.AdapterGridviewType_search;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Gridview_search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class product_search_Fragment extends Fragment_Base_Fragment implements View.OnClickListener{
	View view;
	RecyclerView recycler_perticut_product;
	private AdapterGridviewType_search mAdaptergrid_perti;
	/**
	 * content_type_id and content_type_value start as "0" but are replaced by the fragment
	 * arguments when a bundle is present.
	 */
	String jsonresponse, P_Id, content_type_id = "0", content_type_value = "0";
	ServiceHandler sh;
	ProgressDialog pDialog;
	List<Gridview_search> Gridview_typedata_pertic = new ArrayList<Gridview_search>();
	List<Gridview_search> grid_arrayList;
	/**
	 * Set to 1 in the background task once at least one item is parsed; onPostExecute reads it to
	 * decide whether to show the grid.
	 */
	int flag = 0;
	ArrayList<HashMap<String, String>> IMAGES_pro_perticulor;
	String url;	
	AsyncTask<Void, Void, Void> task;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.product_fragment_shopping, null);
		bindid(view);
		 // Positions index grid_arrayList, the same list handed to the adapter in onPostExecute,
		 // so a tapped cell maps to its own item.
		 recycler_perticut_product.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
						android.support.v4.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
						Product_Details_Fragment mFrag = new Product_Details_Fragment();
						// The details fragment is added on top rather than replacing this one, and
						// with addToBackStack a back press pops it and shows these results again.
						fragmentTransaction.add(R.id.main_fragment, mFrag);
						Bundle bundle = new Bundle();
						bundle.putString("content_type_id", grid_arrayList.get(position).getContent_type_id());
						bundle.putString("content_type_value", grid_arrayList.get(position).getContent_type_value());
						bundle.putString("back", "search");
						mFrag.setArguments(bundle);
						fragmentTransaction.addToBackStack(null);
						fragmentTransaction.commit();
                    }
                })
        );
		return view;
	}
	
	private void bindid(View v_bind) {		
		sh = new ServiceHandler();
	   // getDrawable(int, Theme) exists from API 21; older versions fall back to the one-argument
	   // form.
	   if(Build.VERSION.SDK_INT>=21) {
		   MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
	   }
	   else {
		   MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
	   }
		Bundle bundle_temp = getArguments();
		if (bundle_temp != null) {
			// A bundle without these keys yields "" here, not the "0" defaults from the field
			// declarations.
			content_type_id = bundle_temp.getString("content_type_id", "");
			content_type_value = bundle_temp.getString("content_type_value", "");
		}		
		// The header title shows the text held in the static Dynamic_Search_Fragment.search_text.
		MainActivity_shopping.txt_app_name_s.setText(Dynamic_Search_Fragment.search_text);
		// While this screen is up, the header icon acts as a back button; onDestroy swaps this
		// handler for the drawer toggle.
		MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				MainActivity_shopping.ManageBackstack();
				MainActivity_shopping.txt_app_name_s.setText("Search Product");
			}
		});
		IMAGES_pro_perticulor = new ArrayList<HashMap<String, String>>();
		recycler_perticut_product=(RecyclerView)v_bind.findViewById(R.id.recycler_perticut_product);
		WrappableGridLayoutManager g1 = new WrappableGridLayoutManager(getActivity(), 2);
		recycler_perticut_product.setLayoutManager(g1);
		recycler_perticut_product.setNestedScrollingEnabled(false);
		if (isNetworkAvailable()) {
			// For id "3" and value "red shoes" the path ends in "3/red%20shoes/" followed by the
			// stored db_name and User_id, because Uri.encode escapes the space and any reserved
			// characters.
			url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + Uri.encode(content_type_value) + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id",getActivity());
			// Kept in a field so onDestroy can cancel a request still running.
			task = new product_perticulor_api_call().execute();
		} else {
			toast(getString(R.string.nointernet));
		}
	}	
	
	private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled by the user; it is closed in onPostExecute or in
			// onDestroy.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage(getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Only spaces are escaped here; content_type_value was already encoded in bindid, so
			// reserved characters in it cannot change the path.
			url = url.replaceAll(" ", "%20");
			// A null response skips parsing and leaves flag at 0.
			jsonresponse = sh.makeServiceCall(url, 1);
			// A fresh list per run, so items from an earlier request are never mixed in.
			grid_arrayList = new ArrayList<Gridview_search>();
			if (jsonresponse != null) {
				JSONObject jasonObject;
				try {
					jasonObject = new JSONObject(jsonresponse);
					// A missing "success" key throws and lands in the catch; any value other than
					// "true" leaves flag unchanged.
					String succsess = jasonObject.getString("success");
					if (succsess.equalsIgnoreCase("true")) {
						JSONObject jobi = jasonObject.getJSONObject("data");
						JSONArray jArray = jobi.getJSONArray("Post");
						if (jArray.length() > 0) {
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject jObject = jArray.getJSONObject(i);
								Gridview_search datagrid_item = new Gridview_search();
                                datagrid_item.product_Image = "";
								// getString turns a JSON null into the text "null", so these
								// checks leave such fields at their defaults; a missing key throws
								// instead and ends the loop.
								if (!(jObject.getString("post_title").equalsIgnoreCase("null"))) {
									datagrid_item.product_Name = jObject.getString("post_title");
								}
								if (!(jObject.getString("item_price").equalsIgnoreCase("null"))) {
									datagrid_item.product_price = jObject.getString("item_price");
								}
								if (!(jObject.getString("post_id").equalsIgnoreCase("null"))) {
									datagrid_item.ProductId = jObject.getString("post_id");
								}
								if (!(jObject.getString("post_excerpt").equalsIgnoreCase("null"))) {
									datagrid_item.PFeatures = jObject.getString("post_excerpt");

								}
								if (!(jObject.getString("post_excerpt").equalsIgnoreCase("null"))) {
									datagrid_item.PDescription = jObject.getString("post_excerpt");
								}
								if (!(jObject.getString("item_mrp").equalsIgnoreCase("null"))) {
									datagrid_item.P_Discount = jObject.getString("item_mrp");
								}
								if (!(jObject.getString("content_type_id").equalsIgnoreCase("null"))) {
									datagrid_item.setContent_type_id(jObject.getString("content_type_id"));
								}
								if (!(jObject.getString("content_type_value").equalsIgnoreCase("null"))) {
									datagrid_item.setContent_type_value(jObject.getString("content_type_value"));
								}
								if (!(jObject.getString("post_title").equalsIgnoreCase("null"))) {
									datagrid_item.setProduct_Name(jObject.getString("post_title"));
								}
								grid_arrayList.add(datagrid_item);
								flag = 1;
                            }
						}
					}
				} catch (JSONException e) {
					// A parse failure keeps any items that were already added to the list.
					e.printStackTrace();
					flag = grid_arrayList.isEmpty() ? 0 : 1;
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
			// With flag 0 no adapter is set and no message is shown, so the grid stays empty.
			if (flag == 1) {
				mAdaptergrid_perti = new AdapterGridviewType_search(getActivity(), grid_arrayList);
				recycler_perticut_product.setAdapter(mAdaptergrid_perti);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the thread running doInBackground; a finished task is left
		// alone.
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(true);
		}
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
		// The header is reset for the search screen that becomes visible underneath.
		MainActivity_shopping.txt_app_name_s.setText("Search Product");
		if(Build.VERSION.SDK_INT>=21) {
			   MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
		   }
		   else {
			   MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
		   }
		// Outside this screen the icon opens the left drawer and the title returns to the app
		// name.
		MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MainActivity_shopping.slide_me_s.toggleLeftDrawer();
				MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
			}
		});

	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

}
