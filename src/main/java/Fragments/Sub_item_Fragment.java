/*
 * Shows a list of posts for one category, taken from the fragment arguments content_type_id and
 * content_type_value, with a horizontal row of child-category tags above it, a search box that
 * filters the list, and an optional bottom menu grid. bindid reads the arguments, turns the host
 * activity's menu button into a back arrow that pops its back stack, binds the views and starts
 * product_perticulor_api_call. That task's onPostExecute fills the tag and post adapters and, when
 * the response names a bottom_menu_id, starts api_bottom_menu. Tapping a tag reloads the list for
 * that tag, and tapping a post hands it to DesignLayoutIdCall; for some layout ids it also opens a
 * dialer, viewer, audio player or browser. The host activity is picked from the From_Shopping
 * argument and the HomePageDesign preference, and onDestroy restores that host's title and drawer
 * button. The background tasks and the UI thread share state only through instance fields: URLs,
 * flags, lists and the progress dialog.
 */
package Fragments;

import LorsaTo.Adapter_last_bottam;
import LorsaTo.Adapter_shop_category_tag;
import LorsaTo.AdapterlistviewType;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Data_bottam;
import get_set.DesignLayoutIdCall;
import get_set.Gridview_type_perticulor;
import get_set.Shop_category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Implements View.OnClickListener only for txt_shopping_product, which bindid registers with this
 * fragment as its listener.
 */
