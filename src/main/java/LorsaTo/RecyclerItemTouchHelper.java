/*
 * Swipe callback for ItemTouchHelper that moves only the lin_viewForeground layout of an
 * Adapter_Notification.MyHolder row, so the rest of the row is not translated while the foreground
 * slides. Every override except onSwiped casts the holder to that type, so the helper works only
 * on lists whose holders are Adapter_Notification.MyHolder. When a swipe completes, the holder,
 * direction and adapter position go to the RecyclerItemTouchHelperListener given at construction.
 */
package LorsaTo;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.LinearLayout;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every drag move without changing any adapter data.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when the selection ends, so only a real selection
        // reaches the foreground view.
        if (viewHolder != null) {
            final LinearLayout foregroundView = ((Adapter_Notification.MyHolder) viewHolder).lin_viewForeground;

            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((Adapter_Notification.MyHolder) viewHolder).lin_viewForeground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final LinearLayout foregroundView = ((Adapter_Notification.MyHolder) viewHolder).lin_viewForeground;
        // Resets the foreground view once the gesture ends, so a recycled row starts back in
        // place.
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default UI util applies dX and dY to the foreground view in place of the whole item
        // view.
        final LinearLayout foregroundView = ((Adapter_Notification.MyHolder) viewHolder).lin_viewForeground;

        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes and can be RecyclerView.NO_POSITION if the
        // row has already left the adapter.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
