/*
 * Tests the solution PDF flow end to end under Robolectric. A screen starts DownloadService.
 * runDownload then does that service's work on the test thread and drains the main looper, so the
 * activity sees the finished download before the asserts run. Each test then checks the saved file
 * in the app's private files folder, the next activity started and the latest toast. The PDF
 * screens must also turn down a file that fails to open, deleting it and asking the user to
 * download it again.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import Fragments.Dynamic_Home_MainFragment;
import Fragments.PdfView_Fragment;
import backend.BackendServer;

/** The solution PDF is downloaded from the stand-in by DownloadService and opened in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SolutionPdfTest {
    /**
     * The link the web viewer is given in the last part of the second test, built on the backend's
     * base URL.
     */
    private static final String LINK = BackendServer.BASE_URL + "pdf/solution_7.pdf";

    /** Runs the service the activity started, as the system would, then delivers its broadcasts. */
    private static void runDownload(Activity a) {
        // getNextStartedService takes the earliest started service intent off the queue. The
        // assert fails if the first service started is not DownloadService.
        Intent svc = shadowOf(a).getNextStartedService();
        assertEquals(DownloadService.class.getName(), svc.getComponent().getClassName());
        // create() gives the service its context first. onHandleIntent is then called directly, so
        // the download finishes on the test thread rather than on a worker thread.
        Robolectric.buildService(DownloadService.class, svc).create().get().onHandleIntent(svc);
        // Delivers the broadcasts and posts the download made. Without this the activity would not
        // have reacted yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultScreenDownloadsThePdfOnceAndShowsItsPages() throws Exception {
        ExamResultActivity a = ExamResultTest.openResult();
        // Drops the activities started while the result screen opened, so the later checks see
        // only what the taps started.
        shadowOf(a).clearNextStartedActivities();
        AppTestSupport.tap(a.findViewById(R.id.txt_btn_view_pdf));
        AppTestSupport.tap(a.findViewById(R.id.txt_btn_view_pdf));     // a second tap before the download ends
        runDownload(a);

        // getFileStreamPath resolves to the app's private files folder, so the download must be
        // saved there under exactly this name.
        assertTrue(a.getFileStreamPath("solution_7.pdf").isFile());
        assertEquals(PdfView_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());          // opened once, not once per tap
        // The viewer is built with no intent. Its title is the file name, then the first page over
        // the page count: "1 / 3" for this file.
        PdfView_Activity v = Robolectric.buildActivity(PdfView_Activity.class).setup().get();
        assertEquals("solution_7.pdf 1 / 3", v.getTitle().toString());
    }

    @Test
    public void downloadScreenAndWebViewerOpenTheLink() {
        Dynamic_Home_MainFragment.BASE_URL_PDF = Dynamic_Home_MainFragment.LAST_PDF_NAME = ""; // as in a fresh start
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        // The storage permission is granted before the download screen is reached, since that
        // screen is driven straight to its download button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tap on the "Solutions" tile starts the download screen. Its intent is reused below
        // so the screen gets the same extras.
        DynamicHomeSupport.tap(home.findViewById(R.id.main_fragment), "Solutions");
        Intent i = shadowOf(home).getNextStartedActivity();
        PdfDownload_Activity d = Robolectric.buildActivity(PdfDownload_Activity.class, i).setup().get();
        AppTestSupport.tap(d.findViewById(R.id.btn_download));
        runDownload(d);
        assertEquals("File Download Complete", ((TextView) d.findViewById(R.id.progress_text)).getText().toString());
        assertEquals(PdfView_Activity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Only the page part is checked here, since the file name comes from what the home passed
        // on.
        assertTrue(Robolectric.buildActivity(PdfView_Activity.class).setup().get().getTitle().toString().endsWith(" 1 / 3"));

        // PDFViewerActivity reads the document link from the "PDFURL" extra.
        Intent w = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class).putExtra("PDFURL", LINK);
        PDFViewerActivity p = Robolectric.buildActivity(PDFViewerActivity.class, w).setup().get();
        // The link is appended unencoded after "url=" in a viewer address on the backend's base
        // URL.
        assertEquals(BackendServer.BASE_URL + "gview?embedded=true&url=" + LINK,
                shadowOf((WebView) p.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aWrongPasswordOrABrokenFileIsRefusedAndTheFileRemoved() throws Exception {
        ExamResultActivity a = ExamResultTest.openResult();
        AppTestSupport.tap(a.findViewById(R.id.txt_btn_view_pdf));
        runDownload(a);
        // The same private file the download just wrote.
        File f = RuntimeEnvironment.getApplication().getFileStreamPath("solution_7.pdf");
        assertTrue(f.isFile());
        // PdfView_Fragment, given no "pdf_password" argument, opens the solution with the wrong password
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's creation at once, so its toast and file deletion happen
        // before the asserts below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PdfView_Fragment()).commitNow();
        assertEquals("Please Re-download pdf.", ShadowToast.getTextOfLatestToast());
        // The refused file is removed, so the next attempt has to download it again.
        assertFalse(f.exists());

        // Clearing the toasts means the next assert cannot pass on the toast from the fragment.
        ShadowToast.reset();
        // Overwrites the PDF with an HTML page, as if an error page had been saved in its place.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("<html>not found</html>".getBytes("UTF-8"));
        }
        // Opening the broken file in PdfView_Activity gives the same message and also deletes the
        // file.
        Robolectric.buildActivity(PdfView_Activity.class).setup();
        assertEquals("Please Re-download pdf.", ShadowToast.getTextOfLatestToast());
        assertFalse(f.exists());
    }
}
