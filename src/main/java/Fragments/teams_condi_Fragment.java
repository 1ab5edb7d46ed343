/*
 * Fetches terms-and-conditions HTML from the server and renders it in a WebView. bindid builds a
 * URL carrying the stored database name and starts web_teams, which keeps the "termscondition"
 * text in data_con and sets flag. onPostExecute then configures the WebView, with a client that
 * loads links in place, closes a loading dialog and reports errors, and loads data_con.
 * onDestroyView cancels the task and closes the wait dialog.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarozo.brarozo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class teams_condi_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
	
	View view;
	WebView webview_teams;
	/**
	 * A second dialog shown while the WebView renders, separate from pDialog used during the
	 * request; onPageFinished closes it.
	 */
	private ProgressDialog progressBar;
	String jsonresponse, P_Id,data_con;
	ServiceHandler sh;
	ProgressDialog pDialog;
	String url;
	AsyncTask<Void, Void, Void> task;
	int flag = 0;
	public teams_condi_Fragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.teams_codi_fragment, null);
		bindid(view);
		return view;
	}
	private void bindid(View v_bind) {
		sh = new ServiceHandler();
		webview_teams =(WebView)v_bind.findViewById(R.id.webview_teams);
		if (isNetworkAvailable()) {
			// For db_name "shop" this becomes the API base followed by "terms/get?db=shop"; the
			// value is appended unencoded and only spaces are escaped later.
			url =  Utility.getAPI(1, getActivity()) +"terms/get?" + "db="+ ApplicationPreferences.getValue("db_name",getActivity());
			task = new web_teams().execute();
		} else {
			toast(getString(R.string.nointernet));
		}
	}

	@Override
	public void onClick(View v) {

		final int id = v.getId();
		switch (id) {
		default:
			break;
		}

	}

	@Override
	public void onDestroyView() {
		// cancel on a task that has already finished has no effect, so no status check is needed
		// here.
		if (task != null) {
			task.cancel(true);
		}
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
		super.onDestroyView();
	}

	private class web_teams extends AsyncTask<Void, Void, Void> {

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
			url = url.replaceAll(" ", "%20");
			jsonresponse = sh.makeServiceCall(url, 1);
			if (jsonresponse != null) {
				JSONObject jasonObject;
				try {
					jasonObject = new JSONObject(jsonresponse);
					// A missing "success" key throws, and the catch sets flag to 0.
					String succsess = jasonObject.getString("success");
					if (succsess.equalsIgnoreCase("true")) {
					JSONArray jsonterms=jasonObject.getJSONArray("Term");
						
						// the last entry's text is the one shown
						for(int i=0;i<jsonterms.length();i++)
						{
							JSONObject terms=jsonterms.getJSONObject(i);
							// data_con is overwritten each pass; an empty "Term" array leaves
							// flag at 0.
							data_con=terms.getString("termscondition");
							
						}
						flag = jsonterms.length() > 0 ? 1 : 0;
					}
					else
						flag=0;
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
				// Connectivity is checked again before rendering, since it may have dropped while
				// the request ran.
				if (isNetworkAvailable()) {
					webview_teams.getSettings().setJavaScriptEnabled(true);
					webview_teams.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
					final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

					// Shown before loadDataWithBaseURL so it covers rendering; onPageFinished
					// dismisses it.
					progressBar = ProgressDialog.show(getActivity(), "Loading","please Wait...");

					webview_teams.setWebViewClient(new WebViewClient() {
						// Returning true after loading the URL keeps followed links inside this
						// WebView.
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}

						@Override
						public void onPageFinished(WebView view, String url) {
							if (progressBar.isShowing()) {
								progressBar.dismiss();
							}
						} 

						// Shows the error description in the alert; the OK button only closes it.
						public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
							alertDialog.setTitle("Error");
							alertDialog.setMessage(description);
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									return;
								}
							});
							alertDialog.show();
						}
					});

					// data_con is rendered as UTF-8 HTML with no base URL.
					webview_teams.loadDataWithBaseURL(null, data_con,"text/html", "UTF-8", null);

				} else {
					toast(getString(R.string.nointernet));
				}
			}
		}
	}

}
