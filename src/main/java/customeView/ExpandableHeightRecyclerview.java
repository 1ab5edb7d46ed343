package customeView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A RecyclerView that, once setExpanded(true) is called, measures itself tall enough for every
 * row, so it can sit inside a ScrollView and scroll with it. Until then it measures like a plain
 * RecyclerView.
 */
public class ExpandableHeightRecyclerview extends RecyclerView
{
    private boolean expanded = false;

    public ExpandableHeightRecyclerview(Context context)
    {
        super(context);
    }

    public ExpandableHeightRecyclerview(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpandableHeightRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        if (expanded) {
            // The largest height a MeasureSpec can carry, as AT_MOST, lets the rows decide.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
