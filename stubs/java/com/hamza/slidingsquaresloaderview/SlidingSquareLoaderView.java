// Stand-in for SlidingSquaresLoaderView's SlidingSquareLoaderView (not served here): a plain view
// that draws a row of squares in its colour while started; it does not animate.
package com.hamza.slidingsquaresloaderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SlidingSquareLoaderView extends View {

    private static final int SQUARES = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int duration = 500;
    private int delay = 100;

    public SlidingSquareLoaderView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
    }

    public SlidingSquareLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float size = Math.min(getHeight(), getWidth() / (SQUARES * 2f));
        float top = (getHeight() - size) / 2f;
        float left = (getWidth() - size * (SQUARES * 2 - 1)) / 2f;
        for (int i = 0; i < SQUARES; i++) {
            float x = left + i * size * 2;
            canvas.drawRect(x, top, x + size, top + size, paint);
        }
    }
}
