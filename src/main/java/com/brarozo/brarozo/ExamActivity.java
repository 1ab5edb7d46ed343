/*
 * Runs a timed exam screen: it reads the exam's settings from the launching intent, hosts
 * Exam_Fragment in a container, shows a five-column question grid and counts the remaining time
 * down on a label and a progress bar. A CountDownTimer keeps the remaining milliseconds in the
 * static lastTimePause. onBackPressed saves that value to preferences under a key built from the
 * database name, and onResume or a LastTimeFlag extra makes fn_countdown restart from it. The
 * submit button, the exit-preview label and the timer's finish all go through the submit label's
 * click handler, which either opens ExamResultActivity at once or first shows a summary dialog. In
 * review mode the timer is stopped and submit just goes back.
 */
package com.brarozo.brarozo;

import LorsaTo.Adapter_view_ques;

import Fragments.Dynamic_Home_MainFragment;
import Fragments.Exam_Fragment;

import Healper.ApplicationPreferences;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.navdrawer.SimpleSideDrawer;

import get_set.ques;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Most views and timer values are public static, so they belong to the class rather than to one
 * screen instance and keep their values while the process lives.
 */
public class ExamActivity extends Base_Activity implements View.OnClickListener {
    public static final String TAG = "";
    public static ImageView img_prev, img_next, img_pause;
    public static TextView lbl_txt_no_que, txt_no_ques;
    public static RecyclerView recycler_view_ques;
    public static Adapter_view_ques mAdaptergrid;
    public static int main_position;
    public static SimpleSideDrawer slide_me_exam;
    public static TextView txt_lang;
    public static String color_set, color_text_set;
    public static TextView txt_exit_exam_preview;
    public static CountDownTimer countDownTimer;
    /**
     * The grid adapter is built on this shared list; bind passes it the same list reference.
     */
    public static List<ques> Gridview_typedata = new ArrayList<ques>();
    public static TextView txt_clear_ans;
    /**
     * Milliseconds left at the last timer tick; it feeds the time-used figure on submit and the
     * resume point saved in onBackPressed.
     */
    public static long lastTimePause = 0;
    /**
     * Set to 1 by onPause or by the LastTimeFlag extra; it makes fn_countdown take its start time
     * from the saved preference, and fn_countdown resets it to 0.
     */
    public static int lastTimeFlag = 0;
    /**
     * Seconds the next CountDownTimer runs for; fn_countdown multiplies it by 1000.
     */
    public static long time = 0;
    /**
     * True when the launching intent asks to review questions; it hides the exam controls and
     * turns submit into a plain back action.
     */
    public static boolean isQueReview = false;
    TextView tv_time;
    public static ImageView img_review_lt, img_rough_pad_none, img_review_lt_none, img_watch;
    ImageView img_rough_pad, img_menu;
    LinearLayout lin_not_click;
    ProgressBar progressbar;
    /**
     * Timer length in seconds, used as the progress bar maximum by setProgress once fn_countdown
     * sets it.
     */
    int endTime = 250;
    /**
     * progress counts timer ticks and becomes the bar position on each tick.
     */
    int progress, myProgress = 0;
    /**
     * set_time is the countdown length in seconds, 10 minutes unless TOTAL_TIME applies; settime
     * is the sleep in milliseconds between each one-percent step of the progress thread.
     */
    int settime, set_time = 10 * 60;
    /**
     * Full exam length in seconds from TOTAL_TIME, used to work out the time spent on submit.
     */
    int tot_time = 0;
    /**
     * Percent reached by the progress thread, from 0 to 100.
     */
    int intValue = 0;
    /**
     * Created along with the activity on the main thread, so runnables posted from the progress
     * thread update the bar on the UI thread.
     */
    Handler handler = new Handler();
    private Thread progressThread;
    /**
     * A value of 1 skips the confirmation dialog on submit; the exit-preview label and the timer's
     * finish set it.
     */
    int defaultExitFlag = 0;
    TextView tv_submit;
    public Dialog dialog_otps_delete, dialog_exit_exam;
    private DBManager dbManager;
    String exam_pdf = "", video_url = "", strExamId = "0";
    /**
     * Exam start moment as dd-MM-yyyy HH:mm:ss, sent to the result screen.
     */
    String startDateTime = "";
    String examTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_exam);
        try {
            // The default "yes" leaves screenshots allowed; only an explicit "no" adds
            // FLAG_SECURE, which blocks screenshots and hides the window content in the
            // recent-apps view.
            if (ApplicationPreferences.getValue("screenshot", "yes", ExamActivity.this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Setting the status bar colour needs API 21; a transparent bar over a gradient window
            // background lets the gradient show behind it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                Drawable background = getResources().getDrawable(R.drawable.statusbar_gradient);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The colours are kept as the decimal string of their packed int value.
        color_set = ContextCompat.getColor(ExamActivity.this, R.color.colorAccent) + "";
        color_text_set = ContextCompat.getColor(ExamActivity.this, R.color.colorPrimary) + "";
        dbManager = new DBManager(ExamActivity.this);
        dbManager.open();
        try {
            // Marks this exam's database entry with "yes" before any intent extras are read.
            dbManager.updateStatusTab(Dynamic_Home_MainFragment.STR_DB_NAME, "yes");
            dbManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getExtras() returns null when the intent has no extras, so each read sits in its own try
        // and the field values set above are kept on failure.
        try {
            examTitle = getIntent().getExtras().getString("strExamTitle", "");
            TextView exam_title = (TextView) findViewById(R.id.exam_title);
            exam_title.setText(examTitle);
        } catch (Exception e) {
            isQueReview = false;
            e.printStackTrace();
        }
        try {
            isQueReview = getIntent().getExtras().getBoolean("REVIEW_QUE", false);
        } catch (Exception e) {
            isQueReview = false;
            e.printStackTrace();
        }
        try {
            strExamId = getIntent().getExtras().getString("EXAM_ID", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String totime = "0";
        try {
            totime = getIntent().getExtras().getString("TOTAL_TIME_ID", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With TOTAL_TIME_ID "1" the countdown keeps its 10-minute default while tot_time still
        // takes TOTAL_TIME; otherwise both come from TOTAL_TIME in minutes, e.g. "25" gives 1500
        // seconds.
        try {
            if (!totime.equals("1")) {
                set_time = Integer.parseInt(getIntent().getExtras().getString("TOTAL_TIME", "25")) * 60;
            }
            tot_time = Integer.parseInt(getIntent().getExtras().getString("TOTAL_TIME", "25")) * 60;
        } catch (Exception e) {
            isQueReview = false;
            e.printStackTrace();
        }
        try {
            exam_pdf = getIntent().getExtras().getString("EXAM_PDF", "");
            video_url = getIntent().getExtras().getString("VIDEO_URL", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // File.delete removes a directory only when it is empty, and any failure here is
            // ignored.
            boolean database_check = getApplicationContext().getDatabasePath(Dynamic_Home_MainFragment.STR_DB_NAME).exists();
            if (database_check) {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "test123");
                folder.delete();
            }
        } catch (Exception e) {

        }
        try {
            // getInt returns 0 when the extra is absent, so a fresh start runs the full time.
            lastTimeFlag = getIntent().getExtras().getInt("LastTimeFlag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bind();
    }

    private void bind() {
        // Opening the screen starts at position 0; onBackPressed writes the latest value to the
        // database.
        main_position = 0;
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        lbl_txt_no_que = (TextView) findViewById(R.id.lbl_txt_no_que);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review mode has nothing to submit, so the button only leaves the screen.
                if (isQueReview) {
                    isQueReview = false;
                    onBackPressed();
                } else {
                    // A one-element array lets the inner dialog listener read and change the
                    // value. It holds seconds used: tot_time minus the seconds left at the last
                    // tick, e.g. 1500 - 1200000/1000 = 300.
                    int[] exam_stop = {0};
                    try {
                        exam_stop[0] = tot_time - Integer.parseInt(String.valueOf(lastTimePause / 1000));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The timer's end and the exit-preview label skip the dialog and go straight
                    // to the result screen.
                    if (defaultExitFlag == 1) {
                        // Resetting the saved pause time to "0" makes the next start of this exam
                        // run its full length instead of resuming.
                        ApplicationPreferences.setValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "0", ExamActivity.this);
                        Intent startResult = new Intent(ExamActivity.this, ExamResultActivity.class);
                        startResult.putExtra("EXAM_PDF", "" + exam_pdf);
                        startResult.putExtra("VIDEO_URL", "" + video_url);
                        startResult.putExtra("EXAM_ID", "" + strExamId);
                        startResult.putExtra("START_TIME", "" + startDateTime);
                        startResult.putExtra("STOP_TIME", "" + currentDateTime());
                        startResult.putExtra("IS_EXAM_SUBMIT", "1");
                        startResult.putExtra("strExamTitle", examTitle);
                        // A value below 1 means no used time was recorded, as when the remaining
                        // time is at or above the total, so the full total is reported instead;
                        // e.g. 1500 - 1500 = 0 becomes 1500.
                        if (exam_stop[0] < 1) {
                            exam_stop[0] = tot_time;
                        }
                        startResult.putExtra("Exit_TIME", String.valueOf(exam_stop[0]));
                        startResult.putExtra("TOT_TIME", tot_time);
                        startActivity(startResult);
                        finish();
                    } else {
                        dbManager = new DBManager(ExamActivity.this);
                        dbManager.open();
                        // The dialog counts come from a comma-separated string. Field 4 is the
                        // answered count, 5 the unanswered count and 6 the marked-for-review
                        // count; a shorter string throws inside the try below, and the labels are
                        // left unchanged.
                        String strStopDate = dbManager.getResultDialog();
                        dbManager.close();
                        String[] strStopParts = strStopDate.split(",");
                        dialog_exit_exam = new Dialog(ExamActivity.this);
                        dialog_exit_exam.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_exit_exam.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog_exit_exam.setContentView(R.layout.dialog_exam_end);
                        // Not cancellable, so only its two buttons close it.
                        dialog_exit_exam.setCancelable(false);
                        TextView txt_answered_que = (TextView) dialog_exit_exam.findViewById(R.id.txt_answered_que);
                        TextView txt_marked_rev_que = (TextView) dialog_exit_exam.findViewById(R.id.txt_marked_rev_que);
                        TextView txt_unseen_que = (TextView) dialog_exit_exam.findViewById(R.id.txt_unseen_que);
                        TextView txt_btn_exam_exit = (TextView) dialog_exit_exam.findViewById(R.id.txt_btn_exam_exit);
                        TextView txt_btn_exam_cancel = (TextView) dialog_exit_exam.findViewById(R.id.txt_btn_exam_cancel);
                        try {
                            txt_answered_que.setText(strStopParts[4] + "\nAnswered\nQuestions");
                            txt_marked_rev_que.setText(strStopParts[6] + "\nMarked For\nReview");
                            txt_unseen_que.setText(strStopParts[5] + "\nUnanswered\nQuestions");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Same hand-off as the direct path above: clear the saved pause time, pass
                        // the timing extras and close this screen.
                        txt_btn_exam_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApplicationPreferences.setValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "0", ExamActivity.this);
                                Intent startResult = new Intent(ExamActivity.this, ExamResultActivity.class);
                                startResult.putExtra("EXAM_PDF", "" + exam_pdf);
                                startResult.putExtra("VIDEO_URL", "" + video_url);
                                startResult.putExtra("EXAM_ID", "" + strExamId);
                                startResult.putExtra("START_TIME", "" + startDateTime);
                                startResult.putExtra("STOP_TIME", "" + currentDateTime());
                                startResult.putExtra("IS_EXAM_SUBMIT", "1");
                                startResult.putExtra("strExamTitle", examTitle);
                                if (exam_stop[0] < 1) {
                                    exam_stop[0] = tot_time;
                                }
                                startResult.putExtra("Exit_TIME", String.valueOf(exam_stop[0]));
                                startResult.putExtra("TOT_TIME", tot_time);
                                startActivity(startResult);
                                finish();
                            }
                        });
                        txt_btn_exam_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_exit_exam.cancel();
                            }
                        });
                        dialog_exit_exam.show();
                    }
                }
            }
        });
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        // The right-side drawer holds the right_menu layout, and img_menu toggles it.
        slide_me_exam = new SimpleSideDrawer(ExamActivity.this);
        slide_me_exam.setRightBehindContentView(R.layout.right_menu);
        recycler_view_ques = (RecyclerView) findViewById(R.id.recycler_view_ques);
        // Five questions per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
        recycler_view_ques.setLayoutManager(gridLayoutManager);
        dbManager = new DBManager(ExamActivity.this);
        dbManager.open();
        try {
            // A failure creating the result table is logged, and loading continues.
            dbManager.createTableForResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbManager.getgroupname();
        dbManager.close();
        // The adapter is built on the static list after the database calls, so it shows whatever
        // the list holds at this point.
        mAdaptergrid = new Adapter_view_ques(this, Gridview_typedata);
        recycler_view_ques.setAdapter(mAdaptergrid);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._28sdp), (int) getResources().getDimension(R.dimen._28sdp));
        params.setMargins(4, 2, 4, 2);
        for (int i = 0; i < Gridview_typedata.size(); i++) {
        }
        txt_clear_ans = (TextView) findViewById(R.id.txt_clear_ans);
        txt_no_ques = (TextView) findViewById(R.id.txt_no_ques);
        tv_time = (TextView) findViewById(R.id.tv_timer);
        img_review_lt = (ImageView) findViewById(R.id.img_review_lt);
        img_rough_pad_none = (ImageView) findViewById(R.id.img_rough_pad_none);
        img_review_lt_none = (ImageView) findViewById(R.id.img_review_lt_none);
        txt_exit_exam_preview = (TextView) findViewById(R.id.txt_exit_exam_preview);
        img_watch = (ImageView) findViewById(R.id.img_watch);
        img_menu = (ImageView) findViewById(R.id.img_menu);
        img_pause = (ImageView) findViewById(R.id.img_pause);
        txt_lang = (TextView) findViewById(R.id.txt_lang);
        lin_not_click = (LinearLayout) findViewById(R.id.lin_not_click);
        img_rough_pad = (ImageView) findViewById(R.id.img_rough_pad);
        img_next = (ImageView) findViewById(R.id.img_next);
        img_prev = (ImageView) findViewById(R.id.img_prev);
        // The watch icon acts as a second pause button.
        img_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_pause.performClick();
            }
        });
        // Review mode hides submit, pause and the watch, and swaps the rough-pad and review icons
        // for their inactive versions.
        if (isQueReview) {
            tv_submit.setVisibility(View.GONE);
            img_review_lt.setVisibility(View.GONE);
            img_rough_pad.setVisibility(View.GONE);
            img_rough_pad_none.setVisibility(View.VISIBLE);
            img_review_lt_none.setVisibility(View.VISIBLE);
            img_pause.setVisibility(View.GONE);
            img_watch.setVisibility(View.INVISIBLE);
            txt_exit_exam_preview.setVisibility(View.VISIBLE);
        }
        // In review mode the submit handler's review branch runs first and simply goes back;
        // otherwise the flag makes submit skip the dialog.
        txt_exit_exam_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultExitFlag = 1;
                tv_submit.performClick();
            }
        });
        try {
            final Calendar cal = Calendar.getInstance();
            final SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // Calendar months are zero-based, hence the +1; day and month are padded to two
            // digits, so day 5 of month index 2 gives "05-03".
            startDateTime = setZero(cal.get(Calendar.DAY_OF_MONTH)) + "-" + setZero(cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR) + " " + sdf_time.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_rough_pad.setOnClickListener(this);
        img_menu.setOnClickListener(this);
        // txt_lang and lin_not_click reach onClick but match no case there, so their clicks are
        // taken without any action.
        txt_lang.setOnClickListener(this);
        lin_not_click.setOnClickListener(this);
        FragmentManager fragmentM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        Exam_Fragment fragTwo = new Exam_Fragment();
        // Exam_Fragment shows the question content inside frm_main_parent.
        fragmentTransaction.replace(R.id.frm_main_parent, fragTwo);
        fragmentTransaction.commit();
        // Starts the countdown; with LastTimeFlag 1 from the intent it resumes from the saved
        // time.
        fn_countdown();
        intValue = 0;
        // Milliseconds per one-percent step: a set_time of 1500 s gives 1500000 / 100 = 15000 ms,
        // so 100 steps span the exam length.
        settime = (set_time * 1000) / 100;
        // Stretches the bar four times vertically to thicken it.
        progressbar.setScaleY(4f);
        progressThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and posts each new value to the handler. intValue*max/100
                // maps the percent onto whatever maximum setProgress has set, e.g. 40 percent of a
                // 1500 maximum gives 600.
                while (intValue < 100) {
                    intValue++;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressbar.setProgress(intValue * progressbar.getMax() / 100);
                        }
                    });
                    try {
                        Thread.sleep(settime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // onDestroy interrupts the thread, which wakes the sleep and ends the
                        // loop.
                        return;
                    }
                }
            }
        });
        progressThread.start();
    }

    /**
     * Pads single-digit values with a leading zero, e.g. 7 becomes "07" while 12 stays "12".
     */
    private String setZero(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return String.valueOf(i);
        }
    }

    /**
     * Current date and time in the same "dd-MM-yyyy HH:mm:ss" shape as startDateTime.
     */
    private String currentDateTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return setZero(cal.get(Calendar.DAY_OF_MONTH)) + "-" + setZero(cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR) + " " + sdf_time.format(cal.getTime());
    }

    @Override
    public void onClick(View v) {
        // Only the menu and rough pad have cases; each menu tap opens or closes the drawer.
        switch (v.getId()) {
            case R.id.img_menu:
                slide_me_exam.toggleRightDrawer();
                break;
            case R.id.img_rough_pad:
                pad(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Fires the pause icon's click listener; setting the flag afterwards makes onResume
            // restart the timer from the saved time.
            img_pause.performClick();
            lastTimeFlag = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after onPause set the flag. It reloads the saved remaining seconds, then
        // starts a new timer for that remaining time.
        if (lastTimeFlag == 1) {
            // The saved value is in milliseconds, hence the division; fn_countdown rereads the
            // same preference while the flag is still 1 and then clears the flag.
            if (!ApplicationPreferences.getValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "" + time, ExamActivity.this).equals("0")) {
                time = Long.valueOf(ApplicationPreferences.getValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "" + time, ExamActivity.this)) / 1000;
            }
            fn_countdown();
        }
        // Review mode needs no timer, so the one started in bind or just above is stopped.
        if (isQueReview) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress thread so it no longer posts updates to a finished screen.
        if (progressThread != null) {
            progressThread.interrupt();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the saves below still run: lastTimePause goes to
        // preferences in milliseconds and main_position goes to the database.
        super.onBackPressed();
        try {
            ApplicationPreferences.setValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, lastTimePause + "", ExamActivity.this);
            try {
                dbManager = new DBManager(ExamActivity.this);
                dbManager.open();
                dbManager.updatePosTab(Dynamic_Home_MainFragment.STR_DB_NAME, main_position + "");
                dbManager.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cancelling stops further ticks and keeps onFinish from submitting after the screen
            // is left.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen light dialog with a SignaturePad as a scratch area; nothing drawn on it
     * is stored.
     */
    public void pad(Context context) {
        dialog_otps_delete = new Dialog(context, android.R.style.Theme_Light);
        dialog_otps_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_otps_delete.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_otps_delete.setContentView(R.layout.dialog_pad);
        dialog_otps_delete.setCancelable(false);
        final SignaturePad signaturePad = (SignaturePad) dialog_otps_delete.findViewById(R.id.signaturePad);
        final Button clearButton = (Button) dialog_otps_delete.findViewById(R.id.clearButton);
        final Button closeButton = (Button) dialog_otps_delete.findViewById(R.id.close);
        // Clear starts disabled; onSigned enables it after drawing, and onClear disables it again.
        clearButton.setEnabled(false);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                clearButton.setEnabled(false);
            }
        });
        // The dialog is not cancellable, so this button is the only way to close it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_otps_delete.cancel();
            }
        });
        dialog_otps_delete.show();
    }

    private void fn_countdown() {
        // A length of zero or less shows a toast and starts no timer.
        if (set_time > 0) {
            myProgress = 0;
            try {
                // On the first call countDownTimer is null; the empty catch swallows that so a new
                // timer can be created.
                countDownTimer.cancel();
            } catch (Exception e) {
            }
            String time = set_time + "";
            progress = 1;
            // endTime becomes the full length in seconds and also the progress bar maximum.
            endTime = Integer.parseInt(time);
            ExamActivity.time = endTime;
            // When resuming, a saved non-zero millisecond value replaces the full length, e.g.
            // "900000" gives 900 seconds, while "0" keeps the full length. Clearing the flag makes
            // a later call start fresh.
            if (lastTimeFlag == 1) {
                if (!ApplicationPreferences.getValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "" + ExamActivity.time, ExamActivity.this).equals("0")) {
                    ExamActivity.time = Long.valueOf(ApplicationPreferences.getValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, "" + ExamActivity.time, ExamActivity.this)) / 1000;
                }
                lastTimeFlag = 0;
            }
            countDownTimer = new CountDownTimer(ExamActivity.time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Kept in milliseconds for submit and onBackPressed.
                    lastTimePause = millisUntilFinished;
                    // The bar advances one step per tick, so after 750 ticks of a 1500-second exam
                    // it is half full.
                    setProgress(progress, endTime);
                    progress++;
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    // The modulo makes hours wrap at 24.
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    String split_timer = hours + ":" + minutes + ":" + seconds;
                    // Only the hours and minutes fields are checked here. The blink animation is
                    // started again on every tick while it holds.
                    if (hours == 0 && minutes <= 2) {
                        // This holds for anything under three minutes left: 2:59 passes and 3:00
                        // does not.
                        final Animation animation = new AlphaAnimation((float) 0.0, 1); // Change alpha from invisible to fully visible
                        animation.setDuration(500); // duration - half a second
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE); // Fade back out after each fade in
                        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
                        tv_time.startAnimation(animation);
                    }
                    // The branches pad each field below 10 to two digits, e.g. 1 h 5 m 37 s shows
                    // "01:05:37"; the all-zero case has its own branch.
                    if (split_timer.equals("0:0:0")) {
                        tv_time.setText("00:00:00");
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText("0" + hours + ":" + "0" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1) {
                        tv_time.setText("0" + hours + ":" + "0" + minutes + ":" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText("0" + hours + ":" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText(hours + ":" + "0" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(hours).length() == 1) {
                        tv_time.setText("0" + hours + ":" + minutes + ":" + seconds);
                    } else if (String.valueOf(minutes).length() == 1) {
                        tv_time.setText(hours + ":" + "0" + minutes + ":" + seconds);
                    } else if (String.valueOf(seconds).length() == 1) {
                        tv_time.setText(hours + ":" + minutes + ":" + "0" + seconds);
                    } else {
                        tv_time.setText(hours + ":" + minutes + ":" + seconds);
                    }
                }

                @Override
                public void onFinish() {
                    // After the last tick the bar is emptied and the label reads Time Up, and the
                    // flag makes submit go straight to the result screen.
                    setProgress(progress, endTime);
                    progressbar.setProgress(0);
                    tv_time.setText("Time Up");
                    defaultExitFlag = 1;
                    tv_submit.performClick();
                }
            };
            countDownTimer.start();
        } else {
            Toast.makeText(getApplicationContext(), "Please enter the value", Toast.LENGTH_LONG).show();
        }
    }

    public void setProgress(int progress, int max) {
        // Secondary progress is set to the maximum, so it fills the whole track behind the primary
        // progress.
        progressbar.setMax(max);
        progressbar.setSecondaryProgress(max);
        progressbar.setProgress(progress);
    }
}
