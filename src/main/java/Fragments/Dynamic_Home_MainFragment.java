package Fragments;

import LorsaTo.Product_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.DBManager;
import com.brarozo.brarozo.Download_Activity;
import com.brarozo.brarozo.ExamInstructionActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MapsActivity2;
import com.brarozo.brarozo.PDFViewerActivity;
import com.brarozo.brarozo.PdfDownload_Activity;
import com.brarozo.brarozo.PdfView_Activity;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.QRScannerActivity;
import com.brarozo.brarozo.ShowMapActivity;
import com.brarozo.brarozo.Sub_Splash_Screen;
import com.brarozo.brarozo.payments.InitialActivity;

import customeView.WrappableGridLayoutManager;

import get_set.DesignLayoutIdCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utility.ControlView;
import utility.Utility;

/**
 * Dynamic home page of MainActivity_Dynamic_Home. Without arguments it is the root home: content
 * 18/1 plus the side drawer (GetMenuList, menu 2) and the top logo (menu 1). With arguments
 * (content_type_id, content_type_value, app_field1, back, back_name) it is a pushed page such as
 * the cart 18/5002, "My Account" 18/5010 or "Manage" 18/6001: "back" is shown as the title while
 * the page is open and "back_name" (else the app name) is put back when it closes.
 * The page's components come from the content call ("Form" array of component_name + qt items) and
 * are built with ControlView. Dynamic_Home_Fragment is the same page inside MainActivity: it overrides
 * only its layout, the host's header (enterHost / leaveHost) and has no drawer menu (menuUrl).
 */
public class Dynamic_Home_MainFragment extends Fragment_Base_Fragment {

    /** File name of the exam database; Download_Activity sets it from "DB_NM", the exam screens, DBManager and DatabaseHelper open it. */
    public static String STR_DB_NAME = "";
    /** Folder URL and file name of the last PDF: DownloadService fetches BASE_URL_PDF + LAST_PDF_NAME into getFileStreamPath(LAST_PDF_NAME), where PdfView_Activity and PdfView_Fragment read it. */
    public static String BASE_URL_PDF = "";
    public static String LAST_PDF_NAME = "";
    /** Drawer entries of the dynamic home; Product_Adapter shows them when HomePageDesign is "3". */
    public static List<Product_Adapter.PeopleListItem> items_home = new ArrayList<>();