public class Sub_item_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

	/**
	 * Root view inflated in onCreateView; bindid looks up every child view from it.
	 */
	View view;

	// --------- Grid View Perticuler Items --------------

	ArrayList<HashMap<String, String>> IMAGES_pro_perticulor;
	// --------- Grid View Perticuler Items --------------
	RecyclerView product_recycler_bottam_menu;
	TextView txt_shopping_product;
	RelativeLayout rel_main_prodct;
	/**
	 * Phone number that product_perticulor_api_callasas takes from the post_content of the last
	 * Post entry in its response.
	 */
	String CALL;
	RecyclerView recycler_perticut_product;
	private AdapterlistviewType mAdaptergrid_perti;
	private Adapter_shop_category_tag mAdapter_shop_tag;
	private Adapter_last_bottam mAdapter_bottam;

	/**
	 * Both come from the arguments; content_type_value is overwritten by a tag tap, so each later
	 * request is built from the tapped tag's id.
	 */
	String content_type_id, content_type_value;
	/**
	 * Post picked by the latest tap on the post list; the layout-id branches read its
	 * post_content.
	 */
	Gridview_type_perticulor current;
	String youtube, jsonresponse_youtbu;
	// ---------- Url Link ----------------------
	String url, url2, url3, url4, jsonresponse, jsonresponse_call, P_Id;

	// -------------Shop Tag-------------------------------
	SearchView search_productFragment;
	/**
	 * Static, so every instance of this fragment shares it; it holds the last query text seen by
	 * the search listener.
	 */
	public static String search_product_text;
	/**
	 * Child-category tags of the last response, read by the tag adapter and by the tag tap
	 * listener.
	 */
	List<Shop_category> data_shop_tag = new ArrayList<Shop_category>();
	RecyclerView recycler_product_shopCat_tag;
	// -------------Shop Tag-------------------------------
	ServiceHandler sh;
	/**
	 * Holds only the most recently started task, so onDestroy can cancel only that one.
	 */
	AsyncTask<Void, Void, Void> task;
	/**
	 * Read from the "back" argument; it defaults to an empty string when a Bundle is present but
	 * the key is missing.
	 */
	String page = null;

	// ----------------pd------------------------
	ProgressDialog pDialog;
	// ++++++++++++++++++++pd+++++++++++++++++++++++++++++++++++

	int flag = 0, flagCat = 0, bottom_menu_flag = 0, from_shopping = 0;
	/**
	 * Filled on a background thread and read by the adapter on the UI thread; it is replaced with a
	 * new list at the start of every request, so the adapter keeps the old list until the new results arrive.
	 */
	List<Gridview_type_perticulor> Gridview_typedata_pertic = new ArrayList<Gridview_type_perticulor>();
	/**
	 * Bottom menu items, replaced with a new list on each successful bottom menu response.
	 */
	List<Data_bottam> data_bottam = new ArrayList<Data_bottam>();

	/**
	 * Item count of the last non-empty Item array in the bottom menu response, used as that grid's
	 * span count.
	 */
	private int column_bottam;

	// -------------Main Method Start Here -----------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.product_fragment, null);
		// Must run before the two touch listeners below, because it assigns the RecyclerView
		// fields they attach to; it also starts the first request.
		bindid(view);
		recycler_product_shopCat_tag.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Index into data_shop_tag, which the tag adapter was built on, so the position
				// maps straight to a tag.
				content_type_value = data_shop_tag.get(position).menu_item_id;

				if (isNetworkAvailable()) {
					// Same URL form as the first load: API base plus app_method, then type id, the
					// tapped tag id, db_name and User_id, joined by slashes; doInBackground
					// escapes spaces later.
					url = Utility.getAPI(1, getActivity())+ Sub_Splash_Screen.app_method+  content_type_id +"/"+ content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
					// Replaces the task reference; the new task swaps out Gridview_typedata_pertic
					// and data_shop_tag when it runs.
					task = new product_perticulor_api_call().execute();
				} else {
					toast(getString(R.string.nointernet));
				}
			}
		}));

		recycler_perticut_product.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

				// Reads the full list by position; the search filter acts on the adapter, not on
				// this list.
				current = Gridview_typedata_pertic.get(position);
				// The From_Shopping preference, not the From_Shopping argument, picks which
				// navigation helper opens the post.
				if(ApplicationPreferences.getValue("From_Shopping","0", getActivity()).equals("1"))
				{
					// Navigation runs for every layout id first; the branches below then add an
					// external action for ids 12, 14, 16 and 17.
					DesignLayoutIdCall.PageCall_Shopping(getActivity(), current.design_layout_id, current.content_type_id, current.content_type_value, "", current.product_Name, false);
				}
				else
				{
					DesignLayoutIdCall.PageCall(getActivity(), current.design_layout_id, current.content_type_id, current.content_type_value, "", current.product_Name, "", false, "");
				}

				// Layout ids are compared as strings; "12" dials post_content as a phone number
				// through ACTION_CALL.
				if (current.design_layout_id.equalsIgnoreCase("12")) {
					if (isNetworkAvailable()) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + current.post_content));
						startActivity(intent);
					}
					else {
						toast(getString(R.string.nointernet));
					}
				} else if (current.design_layout_id.equalsIgnoreCase("15")) {
					// For "15" this listener only warns when offline; any page for it comes from
					// the DesignLayoutIdCall call above.
					if (!isNetworkAvailable()) {
						toast(getString(R.string.nointernet));
					}
				} else if (current.design_layout_id.equalsIgnoreCase("14")) {
					// "14" opens post_content as a URI; any exception, such as no app to handle
					// it, shows a toast and then tries the Play Store listing instead.
					if (isNetworkAvailable()) {
						// Create the Intent object
						try {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri
									.parse(current.post_content));
							startActivity(i);
						} catch (Exception e) {
							// Show a message to the user that no application
							// exists to load PDF.
							Toast.makeText(getActivity(),
									"No Application available to view PDF",
									Toast.LENGTH_SHORT).show();

							// Create a Google Play Store Intent that will send
							// the user to the
							// listing for Adobe Reader
							Intent intent = new Intent(
									Intent.ACTION_VIEW);
							// This second startActivity is guarded too, in case the
							// market: scheme has no handler either.
							intent.setData(Uri
									.parse("market://details?id=com.adobe.reader"));

							// Open the Play Store listing.
							try {
								startActivity(intent);
							} catch (ActivityNotFoundException ex) {
								ex.printStackTrace();
							}
						}

					} else {
						toast(getString(R.string.nointernet));
					}
				} else if (current.design_layout_id.equalsIgnoreCase("16")) {
					// Setting the MIME type to audio/mp3 along with the URI lets an audio player,
					// not a browser, resolve the intent.
					if (isNetworkAvailable()) {
						// Create the Intent object
						try {
							Intent intent = new Intent();
							intent.setAction(android.content.Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.parse(current.post_content),
									"audio/mp3");
							startActivity(intent);

						} catch (Exception e) {
							e.printStackTrace();
							toast("No Application available to play audio");
						}

					} else {
						toast(getString(R.string.nointernet));
					}
				} else if (current.design_layout_id.equalsIgnoreCase("17")) {

					if (isNetworkAvailable()) {

						// A local url, so the field url used by the post request is left
						// unchanged.
						String url = current.post_content;
						String prefix = "http://";
						String protocol = "https://";
						if (!(url.startsWith(prefix) || url.startsWith(protocol))) {
							url = prefix + url;
						}
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						startActivity(browserIntent);
					} else {
						toast(getString(R.string.nointernet));
					}
				}
			}
		}));

		return view;
	}

	/**
	 * Reads the arguments, points the host's menu button at its back stack, binds and sets up the
	 * views and search box, then starts the first post request when a network is available.
	 */
	private void bindid(View view) {
		sh = new ServiceHandler();

		// ------ Get Previous Page Details----------
		Bundle b = getArguments();
		if (b != null) {
			// Each value defaults to an empty string, or to "0" for From_Shopping, when its key is
			// absent; with no Bundle at all the fields stay null and from_shopping stays 0.
			P_Id = b.getString("P_Id", "");
			page = b.getString("back", "");
			// From_Shopping arrives as a string and must hold an integer; a non-numeric value
			// makes parseInt throw NumberFormatException.
			from_shopping = Integer.parseInt(b.getString("From_Shopping","0"));
			content_type_id = b.getString("content_type_id","");
			content_type_value = b.getString("content_type_value","");
		}
		// ------ Get Previous Page Details----------

		if (from_shopping == 1)
		{
			// getDrawable(int, Theme) exists only from API 21 on, so older versions use the
			// one-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
			} else {
				MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
			}

			// While this fragment is shown the arrow pops the host's back stack; onDestroy puts
			// back the drawer toggle.
			MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					MainActivity_shopping.ManageBackstack();

				}
			});

			MainActivity_shopping.img_menu_s.setEnabled(true);
		}
		else
		{
			// HomePageDesign "3" selects MainActivity_Dynamic_Home as host; any other value, or
			// none, selects MainActivity.
			if(ApplicationPreferences.getValue("HomePageDesign","", getActivity()).equalsIgnoreCase("3"))
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
				} else {
					MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
				}

				MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						MainActivity_Dynamic_Home.ManageBackstack();

					}
				});
			}
			else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
				} else {
					MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
				}

				MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						MainActivity.ManageBackstack();

					}
				});
			}
		}

		// Horizontal layout for the single row of child-category tags.
		final LinearLayoutManager layoutManager2 = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false);

		txt_shopping_product = (TextView) view
				.findViewById(R.id.txt_shopping_product);
		rel_main_prodct = (RelativeLayout) view
				.findViewById(R.id.rel_main_prodct);
		// Created before any request, because doInBackground calls clear() on it instead of
		// creating it.
		IMAGES_pro_perticulor = new ArrayList<HashMap<String, String>>();

		recycler_perticut_product = (RecyclerView) view
				.findViewById(R.id.recycler_perticut_product);
		recycler_product_shopCat_tag = (RecyclerView) view
				.findViewById(R.id.product_shop_cat_tag);
		search_productFragment = (SearchView) view
				.findViewById(R.id.product_fragment_search);

		product_recycler_bottam_menu = (RecyclerView) view
				.findViewById(R.id.product_recycler_bottam_menu);

		// Expanding the view and setting it non-iconified shows the search field open; clearFocus
		// then drops the focus that expanding gave it.
		search_productFragment.setActivated(true);
		search_productFragment.setQueryHint("Search");
		search_productFragment.onActionViewExpanded();
		search_productFragment.setIconified(false);
		search_productFragment.clearFocus();


		// --------------------------- Search Filter user ------------------------------------------------------------------------------
		search_productFragment
				.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

					@Override
					public boolean onQueryTextSubmit(String query) {

						// Submitting only stores the query; the list is filtered as the text
						// changes.
						search_product_text = query;

						return false;
					}

					@Override
					public boolean onQueryTextChange(String newText) {
						try {

							search_product_text = newText;
							// mAdaptergrid_perti is null until a load has returned posts; the
							// empty catch then swallows the NullPointerException, so typing before
							// that does nothing.
							mAdaptergrid_perti.filter(search_product_text, "", "");

						} catch (Exception e) {
						}
						return false;
					}
				});
		// ----------------------------- Search Filter user -------------------------------------------------------------------

		recycler_product_shopCat_tag.setLayoutManager(layoutManager2);

		// A span count of 1 lays the posts out in a single column.
		WrappableGridLayoutManager manager = new WrappableGridLayoutManager(getActivity(), 1);
		recycler_perticut_product.setLayoutManager(manager);

		// Stops this list from taking part in nested scrolling.
		recycler_perticut_product.setNestedScrollingEnabled(false);
		txt_shopping_product.setOnClickListener(this);
		// ----------------------- Call Method Start Here ----------------------------
		if (isNetworkAvailable()) {

			// First load uses the values from the arguments; without a network only a toast is
			// shown and the list stays empty.
			url = Utility.getAPI(1, getActivity())+ Sub_Splash_Screen.app_method+  content_type_id +"/"+ content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
			task = new product_perticulor_api_call().execute();
		} else {
			toast(getString(R.string.nointernet));
		}

		// An empty listener still makes the layout clickable, so it takes in taps instead of
		// letting them reach views beneath it.
		rel_main_prodct.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


			}
		});
	}

	@Override
	public void onClick(View v) {

		// Pops the back stack on the host activity, picked the same way as in bindid.
		if (v.getId() == R.id.txt_shopping_product) {

			if (from_shopping == 1) {
				MainActivity_shopping.ManageBackstack();
			} else if (ApplicationPreferences.getValue("HomePageDesign","", getActivity()).equalsIgnoreCase("3")) {
				MainActivity_Dynamic_Home.ManageBackstack();
			} else {
				MainActivity.ManageBackstack();
			}

			// After the pop, the host's title and menu icon go back to the app name and the menu
			// icon.
			if (from_shopping == 1)
			{
				MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
				} else {
					MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
				}
			}
			else
			{
				if(ApplicationPreferences.getValue("HomePageDesign","", getActivity()).equalsIgnoreCase("3"))
				{
					MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
					} else {
						MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
					}
				}
				else
				{
					MainActivity.txt_app_name.setText(MainActivity.APPName);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
					} else {
						MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
					}
				}
			}
		}
	}

	// -------------Main Method Start Here -----------------------

	// ---- call button Method Start Here --------------
	private class product_perticulor_api_callasas extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// pDialog is one field shared by every task, so each new task replaces it and
			// onDestroy can dismiss only the latest dialog.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage(getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Only spaces are escaped; any other character in the URL is sent as it is.
			url3 = url3.replaceAll(" ", "%20");
			jsonresponse_call = sh.makeServiceCall(url3, 1);

			if (jsonresponse_call != null) {
				try {

					JSONObject jobj_main = new JSONObject(jsonresponse_call);

					String success = jobj_main.getString("success");

					if (success.equalsIgnoreCase("true")) {

						JSONObject jobjdata = jobj_main
								.getJSONObject("data");

						// ----------------- Products Details Parsing start Here ---------------

						JSONArray array_product_details = jobjdata
								.getJSONArray("Post");

						// Each Post overwrites CALL, so only the last entry's post_content is
						// dialled.
						if (array_product_details.length() != 0) {
							for (int i = 0; i < array_product_details
									.length(); i++) {

								JSONObject abc = array_product_details.getJSONObject(i);

								CALL = abc.getString("post_content");

							}

							// flag is the same field the post request uses, so this task and that
							// one overwrite each other's result.
							flag = 1;
						}
						else {
							flag = 0;
						}
					} else {
						flag = 0;
					}

				} catch (JSONException e) {
					e.printStackTrace();
					flag = 0;
					return null;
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

			// Dials only when the response had at least one Post; on any other result the dialog
			// just closes.
			if(flag==1)
			{
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + CALL));
				startActivity(intent);
			}

		}
	}

	// ---- call button Method Start Here --------------

	// ---- youtube button Method Start Here --------------
	private class product_perticulor_api_youtube extends
			AsyncTask<Void, Void, Void> {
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
			url4 = url4.replaceAll(" ", "%20");
			jsonresponse_youtbu = sh.makeServiceCall(url4, 1);

			if (jsonresponse_youtbu != null) {
				try {

					JSONObject jobj_main = new JSONObject(jsonresponse_youtbu);

					String success = jobj_main.getString("success");

					if (success.equalsIgnoreCase("true")) {

						JSONObject jobjdata = jobj_main
								.getJSONObject("data");

						// ----------------- Products Details Parsing start Here ---------------

						JSONArray array_product_details = jobjdata
								.getJSONArray("Post");

						if (array_product_details.length() != 0) {
							for (int i = 0; i < array_product_details
									.length(); i++) {

								JSONObject abc = array_product_details.getJSONObject(i);

								// As with CALL, the loop leaves only the last Post's post_content
								// in youtube.
								youtube = abc.getString("post_content");

							}

							flag = 1;
						}
						else {
							flag = 0;
						}
					} else {
						flag = 0;
					}

				} catch (JSONException e) {
					e.printStackTrace();
					flag = 0;
					return null;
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

			if(flag==1)
			{
			}

		}
	}

	// ---- youtube button Method Start Here --------------

	// === product perticulor API call Method Start Here ----------------------
	private class product_perticulor_api_call extends
			AsyncTask<Void, Void, Void> {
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
			url = url.replaceAll(" ", "%20");
			jsonresponse = sh.makeServiceCall(url, 1);

			// Replaced before the request is checked, so a failed request leaves both lists empty.
			Gridview_typedata_pertic = new ArrayList<Gridview_type_perticulor>();
			data_shop_tag = new ArrayList<Shop_category>();
			// Image URLs of every post in every category pile up in this one list, so it is
			// cleared here and not per post.
			IMAGES_pro_perticulor.clear();

			if (jsonresponse != null) {
				try {

					JSONObject jobj_main = new JSONObject(jsonresponse);

					String success = jobj_main.getString("success");

					if (success.equalsIgnoreCase("true")) {

						JSONObject jobjdata = jobj_main.getJSONObject("data");

						// ----------------- Child Category Parsing start Here ---------------

						JSONArray array_product_shop_tag_main = jobjdata.getJSONArray("Category");

						// Each Category entry adds its tags and posts to the shared lists, but
						// flagCat, flag and bottom_menu_flag are set again per entry, so the last
						// entry decides them: with two entries where the first has posts and the
						// second an empty Post array, flag ends as 0.
						for (int i = 0; i < array_product_shop_tag_main.length(); i++) {

							JSONObject jobj_shop_tag_main = array_product_shop_tag_main.getJSONObject(i);

							JSONArray array_product_shop_tag = jobj_shop_tag_main.getJSONArray("Child_Cat");

							if (array_product_shop_tag.length() != 0) {
								for (int k = 0; k < array_product_shop_tag.length(); k++) {

									JSONObject abc = array_product_shop_tag.getJSONObject(k);
									Shop_category shop_tag = new Shop_category();

									// Each tag's post_cat_id becomes the content_type_value sent
									// when that tag is tapped.
									shop_tag.menu_item_id = abc.getString("post_cat_id");
									shop_tag.fishName = abc.getString("post_cat_nm");

									data_shop_tag.add(shop_tag);
									flagCat = 1;
								}
							} else {
								flagCat = 0;
							}

							// ----------------- Products Details Parsing start Here ---------------

							JSONArray array_product_details = jobj_shop_tag_main.getJSONArray("Post");

							if (array_product_details.length() != 0) {
								for (int j = 0; j < array_product_details.length(); j++) {

									JSONObject abc = array_product_details.getJSONObject(j);
									Gridview_type_perticulor product_details = new Gridview_type_perticulor();

									product_details.product_Name = abc.getString("post_title");
									product_details.post_excerpt = abc.getString("post_excerpt");
									product_details.post_content = abc.getString("post_content");
									product_details.content_type_id = abc.getString("content_type_id");
									product_details.content_type_value = abc.getString("content_type_value");
									product_details.design_layout_id = abc.getString("design_layout_id");

									// ---------------------- Fetch Image Array Data -------------------------------------

									JSONArray array_images = abc.getJSONArray("Image");

									// Every image URL is added to IMAGES_pro_perticulor, and the
									// first one, at k == 0, becomes the post's product_Image.
									for (int k = 0; k < array_images.length(); k++) {
										HashMap<String, String> map_images = new HashMap<String, String>();

										// Fetch Json Data from Jsonarray main by its position and assign to jsonobject
										JSONObject jobj_images = array_images.getJSONObject(k);

										map_images.put("pro_d_images", jobj_images.getString("image_url"));

										IMAGES_pro_perticulor.add(map_images);

										if(k == 0)
										{
											product_details.product_Image = jobj_images.getString("image_url");
										}
									}

									// ---------------------- Fetch Image Array Data -------------------------------------

									Gridview_typedata_pertic.add(product_details);
								}

								flag = 1;
							} else {
								flag = 0;
							}

							// ++++++++++++++++++++ Design Layout Id Parsing Here +++++++++++++++++++++
							JSONArray array_design_layout_parsing = jobj_shop_tag_main.getJSONArray("design_layout_meta");

							if (array_design_layout_parsing.length() != 0) {
								// Reset before the scan, so a URL left by an earlier request or
								// category is not reused when this entry names no bottom_menu_id.
								url2 = null;
								for (int l = 0; l < array_design_layout_parsing.length(); l++) {

									JSONObject object = array_design_layout_parsing.getJSONObject(l);

									if (object.getString("meta_key").equals("bottom_menu_id")) {
										String design_layout_id = object.getString("meta_value");

										// This runs on the background thread; the offline toast is
										// posted with runOnUiThread because a Toast must be shown
										// from the UI thread.
										if (isNetworkAvailable()) {
											// When design_layout_meta lists several bottom_menu_id
											// entries, the last one sets url2.
											url2 = Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetPostList/10/" + design_layout_id +"/"+ ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
										} else {
											getActivity().runOnUiThread(new Runnable() {
												@Override
												public void run() {
													toast(getString(R.string.nointernet));
												}
											});
										}
									}
								}

								// Set only when a bottom_menu_id entry gave url2.
								bottom_menu_flag = (url2 != null) ? 1 : 0;
							} else {
								bottom_menu_flag = 0;
							}
							// ++++++++++++++++++++ Design Layout Id Parsing Here +++++++++++++++++++++
						}

					} else {

						flag = 0;

					}

				} catch (JSONException e) {
					// A parse error stops the loop; whatever was added and flagged before it
					// stays, and onPostExecute shows that partial result.
					e.printStackTrace();
				}
			} else {
				flag = 0;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Dismissed first, before any adapter work, so the dialog closes whatever the outcome.
			pDialog.dismiss();

			// The bottom menu request starts only after this one ends, because it needs the url2
			// found here; task now refers to it.
			if(bottom_menu_flag == 1)
			{
				task = new api_bottom_menu().execute();
			}
			if (flagCat == 1) {

				if (data_shop_tag.size() == 0) {
					recycler_product_shopCat_tag.setVisibility(View.GONE);
				} else {

					recycler_product_shopCat_tag.setVisibility(View.VISIBLE);
				}
				// ------------------ Shop Tag Adapter -------------------------

				mAdapter_shop_tag = new Adapter_shop_category_tag(getActivity(),  data_shop_tag);
				// A new adapter on the freshly replaced list, so the tag row never shows the
				// previous request's list.
				recycler_product_shopCat_tag.setAdapter(mAdapter_shop_tag);

				// ------------------ Shop Tag Adapter -------------------------
			} else {
				recycler_product_shopCat_tag.setVisibility(View.GONE);
			}

			if (flag == 1) {
				// The search listener filters through this adapter, so a new load also drops any
				// earlier filter.
				mAdaptergrid_perti = new AdapterlistviewType(getActivity(),  Gridview_typedata_pertic);
				recycler_perticut_product.setAdapter(mAdaptergrid_perti);

				// The layout is hidden in both branches; only the post list's visibility depends
				// on flag.
				rel_main_prodct.setVisibility(View.GONE);
				recycler_perticut_product.setVisibility(View.VISIBLE);

			} else {

				recycler_perticut_product.setVisibility(View.GONE);
				rel_main_prodct.setVisibility(View.GONE);
			}
		}
	}

	// === product perticulor API call Method Start Here ----------------------

	// === Bottom Menu API call Method Start Here ----------------------
	private class api_bottom_menu extends
			AsyncTask<Void, Void, Void> {
		/**
		 * Kept per task instance, unlike the flags of the other tasks, which are shared fields.
		 */
		int menu_flag = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// url2 is not null here, because bottom_menu_flag is 1 only when a bottom_menu_id
			// entry set it.
			url2 = url2.replaceAll(" ", "%20");
			// Reuses the jsonresponse field, which the post request has already parsed by the time
			// this task starts.
			jsonresponse = sh.makeServiceCall(url2, 1);

			if (jsonresponse != null) {
				try {

					JSONObject jobj_main = new JSONObject(jsonresponse);

					String success = jobj_main.getString("success");

					if (success.equalsIgnoreCase("true")) {

						// ----------------- Bottom Menu Parsing start Here ---------------

						JSONArray array_menu = jobj_main.getJSONArray("Menu");
						// Created only on a successful response; otherwise the earlier list stays.
						data_bottam = new ArrayList<Data_bottam>();

						if (array_menu.length() != 0) {
							for (int i = 0; i < array_menu.length(); i++) {

								JSONObject jobj_menu = array_menu.getJSONObject(i);

								JSONArray jobj_item = jobj_menu.getJSONArray("Item");

								if(jobj_item.length() > 0)
								{
									// Items of every Menu entry go into one list, but the column
									// count is that of the last non-empty entry: entries of 4 and
									// 3 items give 7 items in 3 columns.
									column_bottam = jobj_item.length();
									for (int j = 0; j < jobj_item.length(); j++) {

										Data_bottam object = new Data_bottam();

										JSONObject object_items = jobj_item.getJSONObject(j);

										object.menu_item_title = object_items.getString("menu_item_title");
										object.content_type_id = object_items.getString("content_type_id");
										object.content_type_value = object_items.getString("content_type_value");
										object.image_url = object_items.getString("image_url");

										data_bottam.add(object);
									}

									menu_flag = 1;
								} else {
									// Like the other flags, the last Menu entry decides: an empty
									// last Item array sets it to 0 even when earlier entries added
									// items.
									menu_flag = 0;
								}
							}
						}
					} else {
						menu_flag = 0;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					menu_flag = 0;
				}
			} else {
				menu_flag = 0;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// On success the grid gets column_bottam columns; its visibility is not set here, so
			// it keeps what the layout gives it.
			if (menu_flag == 1) {

				WrappableGridLayoutManager manager = new WrappableGridLayoutManager(getActivity(), column_bottam);
				product_recycler_bottam_menu.setLayoutManager(manager);

				mAdapter_bottam = new Adapter_last_bottam(getActivity(),  data_bottam);
				product_recycler_bottam_menu.setAdapter(mAdapter_bottam);

			} else {
				// Hidden on any failure, including no response, a false success or a parse error.
				product_recycler_bottam_menu.setVisibility(View.GONE);
			}
		}
	}

	// === Bottom Menu API call Method Start Here ----------------------

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only the task held in task is cancelled, and its dialog dismissed if it is still
		// showing.
		if (task != null) {
			if (task.getStatus() != AsyncTask.Status.FINISHED) {
				task.cancel(true);
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
		}

		// Restores the host's app-name title and menu icon, and sets the button back to toggling
		// the left drawer in place of popping the back stack.
		if (from_shopping == 1)
		{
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
		}
		else
		{
			// The same HomePageDesign test as in bindid, so the restored host is the one whose
			// button was changed there, as long as the preference has not changed in between.
			if(ApplicationPreferences.getValue("HomePageDesign","", getActivity()).equalsIgnoreCase("3"))
			{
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
			}
			else
			{
				MainActivity.txt_app_name.setText(MainActivity.APPName);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
				} else {
					MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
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
}
