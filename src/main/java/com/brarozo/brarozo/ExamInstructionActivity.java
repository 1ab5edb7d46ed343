/*
 * Shows an exam's instruction screen using values passed in the launching Intent, and opens
 * ExamActivity with part of those values when START is tapped. onCreate reads the extras into
 * fields, then fills each summary TextView inside its own try block, so one malformed value leaves
 * only that view at its layout text. It also saves the total marks to ApplicationPreferences. The
 * START handler reads the fields set during onCreate.
 */
package com.brarozo.brarozo;

import Healper.ApplicationPreferences;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class ExamInstructionActivity extends Base_Activity {
    TextView exam_title;
    TextView txt_exam_tot_marks_ans, txt_exam_tot_time_ans, txt_exam_tot_que_ans, txt_exam_positive_marks_ans, txt_exam_negative_marks_ans, txt_exam_tot_section_ans, start, close;
    String total_marks;
    String total_time;
    String per_que_m;
    String per_que_m_neg;
    String tot_section;
    String tot_question;
    String exam_pdf;
    String video_url;

    ImageView img_back_instruction;

    /**
     * Only the value 1 is passed on to ExamActivity; any other value means no LastTimeFlag extra
     * is sent.
     */
    int lastTimeFlag = 0;
    String examTitle;
    /**
     * Keeps "0" if reading the extras fails before the EXAM_ID line runs.
     */
    String strExamId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_start);

        try {
            // The preference defaults to "yes"; only "no", in any letter case, sets FLAG_SECURE,
            // which blocks screenshots of this window.
            String flagScreenshot = ApplicationPreferences.getValue("screenshot", "yes", ExamInstructionActivity.this);
            if (flagScreenshot.equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Draw a gradient behind a transparent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                Window w = getWindow();
                Drawable background = getResources().getDrawable
                        (R.drawable.statusbar_gradient);
                // setStatusBarColor only takes effect with this flag; the transparent bar lets the
                // window's gradient background show through.
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                w.setBackgroundDrawable(background);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If the Intent carries no extras, getExtras() returns null and the exception is caught
        // here. The string fields then stay null, and the later blocks either fail quietly or fall
        // back to defaults.
        try {
            lastTimeFlag = getIntent().getExtras().getInt("LastTimeFlag", 0);
            examTitle = getIntent().getExtras().getString("strExamTitle", "");
            total_time = getIntent().getExtras().getString("TOTAL_TIME", "");
            total_marks = getIntent().getExtras().getString("TOTAL_MARKS", "");
            per_que_m = getIntent().getExtras().getString("PER_QUE_MARKS", "");
            per_que_m_neg = getIntent().getExtras().getString("PER_QUE_NEG_MARKS", "");

            tot_section = getIntent().getExtras().getString("TOTAL_SECTION", "");
            tot_question = getIntent().getExtras().getString("TOTAL_QUE", "");
            exam_pdf = getIntent().getExtras().getString("EXAM_PDF", "");
            video_url = getIntent().getExtras().getString("VIDEO_URL", "");

            strExamId = getIntent().getExtras().getString("EXAM_ID", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        img_back_instruction = (ImageView) findViewById(R.id.img_back_instruction);

        start = (TextView) findViewById(R.id.txt_exam_start);

        // Animate START button.
        doBounceAnimation(start);

        exam_title = (TextView) findViewById(R.id.exam_title);

        txt_exam_tot_marks_ans = (TextView) findViewById(R.id.txt_exam_tot_marks_ans);
        txt_exam_tot_time_ans = (TextView) findViewById(R.id.txt_exam_tot_time_ans);
        txt_exam_tot_que_ans = (TextView) findViewById(R.id.txt_exam_tot_que_ans);
        txt_exam_positive_marks_ans = (TextView) findViewById(R.id.txt_exam_positive_marks_ans);
        txt_exam_negative_marks_ans = (TextView) findViewById(R.id.txt_exam_negative_marks_ans);
        txt_exam_tot_section_ans = (TextView) findViewById(R.id.txt_exam_tot_section_ans);

        img_back_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            int totson = 1;
            // A null or empty section count shows as 1. Only the integer part is kept, so "3.0"
            // shows as 3; text that is not numeric throws and leaves the view unchanged.
            if (tot_section != null && !tot_section.equals("")) {
                totson = Integer.parseInt(tot_section.split("\\.")[0]);
            }

            txt_exam_tot_section_ans.setText(totson + " SECTION");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            exam_title.setText(examTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // "50.00" is shown as 50, but the raw string is what gets stored. The store only
            // happens if the parse succeeds, because it comes after setText in the same try block.
            txt_exam_tot_marks_ans.setText(Integer.parseInt(total_marks.split("\\.")[0]) + "\nMarks");
            ApplicationPreferences.setValue("TOTAL_MARKS", total_marks, ExamInstructionActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // total_time is in minutes; show it as HH:MM:00.
            int hoursInt = Integer.parseInt(String.valueOf(Integer.parseInt(total_time) / 60));
            int minInt = Integer.parseInt(String.valueOf(Integer.parseInt(total_time) % 60));

            String hours, minutes;

            if (hoursInt < 10) {
                hours = "0" + hoursInt;
            } else {
                hours = "" + hoursInt;
            }
            if (minInt < 10) {
                minutes = "0" + minInt;
            } else {
                minutes = "" + minInt;
            }
            txt_exam_tot_time_ans.setText(hours + ":" + minutes + ":00\nTIME");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The question count is shown unparsed, so a value like "25.0" keeps its decimal.
            txt_exam_tot_que_ans.setText(tot_question + " TOTAL\nQUESTION");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An empty value skips the update; a null value throws and is caught. The positive
            // mark is cut to its integer part.
            if (!per_que_m.equals("")) {
                txt_exam_positive_marks_ans.setText(Integer.parseInt(per_que_m.split("\\.")[0]) + " POSITIVE\nMARKS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!per_que_m_neg.equals("")) {
                // Unlike the positive mark, the negative mark is shown raw with a minus sign, so
                // "0.25" appears as "-0.25".
                txt_exam_negative_marks_ans.setText("-" + per_que_m_neg + " NEGATIVE\nMARKS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title, PDF, time, video URL and exam id are forwarded; the total marks
                // reach storage only through the preference saved above.
                Intent mIntent = new Intent(ExamInstructionActivity.this, ExamActivity.class);
                if (lastTimeFlag == 1) {
                    mIntent.putExtra("LastTimeFlag", 1);
                }
                mIntent.putExtra("strExamTitle", examTitle);
                mIntent.putExtra("EXAM_PDF", exam_pdf);
                mIntent.putExtra("TOTAL_TIME", total_time);
                mIntent.putExtra("VIDEO_URL", video_url);
                mIntent.putExtra("EXAM_ID", strExamId);

                // The exam is started with request code 11, and this screen finishes right away,
                // so it is not kept in the back stack behind the exam.
                startActivityForResult(mIntent, 11);
                finish();
            }
        });
    }

    /**
     * Slides the view 25 pixels to the right and back once, over 1.5 seconds, after a 0.5 second
     * delay.
     */
    private void doBounceAnimation(View targetView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationX", 0, 25, 0);
        animator.setStartDelay(500);
        animator.setDuration(1500);
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes this activity.
        super.onBackPressed();
    }
}
