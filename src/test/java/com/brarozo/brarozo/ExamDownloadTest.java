package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

/** E1: the exam database comes by FTP from the stand-in, then the exam starts. */
@RunWith(RobolectricTestRunner.class)
public class ExamDownloadTest {

    @After
    public void restart() {
        BackendServer.start();
    }

    private static Download_Activity open(String db) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Download_Activity.class).putExtra("DB_NM", db);
        return Robolectric.buildActivity(Download_Activity.class, i).setup().get();
    }

    @Test
    public void downloadsTheDatabaseAndStartsTheExam() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        AppTestSupport.tap(DynamicHomeTest.button(home.findViewById(R.id.main_fragment), R.drawable.icon_download));
        Download_Activity a = Robolectric.buildActivity(Download_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestSupport.settle(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("Download Successful", ShadowToast.getTextOfLatestToast());
        ExamActivity e = Robolectric.buildActivity(ExamActivity.class, exam).setup().get(); // the card's exam, 30 min
        assertEquals("Mock test 1", ((TextView) e.findViewById(R.id.exam_title)).getText().toString());
        assertEquals(1800, ExamActivity.time);
        assertEquals("7", exam.getStringExtra("EXAM_ID"));
        File db = app.getDatabasePath("STUDENT.DB");
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT count(*), sum(right_ans = 'A') FROM question_mst", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
            assertEquals(2, c.getInt(1));
        }
    }

    @Test
    public void serverDownIsRefusedAndLeavesNoDatabase() {
        BackendServer.stop();
        Download_Activity a = open("STUDENT4.DB");
        AppTestSupport.settle(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failure"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("STUDENT4.DB").exists());
    }
}
