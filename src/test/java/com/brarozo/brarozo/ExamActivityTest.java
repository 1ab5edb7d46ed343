package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** A timed exam: answer, change, clear, mark, grid, next/prev, pause and resume, end with the counts. */
@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    /** Taps start on the exam card of the dynamic home, then START on the instructions. */
    static ExamActivity start() {
        ExamInstructionActivity ins = instructions();
        assertEquals("5 TOTAL\nQUESTION", ((TextView) ins.findViewById(R.id.txt_exam_tot_que_ans)).getText().toString());
        AppTestSupport.tap(ins.findViewById(R.id.txt_exam_start));
        ExamActivity a = Robolectric.buildActivity(ExamActivity.class, shadowOf(ins).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Logs in, taps start on the exam card of the dynamic home and opens the instructions it starts. */
    static ExamInstructionActivity instructions() {
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        AppTestSupport.tap(DynamicHomeTest.button(home.findViewById(R.id.main_fragment), R.drawable.icon_start));
        return Robolectric.buildActivity(ExamInstructionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static View view(ExamActivity a, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.frm_main_parent);
        return f.getView().findViewById(id);
    }

    private static String[] row(File db, int queId) {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT user_ans, color_flag FROM question_mst WHERE que_id = ?",
                     new String[]{String.valueOf(queId)})) {
            c.moveToFirst();
            return new String[]{c.getString(0), c.getString(1)};
        }
    }

    /** Opens the question grid (the menu button's right drawer) and taps the question at position. */
    private static void tapGrid(ExamActivity a, int position) {
        AppTestSupport.tap(a.findViewById(R.id.img_menu));
        ClassicHome.tap(ExamActivity.recycler_view_ques, position);
    }

    @Test
    public void answersChangesClearsMarksPausesResumesAndEnds() throws Exception {
        File db = ExamTestData.install(RuntimeEnvironment.getApplication(), "STUDENT.DB");
        ExamActivity a = start();
        assertEquals("1 / 5", ExamActivity.lbl_txt_no_que.getText().toString());
        assertEquals("Mock test 1", ((TextView) a.findViewById(R.id.exam_title)).getText().toString());
        assertTrue(view(a, R.id.lin_swipe).getHeight() > 0 && ExamActivity.img_next.getHeight() > 0); // room on a 470dp screen
        assertFalse(view(a, R.id.txt_ans5_c).isShown());        // Q1 has four options: no blank fifth

        AppTestSupport.tap(view(a, R.id.txt_ans1_c));          // Q1: A ...
        AppTestSupport.tap(view(a, R.id.txt_ans2_c));          // ... changed to B
        assertEquals("B", row(db, 1)[0]);
        AppTestSupport.tap(ExamActivity.img_next);             // Q2: B, then cleared
        AppTestSupport.tap(view(a, R.id.txt_ans2_c));
        AppTestSupport.tap(ExamActivity.txt_clear_ans);
        assertNull(row(db, 2)[0]);
        AppTestSupport.tap(view(a, R.id.txt_ans2_c));          // after Clear one tap answers B again
        assertEquals("B", row(db, 2)[0]);
        AppTestSupport.tap(ExamActivity.img_next);             // Q3: C, marked for review
        AppTestSupport.tap(view(a, R.id.txt_ans3_c));
        AppTestSupport.tap(ExamActivity.img_review_lt);
        assertEquals("5", row(db, 3)[1]);
        tapGrid(a, 4);                                    // jump to Q5: one tap answers C there; back to Q4
        assertEquals("5 / 5", ExamActivity.lbl_txt_no_que.getText().toString());
        AppTestSupport.tap(view(a, R.id.txt_ans3_c));
        assertEquals("C", row(db, 5)[0]);
        AppTestSupport.tap(ExamActivity.img_prev);
        assertEquals("4 / 5", ExamActivity.lbl_txt_no_que.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long left = ExamActivity.lastTimePause;
        assertTrue(left > 1790000 && left <= 1796000);                // the card's 30 minutes
        AppTestSupport.tap(ExamActivity.img_pause);
        assertTrue(a.isFinishing());
        assertEquals(String.valueOf(left), ApplicationPreferences.getValue("LAST_TIME_PAUSESTUDENT.DB", "", a));

        ExamActivity b = start();                         // resumes with the time left, at Q4
        assertEquals(left / 1000, ExamActivity.time);
        assertEquals("4 / 5", ExamActivity.lbl_txt_no_que.getText().toString());

        AppTestSupport.tap(b.findViewById(R.id.tv_submit));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("4\nAnswered\nQuestions", ((TextView) d.findViewById(R.id.txt_answered_que)).getText().toString());
        assertEquals("1\nUnanswered\nQuestions", ((TextView) d.findViewById(R.id.txt_unseen_que)).getText().toString());
        assertEquals("1\nMarked For\nReview", ((TextView) d.findViewById(R.id.txt_marked_rev_que)).getText().toString());
        AppTestSupport.tap(d.findViewById(R.id.txt_btn_exam_exit));
        Intent result = shadowOf(b).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("IS_EXAM_SUBMIT"));
        assertEquals("7", result.getStringExtra("EXAM_ID"));
        assertEquals(BackendServer.BASE_URL + "pdf/solution_7.pdf", result.getStringExtra("EXAM_PDF"));
    }
}
