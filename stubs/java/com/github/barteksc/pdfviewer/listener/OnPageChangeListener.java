// Stand-in for AndroidPdfViewer's OnPageChangeListener (not served here): told the current page
// (from 0) and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
