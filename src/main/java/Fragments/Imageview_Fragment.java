/*
 * Shows one image in a zoomable view and sets the post's title from the server. bindid reads the
 * fragment arguments and loads the post_content URL into the view through Glide. It turns the host
 * activity's menu icon into a back arrow and starts product_perticulor_api_call. When that call
 * returns a non-empty Post array, onPostExecute sets the title bar to post_title and reloads the
 * image from the server's URL. HomePageDesign "3" picks MainActivity_Dynamic_Home's static views,
 * and any other value picks MainActivity's. onDestroy restores the chosen activity's app name and
 * drawer toggle. The update button opens Dynamic_Fragment with the id taken from the response.
 */
package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class Imageview_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    View view;
    ServiceHandler sh;
    int flag = 0;
    SubsamplingScaleImageView imageview_m;
    ProgressDialog pDialog;
    /**
     * Defaulted to "" so they can be read before the API call has filled them, as the update
     * button does with content_type_value_id.
     */
    String jsonresponse, url, post_title = "", post_content_img = "", content_type_value_id = "";
    AsyncTask<Void, Void, Void> task;
    String post_content, content_type_id, content_type_value;
    TextView btn_updatePhoto;


    String from_page, back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.imageview_fragment, null);

        bindid(view);

        return view;
    }

    private void bindid(View view) {
        sh = new ServiceHandler();

        //Bindviews
        imageview_m = (SubsamplingScaleImageView) view.findViewById(R.id.imageview_m);
        imageview_m.setMaxScale(1200);
        btn_updatePhoto = (TextView)view.findViewById(R.id.txt_update_photo);
        // Color.parseColor throws IllegalArgumentException if the stored AppColor is not a color
        // string such as "#FF0000".
        btn_updatePhoto.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));

        // Only userType_id "1" makes the button visible here; any other value leaves the
        // visibility set by the layout.
        if(ApplicationPreferences.getValue("userType_id",getActivity()).equals("1")){
            btn_updatePhoto.setVisibility(View.VISIBLE);
        }
        imageview_m.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_FIXED);

        // This same HomePageDesign check is repeated in onDestroy and onPostExecute; all three
        // must pick the same activity, or the title and icon are changed on one activity and
        // restored on the other.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            // The two-argument getDrawable with a theme exists from API 21; older devices use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else{
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Pops this fragment and shows the title that the caller passed as "back".
                    MainActivity_Dynamic_Home.ManageBackstack();
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
                }
            });
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else{
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainActivity.ManageBackstack();
                    MainActivity.txt_app_name.setText(back);
                }
            });
        }

        Bundle bundle = getArguments();

        // Without arguments no image is loaded, no API call starts and the update button gets no
        // click listener.
        if (bundle != null) {
            from_page = bundle.getString("from_sub_item_fragment", "");
            back = bundle.getString("back", "");
            post_content = bundle.getString("post_content", "");

            // Shows the image from the arguments at once; onPostExecute may replace it with the
            // server's post_content image later.
            Glide.with(getActivity()).load(post_content).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    imageview_m.setImage(ImageSource.bitmap(resource));
                }
            });
            //SET INTENT KEYS
            content_type_id = bundle.getString("content_type_id", "");
            content_type_value = bundle.getString("content_type_value", "");

            btn_updatePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fragment = new Dynamic_Fragment();
                    // These are fixed values passed to Dynamic_Fragment, whatever this fragment's
                    // own content type is.
                    bundle.putString("content_type_id", "7");
                    bundle.putString("content_type_value", "1");
                    // content_type_value_id stays "" until the API call has finished, so a tap
                    // before then sends an empty id. Dynamic_Fragment posts it with the form.
                    bundle.putString("content_type_value_id", content_type_value_id);
                    bundle.putString("back", null);
                    fragment.setArguments(bundle);
                    // add rather than replace keeps this fragment under the new one, and
                    // addToBackStack lets back return to it.
                    ft.add(R.id.main_fragment, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            });
            //API CALL
            if (isNetworkAvailable()) {
                // For example, content_type_id "3", content_type_value "12", db_name "shop" and
                // User_id "5" give base + app_method + "3/12/shop/5".
                url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity());
                task = new product_perticulor_api_call().execute();
            } else {
                toast(getString(R.string.nointernet));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only an unfinished task is cancelled, and only then is its dialog dismissed; a finished
        // task already dismissed it in onPostExecute.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // Restores the app name and replaces the back arrow with the menu icon, which toggles the
        // drawer again.
        if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        } else {
            MainActivity.txt_app_name.setText(MainActivity.APPName);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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


    private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            // Only spaces are escaped, as in the URL built in bindid.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            if (jsonresponse != null) {
                try {
                    JSONObject jobj = new JSONObject(jsonresponse);
                    String success = jobj.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject jsonObject = jobj.getJSONObject("data");
                        JSONArray jsonArray = jsonObject.getJSONArray("Post");
                        // An empty Post array sets flag 0, so the title and the image from the
                        // arguments stay as they are.
                        if (jsonArray.length() != 0) {
                            // Each pass overwrites the three fields, so only the last post's
                            // title, image and content_type_value are kept.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                post_title = obj.getString("post_title");
                                post_content_img = obj.getString("post_content");
                                content_type_value_id = obj.getString("content_type_value");
                            }
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                    } else {
                        flag = 0;
                    }
                } catch (JSONException e) {
                    flag = 0;
                    e.printStackTrace();
                }
            } else {
                flag = 0;
            }

            return null;
        }

        // can use UI thread here

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(final Void success) {
            super.onPostExecute(success);
            // Dismissed before flag is checked, so the dialog closes whether or not the call
            // succeeded.
            pDialog.dismiss();
            if (flag == 1) {
                // The title goes to the same activity that bindid uses for the HomePageDesign.
                if (ApplicationPreferences.getValue("HomePageDesign", "", getActivity()).equalsIgnoreCase("3")) {
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(post_title);
                } else {
                    MainActivity.txt_app_name.setText(post_title);
                }

                //Glide to load image url to a imageview in bitmap form
                Glide.with(getActivity()).load(post_content_img).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                       // Replaces the bitmap loaded earlier in bindid with the server's image.
                       imageview_m.setImage(ImageSource.bitmap(resource));
                    }
                });

            }
        }
    }
}
