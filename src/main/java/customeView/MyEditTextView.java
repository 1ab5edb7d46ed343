package customeView;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's edit text, used by ControlView for the dynamic form fields.
 */
public class MyEditTextView extends AppCompatEditText
{
    public MyEditTextView(Context context)
    {
        super(context);
    }

    public MyEditTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyEditTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
