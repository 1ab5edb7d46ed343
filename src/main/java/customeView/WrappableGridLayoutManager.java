package customeView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A vertical grid whose RecyclerView can be wrap_content, for lists placed inside a scrolling
 * parent. With auto-measure on, a RecyclerView that gets a wrap_content or unspecified height
 * lays out its rows during measure and takes the height of all of them.
 */
public class WrappableGridLayoutManager extends GridLayoutManager
{
    public WrappableGridLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled()
    {
        return true;
    }
}
