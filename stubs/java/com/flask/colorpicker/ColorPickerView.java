// Stand-in for the flask colour picker's ColorPickerView (not served here): a wheel of colour dots
// (hue round the centre, saturation outwards); touching it picks a colour and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * This stub defines only FLOWER. The library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int density = 10;

    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3f);
        selectionPaint.setColor(Color.BLACK);
    }

    /**
     * Sets the colour without telling the listeners, as the dialog's initial colour does.
     */
    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * Sets the colour, telling the change listeners when callback is true.
     */
    public void setColor(int color, boolean callback) {
        selectedColor = color;
        invalidate();
        if (callback) {
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(color);
            }
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Number of rings of dots, from the centre to the edge (at least 2).
     */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (250 * getResources().getDisplayMetrics().density);
        }
        // The wheel is square.
        setMeasuredDimension(width, width);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8f;
    }

    /**
     * The stub always draws the same dot wheel and keeps no wheel type. The library draws through
     * a renderer chosen by WHEEL_TYPE.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float dotRadius = radius / (density * 2f);
        float[] hsv = new float[] { 0f, 0f, 1f };
        for (int ring = 0; ring < density; ring++) {
            float distance = radius * ring / (density - 1);
            int dots = ring == 0 ? 1 : ring * 6;
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = (float) ring / (density - 1);
                dotPaint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                        cy - (float) (distance * Math.sin(angle)), dotRadius, dotPaint);
            }
        }
        float[] selected = new float[3];
        Color.colorToHSV(selectedColor, selected);
        double angle = Math.toRadians(selected[0]);
        float distance = radius * selected[1];
        canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                cy - (float) (distance * Math.sin(angle)), dotRadius * 1.5f, selectionPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setColor(colorAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
                setColor(colorAt(event.getX(), event.getY()), true);
                for (OnColorSelectedListener listener : colorSelectedListeners) {
                    listener.onColorSelected(selectedColor);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The colour under a point: hue from the angle round the centre, saturation from the distance
     * to it (full at the edge and beyond), full brightness and opacity.
     */
    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = getHeight() / 2f - y;
        float radius = radius();
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        float saturation = radius <= 0 ? 0f : Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        return Color.HSVToColor(new float[] { (float) angle, saturation, 1f });
    }
}