    LinearLayout lin_main;
    String content_type_id = "18", content_type_value = "1", appField = "", back = "", back_name = "";
    String url, url_menu;
    boolean counted;
    ProgressDialog pDialog;
    AsyncTask<Void, Void, Void> task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_home_main, container, false);
        return load(v, (LinearLayout) v.findViewById(R.id.lin_dynamic_home_main));
    }

    /** Reads the arguments into the page, sets the host's header and starts loading the page into lin. */
    View load(View v, LinearLayout lin) {
        lin_main = lin;
        Bundle b = getArguments();
        content_type_id = Dynamic_Fragment.arg(b, "content_type_id", "18");
        content_type_value = Dynamic_Fragment.arg(b, "content_type_value", "1");
        appField = Dynamic_Fragment.arg(b, "app_field1", "");
        back = Dynamic_Fragment.arg(b, "back", "");
        back_name = Dynamic_Fragment.arg(b, "back_name", "");

        enterHost();

        if (isNetworkAvailable()) {
            url = contentUrl(getActivity(), content_type_id, content_type_value, appField);
            url_menu = menuUrl();
            task = new GetHomeData().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
        return v;
    }

    /** The drawer menu call of the root home (no arguments); null for a pushed page. */
    String menuUrl() {
        if (getArguments() != null) {
            return null;
        }
        return (Utility.getAPI(1, getActivity()) + "AppsaraPost.svc/GetMenuList/" + ApplicationPreferences.getValue("db_name", getActivity()) + "/" + ApplicationPreferences.getValue("User_id", getActivity())).replaceAll(" ", "%20");
    }

    /** Header of MainActivity_Dynamic_Home while the page is open. */
    void enterHost() {
        // Same header rule as Dynamic_New: a stacked page gets the back arrow (the activity's menu
        // button pops while the back stack is not empty), the root gets the drawer icon.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            MainActivity_Dynamic_Home.fragmentCount++;
            counted = true;
            Dynamic_Fragment.setIcon(this, MainActivity_Dynamic_Home.img_menu_home, R.drawable.left_arrow_key);
        } else {
            Dynamic_Fragment.setIcon(this, MainActivity_Dynamic_Home.img_menu_home, R.drawable.left_menu_icon);
        }
        MainActivity_Dynamic_Home.img_menu_home.setEnabled(true);
        if (!back.equals("")) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(back);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stop(task, pDialog);
        leaveHost();
    }

    /** Gives MainActivity_Dynamic_Home its count, cart flag, title and drawer icon back. */
    void leaveHost() {
        if (counted) {
            MainActivity_Dynamic_Home.fragmentCount--;
        }
        if (content_type_value.equals("5002")) {
            MainActivity_Dynamic_Home.isCartClickFlag = false;
        }
        try {
            if (!back.equals("")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(!back_name.equals("") && !back_name.equals("null") ? back_name : MainActivity_Dynamic_Home.APPName_home);
            }
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Dynamic_Fragment.setIcon(this, MainActivity_Dynamic_Home.img_menu_home, R.drawable.left_menu_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the page content and, for the root home, the drawer menu; the views are built in
     * onPostExecute on the main thread.
     */
    private class GetHomeData extends AsyncTask<Void, Void, Void> {
        JSONArray form;
        List<Product_Adapter.PeopleListItem> menu;
        String logo = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = showWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (url_menu != null) {
                String json = new ServiceHandler().makeServiceCall(url_menu, 1);
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getString("success").equalsIgnoreCase("true")) {
                        menu = new ArrayList<>();
                        JSONArray Menu = obj.getJSONArray("Menu");
                        for (int i = 0; i < Menu.length(); i++) {
                            JSONObject objMenu = Menu.getJSONObject(i);
                            JSONArray Item = objMenu.optJSONArray("Item");
                            for (int j = 0; Item != null && j < Item.length(); j++) {
                                JSONObject it = Item.getJSONObject(j);
                                if (objMenu.getString("menu_id").equals("1")) {
                                    logo = it.optString("image_url", "");
                                } else if (objMenu.getString("menu_id").equals("2")) {
                                    // Header rows first, each followed by its children, as in Home_Fragment.
                                    menu.add(new Product_Adapter.PeopleListItem(it.getString("menu_item_title"), it.getString("image_url"), it.getString("content_type_id"), it.getString("content_type_value"), it.getString("design_layout_id"), "no", appField(it)));
                                    JSONArray Child = it.optJSONArray("Child");
                                    for (int k = 0; Child != null && k < Child.length(); k++) {
                                        JSONObject ch = Child.getJSONObject(k);
                                        menu.add(new Product_Adapter.PeopleListItem(ch.getString("menu_item_title"), ch.getString("menu_item_id"), ch.getString("image_url"), ch.getString("content_type_id"), ch.getString("content_type_value"), ch.getString("design_layout_id"), appField(ch), ""));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A null or broken menu response leaves the drawer as it was.
                    e.printStackTrace();
                    menu = null;
                }
            }
            form = loadForm(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dismiss(pDialog);
            if (!isAdded()) {
                return;
            }
            addComponents(getActivity(), lin_main, form);

            if (menu != null) {
                items_home = menu;
                MainActivity_Dynamic_Home.adapter_product = new Product_Adapter(getContext());
                MainActivity_Dynamic_Home.adapter_product.setMode(1);
                MainActivity_Dynamic_Home.recycler_left_draw_home.setLayoutManager(new WrappableGridLayoutManager(getContext(), 1));
                MainActivity_Dynamic_Home.recycler_left_draw_home.setAdapter(MainActivity_Dynamic_Home.adapter_product);
                if (!logo.equals("")) {
                    Glide.with(getActivity()).load(logo.trim()).into(MainActivity_Dynamic_Home.img_mevig_home);
                }
            }
        }
    }

    // ------------------------------------------------------------------ shared page helpers

    /**
     * Content URL of a page: API base + app_method + type id / type value / db_name / User_id, then
     * app_field1 ("a,b") as extra path segments ("/a/b") when given; spaces are sent as %20.
     */
    static String contentUrl(Context c, String ctid, String ctv, String appField) {
        String u = Utility.getAPI(1, c) + Sub_Splash_Screen.app_method + ctid + "/" + ctv + "/" + ApplicationPreferences.getValue("db_name", c) + "/" + ApplicationPreferences.getValue("User_id", c);
        if (appField != null && !appField.equals("")) {
            u = u + "/" + appField.replace(",", "/");
        }
        return u.replaceAll(" ", "%20");
    }

    /** GETs url (run it off the main thread) and returns its "Form" array when "success" is "true", else null. */
    static JSONArray loadForm(String url) {
        String json = new ServiceHandler().makeServiceCall(url, 1);
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.getString("success").equalsIgnoreCase("true")) {
                    return obj.getJSONArray("Form");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** The "please wait" dialog a page shows while its call runs. */
    static ProgressDialog showWait(Context c) {
        ProgressDialog d = new ProgressDialog(c);
        d.setMessage(c.getString(R.string.plzwait));
        d.setCancelable(false);
        d.show();
        return d;
    }

    static void dismiss(ProgressDialog d) {
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    /** On a page's onDestroy: cancels its call if still running and closes its dialog. */
    static void stop(AsyncTask<?, ?, ?> task, ProgressDialog d) {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        dismiss(d);
    }

    /**
     * Replaces the children of parent with one view per component: components whose name holds
     * "SLIDER" (HTSLIDERIMAGE, SLIDERIMAGE) become a horizontal strip of image tiles, those holding
     * "EXAM" exam cards with their buttons (examCard), every other component a column of cards
     * (image, title, HTML content), the cart's CART rows with price and quantity (cartItem). Components with no qt items add
     * nothing. A tap on an item of a component that names a screen (screenOf) starts that screen,
     * else a tap on an item with a design_layout_id opens it.
     */
    static void addComponents(FragmentActivity act, LinearLayout parent, JSONArray form) {
        parent.removeAllViews();
        for (int i = 0; form != null && i < form.length(); i++) {
            JSONObject comp = form.optJSONObject(i);
            JSONArray qt = comp == null ? null : comp.optJSONArray("qt");
            if (qt == null || qt.length() == 0) {
                continue;
            }
            try {
                String name = comp.optString("component_name", "").toUpperCase();
                if (name.contains("SLIDER")) {
                    parent.addView(strip(act, qt));
                } else {
                    for (int j = 0; j < qt.length(); j++) {
                        if (qt.optJSONObject(j) != null && name.contains("EXAM")) {
                            parent.addView(examCard(act, qt.getJSONObject(j)));
                        } else if (qt.optJSONObject(j) != null && name.equals("CART")) {
                            parent.addView(cartItem(act, qt.getJSONObject(j)));
                        } else if (qt.optJSONObject(j) != null) {
                            View card = card(act, qt.getJSONObject(j));
                            if (screenOf(name) != null) {
                                setStart(act, card, screenOf(name), qt.getJSONObject(j));
                            }
                            parent.addView(card);
                        }
                    }
                }
            } catch (Exception e) {
                // One broken component (for example a malformed style) does not stop the others.
                e.printStackTrace();
            }
        }
    }

    private static View strip(FragmentActivity act, JSONArray qt) {
        HorizontalScrollView scroll = ControlView.setScrollViewHScroll(act);
        LinearLayout row = ControlView.setLinearLayoutHalfHz(act, "");
        int width = ControlView.getHeightDimen(act, 120);
        int height = ControlView.getHeightDimen(act, 100);
        for (int j = 0; j < qt.length(); j++) {
            JSONObject item = qt.optJSONObject(j);
            if (item == null) {
                continue;
            }
            LinearLayout tile = ControlView.setLinearCardViewViewHomeHTSLDR(act, LinearLayout.LayoutParams.WRAP_CONTENT, width);
            tile.addView(image(act, item.optString("image_url", ""), height, width));
            String title = title(item);
            if (!title.equals("")) {
                tile.addView(ControlView.setTextViewIMG2Home(act, title));
            }
            setClick(act, tile, item);
            row.addView(tile);
        }
        scroll.addView(row);
        return scroll;
    }

    /** A cart item (CART, the page 18/5002): its picture and name with its quantity, its price at the right. */
    private static View cartItem(FragmentActivity act, JSONObject item) {
        LinearLayout card = ControlView.setLinearCardViewHome(act);
        LinearLayout row = ControlView.setLinearLayoutHalfHz(act, "");
        LinearLayout name = ControlView.setLinearCardViewHomeCart(act);
        name.addView(ControlView.setTextViewHome(act, title(item), ""));
        name.addView(ControlView.setTextViewHomeCartPrice(act, act.getString(R.string.cart_qty, item.optString("qty", "1")), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, ""));
        row.addView(image(act, item.optString("image_url", ""), ControlView.getHeightDimen(act, 60), ControlView.getHeightDimen(act, 60)));
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f));
        row.addView(ControlView.setTextViewHomeCartPrice(act, act.getString(R.string.cart_price, item.optString("price", "")), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, "null,bold,null"));
        card.addView(row);
        return card;
    }

    private static View card(FragmentActivity act, JSONObject item) {
        LinearLayout card = ControlView.setLinearCardViewHome(act);
        String img = item.optString("image_url", "");
        if (!img.equals("") && !img.equals("null")) {
            card.addView(image(act, img, ControlView.getHeightDimen(act, 150), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        String title = title(item);
        if (!title.equals("")) {
            card.addView(ControlView.setTextViewHome(act, title, ""));
        }
        String html = item.optString("post_content", "");
        if (!html.equals("") && !html.equals("null")) {
            card.addView(ControlView.setWebViewHome(act, html, ""));
        }
        setClick(act, card, item);
        return card;
    }

    /**
     * An exam item: its title over a row of buttons. Download (Download_Activity with the item's members)
     * while that exam database holds no questions on the device, else start, and re-attempt too once a result was
     * left (ExamResultActivity sets ANALYSIS_ + database name). Start and re-attempt (which first
     * clears the last answers, as Download_Activity does) name the database for the exam screens and
     * open ExamInstructionActivity with the item's members as extras; start adds LastTimeFlag 1 while
     * a paused time of that database is stored (LAST_TIME_PAUSE + database name, "0" once submitted).
     */
    private static View examCard(final FragmentActivity act, final JSONObject item) {
        LinearLayout card = ControlView.setLinearCardViewExam(act);
        LinearLayout header = ControlView.setLinearExamHeader(act, "");
        header.addView(ControlView.setTextViewIMG2Home1Exam(act, title(item), 0, 1, 0, "", ""), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = ControlView.setLinearLayoutExamButton(act, "");
        final String db = item.optString("DB_NM", "");
        if (!hasQuestions(act, db)) {
            buttons.addView(examButton(act, 3, item, db));
        } else {
            buttons.addView(examButton(act, 1, item, db));
            if (ApplicationPreferences.getValue("ANALYSIS_" + db, "", act).equals("yes")) {
                buttons.addView(examButton(act, 2, item, db));
            }
        }
        header.addView(buttons);
        card.addView(header);
        return card;
    }

    /** Whether the exam database db on the device holds questions: a failed download leaves none, or an empty file. */
    public static boolean hasQuestions(Context c, String db) {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(c.getDatabasePath(db).getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(d, "question_mst") > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static ImageView examButton(final FragmentActivity act, final int kind, final JSONObject item, final String db) {
        ImageView button = ControlView.setImageViewExamButton(act, kind, ControlView.getHeightDimen(act, 40));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kind == 3) {
                    act.startActivity(extras(new Intent(act, Download_Activity.class), item));
                    return;
                }
                STR_DB_NAME = db;
                if (kind == 2) {
                    new DBManager(act).clear_row();
                }
                Intent intent = extras(new Intent(act, ExamInstructionActivity.class), item);
                if (kind == 1 && !ApplicationPreferences.getValue("LAST_TIME_PAUSE" + db, "0", act).equals("0")) {
                    intent.putExtra("LastTimeFlag", 1);
                }
                act.startActivity(intent);
            }
        });
        return button;
    }

    private static ImageView image(FragmentActivity act, String url, int height, int width) {
        ImageView iv = ControlView.setImageViewViewHome(act, url, height, width, 4, "", "yes");
        Glide.with(act).load(url).into(iv);
        return iv;
    }

    /** Plain text of post_title (markup stripped the way Dynamic_New does), "" when missing. */
    private static String title(JSONObject item) {
        String t = item.optString("post_title", "");
        return t.equals("null") ? "" : ("" + Html.fromHtml(t)).trim();
    }

    private static String appField(JSONObject item) {
        return item.optString("APPCFIELD1", "");
    }

    /** The screen a component's items start, by component name; null for page links. */
    private static Class<?> screenOf(String name) {
        if (name.contains("GPS")) return MapsActivity2.class;
        if (name.contains("MAP")) return ShowMapActivity.class;
        if (name.contains("QR")) return QRScannerActivity.class;
        if (name.contains("PDFVIEW")) return PDFViewerActivity.class;
        if (name.contains("PDF")) return PdfDownload_Activity.class;
        if (name.contains("PAY")) return InitialActivity.class;
        return null;
    }

    /** A tap starts the screen with the item's members as its extras (EXAM_ID, latlng, PDFURL, ORDER_ID ...). */
    private static void setStart(final FragmentActivity act, View view, final Class<?> screen, final JSONObject item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.startActivity(extras(new Intent(act, screen), item));
            }
        });
    }

    private static Intent extras(Intent intent, JSONObject item) {
        for (Iterator<String> it = item.keys(); it.hasNext(); ) {
            String key = it.next();
            intent.putExtra(key, item.optString(key));
        }
        return intent;
    }

    private static void setClick(final FragmentActivity act, View view, final JSONObject item) {
        final String design = item.optString("design_layout_id", "");
        if (design.equals("") || design.equals("null")) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ctid = item.optString("content_type_id", "");
                String ctv = item.optString("content_type_value", "");
                // The current title goes along as the label the opened page gives back.
                String current = ApplicationPreferences.getValue("AppName", "", act);
                if (ApplicationPreferences.getValue("HomePageDesign", "", act).equalsIgnoreCase("3") && !MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")) {
                    current = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
                }
                DesignLayoutIdCall.PageCall(act, design, ctid, ctv, "", title(item), current, false, appField(item));
                // As in the drawer and Home_Fragment: 12 phone call, 14 PDF, 16 audio and 17 link
                // need the item's post_content first.
                if (design.equals("12") || design.equals("14") || design.equals("16") || design.equals("17")) {
                    new PostContent(act, design, contentUrl(act, ctid, ctv, "")).execute();
                }
            }
        });
    }

    /** Fetches an item's post (data.Post[], the last post_content wins) and acts on it by design id. */
    private static class PostContent extends AsyncTask<Void, Void, String> {
        final FragmentActivity act;
        final String design, url;
        ProgressDialog dialog;

        PostContent(FragmentActivity act, String design, String url) {
            this.act = act;
            this.design = design;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            dialog = showWait(act);
        }

        @Override
        protected String doInBackground(Void... voids) {
            String content = null;
            try {
                JSONObject obj = new JSONObject(new ServiceHandler().makeServiceCall(url, 1));
                if (obj.getString("success").equalsIgnoreCase("true")) {
                    JSONArray posts = obj.getJSONObject("data").getJSONArray("Post");
                    for (int i = 0; i < posts.length(); i++) {
                        content = posts.getJSONObject(i).getString("post_content");
                    }
                }
            } catch (Exception e) {
                // null response or no post: nothing to open
                e.printStackTrace();
            }
            return content;
        }

        @Override
        protected void onPostExecute(String content) {
            dismiss(dialog);
            if (content == null || act.isFinishing()) {
                return;
            }
            try {
                if (design.equals("12")) {
                    act.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + content)));
                } else if (design.equals("14")) {
                    openPdf(act, content);
                } else if (design.equals("16")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(content), "audio/mp3");
                    act.startActivity(intent);
                } else if (design.equals("17")) {
                    if (!content.startsWith("http://") && !content.startsWith("https://")) {
                        content = "http://" + content;
                    }
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the link into BASE_URL_PDF and LAST_PDF_NAME (as ExamResultActivity does), then shows
     * the file when it is already downloaded, else opens PdfDownload_Activity, whose
     * DownloadService fetches it.
     */
    static void openPdf(Context c, String link) {
        BASE_URL_PDF = link.substring(0, link.lastIndexOf("/") + 1);
        LAST_PDF_NAME = link.substring(link.lastIndexOf("/") + 1);
        if (LAST_PDF_NAME.equals("")) {
            return;
        }
        File file = c.getFileStreamPath(LAST_PDF_NAME);
        if (file != null && file.exists()) {
            c.startActivity(new Intent(c, PdfView_Activity.class));
        } else {
            Intent intent = new Intent(c, PdfDownload_Activity.class);
            intent.putExtra("PDFURL", link);
            c.startActivity(intent);
        }
    }
}
