/*
 * Turns a shared list of menu items into an expandable RecyclerView, with header rows of view type
 * 1000 and child rows of type TYPE_PERSON, and acts on taps on a row's name. The constructor takes
 * its item list from one of two fragments' static lists, chosen by the "HomePageDesign"
 * preference. Each tap passes the item to DesignLayoutIdCall.PageCall. For design ids 12, 14, 15,
 * 16 and 17 the tap also builds a request URL, starts one of five AsyncTasks and toggles the left
 * drawer of the matching main activity. Each task shows a blocking progress dialog, fetches JSON
 * and keeps the last "post_content" of data.Post in a field, then on the UI thread dials, views a
 * link, opens a web page, opens a PDF or plays audio. The holders and tasks share the URL,
 * response, result, flag and dialog fields of the adapter.
 */
package LorsaTo;

import Fragments.Dynamic_Home_MainFragment;
import Fragments.Home_Fragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.innodroid.expandablerecycler.ExpandableRecyclerAdapter;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.Sub_Splash_Screen;

import get_set.DesignLayoutIdCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic type makes every row, header or child, a PeopleListItem; the kind of row comes only
 * from the item-type int that its constructor passes to the base ListItem.
 */
public class Product_Adapter extends ExpandableRecyclerAdapter<Product_Adapter.PeopleListItem> {

