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
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Download_Activity a = open("STUDENT.DB");
        AppTestSupport.settle(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(ExamActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Download Successful", ShadowToast.getTextOfLatestToast());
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
