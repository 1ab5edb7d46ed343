/*
 * Displays a PDF kept in the app's private files under Dynamic_Home_MainFragment.LAST_PDF_NAME,
 * opened with the password from the "pdf_password" argument. When that argument is "nopassword", a
 * share button copies the file into the public Pictures directory and sends it with ACTION_SEND
 * through a FileProvider URI. When the share activity returns with request code 5995, that public
 * copy is deleted. A load or page error shows a toast and deletes the private file. Page changes
 * update the activity title, and a finished load logs the bookmark tree.
 */
package Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.brarozo.brarozo.R;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PdfView_Fragment extends Fragment_Base_Fragment implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener
{

    PDFView pdfView;
    /**
     * Zero-based index of the current page, used as the default page when the viewer is loaded.
     */
    Integer pageNumber = 0;
    public static final String SAMPLE_FILE = "sample.pdf";
    String pdfFileName;
    private static final String TAG = "PdfView_Fragment";
    File outputFile;
    /**
     * Set to "" when the argument is missing; it serves both as the PDF password and as the switch
     * for the share button.
     */
    String pass = "";

    /**
     * Path of the public copy made for sharing. It is null until the first share click, and
     * onActivityResult reads it to delete that copy.
     */
    File storageDir = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_main_pdf_view, null);
        // Resolves the name inside the app's private files directory; the file is not checked for
        // existence here.
        outputFile = getActivity().getFileStreamPath(Dynamic_Home_MainFragment.LAST_PDF_NAME);
        pdfFileName = outputFile.getName();

        pdfView = (PDFView) view.findViewById(R.id.pdfView);

        try
        {
            Bundle args = getArguments();
            if (args != null)
            {
                pass = args.getString("pdf_password", "");
            }

            final  ImageView share = (ImageView)view.findViewById(R.id.img_btn_share_share);

            // Only this exact word, in any letter case (for example "NoPassword"), shows the share
            // button; any real password keeps it hidden.
            if (pass.equalsIgnoreCase("nopassword"))
            {
                share.setVisibility(View.VISIBLE);
                // findViewById on the share view with its own id returns that same view, so the
                // listener is set on the share button itself.
                share.findViewById(R.id.img_btn_share_share).setOnClickListener(new View.OnClickListener() {
                    // Copy the PDF to public storage and share it
                    @Override
                    public void onClick(View v)
                    {
                        if(outputFile!=null)
                        {
                            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            // The copy uses the same file name in the public Pictures directory,
                            // and FileOutputStream overwrites any existing file with that name.
                            storageDir = new File(dir.toString()+"/"+Dynamic_Home_MainFragment.LAST_PDF_NAME);

                        InputStream in = null;
                        OutputStream out = null;
                        try
                        {
                            in = new FileInputStream(outputFile);
                            out = new FileOutputStream(storageDir);

                            // Copy the bytes from the app file to public storage
                            byte[] buf = new byte[1024];
                            int len;
                            // Copies in 1 KB chunks until read returns -1, which means end of
                            // file. The streams are also closed in the finally block if an
                            // IOException occurs.
                            while ((len = in.read(buf)) > 0)
                            {
                                out.write(buf, 0, len);
                            }
                            in.close();
                            out.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            // On a copy failure, nothing is shared; the finally block still runs
                            // and closes whichever streams were opened.
                            return;
                        }
                        finally
                        {
                            // On success, both streams were already closed above; these calls
                            // matter on the failure path.
                            try { if (in != null) in.close(); } catch (IOException ignored) { }
                            try { if (out != null) out.close(); } catch (IOException ignored) { }
                        }
                            // The authority string must match a FileProvider the app declares, or
                            // getUriForFile throws instead of returning a content URI.
                            Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.brarozo.brarozo.provider", storageDir

);
                            Intent shareIt = new Intent();
                            shareIt.setAction(Intent.ACTION_SEND);
                            // Grants the receiving app read access to the content URI, which it
                            // could not open otherwise.
                            shareIt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIt.setType("application/pdf");
                            shareIt.putExtra(Intent.EXTRA_STREAM, fileUri);
                            // The request code is matched in onActivityResult to clean up the
                            // public copy.
                            startActivityForResult(shareIt, 5995);

                        }
                    }

                });
            }
            else
            {
                share.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        try
        {
            if(outputFile!=null)
            {
                displayFromAsset();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The copy is deleted whatever resultCode the share returns; storageDir still holds the
        // path from the most recent click.
        if (requestCode == 5995) {
            try {

                if(storageDir!=null)
                {
                    storageDir.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads outputFile into the viewer with the "pdf_password" argument. Several builder options
     * are set twice, and the last value set is the one used.
     */
    private void displayFromAsset() {

        // The fragment itself is passed as the page-change and load listener, while errors go to
        // the anonymous listeners below.
        pdfView.fromFile(outputFile)
                .defaultPage(pageNumber)
                .enableSwipe(true)

                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t)
                    {
                        try
                        {
                            toast("Please Re-download pdf.");
                            // Deleting the private file forces a fresh download next time, as the
                            // toast asks; this fragment does not reload anything itself.
                            outputFile.delete();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                })
                .enableDoubletap(true)
                .password(pass)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .swipeHorizontal(true)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(5)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t)
                    {
                        try
                        {
                            toast("Please Re-download pdf.");
                            outputFile.delete();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                })

                .swipeHorizontal(true)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .load();

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Kept in the field so that, if onCreateView runs again on this instance, the viewer opens
        // on the last page seen.
        pageNumber = page;
        try {
            // Pages are counted from 0 internally, so page 0 of 12 is shown as "1 / 12".
            // pdfFileName holds the name of the displayed file and begins the title.
            getActivity().setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageError(int page, Throwable t)
    {

    }


    protected View initViewerContentView(Context context) {
        pdfView = new PDFView(context, null);
        return pdfView;
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // The top level is prefixed with a single "-", and each nested level adds one more.
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth-first and logs each one at error level. For example, a top-level
     * "Intro" at page index 0 with a child "Setup" at index 2 logs "- Intro, p 0" and then "--
     * Setup, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            // Page indexes come straight from the document and are logged zero-based, unlike the
            // one-based page number in the title.
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

}
