// Stand-in for AndroidPdfViewer's PDFView (not served here): a plain view whose configurator reads
// the PDF, checks an RC4 password, counts its pages and calls the load, page-change and error
// listeners; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub extends a plain View, whereas the library's PDFView extends RelativeLayout.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    /** A page object; "/Type /Pages" (the page tree) does not count. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;
    private int currentPage;
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private static byte[] readAll(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No PDF file: " + file);
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static final byte[] PAD = {
            0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, (byte) 0xFF, (byte) 0xFA,
            0x01, 0x08, 0x2E, 0x2E, 0x00, (byte) 0xB6, (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F, 0x0C, (byte) 0xA9,
            (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A};

    /**
     * The standard security handler's user-password check (revisions 2 and 3, RC4): true when the
     * password opens the file. An /Encrypt dictionary this cannot read (no hex /O, /U and /ID)
     * is taken as opened by any password.
     */
    static boolean opens(String text, String password) {
        int std = text.indexOf("/Standard");
        if (std < 0) {
            return true;
        }
        String dict = text.substring(Math.max(0, text.lastIndexOf("obj", std)), text.indexOf("endobj", std) < 0 ? text.length() : text.indexOf("endobj", std));
        Matcher o = Pattern.compile("/O\\s*<([0-9A-Fa-f]+)>").matcher(dict);
        Matcher u = Pattern.compile("/U\\s*<([0-9A-Fa-f]+)>").matcher(dict);
        Matcher p = Pattern.compile("/P\\s*(-?\\d+)").matcher(dict);
        Matcher r = Pattern.compile("/R\\s*(\\d)").matcher(dict);
        Matcher len = Pattern.compile("/Length\\s*(\\d+)").matcher(dict);
        Matcher id = Pattern.compile("/ID\\s*\\[\\s*<([0-9A-Fa-f]+)>").matcher(text);
        if (!o.find() || !u.find() || !p.find() || !r.find() || !id.find()) {
            return true;
        }
        try {
            int rev = Integer.parseInt(r.group(1));
            int n = rev == 2 ? 5 : (len.find() ? Integer.parseInt(len.group(1)) / 8 : 5);
            int perms = Integer.parseInt(p.group(1));
            byte[] pw = password.getBytes(StandardCharsets.ISO_8859_1);
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            for (int i = 0; i < 32; i++) {
                md5.update(i < pw.length ? pw[i] : PAD[i - pw.length]);
            }
            md5.update(hex(o.group(1)));
            md5.update(new byte[]{(byte) perms, (byte) (perms >> 8), (byte) (perms >> 16), (byte) (perms >> 24)});
            md5.update(hex(id.group(1)));
            byte[] key = java.util.Arrays.copyOf(md5.digest(), n);
            if (rev >= 3) {
                for (int i = 0; i < 50; i++) {
                    key = java.util.Arrays.copyOf(md5.digest(key), n);
                }
                md5.update(PAD);
                byte[] x = rc4(key, md5.digest(hex(id.group(1))));
                for (int i = 1; i <= 19; i++) {
                    byte[] k = key.clone();
                    for (int j = 0; j < k.length; j++) {
                        k[j] ^= (byte) i;
                    }
                    x = rc4(k, x);
                }
                return java.util.Arrays.equals(x, java.util.Arrays.copyOf(hex(u.group(1)), 16));
            }
            return java.util.Arrays.equals(rc4(key, PAD), hex(u.group(1)));
        } catch (java.security.NoSuchAlgorithmException | RuntimeException e) {
            return false;
        }
    }

    private static byte[] hex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private String password;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;
        /**
         * This stub never calls this listener, because it renders no page.
         */
        private OnPageErrorListener onPageErrorListener;
        /**
         * The scroll handle and the swipe, double-tap, annotation, direction and spacing settings
         * are only stored, and nothing reads them.
         */
        private DefaultScrollHandle scrollHandle;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean enableAnnotationRendering;
        private boolean swipeHorizontal;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            this.enableAnnotationRendering = enableAnnotationRendering;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * Reads the file and, when it is a PDF that can be opened, calls loadComplete with the
         * page count and then onPageChanged for the default page. A missing or unreadable file,
         * one that is not a PDF, or an encrypted PDF without a password goes to the error
         * listener instead; so does an encrypted one whose password is wrong.
         */
        public void load() {
            // Everything below runs on the calling thread, so the listeners are called before load
            // returns; the library decodes the file in a background task and calls them later.
            int pages;
            try {
                String text = new String(readAll(file), StandardCharsets.ISO_8859_1);
                int header = text.indexOf("%PDF-");
                if (header < 0 || header > 1024) {
                    throw new IOException("Not a PDF file: " + file);
                }
                if (text.contains("/Encrypt") && (password == null || !opens(text, password))) {
                    throw new IOException("Password required or incorrect password.");
                }
                // Pages are counted by scanning the raw text for page objects rather than through
                // Pdfium as in the library, so page objects stored inside compressed object
                // streams are not counted.
                pages = 0;
                Matcher matcher = PAGE.matcher(text);
                while (matcher.find()) {
                    pages++;
                }
            } catch (IOException e) {
                pageCount = 0;
                currentPage = 0;
                documentMeta = null;
                tableOfContents = new ArrayList<>();
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                } else {
                    Log.e(TAG, "load pdf error", e);
                }
                return;
            }

            pageCount = pages;
            currentPage = Math.max(0, Math.min(defaultPage, pages - 1));
            // The metadata holds nothing and the table of contents is always empty here, while the
            // library fills them from the document's own metadata and bookmarks.
            documentMeta = new PdfDocument.Meta();
            tableOfContents = new ArrayList<>();
            invalidate();
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }
}
