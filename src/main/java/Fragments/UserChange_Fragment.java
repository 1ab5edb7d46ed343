/*
 * Shows a zoomable image passed in the arguments, then fetches the matching post from the server
 * and, when one comes back, replaces the image and the host title with that post's. bindid wires
 * the views, turns the host activity's menu button into a back arrow, loads the argument image
 * with Glide and starts product_perticulor_api_call. That task writes post_title,
 * post_content_img, content_type_value_id and flag on a background thread, and its onPostExecute
 * reads them on the UI thread. The update button opens Dynamic_Fragment with the fetched
 * content_type_value_id, so before the request finishes it passes the empty default. onDestroy
 * cancels a running request and restores the host's title and drawer button.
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

public class UserChange_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    View view;
    ServiceHandler sh;
    ProgressDialog pDialog;

    /**
     * Set by the background task: 1 when the response had success "true" and a non-empty Post
     * array, 0 in every other case; onPostExecute only touches the screen on 1.
     */
    int flag = 0;

    /**
     * Built in bindid from the API base, app_method, the two content type arguments, db_name and
     * User_id; the task overwrites it with spaces turned into %20 before sending.
     */
    String url;
    String jsonresponse;

    SubsamplingScaleImageView imageview_m;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    AsyncTask<Void, Void,Void> task;

    /**
     * Copied from the fragment arguments in bindid; back is written to the host title after the
     * back arrow pops the back stack.
     */
    String from_page,back,post_content,content_type_id,content_type_value;

    String post_title="";

    /**
     * Filled from the response; content_type_value_id stays empty until a request succeeds and is
     * then handed on by the update button.
     */
    String post_content_img="",content_type_value_id="";

    /**
     * bindid makes it visible only when userType_id is "1" and never hides it, so for other users
     * it keeps the visibility the layout gives it.
     */
    TextView btn_updatePhoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // resolved against container.
        view= inflater.inflate(R.layout.imageview_fragment,null);
        bindid(view);
        return  view;
    }

    private void bindid(View view_m) {
        sh=new ServiceHandler();

        imageview_m=(SubsamplingScaleImageView)view_m.findViewById(R.id.imageview_m);
        imageview_m.setMaxScale(1200.0f);

        btn_updatePhoto = (TextView)view_m.findViewById(R.id.txt_update_photo);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // AppColor preference must hold a valid colour such as "#RRGGBB" before this fragment
        // opens.
        btn_updatePhoto.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor",getActivity())));
        if (ApplicationPreferences.getValue("userType_id",getActivity()).equals("1")){
            btn_updatePhoto.setVisibility(View.VISIBLE);
        }


        // On double tap the zoom keeps the tapped point of the image in place instead of centring
        // it.
        imageview_m.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_FIXED);

        // HomePageDesign "3" selects MainActivity_Dynamic_Home as host; any other value, including
        // the empty default, targets MainActivity. Both branches make the shared menu button a
        // back arrow until onDestroy puts the drawer icon back.
        if (ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")) {
            // The getDrawable overload taking a Theme exists only from API 21, so older devices
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                    // Sets the title to the back argument after popping, because onPostExecute may
                    // have replaced it with the post title.
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(back);

                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity.img_menu.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,getActivity().getApplicationContext().getTheme()));
            } else {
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

        // Without arguments no image is loaded, no request is made and the update button gets no
        // click listener.
        Bundle bundle = getArguments();
        if (bundle != null) {
            from_page = bundle.getString("from_sub_item_fragment", "");
            back = bundle.getString("back", "");
            post_content = bundle.getString("post_content", "");

            // Shows the image URL from post_content at once; the SimpleTarget hands the decoded
            // bitmap to the zoomable view. If this load finishes after the post image below, it
            // overwrites it.
            Glide.with(getActivity())
                    .load(post_content)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                            imageview_m.setImage(ImageSource.bitmap(bitmap));
                        }
                    });

            content_type_id = bundle.getString("content_type_id","");
            content_type_value = bundle.getString("content_type_value","");

            // Adds Dynamic_Fragment over this one in R.id.main_fragment with content type "7" and
            // value "1". Using add rather than replace keeps this fragment underneath, and
            // addToBackStack lets Back return to it.
            btn_updatePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    android.support.v4.app.FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    Dynamic_Fragment fragment = new Dynamic_Fragment();

                    bundle.putString("content_type_id", "7");
                    bundle.putString("content_type_value", "1");
                    bundle.putString("content_type_value_id", content_type_value_id);
                    bundle.putString("back", null);
                    fragment.setArguments(bundle);
                    transaction.add(R.id.main_fragment, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });

            if (isNetworkAvailable()) {
                // For example, base "B", app_method "m/", ids "5" and "12", db_name "d" and
                // User_id "u" give "Bm/5/12/d/u".
                url = Utility.getAPI(1,getActivity())+ Sub_Splash_Screen.app_method+content_type_id+"/"+content_type_value+"/"+ApplicationPreferences.getValue("db_name",getActivity())+"/"+ApplicationPreferences.getValue("User_id",getActivity());
                task = new product_perticulor_api_call().execute();
            } else {
                toast(getString(R.string.nointernet));
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background thread, and a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute. The dialog would therefore stay on screen unless
        // it is dismissed here.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // Puts back the app name that the back arrow or onPostExecute may have overwritten.
        if (ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
        }else {
            MainActivity.txt_app_name.setText(MainActivity.APPName);
        }

        // Undoes the back-arrow setup from bindid: the shared menu button shows the menu icon
        // again and toggles the left drawer.
        if (ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            });

        } else {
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



    /**
     * Runs the request on a background thread and parses it there; results reach onPostExecute
     * through the fragment's fields rather than through the Void result.
     */
    private class product_perticulor_api_call extends AsyncTask<Void, Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // Each space becomes %20, for example "a b/c" becomes "a%20b/c"; the url field itself
            // is overwritten.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // A null response, a success value other than "true" (compared ignoring case), an
            // empty Post array and any JSONException all leave flag at 0.
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObject=new JSONObject(jsonresponse);
                    String success=jsonObject.getString("success");
                    if(success.equalsIgnoreCase("true"))
                    {
                        JSONObject jsonObject_result=jsonObject.getJSONObject("data");
                        JSONArray jsonArray=jsonObject_result.getJSONArray("Post");
                        if(jsonArray.length()!=0) {
                            // Each post overwrites the three fields, so only the last one counts;
                            // with posts A and B, the title, image and id all come from B.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject_posts = jsonArray.getJSONObject(i);
                                post_title = jsonObject_posts.getString("post_title");
                                post_content_img = jsonObject_posts.getString("post_content");
                                content_type_value_id = jsonObject_posts.getString("content_type_value");
                            }
                            flag = 1;
                        }else {
                            flag=0;
                        }
                    }else {
                        flag=0;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag=0;
                }
            } else {
                flag=0;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getString(R.string.plzwait));
            // Not cancelable, so the user cannot dismiss it while the request runs; it is
            // dismissed in onPostExecute whatever the result, or in onDestroy if the request is cancelled.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed before flag is checked, so it also closes on failure; a
            // failure shows no message and leaves the argument image and title in place.
            pDialog.dismiss();



            if(flag==1){
                // Writes to the title of the host activity selected by the HomePageDesign
                // preference.
                if (ApplicationPreferences.getValue("HomePageDesign","",getActivity()).equalsIgnoreCase("3")) {
                    MainActivity_Dynamic_Home.txt_app_name_home.setText(post_title);
                } else {
                    MainActivity.txt_app_name.setText(post_title);
                }

                // Replaces the argument image with the post's image. If this load fails, the
                // SimpleTarget gets no bitmap and the first image stays.
                Glide.with(getActivity())
                        .load(post_content_img)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                imageview_m.setImage(ImageSource.bitmap(bitmap));
                            }
                        });
            }
        }
    }


}
