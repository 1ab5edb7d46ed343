// Stand-in for PdfiumAndroid's PdfDocument (not served here): only its nested Meta and Bookmark
// types, which PDFView hands out.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    private PdfDocument() {
    }

    public static class Meta {
    }

    public static class Bookmark {

        private final List<Bookmark> children = new ArrayList<>();
        private String title;
        private long pageIdx;

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
