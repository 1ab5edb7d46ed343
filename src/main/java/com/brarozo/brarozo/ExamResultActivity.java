/*
 * Shows the result of a finished exam. It reads a comma-separated score summary from the local
 * database and fills labels and four pie charts, and it can store an analysis row and report the
 * score to a server. bind() does all the setup: it reads intent extras, computes the derived
 * figures, then overwrites the labels from the last stored result row, so the charts and uploads
 * use whatever text the labels finally hold. When IS_EXAM_SUBMIT is not "0",
 * Result_submit_api_call sends the score and then chains Result_submit_rank_api_call; otherwise
 * the rank call runs directly, and pull-to-refresh reruns it. Viewing a PDF depends on a local
 * broadcast from DownloadService, which registerReceiver() subscribes to and onDestroy()
 * unsubscribes from.
 */
package com.brarozo.brarozo;

import LorsaTo.AdapterListType_result;

import Fragments.Dynamic_Home_MainFragment;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import customeView.WrappableGridLayoutManager;

import get_set.Download;
import get_set.List_toppers_data;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import utility.Utility;

/**
 * The DBManager field is shared by every step, and it is closed and reopened before each block
 * that writes or reads results. The whole activity runs on the UI thread except the two AsyncTask
 * doInBackground methods.
 */
