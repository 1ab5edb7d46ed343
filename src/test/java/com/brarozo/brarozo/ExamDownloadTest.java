/*
 * Checks the exam download path end to end against the BackendServer backend. The first test taps
 * Download on the home's exam card and lets the download screen fetch STUDENT.DB. It then runs the
 * exam, pauses it and resumes it from the download screen, submits, and reopens the exam after the
 * file's user_version is lowered. The second test stops the backend after login, so only the
 * download fails; it then checks that an empty database made by Start still leaves the card
 * offering Download. Both tests rely on the shared backend and the static fields of ExamActivity.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

/** The exam database comes by FTP from the stand-in, then the exam starts. */
@RunWith(RobolectricTestRunner.class)
public class ExamDownloadTest {

    /**
     * Each test ends with the backend running, because the second test stops it and
     * DynamicHomeSupport.loggedIn stops it as well; later tests need it started again.
     */
    @After
    public void restart() {
        BackendServer.start();
    }

    /** Taps Download on the exam card of the dynamic home and opens the download screen it starts. */
    private static Download_Activity open(MainActivity_Dynamic_Home home) {
        // The download icon is only shown while STUDENT.DB is absent, so this must run before any
        // test installs the database.
        AppTestSupport.tap(DynamicHomeTest.button(home.findViewById(R.id.main_fragment), R.drawable.icon_download));
        return Robolectric.buildActivity(Download_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String title(ExamActivity e) {
        return ((TextView) e.findViewById(R.id.exam_title)).getText().toString();
    }

    @Test
    public void downloadsTheDatabaseAndStartsTheExam() {
        Application app = RuntimeEnvironment.getApplication();
        Download_Activity a = open(DynamicHomeSupport.home());
        // The download finishes asynchronously, so the test waits until the download screen has
        // started its next activity.
        AppTestSupport.settle(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("Download Successful", ShadowToast.getTextOfLatestToast());
        ExamActivity e = Robolectric.buildActivity(ExamActivity.class, exam).setup().get(); // the card's exam, 30 min
        assertEquals("Mock test 1", title(e));
        // ExamActivity.time is in seconds: the card's 30 minutes give 30 × 60 = 1800.
        assertEquals(1800, ExamActivity.time);
        assertEquals("7", exam.getStringExtra("EXAM_ID"));
        File db = app.getDatabasePath("STUDENT.DB");
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT count(*), sum(right_ans = 'A') FROM question_mst", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
            assertEquals(2, c.getInt(1));
        }

        // Pause, then Resume on the download screen under the exam: the time left and the card's exam go on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // lastTimePause holds the time left in milliseconds after 5 simulated seconds; the resumed
        // exam keeps seconds, hence left / 1000.
        long left = ExamActivity.lastTimePause;
        AppTestSupport.tap(ExamActivity.img_pause);
        // The download screen is still under the exam, and its Resume button starts the exam
        // again.
        AppTestSupport.tap(a.findViewById(R.id.txt_resume));
        ExamActivity r = Robolectric.buildActivity(ExamActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Mock test 1", title(r));
        assertEquals(left / 1000, ExamActivity.time);
        AppTestSupport.tap(r.findViewById(R.id.tv_submit));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_exam_exit));
        Intent result = shadowOf(r).getNextStartedActivity();
        assertEquals("7", result.getStringExtra("EXAM_ID"));
        ExamResultActivity res = Robolectric.buildActivity(ExamResultActivity.class, result).setup().get();
        // The rank is filled once the submit and ranking reply arrive; an empty or "0" rank means
        // it has not come yet.
        AppTestSupport.settle(() -> !ExamResultTest.text(res, R.id.txt_tot_rank).isEmpty() && !ExamResultTest.text(res, R.id.txt_tot_rank).equals("0"));
        assertEquals("10", ExamResultTest.text(res, R.id.txt_totl_marks_ans1));      // the card's marks, not 100

        // The exam opens a file from an older version (user_version 1) and keeps its questions
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            d.setVersion(1);
        }
        Robolectric.buildActivity(ExamActivity.class, exam).setup();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT count(*) FROM question_mst", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
        }
    }

    @Test
    public void serverDownIsRefusedAndLeavesNoDatabase() {
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        // The backend is stopped only after home() has logged in, so the login and the page load
        // still succeed.
        BackendServer.stop();
        Download_Activity a = open(home);
        // The failure is reported by a toast, so the test waits for any toast to appear.
        AppTestSupport.settle(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failure"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("STUDENT.DB").exists());

        // Start on the download screen opens an exam without questions (its empty database stays): the card offers Download again
        AppTestSupport.tap(a.findViewById(R.id.txt_new));
        // The Start button leaves an empty STUDENT.DB file behind.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("STUDENT.DB").exists());
        BackendServer.start();
        // open() rebuilds the home from the login's intent and waits for Site survey, so the
        // backend is running again first.
        View page = DynamicHomeSupport.open().findViewById(R.id.main_fragment);
        // The file exists but has no questions, and the card still offers Download rather than
        // Start.
        assertNotNull(DynamicHomeTest.button(page, R.drawable.icon_download));
        assertNull(DynamicHomeTest.button(page, R.drawable.icon_start));
    }
}