    /**
     * Child rows use this value, and header rows use the literal 1000. Both switches below test
     * only for 1000, so any other type is built and bound as a person row.
     */
    public static final int TYPE_PERSON = 1001;
    /**
     * ctx is used for preferences, Glide, drawables and PageCall, while the tasks and toasts use
     * the base class's mContext.
     */
    Context ctx;
    /**
     * Each urlN belongs to one task (3 call, 4 video link, 5 browser, 6 PDF, 7 audio). It is built
     * in a click handler and rewritten with %20 in doInBackground. CALL, youtube, browser, pdff
     * and audio hold the last post_content each fetch found.
     */
    String url3,url4,url5,url6,url7, jsonresponse_call, jsonresponse_youtbu, jsonresponse_browser,jsonresponse_pdf,jsonresponse_adio,CALL, youtube, browser, pdff,audio;
    ServiceHandler sh;
    /**
     * Holds the most recently started task; every click that starts a task overwrites it.
     */
    AsyncTask<Void, Void, Void> task;
    /**
     * Set to 1 only when a fetch parsed a success response with a non-empty Post array, and to 0
     * on every other path. The onPostExecute of the same task reads it after its doInBackground
     * has finished.
     */
    int flag = 0;
    /**
     * Each task's onPreExecute replaces this with a new dialog, and its onPostExecute dismisses
     * whatever dialog the field holds at that moment.
     */
    ProgressDialog pDialog;
    /**
     * The list is chosen once, here: "3" selects Dynamic_Home_MainFragment.items_home, and
     * anything else, including the "" default when the preference is unset, selects
     * Home_Fragment.items. A later change of the preference does not switch this adapter's list.
     */
    public Product_Adapter(Context context) {
        super(context);
        ctx = context;

        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){
            setItems(Dynamic_Home_MainFragment.items_home);
        }else{
            setItems(Home_Fragment.items);
        }
        // One ServiceHandler is created per adapter and reused by all five fetch tasks.
        sh = new ServiceHandler();
    }



    /**
     * Inflates item_header for type 1000 and item_person for every other type. The 1000 here must
     * match the value passed by the header constructor of PeopleListItem, or headers would get
     * person rows.
     */
    @Override
    public ExpandableRecyclerAdapter.ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType){
        switch (viewType) {
            case 1000: {
                View view = inflate(R.layout.item_header, parent);
                return new HeaderViewHolder(view);
            }

            default: {
                View view = inflate(R.layout.item_person, parent);
                return new PersonViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder (ExpandableRecyclerAdapter.ViewHolder holder,int position){
        // The cast in each branch relies on onCreateViewHolder having made a holder of the same
        // class for the same view type, so the two switches must test the same values.
        switch (getItemViewType(position)) {
            case 1000: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(position);
                break;
            }
            default: {
                PersonViewHolder personViewHolder = (PersonViewHolder) holder;
                personViewHolder.bind(position);
                break;
            }
        }
    }

    /**
     * Each item holds the display text, image URL, the content id and value used in request URLs,
     * the design id that picks the tap action, and appFIELDS, which is passed on to PageCall.
     */
    public static class PeopleListItem extends ExpandableRecyclerAdapter.ListItem {
        public String appFIELDS,Text, Image_url, content_type_id_m, content_type_value_m, design_id,id;
        /**
         * Only the header constructor overrides this default. HeaderViewHolder.bind draws the blue
         * border only for the exact string "yes".
         */
        public String border_line = "no";
        /**
         * Builds a child row. It stores id, and its last parameter is not read. border_line stays
         * "no".
         */
        public PeopleListItem(String text, String id, String image, String content_id, String content_value, String design_id,String appFIELDS,String no) {
            super(TYPE_PERSON);
            this.Text = text;
            this.id=id;
            this.Image_url = image;
            this.content_type_id_m = content_id;
            this.content_type_value_m = content_value;
            this.design_id=design_id;
            this.appFIELDS=appFIELDS;
        }

        /**
         * Builds a header row of type 1000. It stores border_line and leaves id null, so header
         * taps pass a null id to PageCall.
         */
        public PeopleListItem(String text, String image, String content_id, String content_value, String design_id,String border_line,String appFIELDS) {
            super(1000);

            this.Text = text;
            this.Image_url = image;
            this.content_type_id_m = content_id;
            this.content_type_value_m = content_value;
            this.design_id=design_id;
            this.border_line=border_line;
            this.appFIELDS=appFIELDS;
        }

    }

    /**
     * The holder for header rows. It passes the item_arrow view to the library's header holder and
     * keeps the border background so recycled rows can be reset.
     */
    public class HeaderViewHolder extends ExpandableRecyclerAdapter.HeaderViewHolder {
     LinearLayout  linear_border;
        Drawable default_border;
        ImageView item_header_image;
        TextView name;

        public HeaderViewHolder(View view) {
            super(view, (ImageView) view.findViewById(R.id.item_arrow));

            item_header_image = (ImageView) view.findViewById(R.id.item_header_image);
            linear_border = (LinearLayout) view.findViewById(R.id.lin_border);
            // Captured once per holder, so a recycled row whose new item is not bordered can
            // return to its layout's own background instead of keeping the blue one.
            default_border = linear_border.getBackground();
            name = (TextView) view.findViewById(R.id.item_header_name);
        }

        @Override
        public void bind(final int position) {
            // The base bind runs first so the library can apply its own header handling before
            // this holder sets its listener, image, border and text.
            super.bind(position);
            // The listener sits only on the name TextView, so taps elsewhere on the row, such as
            // the image, do not run this routing. A new listener replaces the old one on each
            // bind.
            name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The position is read again at click time, because the row may have moved
                    // since bind. A negative value means the holder no longer has an adapter
                    // position, and the tap is ignored.
                    final int position = getAdapterPosition();
                    if (position < 0) return;

                    String app_name ="";

                    // The app name comes from the dynamic home activity's static title view when
                    // that view exists and shows non-empty text. Otherwise it comes from the
                    // "AppName" preference, which defaults to "".
                    if(MainActivity_Dynamic_Home.txt_app_name_home != null && ! MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")){

                        app_name = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();

                    }else {

                        app_name  = ApplicationPreferences.getValue("AppName","",ctx);
                    }

                    // PageCall runs for every tapped item before the design-id checks, so ids 12
                    // to 17 get both PageCall and the fetch that follows.
                    DesignLayoutIdCall.PageCall(ctx,visibleItems.get(position).design_id, visibleItems.get(position).content_type_id_m, visibleItems.get(position).content_type_value_m,  visibleItems.get(position).id, (visibleItems.get(position).Text), app_name,true,visibleItems.get(position).appFIELDS);
                    // Design ids are compared without regard to case: 12 dials a number, 15 opens
                    // a video link, 17 opens a web page, 14 opens a PDF and 16 plays audio. Other
                    // ids get only PageCall.
                    if (visibleItems.get(position).design_id.equalsIgnoreCase("12")) {
                        if (isNetworkAvailable()) {
                            // The URL is the "API_CHANGE" preference (defaulting to
                            // R.string.api_url), then Sub_Splash_Screen.app_method, then content
                            // id, content value, db_name and User_id joined by "/". For content
                            // "4", value "9", db "shop" and user "7" it ends in app_method +
                            // "4/9/shop/7".
                            url3 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            // The URL must be stored in url3 before execute, because
                            // doInBackground reads that field and not a parameter.
                            task = new product_perticulor_api_call().execute();
                        } else {
                            // Without a connection only a toast is shown and no task starts, but
                            // the drawer below is still toggled.
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        // The same preference test as in the constructor picks whose static drawer
                        // to toggle: "3" selects the dynamic home activity, and any other value
                        // selects MainActivity.
                        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        }else{
                            MainActivity.slide_me.toggleLeftDrawer();
                        }

                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("15")) {
                        if (isNetworkAvailable()) {
                            // Built the same way as url3, but from this item's values and stored
                            // for the video-link task.
                            url4 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_youtube().execute();
                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        }else{
                            MainActivity.slide_me.toggleLeftDrawer();
                        }

                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("17")) {
                        if (isNetworkAvailable()) {
                            // Stored in url5 for the browser task, which adds a scheme if the
                            // fetched link lacks one.
                            url5 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_browser().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        }else{
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    }else if (visibleItems.get(position).design_id.equalsIgnoreCase("14")) {
                        if (isNetworkAvailable()) {
                            // Stored in url6 for the PDF task, which falls back to a store link
                            // when no viewer accepts the file.
                            url6 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_pdf().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        }else{
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    }else if (visibleItems.get(position).design_id.equalsIgnoreCase("16")) {
                        if (isNetworkAvailable()) {
                            // Stored in url7 for the audio task, which opens the fetched link with
                            // a fixed audio MIME type.
                            url7 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_adio().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if(ApplicationPreferences.getValue("HomePageDesign","",ctx).equalsIgnoreCase("3")){

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        }else{
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    }
                }
            });
            // The image is loaded again on every bind, so a recycled holder shows the image of its
            // new item.
            Glide.with(ctx).load(visibleItems.get(position).Image_url)
                    .fitCenter()
                    .into(item_header_image);

            // Both branches set a background so recycled rows never keep a stale border. Any
            // exception from loading the drawable is printed and the background is left as it was.
            try {
                if(visibleItems.get(position).border_line.equals("yes")){
                    linear_border.setBackground(ctx.getResources().getDrawable(R.drawable.blue_layout_linear));
                } else {
                    linear_border.setBackground(default_border);
                }
            }catch (Exception e){
e.printStackTrace();
            }
            // The text is set after the listener and image, from the position passed to bind.
            name.setText(visibleItems.get(position).Text);
        }
    }

    /**
     * The holder for child rows. It has no arrow, so it uses the plain base ViewHolder and has no
     * expand handling of its own.
     */
    public class PersonViewHolder extends ExpandableRecyclerAdapter.ViewHolder {

        ImageView item_image;
        TextView name;

        public PersonViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.item_name);
            item_image = (ImageView) view.findViewById(R.id.item_image);

        }

        /**
         * Binds the text first, then the tap routing, then the image. The routing matches the
         * header holder's: PageCall, then a fetch task and a drawer toggle for design ids 12, 14,
         * 15, 16 and 17.
         */
        public void bind(final int position) {

            // The click handler reads visibleItems at click time using the holder's current
            // adapter position, so it acts on the item this row shows when tapped.
            name.setText(visibleItems.get(position).Text);

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    // A negative adapter position means the row is being removed or is not laid
                    // out, and the tap does nothing.
                    if (position < 0) return;

                    String app_name ="";

                    // The app name comes from the dynamic home activity's title text when it is
                    // non-empty, and otherwise from the "AppName" preference.
                    if(MainActivity_Dynamic_Home.txt_app_name_home != null && ! MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")){

                        app_name = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();

                    }else {

                        app_name  = ApplicationPreferences.getValue("AppName","",ctx);
                    }

                    // Child rows pass their stored id here. Header items pass null, because the
                    // header constructor never sets it.
                    DesignLayoutIdCall.PageCall(ctx,visibleItems.get(position).design_id, visibleItems.get(position).content_type_id_m, visibleItems.get(position).content_type_value_m, visibleItems.get(position).id, (visibleItems.get(position).Text), app_name,true,visibleItems.get(position).appFIELDS);

                    if (visibleItems.get(position).design_id.equalsIgnoreCase("12")) {
                        // The network check runs before any URL is built, so offline taps only
                        // show a toast and then toggle the drawer.
                        if (isNetworkAvailable()) {
                            url3 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_call().execute();
                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        // The drawer toggle uses the activity picked by the "HomePageDesign"
                        // preference, whatever the network result was.
                        if (ApplicationPreferences.getValue("HomePageDesign", "", ctx).equalsIgnoreCase("3")) {

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        } else {
                            MainActivity.slide_me.toggleLeftDrawer();
                        }

                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("15")) {
                        if (isNetworkAvailable()) {
                            url4 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_youtube().execute();
                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if (ApplicationPreferences.getValue("HomePageDesign", "", ctx).equalsIgnoreCase("3")) {

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        } else {
                            MainActivity.slide_me.toggleLeftDrawer();
                        }

                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("17")) {
                        if (isNetworkAvailable()) {
                            url5 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_browser().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if (ApplicationPreferences.getValue("HomePageDesign", "", ctx).equalsIgnoreCase("3")) {

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        } else {
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("14")) {
                        if (isNetworkAvailable()) {
                            url6 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_pdf().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if (ApplicationPreferences.getValue("HomePageDesign", "", ctx).equalsIgnoreCase("3")) {

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        } else {
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    } else if (visibleItems.get(position).design_id.equalsIgnoreCase("16")) {
                        if (isNetworkAvailable()) {
                            url7 = ApplicationPreferences.getValue("API_CHANGE", mContext.getString(R.string.api_url), mContext) + Sub_Splash_Screen.app_method + visibleItems.get(position).content_type_id_m + "/" + visibleItems.get(position).content_type_value_m + "/" + ApplicationPreferences.getValue("db_name", mContext) + "/" + ApplicationPreferences.getValue("User_id", mContext);
                            task = new product_perticulor_api_adio().execute();

                        } else {
                            Toast.makeText(mContext, "No internet connection. ", Toast.LENGTH_LONG).show();
                        }
                        if (ApplicationPreferences.getValue("HomePageDesign", "", ctx).equalsIgnoreCase("3")) {

                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                        } else {
                            MainActivity.slide_me.toggleLeftDrawer();
                        }
                    }
                }


            });

            // fitCenter scales the image to fit inside item_image while keeping its aspect ratio.
            Glide.with(ctx).load(visibleItems.get(position).Image_url)
                    .fitCenter()
                    .into(item_image);

        }

    }
    /**
     * Returns true while the active network is connected or still connecting. A SecurityException
     * while querying leaves the info null, so the result is false and callers treat it as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }

    /**
     * Fetches a phone number for design id 12 and dials it directly when the fetch succeeds.
     */
    private class product_perticulor_api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Only spaces are percent-encoded. Other characters from the content values or
            // preferences go into the request unchanged.
            url3 = url3.replaceAll(" ", "%20");
            // The second argument, 1, is passed unchanged to ServiceHandler. A null reply takes
            // the branch below that sets flag to 0.
            jsonresponse_call = sh.makeServiceCall(url3, 1);

            if (jsonresponse_call != null) {

                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_call);
                    // A missing "success" key throws JSONException, which the catch turns into
                    // flag 0. The string value is compared without regard to case, so "TRUE" also
                    // counts.
                    String strStatus = jsonObject.getString("success");
                    if (strStatus.equalsIgnoreCase("true")) {

                        JSONObject object3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object3.getJSONArray("Post");

                        // Each pass overwrites CALL, so the last post wins: with three posts, CALL
                        // holds the third post's content.
                        if (jsonArray.length() != 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // A post without "post_content" throws, and the whole fetch fails
                                // with flag 0 even if earlier posts were read.
                                CALL = object.getString("post_content");
                            }
                            flag = 1;
                        }else{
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

            // Runs on the UI thread before doInBackground. Because the dialog cannot be cancelled,
            // the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed on both outcomes. Only flag 1 leads to an action.
            pDialog.dismiss();
            if (flag == 1) {



                // ACTION_CALL places the call without showing the dialer, so it needs the
                // CALL_PHONE permission, which is checked next.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ CALL));
                // If the permission has not been granted, the method returns without dialing,
                // asking for the permission or telling the user.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                mContext.startActivity(callIntent);

            }

        }
    }



    /**
     * Fetches a link for design id 15 and hands it to whatever app handles ACTION_VIEW for that
     * URI.
     */
    private class product_perticulor_api_youtube extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // The same space encoding as the other tasks, applied to the URL built in the click
            // handler.
            url4 = url4.replaceAll(" ", "%20");
            jsonresponse_youtbu = sh.makeServiceCall(url4, 1);

            if (jsonresponse_youtbu != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_youtbu);
                    String strStatus = jsonObject.getString("success");
                    if (strStatus.equalsIgnoreCase("true")) {
                        JSONObject object3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object3.getJSONArray("Post");

                        if (jsonArray.length() != 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // Only the last post's content is kept, as in the call task.
                                youtube = object.getString("post_content");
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

            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {
                try {
                    // Any exception from starting the activity, such as when no app can handle the
                    // URI, is printed and nothing else is shown.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fetches a web address for design id 17 and opens it with ACTION_VIEW after making sure it
     * has a scheme.
     */
    private class product_perticulor_api_browser extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Spaces in url5 become %20 before the request is made.
            url5 = url5.replaceAll(" ", "%20");
            jsonresponse_browser = sh.makeServiceCall(url5, 1);

            if (jsonresponse_browser != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_browser);
                    String strStatus = jsonObject.getString("success");
                    if (strStatus.equalsIgnoreCase("true")) {

                        JSONObject object3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object3.getJSONArray("Post");

                        if (jsonArray.length() != 0) {

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // Only the last post's content is kept.
                                browser = object.getString("post_content");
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

            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                if (!(browser.startsWith("http://") || browser.startsWith("https://"))) {
                    browser = "http://" + browser;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(browser));
                try {
                    // If no app handles the intent, the exception is printed and nothing is shown
                    // to the user.
                    mContext.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }



    /**
     * Fetches a document link for design id 14 and opens it with ACTION_VIEW, falling back to a
     * store page when that fails.
     */
    private class product_perticulor_api_pdf extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Spaces in url6 become %20 before the request is made.
            url6 = url6.replaceAll(" ", "%20");
            jsonresponse_pdf = sh.makeServiceCall(url6, 1);

            if (jsonresponse_pdf != null) {

                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_pdf);
                    String strStatus = jsonObject.getString("success");
                    if (strStatus.equalsIgnoreCase("true")) {

                        JSONObject object3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object3.getJSONArray("Post");

                        if (jsonArray.length() != 0) {

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // Only the last post's content is kept.
                                pdff = object.getString("post_content");
                            }
                            flag = 1;
                        }else{
                            flag = 0;
                        }

                    } else {
                        flag = 0;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag = 0;
                }
            }else {
                flag = 0;
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (flag == 1) {

                try {
                    // No MIME type is set, so the chooser is based on the URI alone.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(pdff));
                    mContext.startActivity(i);

                }
                catch (Exception e)
                {       Toast.makeText(mContext,"No Application available to view PDF",Toast.LENGTH_SHORT).show();
                    // Reached only when the first start threw. The toast is shown first, then a
                    // fixed market link is opened. If that also fails, the second exception is
                    // printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Fetches an audio link for design id 16 and opens it with ACTION_VIEW and a fixed audio MIME
     * type.
     */
    private class product_perticulor_api_adio extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Spaces in url7 become %20 before the request is made.
            url7 = url7.replaceAll(" ", "%20");
            jsonresponse_adio = sh.makeServiceCall(url7, 1);

            if (jsonresponse_adio != null) {

                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse_adio);
                    String strStatus = jsonObject.getString("success");
                    if (strStatus.equalsIgnoreCase("true")) {

                        JSONObject object3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object3.getJSONArray("Post");

                        if (jsonArray.length() != 0) {

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // Only the last post's content is kept.
                                audio = object.getString("post_content");
                            }
                            flag = 1;
                        }else{
                            flag = 0;
                        }

                    } else {
                        flag = 0;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag = 0;
                }
            }else {
                flag = 0;
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before any result is acted on, so a failed fetch ends
            // silently.
            pDialog.dismiss();

            if (flag == 1) {

                try {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // The MIME type is fixed to audio/mp3, so only apps registered for that type
                    // are offered, whatever the file really is. If none can handle it, the
                    // exception is caught and a short message is shown.
                    intent.setDataAndType(Uri.parse(audio), "audio/mp3");
                    mContext.startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(mContext, "No Application available to play audio", Toast.LENGTH_SHORT).show();
                }




            }
        }
    }


}
