/*
 * Shows one image page per map in the list, loading each map's "images" URL with Glide, and turns
 * a tap on a page into navigation chosen by that map's "design_layout_id". Five ids add a fragment
 * over R.id.main_fragment and set the title on one of two activities' static text views, and two
 * ids start a camera activity. Five more ids build a request URL and run a background task that
 * keeps the last post's "post_content", then dials it, plays it as audio, or opens it as a PDF, a
 * web page or a plain view intent. The tasks share the adapter's flag, pDialog, task, URL and
 * result fields. onPreExecute shows a blocking dialog, doInBackground sets flag, and onPostExecute
 * dismisses the dialog and acts only when flag is 1.
 */
package LorsaTo;

import Fragments.Dynamic_Fragment;
import Fragments.Menu_click_Fragment;
import Fragments.Sub_item_Fragment;
import Fragments.Webview_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.ImageViolation_Activity;
import com.brarozo.brarozo.ImageViolation_Activity_sec;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidingImage_Adapter extends PagerAdapter{
	
	
	/**
	 * One map per page, indexed by pager position. The constructor swaps this list for the
	 * caller's own list, so any change the caller makes to it is seen here.
	 */
	ArrayList<HashMap<String, String>> IMAGES=new ArrayList<HashMap<String,String>>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Holds the map of the most recently instantiated or tapped page. instantiateItem and every
	 * click handler overwrite this one field.
	 */
	HashMap<String, String> resultp = new HashMap<String, String>();

	/**
	 * Each field receives the last "post_content" found by one of the five tasks and is read by
	 * that task's onPostExecute.
	 */
	String youtube, browser, pdff, CALL, audio;
	String jsonresponse_youtbu, jsonresponse_browser, jsonresponse_pdf, jsonresponse_call, jsonresponse_adio;
	/**
	 * One URL per task. The click handler sets it just before execute(), and doInBackground reads
	 * it and rewrites it with spaces encoded.
	 */
	String url3, url4, url5, url6, url7;
	ServiceHandler sh;
	/**
	 * Written on the background thread and read in onPostExecute. It is 1 only when the response
	 * had success "true" and a non-empty Post array; every other outcome sets it to 0.
	 */
	int flag = 0;
	/**
	 * The most recently started task. A new tap replaces it without touching an earlier one.
	 */
	AsyncTask<Void, Void, Void> task;
	/**
	 * Recreated by each task's onPreExecute, so it always points at the dialog shown last.
	 */
	ProgressDialog pDialog;



	
	/**
	 * The context is cast to FragmentActivity on taps that open fragments, so it must be one for
	 * those layout ids.
	 */
	public SlidingImage_Adapter(Context context,ArrayList<HashMap<String, String>> IMAGES) {
		this.context=context;
		this.IMAGES=IMAGES;
		inflater = LayoutInflater.from(context);
		sh = new ServiceHandler();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the layout returned by instantiateItem, so removing it from the container
		// drops the page.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Page count follows the list size, so an empty list shows no pages.
		return IMAGES.size();
	}


    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // Inflated with attachToRoot false because it is added to the container explicitly below.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        // The pager may create neighbouring pages ahead of the visible one, so this value need not
        // be the page on screen.
        resultp = IMAGES.get(position);

        // The view id comes from the com.adeel.library R class, while the layout id comes from the
        // app's own R class.
        ImageView imageView = (ImageView) imageLayout
                .findViewById(com.adeel.library.R.id.image);

        Glide.with(context).load(resultp.get("images")).into(imageView);

        // Index 0 puts the new page first among the container's children. Which page shows is
        // decided by the pager, not by child order.
        view.addView(imageLayout, 0);

        // The listener captures the final position, which is why the tap can look its map up
        // again.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Use the item of the clicked page, not the last instantiated one
                resultp = IMAGES.get(position);

                // Every entry must carry "design_layout_id", or this call fails on null. An id
                // matching none of the branches makes the tap do nothing. The banner lies on the
                // home, where the drawer is closed, so no branch toggles it.
                if (resultp.get("design_layout_id").equalsIgnoreCase("5")) {

                    // Fragment branch: the fragment is added rather than replaced, and the
                    // transaction goes onto the back stack, so Back pops it and shows what lay
                    // beneath.
                    Bundle args = new Bundle();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Menu_click_Fragment offfrag = new Menu_click_Fragment();
                    // P_Id carries menu_item_id and back carries the title. The fragment reads
                    // these keys.
                    args.putString("P_Id", resultp.get("menu_item_id"));
                    args.putString("content_type_id", resultp.get("content_type_id"));
                    args.putString("content_type_value", resultp.get("content_type_value"));
                    args.putString("back", resultp.get("menu_item_title"));
                    offfrag.setArguments(args);
                    fragmentTransaction.add(R.id.main_fragment, offfrag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    // An unset preference reads as "", so only a stored "3" (in any case) sets the
                    // dynamic home's title. Any other value, such as "2", sets MainActivity's
                    // title instead.
                    if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(resultp.get("menu_item_title"));
                    }else {
                        MainActivity.txt_app_name.setText(resultp.get("menu_item_title"));
                    }

                } else if (resultp.get("design_layout_id").equalsIgnoreCase("6")) {

                    // The web fragment receives only the two content keys, with no P_Id or back.
                    Bundle args = new Bundle();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Webview_Fragment offfrag = new Webview_Fragment();
                    args.putString("content_type_id", resultp.get("content_type_id"));
                    args.putString("content_type_value", resultp.get("content_type_value"));
                    offfrag.setArguments(args);
                    fragmentTransaction.add(R.id.main_fragment, offfrag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(resultp.get("menu_item_title"));
                    }else {
                        MainActivity.txt_app_name.setText(resultp.get("menu_item_title"));
                    }

                } else if (resultp.get("design_layout_id").equalsIgnoreCase("7")) {

                    // Same arguments as id 5, but the page opened is Sub_item_Fragment.
                    Bundle args = new Bundle();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Sub_item_Fragment offfrag = new Sub_item_Fragment();
                    args.putString("P_Id", resultp.get("menu_item_id"));
                    args.putString("content_type_id", resultp.get("content_type_id"));
                    args.putString("content_type_value", resultp.get("content_type_value"));
                    args.putString("back", resultp.get("menu_item_title"));
                    offfrag.setArguments(args);
                    fragmentTransaction.add(R.id.main_fragment, offfrag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(resultp.get("menu_item_title"));
                    }else {
                        MainActivity.txt_app_name.setText(resultp.get("menu_item_title"));
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("8")) {

                    // Camera layouts start an activity instead of a fragment and set no title.
                    Intent intent = new Intent(context,
                            ImageViolation_Activity.class);
                    // Both camera branches pass type "Camera" plus the title and both content
                    // keys.
                    intent.putExtra("type", "Camera");
                    intent.putExtra("product_Name", resultp.get("menu_item_title"));
                    intent.putExtra("content_type_id", resultp.get("content_type_id"));
                    intent.putExtra("content_type_value", resultp.get("content_type_value"));
                    context.startActivity(intent);

                } else if (resultp.get("design_layout_id").equalsIgnoreCase("18")) {

                    // Id 18 differs from 8 only in the activity it starts.
                    Intent intent = new Intent(context,
                            ImageViolation_Activity_sec.class);
                    intent.putExtra("type", "Camera");
                    intent.putExtra("product_Name", resultp.get("menu_item_title"));
                    intent.putExtra("content_type_id", resultp.get("content_type_id"));
                    intent.putExtra("content_type_value", resultp.get("content_type_value"));
                    context.startActivity(intent);

                } else if (resultp.get("design_layout_id").equalsIgnoreCase("12")) {


                    // URL is the API_CHANGE preference (defaulting to api_url), then app_method,
                    // then content_type_id/content_type_value/db_name/User_id. For ids "4" and "a
                    // b" that gives base+method+"4/a b/db/7", and the task later encodes it to
                    // "4/a%20b/db/7".
                    if (isNetworkAvailable()) {
                        url3 = ApplicationPreferences.getValue("API_CHANGE",context.getString(R.string.api_url), context)+ Sub_Splash_Screen.app_method+resultp.get("content_type_id")+"/"+resultp.get("content_type_value")+"/"+ApplicationPreferences.getValue("db_name", context)+"/"+ApplicationPreferences.getValue("User_id", context);
                        // The call task reads url3, so the assignment must come before execute().
                        task = new product_perticulor_api_call().execute();
                    } else {
                        // With no network, no request is made and only this toast is shown.
                        Toast.makeText(context, "No internet connection. ",
                                Toast.LENGTH_LONG).show();
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("15")) {

                    // Same URL shape, sent to the task that opens the result with a view intent.
                    if (isNetworkAvailable()) {
                        url4 = ApplicationPreferences.getValue("API_CHANGE",context.getString(R.string.api_url), context)+ Sub_Splash_Screen.app_method+resultp.get("content_type_id")+"/"+resultp.get("content_type_value")+"/"+ApplicationPreferences.getValue("db_name", context)+"/"+ApplicationPreferences.getValue("User_id", context);
                        task = new product_perticulor_api_youtube().execute();
                    } else {
                        Toast.makeText(context, "No internet connection. ",
                                Toast.LENGTH_LONG).show();
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("17")) {

                    // Same URL shape, sent to the task that opens the result as a web page.
                    if (isNetworkAvailable()) {
                        url5 = ApplicationPreferences.getValue("API_CHANGE",context.getString(R.string.api_url), context)+ Sub_Splash_Screen.app_method+resultp.get("content_type_id")+"/"+resultp.get("content_type_value")+"/"+ApplicationPreferences.getValue("db_name", context)+"/"+ApplicationPreferences.getValue("User_id", context);
                        task = new product_perticulor_api_browser().execute();
                    } else {
                        Toast.makeText(context, "No internet connection. ",
                                Toast.LENGTH_LONG).show();
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("14")) {

                    // Same URL shape, sent to the task that opens the result as a PDF.
                    if (isNetworkAvailable()) {
                        url6 = ApplicationPreferences.getValue("API_CHANGE",context.getString(R.string.api_url), context)+ Sub_Splash_Screen.app_method+resultp.get("content_type_id")+"/"+resultp.get("content_type_value")+"/"+ApplicationPreferences.getValue("db_name", context)+"/"+ApplicationPreferences.getValue("User_id", context);
                        task = new product_perticulor_api_pdf().execute();
                    } else {
                        Toast.makeText(context, "No internet connection. ",
                                Toast.LENGTH_LONG).show();
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("16")) {

                    if (isNetworkAvailable()) {
                        // Same URL shape, sent to the task that plays the result as audio.
                        url7 = ApplicationPreferences.getValue("API_CHANGE",context.getString(R.string.api_url), context)+ Sub_Splash_Screen.app_method+resultp.get("content_type_id")+"/"+resultp.get("content_type_value")+"/"+ApplicationPreferences.getValue("db_name", context)+"/"+ApplicationPreferences.getValue("User_id", context);
                        task = new product_perticulor_api_adio().execute();
                    } else {
                        Toast.makeText(context, "No internet connection. ",
                                Toast.LENGTH_LONG).show();
                    }


                } else if (resultp.get("design_layout_id").equalsIgnoreCase("22")) {

                    // Ids 22 and 23 take identical paths: a Dynamic_Fragment with the same four
                    // arguments.
                    Bundle args = new Bundle();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Dynamic_Fragment offfrag = new Dynamic_Fragment();
                    args.putString("P_Id", resultp.get("menu_item_id"));
                    args.putString("content_type_id", resultp.get("content_type_id"));
                    args.putString("content_type_value", resultp.get("content_type_value"));
                    args.putString("back", resultp.get("menu_item_title"));
                    offfrag.setArguments(args);
                    fragmentTransaction.add(R.id.main_fragment, offfrag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(resultp.get("menu_item_title"));
                    }else {
                        MainActivity.txt_app_name.setText(resultp.get("menu_item_title"));
                    }


                }

                else if (resultp.get("design_layout_id").equalsIgnoreCase("23")) {

                    Bundle args = new Bundle();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Dynamic_Fragment offfrag = new Dynamic_Fragment();
                    args.putString("P_Id", resultp.get("menu_item_id"));
                    args.putString("content_type_id", resultp.get("content_type_id"));
                    args.putString("content_type_value", resultp.get("content_type_value"));
                    args.putString("back", resultp.get("menu_item_title"));
                    offfrag.setArguments(args);
                    fragmentTransaction.add(R.id.main_fragment, offfrag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                        MainActivity_Dynamic_Home.txt_app_name_home.setText(resultp.get("menu_item_title"));
                    }else {
                        MainActivity.txt_app_name.setText(resultp.get("menu_item_title"));
                    }


                }

            }
        });

        return imageLayout;
    }
	

	
	

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's layout view is its own key object, so the view and the key match by
		// identity.
		return view.equals(object);
	}

	/**
	 * No adapter state is saved, so nothing is restored.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
	/**
	 * Returns true while a network is connected or still connecting. It returns false when there
	 * is no active network, or when the system throws SecurityException, for example if the
	 * network-state permission is missing.
	 */
	public boolean isNetworkAvailable() {
		// To get connectivity status of device
		boolean networkAvailable = false;
		try {
			ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			networkAvailable = networkInfo != null
					&& networkInfo.isConnectedOrConnecting();
		} catch (SecurityException e) {

		}
		return networkAvailable;
	}

	/**
	 * Fetches a phone number and dials it.
	 */
	private class product_perticulor_api_call extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {

			// Only spaces are encoded. Other reserved characters in the preference or content
			// values pass through unchanged.
			url3 = url3.replaceAll(" ", "%20");

			// A null response, like any parse failure below, leaves flag at 0, so onPostExecute
			// only closes the dialog.
			jsonresponse_call = sh.makeServiceCall(url3, 1);

			if (jsonresponse_call != null) {
				try {

					JSONObject jsonobjt = new JSONObject(jsonresponse_call);

					// A missing "success" key throws JSONException, which the catch turns into
					// flag 0. The value "TRUE" also passes this test.
					String flag_check = jsonobjt.getString("success");

					if (flag_check.equalsIgnoreCase("true")) {

						JSONObject json1 = jsonobjt.getJSONObject("data");

						JSONArray jarray = json1.getJSONArray("Post");
						if (jarray.length() != 0) {

							// Every post overwrites the field, so with three posts the third one's
							// content is used.
							for (int i = 0; i < jarray.length(); i++) {

								JSONObject json = jarray.getJSONObject(i);

								CALL = json.getString("post_content");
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
			// Runs on the UI thread before the request. A dialog that cannot be cancelled blocks
			// input until onPostExecute dismisses it.
			pDialog = new ProgressDialog(context);
			pDialog.setMessage(context.getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Dismissed first, so the dialog closes whether or not anything is launched.
			pDialog.dismiss();

			if (flag == 1) {

				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// The post content goes straight after "tel:", so it must already be a dialable
				// number.
				callIntent.setData(Uri.parse("tel:" + CALL));
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					// Without the call permission nothing is dialed
					return;
				}
				// Starting ACTION_CALL dials at once, with no confirmation screen.
				context.startActivity(callIntent);

			}

		}
	}

	/**
	 * Fetches an audio URL and hands it to a player app.
	 */
	private class product_perticulor_api_adio extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Same request, parsing and flag rules as the call task, using url7.
			url7 = url7.replaceAll(" ", "%20");

			jsonresponse_adio = sh.makeServiceCall(url7, 1);

			if (jsonresponse_adio != null) {
				try {

					JSONObject jsonobjt = new JSONObject(jsonresponse_adio);

					String flag_check = jsonobjt.getString("success");

					if (flag_check.equalsIgnoreCase("true")) {

						JSONObject json1 = jsonobjt.getJSONObject("data");

						JSONArray jarray = json1.getJSONArray("Post");
						if (jarray.length() != 0) {

							for (int i = 0; i < jarray.length(); i++) {

								JSONObject json = jarray.getJSONObject(i);

								audio = json.getString("post_content");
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
			pDialog = new ProgressDialog(context);
			pDialog.setMessage(context.getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();

			if (flag == 1) {

				try {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					// The MIME type is fixed to audio/mp3 whatever the URL points to.
					i.setDataAndType(Uri.parse(audio), "audio/mp3");
					// If no app can handle the intent, a short message is shown instead.
					context.startActivity(i);
				} catch (Exception e) {
					Toast.makeText(context,
							"No Application available to play audio",
							Toast.LENGTH_SHORT).show();
				}
			}

		}
	}

	/**
	 * Fetches a document URL and opens it with a viewer app.
	 */
	private class product_perticulor_api_pdf extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Same request, parsing and flag rules as the call task, using url6.
			url6 = url6.replaceAll(" ", "%20");

			jsonresponse_pdf = sh.makeServiceCall(url6, 1);

			if (jsonresponse_pdf != null) {
				try {

					JSONObject jsonobjt = new JSONObject(jsonresponse_pdf);

					String flag_check = jsonobjt.getString("success");

					if (flag_check.equalsIgnoreCase("true")) {

						JSONObject json1 = jsonobjt.getJSONObject("data");

						JSONArray jarray = json1.getJSONArray("Post");
						if (jarray.length() != 0) {

							for (int i = 0; i < jarray.length(); i++) {

								JSONObject json = jarray.getJSONObject(i);

								pdff = json.getString("post_content");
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
			pDialog = new ProgressDialog(context);
			pDialog.setMessage(context.getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();

			if (flag == 1) {

				try {
					// No MIME type is set, so the system matches apps by URL alone.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(pdff));
					context.startActivity(intent);
				} catch (Exception e) {
					// When no viewer is found, the toast is followed by an attempt to open a store
					// page for one.
					Toast.makeText(context,
							"No Application available to view PDF",
							Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Opens a store page through the "market" scheme. On a device with no store
					// app, nothing more is opened.
					intent.setData(Uri.parse("market://details?id="
							+ "com.adobe.reader"));
					try {
						context.startActivity(intent);
					} catch (ActivityNotFoundException ex) {
					}
				}
			}

		}
	}

	/**
	 * Fetches an address and opens it in a browser.
	 */
	private class product_perticulor_api_browser extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {

			// Same request, parsing and flag rules as the call task, using url5.
			url5 = url5.replaceAll(" ", "%20");

			jsonresponse_browser = sh.makeServiceCall(url5, 1);

			if (jsonresponse_browser != null) {
				try {

					JSONObject jsonobjt = new JSONObject(jsonresponse_browser);

					String flag_check = jsonobjt.getString("success");

					if (flag_check.equalsIgnoreCase("true")) {

						JSONObject json1 = jsonobjt.getJSONObject("data");

						JSONArray jarray = json1.getJSONArray("Post");
						if (jarray.length() != 0) {

							for (int i = 0; i < jarray.length(); i++) {

								JSONObject json = jarray.getJSONObject(i);

								browser = json.getString("post_content");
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
			pDialog = new ProgressDialog(context);
			pDialog.setMessage(context.getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();

			if (flag == 1) {

				if (!browser.startsWith("http://")
						&& !browser.startsWith("https://")) {
					browser = "http://" + browser;
				}
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(browser));
				try {
					// Only ActivityNotFoundException is caught here, and it is just printed, so
					// the user sees no message.
					context.startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Fetches a link and opens it with any app that handles a view intent for it.
	 */
	private class product_perticulor_api_youtube extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Same request, parsing and flag rules as the call task, using url4.
			url4 = url4.replaceAll(" ", "%20");

			jsonresponse_youtbu = sh.makeServiceCall(url4, 1);

			if (jsonresponse_youtbu != null) {
				try {

					JSONObject jsonobjt = new JSONObject(jsonresponse_youtbu);

					String flag_check = jsonobjt.getString("success");

					if (flag_check.equalsIgnoreCase("true")) {

						JSONObject json1 = jsonobjt.getJSONObject("data");

						JSONArray jarray = json1.getJSONArray("Post");

						if (jarray.length() != 0) {

							for (int i = 0; i < jarray.length(); i++) {

								JSONObject json = jarray.getJSONObject(i);

								youtube = json.getString("post_content");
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
			pDialog = new ProgressDialog(context);
			pDialog.setMessage(context.getString(R.string.plzwait));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();

			if (flag == 1) {
				try {
					// Any failure to start the activity is printed only, so the tap silently does
					// nothing.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
