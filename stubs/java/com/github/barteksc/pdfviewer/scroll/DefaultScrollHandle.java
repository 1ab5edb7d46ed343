// Stand-in for AndroidPdfViewer's DefaultScrollHandle (not served here): a plain view handed to
// PDFView's configurator; it draws nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultScrollHandle extends View {

    public DefaultScrollHandle(Context context) {
        super(context);
    }

    public DefaultScrollHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
