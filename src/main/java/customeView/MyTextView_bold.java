package customeView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view that always shows its text in the bold style of its current typeface.
 */
public class MyTextView_bold extends AppCompatTextView
{
    public MyTextView_bold(Context context)
    {
        super(context);
        init();
    }

    public MyTextView_bold(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public MyTextView_bold(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
