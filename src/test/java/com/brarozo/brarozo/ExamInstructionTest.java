package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Healper.ApplicationPreferences;

/** E2: the instructions show the exam's details from the starter's extras, and START opens the exam. */
@RunWith(RobolectricTestRunner.class)
public class ExamInstructionTest {

    @Test
    public void showsTheDetailsAndStartsTheExam() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamInstructionActivity.class)
                .putExtra("strExamTitle", "General Knowledge Test").putExtra("TOTAL_TIME", "90")
                .putExtra("TOTAL_MARKS", "10.0").putExtra("PER_QUE_MARKS", "2.0").putExtra("PER_QUE_NEG_MARKS", "0.5")
                .putExtra("TOTAL_SECTION", "1").putExtra("TOTAL_QUE", "5").putExtra("EXAM_ID", "7")
                .putExtra("EXAM_PDF", "http://127.0.0.1:8765/pdf/solution_7.pdf").putExtra("VIDEO_URL", "");
        ExamInstructionActivity a = Robolectric.buildActivity(ExamInstructionActivity.class, i).setup().get();

        assertEquals("General Knowledge Test", text(a, R.id.exam_title));
        assertEquals("10\nMarks", text(a, R.id.txt_exam_tot_marks_ans));
        assertEquals("01:30:00\nTIME", text(a, R.id.txt_exam_tot_time_ans));
        assertEquals("5 TOTAL\nQUESTION", text(a, R.id.txt_exam_tot_que_ans));
        assertEquals("2 POSITIVE\nMARKS", text(a, R.id.txt_exam_positive_marks_ans));
        assertEquals("-0.5 NEGATIVE\nMARKS", text(a, R.id.txt_exam_negative_marks_ans));
        assertEquals("10.0", ApplicationPreferences.getValue("TOTAL_MARKS", "", a));

        AppTestSupport.tap(a.findViewById(R.id.txt_exam_start));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("90", next.getStringExtra("TOTAL_TIME"));
        assertEquals("7", next.getStringExtra("EXAM_ID"));
        assertEquals("http://127.0.0.1:8765/pdf/solution_7.pdf", next.getStringExtra("EXAM_PDF"));
        assertTrue(a.isFinishing());
    }

    private static String text(ExamInstructionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
