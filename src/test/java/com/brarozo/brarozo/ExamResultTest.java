package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import backend.BackendServer;
import backend.ExamRoutes;

/** E4: the result from the answers, submitted to the stand-in, ranked among the stored results. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultTest {

    /**
     * The result of the answers given (right answers A, B, C, D, A); none given: A, B, A, -, A. The demo user logs in
     * and opens the exam's instructions from its card first.
     */
    static ExamResultActivity openResult(String pdf, String... given) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File db = ExamTestData.install(app, "STUDENT.DB");
        // Q1 A right, Q2 B right, Q3 A wrong, Q4 unanswered, Q5 A right: 3 x 2 - 0.5 = 5.50
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            String[] answers = given.length > 0 ? given : new String[]{"A", "B", "A", null, "A"};
            for (int q = 1; q <= 5; q++) {
                d.execSQL("UPDATE question_mst SET user_ans = ?, color_flag = 1 WHERE que_id = ?", new Object[]{answers[q - 1], q});
            }
        }
        new DBManager(app).createTableForResult();            // as ExamActivity does
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        AppTestSupport.tap(DynamicHomeTest.button(home.findViewById(R.id.main_fragment), R.drawable.icon_start));
        Robolectric.buildActivity(ExamInstructionActivity.class, shadowOf(home).getNextStartedActivity()).setup(); // stores the exam's TOTAL_MARKS
        Intent i = new Intent(app, ExamResultActivity.class).putExtra("EXAM_PDF", pdf).putExtra("VIDEO_URL", "")
                .putExtra("EXAM_ID", "7").putExtra("START_TIME", "18-12-2026 10:00:00")
                .putExtra("STOP_TIME", "18-12-2026 10:00:00").putExtra("IS_EXAM_SUBMIT", "1")
                .putExtra("strExamTitle", "General Knowledge Test").putExtra("Exit_TIME", "200").putExtra("TOT_TIME", 600);
        ExamResultActivity a = Robolectric.buildActivity(ExamResultActivity.class, i).setup().get();
        AppTestSupport.settle(() -> !text(a, R.id.txt_tot_rank).isEmpty() && !text(a, R.id.txt_tot_rank).equals("0"));
        return a;
    }

    static String text(ExamResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scoresSubmitsAndRanks() throws Exception {
        ExamResultActivity a = openResult("");

        assertEquals("5.50", text(a, R.id.txt_totl_marks_ans));
        assertEquals("10", text(a, R.id.txt_totl_marks_ans1));
        assertEquals("3", text(a, R.id.txt_right_que_ans));
        assertEquals("1", text(a, R.id.txt_wrong_que_ans));
        assertEquals("4", text(a, R.id.txt_attempted_que_ans));
        assertEquals("1", text(a, R.id.txt_unattempted_que_ans));
        assertEquals("75.00%", text(a, R.id.txt_accuracy_ans));
        assertEquals("3m 20s", text(a, R.id.txt_time_taken_ans));
        // stored results: 10.00 in 310 s, 5.50 in 250 s, 1.00; ours 5.50 in 200 s comes second of four
        assertEquals("2", text(a, R.id.txt_my_rank));
        assertEquals("4", text(a, R.id.txt_tot_rank));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycler_toppers_list)).getAdapter().getItemCount());
        synchronized (BackendServer.start().data()) {
            List<ExamRoutes.Result> stored = ExamRoutes.current().results();
            ExamRoutes.Result mine = stored.get(stored.size() - 1);
            assertEquals("101", mine.uid);
            assertEquals(5.5, mine.score, 0.001);
            assertEquals(200, mine.seconds);
            assertEquals("18-12-2026 10:00:00", mine.startTime);
        }

        AppTestSupport.tap(a.findViewById(R.id.img_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I Scored 5.50/10 and my Rank : 2/4 in General Knowledge Test"));
        AppTestSupport.tap(a.findViewById(R.id.txt_btn_review));
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("REVIEW_QUE", false));
    }

    @Test
    public void noRightAnswerAndAZeroScoreGiveZeroPercent() throws Exception {
        ExamResultActivity none = openResult("", "B", "A", "A", "A", "B");     // 5 wrong: -2.50
        assertEquals("0.00%", text(none, R.id.txt_accuracy_ans));
        assertEquals("0.00%", text(none, R.id.txt_percentile_ans));
        ExamResultActivity zero = openResult("", "A", "A", "A", "A", "B");     // 1 right, 4 wrong: 0.00
        assertEquals("0.00", text(zero, R.id.txt_totl_marks_ans));
        assertEquals("0.00%", text(zero, R.id.txt_percentile_ans));
        assertEquals("20.00%", text(zero, R.id.txt_accuracy_ans));
    }
}
