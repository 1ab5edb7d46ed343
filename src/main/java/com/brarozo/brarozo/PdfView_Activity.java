/*
 * Shows a PDF kept in the app's private files directory under the name held in
 * Dynamic_Home_MainFragment.LAST_PDF_NAME, in a paged viewer. onCreate reads two preferences to
 * decide whether screenshots are blocked and what colour the status bar and top bar get, then
 * resolves the file and hands it to the viewer in displayFromAsset. The viewer then calls back
 * into this activity: onPageChanged records the current page and updates the title, and
 * loadComplete logs the document's bookmark tree. A load or page-render failure shows a toast and
 * deletes the file.
 */
package com.brarozo.brarozo;

import Fragments.Dynamic_Home_MainFragment;

import Healper.ApplicationPreferences;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PdfView_Activity extends Activity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener {

    public static final String SAMPLE_FILE = "sample.pdf";
    private static final String TAG = PdfView_Activity.class.getSimpleName();
    PDFView pdfView;
    Integer pageNumber = 0;
    String pdfFileName;
    File outputFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pdf_view);

        try {
            // The preference defaults to "yes", so only a stored "no" sets FLAG_SECURE, which
            // blocks screenshots and screen recording of this window.
            if (ApplicationPreferences.getValue("screenshot", "yes", this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Stays black below API 21, where the stored app colour is never read and only the top
            // bar is coloured.
            String str_color = "#000000";
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                str_color = ApplicationPreferences.getValue("AppColor", this);
                // Expects "#RRGGBB" and swaps the '#' for alpha E6 (about 90% opaque), e.g.
                // "#3366FF" becomes "#E63366FF"; a value in another form makes parseColor throw,
                // and the catch then also skips colouring the top bar.
                window.setStatusBarColor(Color.parseColor("#E6" + str_color.substring(1)));
            }

            LinearLayout top_bar = (LinearLayout) findViewById(R.id.lin_actionbar);
            top_bar.setBackgroundColor(Color.parseColor(str_color));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getFileStreamPath only builds a path under the private files directory; the file may not
        // exist, in which case loading fails and onError runs.
        outputFile = getApplicationContext().getFileStreamPath
                (Dynamic_Home_MainFragment.LAST_PDF_NAME);
        // Just the file name, without directories, used as the prefix of the activity title.
        pdfFileName = outputFile.getName();

        pdfView = (PDFView) findViewById(R.id.pdfView);
        try {
            if (outputFile != null) {
                displayFromAsset();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Loads the password-protected PDF from internal storage into the viewer.
     * On a load or page error the file is deleted so it can be downloaded again.
     */
    private void displayFromAsset() {

        // pageNumber starts at 0, so the first page is shown; the password lets the viewer open an
        // encrypted file.
        pdfView.fromFile(outputFile).defaultPage(pageNumber).enableSwipe(true)
                .enableDoubletap(true).password("<PDF_PASSWORD>")
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        try {
                            Toast.makeText(PdfView_Activity.this, "Please Re-download " +
                                    "pdf.", Toast.LENGTH_SHORT).show();
                            // Removing the file means the next visit finds nothing at this path
                            // until the PDF is downloaded again.
                            outputFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .swipeHorizontal(true)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(5)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        try {
                            Toast.makeText(PdfView_Activity.this, "Please Re-download " +
                                    "pdf.", Toast.LENGTH_SHORT).show();
                            // Same handling as a failed load, applied when a single page fails to
                            // render.
                            outputFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .swipeHorizontal(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so the title adds one, e.g. page 0 of 12 gives "name.pdf 1 / 12".
        pageNumber = page;
        try {
            setTitle(String.format("%s %s / %s", pdfFileName, (page + 1), pageCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new PDFView for the given context.
     */
    protected View initViewerContentView(Context context){
        // Overwrites the pdfView field, so later calls such as those in loadComplete go to this
        // new view rather than the one found in the layout.
        pdfView = new PDFView(context, null);
        return pdfView;
    }


    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        // Top-level bookmarks are logged with a single "-" prefix.
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth-first, adding one "-" per nesting level, so a child of a top-level
     * entry is logged as "-- Title, p 3", each entry followed at once by its own children.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