public class ExamResultActivity extends Base_Activity {
    PieChart pieChart,chart_accuracy,chart_time_taken,chart_percentile;
    /**
     * Slice values for the four charts. bind() fills each array from the final label text, and
     * addDataSet() reads them.
     */
    private float[] yData,yData_accuracy,yData_barChart,yData_taken_time,yData_percentile;
    TextView txt_right_que_ans,txt_wrong_que_ans,txt_totl_marks_ans,txt_totl_marks_ans1,txt_btn_review,txt_btn_view_video,txt_btn_view_pdf,txt_exit;
    /**
     * exitTime holds the seconds spent, as a string. bind() replaces the "500" initializer with
     * the Exit_TIME extra, or with "0" when that extra is missing.
     */
    String exam_pdf = "",video_url = "",exam_start_time = "0",exitTime = "500",exam_id = "0";
    TextView txt_attempted_que_ans,txt_unattempted_que_ans,txt_percentile_ans,txt_accuracy_ans,txt_time_taken_ans;
    /**
     * Total allotted time from the TOT_TIME extra, in the same seconds unit as exitTime. It forms
     * the whole of the time-taken chart.
     */
    int tot_time = 0;
    RelativeLayout res_publish_gone;
    TextView res_publish_visible;
    ImageView img_share,img_chat;
    NestedScrollView result_scrollbar;
    private DBManager dbManager;
    ServiceHandler sh;
    /**
     * pDialog belongs to Result_submit_api_call and progressDialog to Result_submit_rank_api_call,
     * so each task shows and dismisses only its own dialog, even when the rank task is chained
     * from the submit task.
     */
    ProgressDialog pDialog;
    ProgressDialog progressDialog;
    String isExamSubmit = "0",resultPubTime = "",examTitle = "";
    /**
     * Both URLs are built on the UI thread before a task starts. The task reads them in
     * doInBackground and stores the raw response next to them.
     */
    String url= "",url_rank = "",jsonresponse= "",jsonresponse_rank = "";
    /**
     * The list the toppers adapter is given. It is cleared and refilled after every rank response
     * rather than replaced.
     */
    List<List_toppers_data> Gridview_typedata = new ArrayList<>();
    TextView txt_my_rank,txt_tot_rank;
    RecyclerView recycler_toppers_list;
    AdapterListType_result mAdapterlist;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);

        try{
            // The default is "yes", so the window stays capturable unless the stored preference is
            // exactly "no", ignoring case.
            String screen_status= ApplicationPreferences.getValue("screenshot","yes",ExamResultActivity.this);

            if (screen_status.equalsIgnoreCase("no")){
                // FLAG_SECURE stops screenshots and screen recording of this window.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
            // set for that colour to apply. A transparent bar over the gradient window background
            // lets the gradient show behind the status bar.
            if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                Drawable background = getResources().getDrawable(R.drawable.statusbar_gradient);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(background);
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        bind();
    }

    private void bind() {
        sh = new ServiceHandler();
        dbManager = new DBManager(ExamResultActivity.this);
        dbManager.open();

        try{
            // Resets the stored position for the current exam database to "0". exitCall() repeats
            // the same reset.
            dbManager.updatePosTab(Dynamic_Home_MainFragment.STR_DB_NAME,"0");
        }catch (Exception e){
            e.printStackTrace();
        }

        float totl = 0,totl_neg = 0;
        // The summary fields are: [0] positive marks, [1] correct, [2] incorrect, [3] negative
        // marks, [4] attempted and [5] unattempted. They are parsed further down.
        String result_string = dbManager.getResultData();
        String[] strArr = result_string.split(",");
        // An empty publish time leaves both publish views in their layout state.
        resultPubTime = dbManager.getResultPublishTime();

        try{
            exam_pdf = getIntent().getExtras().getString("EXAM_PDF","");
            video_url = getIntent().getExtras().getString("VIDEO_URL","");
            examTitle = getIntent().getExtras().getString("strExamTitle","");
        }catch (Exception e){
            e.printStackTrace();
        }

        res_publish_visible = (TextView) findViewById(R.id.res_publish_visible);
        res_publish_gone = (RelativeLayout) findViewById(R.id.res_publish_gone);

        try{
            if(!resultPubTime.equals("")){
                // Expects "dd-MM-yyyy HH:mm:ss", split on a space, then on "-" and ":". A string
                // in any other shape throws, and the catch below leaves the views untouched.
                String[] dateTimeParts = resultPubTime.split(" ");

                String[] dateParts = dateTimeParts[0].split("-");

                int mydate = Integer.parseInt(dateParts[0]);
                int mymonth = Integer.parseInt(dateParts[1]);
                int myyear = Integer.parseInt(dateParts[2]);

                String[] time = dateTimeParts[1].split(":");

                int myhour = Integer.parseInt(time[0]);
                int myminute = Integer.parseInt(time[1]);
                int mysecond = Integer.parseInt(time[2]);

                Calendar c1 = Calendar.getInstance();
                // Calendar months start at zero, so the parsed month is reduced by one.
                c1.set(myyear, mymonth-1, mydate, myhour, myminute, mysecond);

                Calendar c = Calendar.getInstance();
                Date curenttime = c.getTime();
                Date senttime = c1.getTime();

                // Once the publish moment has passed, the result layout is shown and the notice is
                // hidden; before that moment, the reverse.
                if (curenttime.after(senttime)) {
                    res_publish_visible.setVisibility(View.GONE);
                    res_publish_gone.setVisibility(View.VISIBLE);
                }
                else {
                    res_publish_visible.setVisibility(View.VISIBLE);
                    res_publish_gone.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            isExamSubmit = getIntent().getExtras().getString("IS_EXAM_SUBMIT","0");
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            exam_id = getIntent().getExtras().getString("EXAM_ID","0");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The "0" defaults make the labels show zero when a summary field is missing or holds
        // "null".
        String uns = "0",atte = "0",cor = "0",inc = "0";

        try{
            exitTime = getIntent().getExtras().getString("Exit_TIME","0");
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            exam_start_time = getIntent().getExtras().getString("START_TIME","0");
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            tot_time = getIntent().getExtras().getInt("TOT_TIME",0);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // A literal "null" string keeps the default. All six reads share one try, so a summary
            // with fewer than six fields stops at the first missing index: earlier values are kept
            // and the rest stay at their defaults.
            if (!strArr[0].equals("null")){
                totl =  Float.valueOf(strArr[0]);
            }

            if (!strArr[1].equals("null")){
                cor =  strArr[1];
            }

            if (!strArr[2].equals("null")){
                inc =  strArr[2];
            }

            if (!strArr[3].equals("null")){
                totl_neg =  Float.valueOf(strArr[3]);
            }

            if (!strArr[4].equals("null")){
                atte =  strArr[4];
            }

            if (!strArr[5].equals("null")){
                uns =  strArr[5];
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Marks the exam database's status as "no". The saved POSITION_I_K is copied into
            // START_I_K, and POSITION_I_K is then reset to "null".
            dbManager.updateStatusTab(Dynamic_Home_MainFragment.STR_DB_NAME,"no");

            ApplicationPreferences.setValue("START_I_K" ,ApplicationPreferences.getValue("POSITION_I_K","null",this),ExamResultActivity.this);
            ApplicationPreferences.setValue("POSITION_I_K","null",this);
        }catch (Exception e){
            e.printStackTrace();
        }

        txt_exit = (TextView)findViewById(R.id.txt_exit);
        img_chat = (ImageView) findViewById(R.id.img_chat);

        // On every tap the chat SDK is initialised again and given a user profile built from
        // stored preferences, with "-" as the last name and "91" as the phone country-code
        // argument. The conversation list opens after that.
        img_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");

                Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);

                FreshchatUser user = Freshchat.getInstance(getApplicationContext()).getUser();
                user.setFirstName(ApplicationPreferences.getValue("user_name","",ExamResultActivity.this))
                        .setLastName("-")
                        .setEmail(ApplicationPreferences.getValue("user_email","",ExamResultActivity.this))
                        .setPhone("91", ApplicationPreferences.getValue("user_mobile","",ExamResultActivity.this));

                Freshchat.getInstance(getApplicationContext()).setUser(user);

                Freshchat.showConversations(ExamResultActivity.this);

            }
        });

        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitCall();
            }
        });

        pieChart = (PieChart) findViewById(R.id.idPieChart);

        pieChart.setRotationEnabled(true);
        // Percent mode draws each slice as its share of the dataset's sum, so raw counts can go in
        // directly. The main chart's hole is small (20) and the other three use 60 to leave room
        // for their centre text.
        pieChart.setUsePercentValues(true);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(20f);
        pieChart.setTransparentCircleAlpha(2);
        pieChart.setCenterTextSize(8f);
        pieChart.animateY(2000);
        pieChart.setDrawEntryLabels(false);

        chart_accuracy = (PieChart) findViewById(R.id.chart_accuracy);

        chart_accuracy.setRotationEnabled(true);
        chart_accuracy.setUsePercentValues(true);
        pieChart.setCenterTextColor(Color.BLACK);
        chart_accuracy.setDrawHoleEnabled(true);
        chart_accuracy.setHoleRadius(60f);
        chart_accuracy.setTransparentCircleAlpha(2);
        chart_accuracy.setCenterTextSize(8f);
        chart_accuracy.animateY(2000);
        chart_accuracy.setDrawEntryLabels(false);

        chart_time_taken = (PieChart) findViewById(R.id.chart_time_taken);

        chart_time_taken.setRotationEnabled(true);
        chart_time_taken.setUsePercentValues(true);
        pieChart.setCenterTextColor(Color.BLACK);

        chart_time_taken.setDrawHoleEnabled(true);
        chart_time_taken.setHoleRadius(60f);
        chart_time_taken.setTransparentCircleAlpha(5);
        chart_time_taken.setCenterTextSize(8f);
        chart_time_taken.animateY(2000);
        chart_time_taken.setDrawEntryLabels(false);

        chart_percentile = (PieChart) findViewById(R.id.chart_percentile);

        chart_percentile.setRotationEnabled(true);
        chart_percentile.setUsePercentValues(true);
        pieChart.setCenterTextColor(Color.BLACK);

        chart_percentile.setDrawHoleEnabled(true);
        chart_percentile.setHoleRadius(60f);
        chart_percentile.setTransparentCircleAlpha(2);
        chart_percentile.setCenterTextSize(8f);
        chart_percentile.animateY(2000);
        chart_percentile.setDrawEntryLabels(false);

        txt_right_que_ans = (TextView) findViewById(R.id.txt_right_que_ans);
        txt_wrong_que_ans = (TextView)findViewById(R.id.txt_wrong_que_ans);
        txt_totl_marks_ans1 = (TextView)findViewById(R.id.txt_totl_marks_ans1);
        txt_totl_marks_ans = (TextView) findViewById(R.id.txt_totl_marks_ans);
        txt_btn_review = (TextView) findViewById(R.id.txt_btn_review);
        txt_btn_view_video = (TextView)findViewById(R.id.txt_btn_view_video);
        txt_btn_view_pdf = (TextView) findViewById(R.id.txt_btn_view_pdf);
        txt_attempted_que_ans = (TextView) findViewById(R.id.txt_attempted_que_ans);
        txt_unattempted_que_ans = (TextView) findViewById(R.id.txt_unattempted_que_ans);
        img_share = (ImageView) findViewById(R.id.img_share);
        result_scrollbar = (NestedScrollView) findViewById(R.id.result_scrollbar);

        txt_percentile_ans = (TextView) findViewById(R.id.txt_percentile_ans);
        txt_accuracy_ans = (TextView) findViewById(R.id.txt_accuracy_ans);
        txt_time_taken_ans = (TextView)findViewById(R.id.txt_time_taken_ans);
        txt_my_rank = (TextView)findViewById(R.id.txt_my_rank);
        txt_tot_rank = (TextView)findViewById(R.id.txt_tot_rank);
        recycler_toppers_list = (RecyclerView) findViewById(R.id.recycler_toppers_list);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pull_to_refresh_result);


        // Pull-to-refresh is enabled only while the scroll view sits at its top-left origin. This
        // way, pulling down in the middle of the content scrolls instead of reloading.
        result_scrollbar.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if(scrollX == 0 && scrollY == 0 ){
                    swipeRefreshLayout.setEnabled(true);

                }else {
                    swipeRefreshLayout.setEnabled(false);
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (isNetworkAvailable()){

                    // The path is the method prefix plus "18/889/", then db_name, User_id and
                    // exam_id. The same URL is built in bind() and in the submit task's
                    // onPostExecute. The rank task clears the spinner when it finishes.
                    url_rank = Utility.getAPI(1,ExamResultActivity.this)+ Sub_Splash_Screen.app_method+"18/889/"+ ApplicationPreferences.getValue("db_name",ExamResultActivity.this)+"/"+ ApplicationPreferences.getValue("User_id",ExamResultActivity.this)+"/"+exam_id;
                    new Result_submit_rank_api_call().execute();

                }else{
                    toast(getString(R.string.nointernet));
                }
            }
        });

        txt_btn_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The database is reopened before ExamActivity starts in review mode, and the PDF
                // and video extras are passed through to it.
                dbManager.close();
                dbManager = new DBManager(ExamResultActivity.this);
                dbManager.open();

                Intent i = new Intent(ExamResultActivity.this, ExamActivity.class);
                i.putExtra("REVIEW_QUE",true);
                i.putExtra("EXAM_PDF",exam_pdf);
                i.putExtra("VIDEO_URL",video_url);
                startActivity(i);
            }
        });

        // Each button is enabled, with the matching background, only when its extra is non-empty.
        if (!exam_pdf.equals("")){
            txt_btn_view_pdf.setEnabled(true);
            txt_btn_view_pdf.setBackground(
                    getResources().getDrawable(R.drawable.pdf_enale));
        }else{
            txt_btn_view_pdf.setEnabled(false);
            txt_btn_view_pdf.setBackground(
                    getResources().getDrawable(R.drawable.pdf_disable));
        }

        if (!video_url.equals("")){
            txt_btn_view_video.setEnabled(true);
            txt_btn_view_video.setBackground(
                    getResources().getDrawable(R.drawable.pdf_enale));
        }else{
            txt_btn_view_video.setEnabled(false);
            txt_btn_view_video.setBackground(
                    getResources().getDrawable(R.drawable.pdf_disable));
        }

        txt_right_que_ans.setText(cor);
        txt_wrong_que_ans.setText(inc);

        try{
            String my_t_marks = ApplicationPreferences.getValue("TOTAL_MARKS","100",ExamResultActivity.this);
            // Score is positive minus negative marks. Formatting with Locale.US guarantees a dot
            // decimal separator, which Double.valueOf below needs. Example: 40 and 1.5 give
            // "38.50".
            float totl_mark_fixed = totl - totl_neg;
            txt_totl_marks_ans.setText(String.format(Locale.US, "%.02f", totl_mark_fixed));
            // Only the integer part before the first dot of TOTAL_MARKS is shown: "120.0" becomes
            // "120". The default is "100".
            txt_totl_marks_ans1.setText(""+Integer.parseInt(my_t_marks.split("\\.")[0]));
            txt_attempted_que_ans.setText(atte);
            txt_unattempted_que_ans.setText(uns);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // i will set my score
            if (Double.valueOf(txt_totl_marks_ans.getText().toString()) > 0 && Double.valueOf(txt_totl_marks_ans1.getText().toString()) > 0){
                Double percentile = (Double.valueOf(txt_totl_marks_ans.getText().toString())/Double.valueOf(txt_totl_marks_ans1.getText().toString())) * 100;
                txt_percentile_ans.setText(String.format(Locale.US, "%.02f", percentile) + "%");
            } else {
                txt_percentile_ans.setText(String.format(Locale.US, "%.02f", 0d) + "%");
            }

            try {
                // Accuracy is correct over attempted: 12 / 15 × 100 = "80.00%". Zero correct or
                // zero attempted gives "0.00%".
                if (Double.valueOf(txt_right_que_ans.getText().toString()) > 0 && Double.valueOf(txt_attempted_que_ans.getText().toString()) > 0){
                    Double accuracy = (Double.valueOf(txt_right_que_ans.getText().toString())/Double.valueOf(txt_attempted_que_ans.getText().toString())) * 100;
                    txt_accuracy_ans.setText(String.format(Locale.US, "%.02f", accuracy) + "%");
                } else {
                    txt_accuracy_ans.setText(String.format(Locale.US, "%.02f", 0d) + "%");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Seconds become "Xm Ys": 754 gives 12m 34s. This shares the outer try with the
            // percentage step, so a throw there, or a non-numeric exitTime, leaves the time label
            // at its layout text.
            int mins = Integer.parseInt(exitTime)/60;
            int secs = Integer.parseInt(exitTime) % 60;

            txt_time_taken_ans.setText(mins + "m " + secs + "s");

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Runs only right after a submission. It stores one analysis row from the labels'
            // current text, with the fixed values "exam name" and "0" in two of the slots.
            if (!isExamSubmit.equals("0")){
                dbManager.close();
                dbManager = new DBManager(ExamResultActivity.this);
                dbManager.open();
                dbManager.insertAnalysis("exam name",exam_id,Dynamic_Home_MainFragment.STR_DB_NAME,txt_right_que_ans.getText().toString(),txt_wrong_que_ans.getText().toString(),txt_attempted_que_ans.getText().toString(),txt_unattempted_que_ans.getText().toString(),txt_totl_marks_ans1.getText().toString(),txt_totl_marks_ans.getText().toString(),txt_percentile_ans.getText().toString(),txt_accuracy_ans.getText().toString(),"0",txt_time_taken_ans.getText().toString());
                dbManager.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        try{
            dbManager.close();
            dbManager = new DBManager(ExamResultActivity.this);
            dbManager.open();

            // The labels are overwritten from the last stored row for this exam. The indexes
            // follow the argument order of insertAnalysis above: [3]–[6] counts, [7] maximum, [8]
            // score, [9] percentage, [10] accuracy, [12] time. If no row parses, the computed
            // values stay.
            if (!Dynamic_Home_MainFragment.STR_DB_NAME.equals("") && !exam_id.equals("")){

                String result_last_string = dbManager.getLastResult(exam_id,Dynamic_Home_MainFragment.STR_DB_NAME);
                String[] strArr_last = result_last_string.split(",");

                txt_totl_marks_ans.setText(strArr_last[8]);
                txt_totl_marks_ans1.setText(""+Integer.parseInt(strArr_last[7]));
                txt_right_que_ans.setText(strArr_last[3]);
                txt_wrong_que_ans.setText(strArr_last[4]);
                txt_attempted_que_ans.setText(strArr_last[5]);
                txt_unattempted_que_ans.setText(strArr_last[6]);
                txt_percentile_ans.setText(strArr_last[9]);
                txt_accuracy_ans.setText(strArr_last[10]);
                txt_time_taken_ans.setText(strArr_last[12]);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // With no connection, no server call runs, so the rank labels and toppers list keep
            // their layout state.
            if (!isNetworkAvailable()) {

                toast(getString(R.string.nointernet));

            } else {

                if (!isExamSubmit.equals("0")){
                    // call submit api for scoring
                    url = Utility.getAPI(1,ExamResultActivity.this)+Sub_Splash_Screen.app_method+"18/888/"+ ApplicationPreferences.getValue("db_name",ExamResultActivity.this)+"/"+ApplicationPreferences.getValue("User_id",ExamResultActivity.this)+"/"+exam_id+"/"+txt_attempted_que_ans.getText().toString()+"/"+txt_unattempted_que_ans.getText().toString()+"/"+txt_right_que_ans.getText().toString()+"/"+txt_wrong_que_ans.getText().toString()+"/"+0+"/"+exitTime+"/"+exam_start_time+"/"+txt_totl_marks_ans.getText().toString();
                    new Result_submit_api_call().execute();
                }else{

                    if (isNetworkAvailable()){
                        url_rank = Utility.getAPI(1,ExamResultActivity.this)+Sub_Splash_Screen.app_method+"18/889/"+ ApplicationPreferences.getValue("db_name",ExamResultActivity.this)+"/"+ ApplicationPreferences.getValue("User_id",ExamResultActivity.this)+"/"+exam_id;
                        new Result_submit_rank_api_call().execute();
                    }else{
                        toast(getString(R.string.nointernet));
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Centre texts use the same final label strings as the slice arrays below.
        chart_percentile.setCenterText(txt_percentile_ans.getText().toString());
        chart_accuracy.setCenterText(txt_accuracy_ans.getText().toString());
        chart_time_taken.setCenterText(txt_time_taken_ans.getText().toString());

        // The main chart's slices are the correct, wrong and unattempted counts, in the same order
        // as the colours added in addDataSet().
        yData = new float[]{
                Float.valueOf(txt_right_que_ans.getText().toString()),
                Float.valueOf(txt_wrong_que_ans.getText().toString()),
                Float.valueOf(txt_unattempted_que_ans.getText().toString())
        };

        // The text before "%" and its remainder to 100: "80.00%" gives 80 and 20.
        yData_accuracy = new float[]{
                Float.valueOf(txt_accuracy_ans.getText().toString().split("%")[0]),
                100f-Float.valueOf(txt_accuracy_ans.getText().toString().split("%")[0]),
        };

        // This 75/25 split is what gets drawn if parsing the time label below throws.
        yData_taken_time = new float[]{
                75f,
                25f
        };
        try{
            String tot_time_test = String.valueOf(tot_time);
            // Parses the "Xm Ys" label back into seconds. "12m 34s" gives 754, and with tot_time
            // 1800 the second slice is 1046.
            String tt_m = txt_time_taken_ans.getText().toString().split("m ")[0];
            String tt_s = txt_time_taken_ans.getText().toString().split("m ")[1].split("s")[0];

            float mmtotal_sec = Float.valueOf(tt_m) * 60;
            mmtotal_sec = mmtotal_sec + Float.valueOf(tt_s);

            yData_taken_time[0] = mmtotal_sec;
            yData_taken_time[1] = Float.valueOf(tot_time_test)-mmtotal_sec;

        }catch (Exception e){
            e.printStackTrace();
        }

        yData_percentile = new float[]{
                Float.valueOf(txt_percentile_ans.getText().toString().split("%")[0]),
                100f-Float.valueOf(txt_percentile_ans.getText().toString().split("%")[0]),
        };


        // Must run after all four arrays are set, because it reads every one of them.
        addDataSet();


        txt_btn_view_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{

                    if (video_url.equals("")){

                    }else{


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        txt_btn_view_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (!exam_pdf.equals("")){
                        // A non-empty link is passed to downloadPDF(), which either opens the
                        // cached file or starts a download.
                        downloadPDF(exam_pdf);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a plain-text message from the score, maximum, rank, total rank and exam
                // title as they currently appear on screen, and hands it to any app that accepts
                // ACTION_SEND.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String sAux = "Hey,\nI am using STUDYHUB Android App.\n";
                sAux = sAux + "I Scored "+ txt_totl_marks_ans.getText() +"/"+ txt_totl_marks_ans1.getText() +" and my Rank : "+ txt_my_rank.getText()+"/"+ txt_tot_rank.getText() +" in "+ examTitle +". \n";
                sAux = sAux + "Can you beat my score? \n";
                sAux = sAux + "Download STUDYHUB app here:\n https://play.google.com/store/apps/details?id=com.brarozo.brarozo";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(i);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. exitCall() then resets the stored exam state and
        // calls finish itself.
        super.onBackPressed();
        exitCall();
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores a receiver that was never registered, so this runs whether
        // or not a PDF download was started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (dbManager != null) {
            dbManager.close();
        }
        super.onDestroy();
    }

    /**
     * Builds the four chart datasets in the same way each time: one PieEntry per array value, with
     * its index as entry data. Colours are paired by position, and values, legend and description
     * are hidden. Example: {12, 3, 5} draws slices of 60%, 15% and 25%.
     */
    private void addDataSet() {





        ArrayList<PieEntry> yEntrys = new ArrayList<>();

        for(int i = 0 ; i < yData.length ; i++){
            yEntrys.add(new PieEntry(yData[i],i));
        }

        PieDataSet pieDataSet = new PieDataSet(yEntrys,"");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.correct_color));
        colors.add(getResources().getColor(R.color.incorrect_color));
        colors.add(getResources().getColor(R.color.unatmpt_color));

        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);

        // setDrawValues is called after setData, which is enough because the chart only draws on
        // the invalidate() below.
        pieData.setDrawValues(false);

        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.invalidate();

        // 2nd chart: accuracy


        ArrayList<PieEntry> yEntrys_correct = new ArrayList<>();

        for(int i = 0 ; i < yData_accuracy.length ; i++){
            yEntrys_correct.add(new PieEntry(yData_accuracy[i],i));
        }

        PieDataSet pieDataSet_correct = new PieDataSet(yEntrys_correct,"");

        ArrayList<Integer> colors_correct = new ArrayList<>();
        colors_correct.add(getResources().getColor(R.color.accuracy_chart_color));
        colors_correct.add(getResources().getColor(R.color.accuracy_chart_color_light));

        pieDataSet_correct.setColors(colors_correct);

        PieData pieData_correct = new PieData(pieDataSet_correct);
        chart_accuracy.setData(pieData_correct);

        pieData_correct.setDrawValues(false);

        chart_accuracy.getLegend().setEnabled(false);
        chart_accuracy.getDescription().setEnabled(false);
        chart_accuracy.invalidate();

        // 3rd chart: time taken


        ArrayList<PieEntry> yEntrys_Time_Taken = new ArrayList<>();

        for(int i = 0 ; i < yData_taken_time.length ; i++){
            yEntrys_Time_Taken.add(new PieEntry(yData_taken_time[i],i));
        }

        PieDataSet pieDataSet_Time_Taken = new PieDataSet(yEntrys_Time_Taken,"");

        ArrayList<Integer> colors_Time_Taken = new ArrayList<>();
        colors_Time_Taken.add(getResources().getColor(R.color.time_taken_chart_color));
        colors_Time_Taken.add(getResources().getColor(R.color.time_taken_chart_color_light));

        pieDataSet_Time_Taken.setColors(colors_Time_Taken);

        PieData pieData_Time_Taken = new PieData(pieDataSet_Time_Taken);
        chart_time_taken.setData(pieData_Time_Taken);

        pieData_Time_Taken.setDrawValues(false);

        chart_time_taken.getLegend().setEnabled(false);
        chart_time_taken.getDescription().setEnabled(false);
        chart_time_taken.invalidate();


        // 4th chart: percentile


        ArrayList<PieEntry> yEntrys_percentile = new ArrayList<>();

        for(int i = 0 ; i < yData_percentile.length ; i++){
            yEntrys_percentile.add(new PieEntry(yData_percentile[i],i));
        }

        PieDataSet pieDataSet_percentile = new PieDataSet(yEntrys_percentile,"");

        ArrayList<Integer> colors_percentile = new ArrayList<>();
        colors_percentile.add(getResources().getColor(R.color.percentile_chart_color));
        colors_percentile.add(getResources().getColor(R.color.percentile_chart_color_light));

        pieDataSet_percentile.setColors(colors_percentile);

        PieData pieData_percentile = new PieData(pieDataSet_percentile);
        chart_percentile.setData(pieData_percentile);

        pieData_percentile.setDrawValues(false);

        chart_percentile.getLegend().setEnabled(false);
        chart_percentile.getDescription().setEnabled(false);
        chart_percentile.invalidate();


    }

    /**
     * Sets LAST_TIME_PAUSE for the current exam database to "0" and ANALYSIS for it to "yes",
     * reopens the database, resets its position to "0", then closes the screen.
     */
    private void exitCall() {
        ApplicationPreferences.setValue("LAST_TIME_PAUSE"+Dynamic_Home_MainFragment.STR_DB_NAME,"0",this);
        ApplicationPreferences.setValue("ANALYSIS_"+Dynamic_Home_MainFragment.STR_DB_NAME,"yes",this);

        dbManager.close();
        dbManager = new DBManager(ExamResultActivity.this);
        dbManager.open();

        try{
            dbManager.updatePosTab(Dynamic_Home_MainFragment.STR_DB_NAME,"0");
        }catch (Exception e){
            e.printStackTrace();
        }

        ExamResultActivity.this.finish();
    }

    // logic for download pdf start


    public void downloadPDF(String pdf_link){

        try{
            registerReceiver();
            // Splits the link at its last slash: "files/notes.pdf" gives base "files/" and name
            // "notes.pdf". A link without a slash gives an empty base and the whole string as the
            // name. These static fields are the only input here for DownloadService and
            // PdfView_Activity, since neither intent carries extras.
            Dynamic_Home_MainFragment.BASE_URL_PDF = pdf_link.substring(0, pdf_link.lastIndexOf("/") + 1);
            Dynamic_Home_MainFragment.LAST_PDF_NAME = pdf_link.substring(pdf_link.lastIndexOf("/") + 1);
            // Looks in the app's private files directory. If the file is already there, the viewer
            // opens without downloading.
            File check_pdf = getFileStreamPath(Dynamic_Home_MainFragment.LAST_PDF_NAME);

            if (check_pdf != null && check_pdf.exists()){
                Intent i = new Intent(ExamResultActivity.this,PdfView_Activity.class);
                startActivity(i);
            }else{
                startDownload();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startDownload() {

        try{
            Intent intent = new Intent(this, DownloadService.class);
            startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void registerReceiver() {

        try{
            LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("message_progress");
            // Unregistering first means repeated PDF taps leave a single registration, so a
            // finished download opens the viewer only once.
            bManager.unregisterReceiver(broadcastReceiver);
            bManager.registerReceiver(broadcastReceiver, intentFilter);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "message_progress" action is handled, and only a progress of exactly 100
            // opens the viewer; intermediate updates are ignored.
            if (action.equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");

                if (download.getProgress() == 100) {
                    try{
                        Intent i = new Intent(ExamResultActivity.this,PdfView_Activity.class);
                        startActivity(i);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }
    };


    // logic for download pdf end

    // api call for Result start


    private class Result_submit_api_call extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks input until onPostExecute dismisses it.
            pDialog = new ProgressDialog(ExamResultActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are percent-encoded. Other characters taken from labels or preferences
            // go into the path unchanged.
            url = url.replaceAll(" ","%20");
            jsonresponse = sh.makeServiceCall(url, 1);


            // The response is parsed, but its success value does not change what onPostExecute
            // does next.
            if (jsonresponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse);
                    String success = jsonObject.getString("success");

                    if (success.equalsIgnoreCase("true")){

                    }else{

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            // Whatever the submit call returned, the rank request follows once the connection
            // check passes. This keeps rank and toppers current after each submission.
            if (isNetworkAvailable()){
                url_rank = Utility.getAPI(1,ExamResultActivity.this)+Sub_Splash_Screen.app_method+"18/889/"+ ApplicationPreferences.getValue("db_name",ExamResultActivity.this)+"/"+ ApplicationPreferences.getValue("User_id",ExamResultActivity.this)+"/"+exam_id;
                new Result_submit_rank_api_call().execute();
            }else{
                toast(getString(R.string.nointernet));
            }

        }
    }

    private class Result_submit_rank_api_call extends AsyncTask<Void, Void, Void> {
        /**
         * Defaults shown if the response is missing, unsuccessful or fails to parse.
         */
        String rank = "0";
        String Trank = "0";
        List<List_toppers_data> toppersData = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ExamResultActivity.this);
            progressDialog.setMessage(getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            url_rank = url_rank.replaceAll(" ","%20");
            jsonresponse_rank = sh.makeServiceCall(url_rank, 1);




            if (jsonresponse_rank != null){
                try{
                    JSONObject jsonObject = new JSONObject(jsonresponse_rank);
                    String success = jsonObject.getString("success");

                    if (success.equalsIgnoreCase("true")){

                        // Expected layout: Form[0].qt[0] holds rank and Trank, and Form[1].qt
                        // lists the toppers, each with user_name, score and time_taken_inSec. A
                        // parse failure part way through keeps the toppers already added.
                        JSONArray jsonArray = jsonObject.getJSONArray("Form");

                        JSONObject rankForm = jsonArray.getJSONObject(0);
                        JSONArray rankArr = rankForm.getJSONArray("qt");
                        JSONObject rankObj = rankArr.getJSONObject(0);

                        rank = rankObj.getString("rank");
                        Trank = rankObj.getString("Trank");

                        JSONArray formArr = jsonObject.getJSONArray("Form");

                        JSONObject toppersForm = formArr.getJSONObject(1);
                        JSONArray jsonArr = toppersForm.getJSONArray("qt");

                        for (int i = 0 ; i < jsonArr.length(); i++){

                            JSONObject topperObj = jsonArr.getJSONObject(i);

                            List_toppers_data list_toppers_data = new List_toppers_data();
                            list_toppers_data.username = topperObj.getString("user_name");
                            list_toppers_data.score = topperObj.getString("score");

                            String timetaken_sec = topperObj.getString("time_taken_inSec");
                            try{
                                // Example: 3725 seconds gives 62 minutes, that is 1 hour and 2
                                // minutes, with 5 seconds left: "1h 2m 5s". Under an hour, the
                                // hour part is left out. If the value is not a number, timetaken
                                // stays unset but the entry is still added.
                                int mins = Integer.parseInt(timetaken_sec)/60;
                                int hours = mins / 60;
                                mins = mins % 60;
                                int secs = Integer.parseInt(timetaken_sec)%60;

                                list_toppers_data.timetaken = (hours > 0 ? hours+"h " : "")+mins+"m "+secs+"s";


                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            toppersData.add(list_toppers_data);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();

            try{
                // Stops the refresh spinner when this call came from a pull-to-refresh.
                if (swipeRefreshLayout.isShown()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                WrappableGridLayoutManager gridLayoutManager1 = new WrappableGridLayoutManager(ExamResultActivity.this,1);
                recycler_toppers_list.setLayoutManager(gridLayoutManager1);

                // Nested scrolling is turned off so the list scrolls together with the surrounding
                // NestedScrollView. A new single-column layout manager and a new adapter are
                // attached on every response.
                recycler_toppers_list.setNestedScrollingEnabled(false);
                Gridview_typedata.clear();
                Gridview_typedata.addAll(toppersData);
                mAdapterlist = new AdapterListType_result(ExamResultActivity.this,Gridview_typedata);

                recycler_toppers_list.setAdapter(mAdapterlist);

            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                // Set last, in their own try, so a failure while building the list cannot stop the
                // rank labels from updating.
                txt_my_rank.setText(rank);
                txt_tot_rank.setText(Trank);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    // api call for Result end

}
