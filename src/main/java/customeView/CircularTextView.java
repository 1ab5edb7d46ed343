package customeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text view that paints a filled circle, as wide as the smaller side of the view, before its
 * background and text. Until setSolidColor is called the circle is transparent, so only the
 * background drawable shows.
 */
public class CircularTextView extends AppCompatTextView
{
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context)
    {
        super(context);
        init();
    }

    public CircularTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER);
    }

    /**
     * Takes a colour string such as "#1565C0"; Color.parseColor throws on null or a bad value.
     */
    public void setSolidColor(String color)
    {
        circlePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    public void draw(Canvas canvas)
    {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.draw(canvas);
    }
}
