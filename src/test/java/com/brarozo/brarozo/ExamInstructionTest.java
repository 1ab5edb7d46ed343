/*
 * Checks that the instructions screen reached from the home's exam card shows the exam's figures,
 * then starts the exam with the card's id, time and PDF URL.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** The instructions show the exam's details from the dynamic home's exam card, and START opens the exam. */
@RunWith(RobolectricTestRunner.class)
public class ExamInstructionTest {

    @Test
    public void showsTheDetailsAndStartsTheExam() throws Exception {
        // With the database installed, the card offers Start instead of Download, which
        // instructions() taps.
        ExamTestData.install(RuntimeEnvironment.getApplication(), "STUDENT.DB");
        ExamInstructionActivity a = ExamActivityTest.instructions();

        assertEquals("Mock test 1", text(a, R.id.exam_title));
        // Five questions at 2 marks each give 10 marks; the card's 30 minutes are shown as
        // 00:30:00.
        assertEquals("10\nMarks", text(a, R.id.txt_exam_tot_marks_ans));
        assertEquals("00:30:00\nTIME", text(a, R.id.txt_exam_tot_time_ans));
        assertEquals("5 TOTAL\nQUESTION", text(a, R.id.txt_exam_tot_que_ans));
        assertEquals("2 POSITIVE\nMARKS", text(a, R.id.txt_exam_positive_marks_ans));
        assertEquals("-0.5 NEGATIVE\nMARKS", text(a, R.id.txt_exam_negative_marks_ans));
        assertEquals("1 SECTION", text(a, R.id.txt_exam_tot_section_ans));
        // Running the main looper lets the layout pass finish before the height is read.
        ShadowLooper.idleMainLooper();
        assertTrue(a.findViewById(R.id.txt_exam_tot_section_ans).getHeight() > 0);    // the screen scrolls on 470dp
        // The instructions screen also stores the total marks in preferences under TOTAL_MARKS.
        assertEquals("10", ApplicationPreferences.getValue("TOTAL_MARKS", "", a));

        AppTestSupport.tap(a.findViewById(R.id.txt_exam_start));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30", next.getStringExtra("TOTAL_TIME"));
        assertEquals("7", next.getStringExtra("EXAM_ID"));
        // The solution PDF URL is BackendServer.BASE_URL plus the exam id, here 7.
        assertEquals(BackendServer.BASE_URL + "pdf/solution_7.pdf", next.getStringExtra("EXAM_PDF"));
        // The instructions screen finishes itself as it starts the exam.
        assertTrue(a.isFinishing());
    }

    private static String text(ExamInstructionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
