/*
 * Runs a whole exam through to its result screen and checks the scoring, timing, ranking and
 * stored submission. openResult installs the exam database, starts the exam from the home card,
 * taps one answer per question, advances the clock and submits. It then builds the result activity
 * and waits for the rank reply. The tests compare the result texts with the marking of 2 per right
 * answer and -0.5 per wrong one, and read the stored results from ExamRoutes.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import backend.ExamRoutes;

/** The result from the answers, submitted to the stand-in, ranked among the stored results. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultTest {

    /**
     * The demo user starts the exam from its card (right answers A, B, C, D, A), taps the answers given (null:
     * none; else A, B, A, -, A) question by question, submits after 200 s (the app counts the second begun: 201)
     * and opens the result the exam screen starts.
     */
    static ExamResultActivity openResult(String... given) throws Exception {
        ExamTestData.install(RuntimeEnvironment.getApplication(), "STUDENT.DB");
        ExamActivity e = ExamActivityTest.start();
        // With no arguments the default answers are used; any given array must hold at least five
        // entries, one per question.
        String[] answers = given.length > 0 ? given : new String[]{"A", "B", "A", null, "A"};
        int[] circles = {R.id.txt_ans1_c, R.id.txt_ans2_c, R.id.txt_ans3_c, R.id.txt_ans4_c, R.id.txt_ans5_c, R.id.txt_ans6_c};
        for (int q = 0; q < 5; q++) {
            if (answers[q] != null) {
                // The letter picks its circle by offset from 'A': "C" gives 2, so txt_ans3_c.
                AppTestSupport.tap(ExamActivityTest.view(e, circles[answers[q].charAt(0) - 'A']));
            }
            // The fifth question is the last, so there is no Next tap after it.
            if (q < 4) {
                AppTestSupport.tap(ExamActivity.img_next);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        AppTestSupport.tap(e.findViewById(R.id.tv_submit));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_exam_exit));
        ExamResultActivity a = Robolectric.buildActivity(ExamResultActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
        // The rank stays empty or "0" until the ranking reply has arrived.
        AppTestSupport.settle(() -> !text(a, R.id.txt_tot_rank).isEmpty() && !text(a, R.id.txt_tot_rank).equals("0"));
        return a;
    }

    static String text(ExamResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scoresSubmitsAndRanks() throws Exception {
        ExamResultActivity a = openResult();

        // Against A, B, C, D, A, the default answers give 3 right, 1 wrong and 1 blank: 3 × 2 −
        // 0.5 = 5.50 out of 10, and an accuracy of 3 / 4 = 75%.
        assertEquals("5.50", text(a, R.id.txt_totl_marks_ans));
        assertEquals("10", text(a, R.id.txt_totl_marks_ans1));
        assertEquals("3", text(a, R.id.txt_right_que_ans));
        assertEquals("1", text(a, R.id.txt_wrong_que_ans));
        assertEquals("4", text(a, R.id.txt_attempted_que_ans));
        assertEquals("1", text(a, R.id.txt_unattempted_que_ans));
        assertEquals("75.00%", text(a, R.id.txt_accuracy_ans));
        // The app counts 201 seconds: 3 × 60 + 21.
        assertEquals("3m 21s", text(a, R.id.txt_time_taken_ans));
        // stored results: 10.00 in 310 s, 5.50 in 250 s, 1.00; ours 5.50 in 201 s comes second of four
        assertEquals("2", text(a, R.id.txt_my_rank));
        assertEquals("4", text(a, R.id.txt_tot_rank));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycler_toppers_list)).getAdapter().getItemCount());
        // The backend's data is locked while the results are read; the last stored result is this
        // submission.
        synchronized (BackendServer.start().data()) {
            List<ExamRoutes.Result> stored = ExamRoutes.current().results();
            ExamRoutes.Result mine = stored.get(stored.size() - 1);
            assertEquals("101", mine.uid);
            assertEquals(5.5, mine.score, 0.001);
            assertEquals(201, mine.seconds);
            assertEquals(a.getIntent().getStringExtra("START_TIME"), mine.startTime);
            // The start time is sent as two digits, two digits, four digits, then a time with
            // hours, minutes and seconds.
            assertTrue(mine.startTime.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        }

        AppTestSupport.tap(a.findViewById(R.id.img_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I Scored 5.50/10 and my Rank : 2/4 in Mock test 1"));
        AppTestSupport.tap(a.findViewById(R.id.txt_btn_review));
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), review.getComponent().getClassName());
        // Review reopens ExamActivity with REVIEW_QUE set instead of a new attempt.
        assertTrue(review.getBooleanExtra("REVIEW_QUE", false));
    }

    @Test
    public void noRightAnswerAndAZeroScoreGiveZeroPercent() throws Exception {
        // Each openResult call logs in afresh and reinstalls the database, so both runs start from
        // the same state. Here none of the five answers is right: 5 × −0.5 = −2.50, and the
        // accuracy is 0 / 5.
        ExamResultActivity none = openResult("B", "A", "A", "A", "B");     // 5 wrong: -2.50
        assertEquals("0.00%", text(none, R.id.txt_accuracy_ans));
        assertEquals("0.00%", text(none, R.id.txt_percentile_ans));
        // One right and four wrong give 2 − 4 × 0.5 = 0.00; the accuracy is 1 / 5 = 20%, yet the
        // percentile for a zero score is still 0.
        ExamResultActivity zero = openResult("A", "A", "A", "A", "B");     // 1 right, 4 wrong: 0.00
        assertEquals("0.00", text(zero, R.id.txt_totl_marks_ans));
        assertEquals("0.00%", text(zero, R.id.txt_percentile_ans));
        assertEquals("20.00%", text(zero, R.id.txt_accuracy_ans));
    }
}
