package Fragments;

import LorsaTo.Adapter_Notification;
import LorsaTo.RecyclerItemTouchHelper;

import android.app.Dialog;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;

import customeView.ExpandableHeightRecyclerview;
import customeView.WrappableGridLayoutManager;

import get_set.List_toppers_data;

import java.util.ArrayList;
import java.util.List;

import notification.DBManagerQry;

/**
 * Lists locally stored notifications and lets the user remove one with a left swipe. While shown,
 * it takes over the title, back arrow and notification badge of the home screen, and onDestroy
 * hands them back.
 */
public class Notification_Fragment extends Fragment_Base_Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
{
    View view;
     ExpandableHeightRecyclerview recycler_notification;
    private DBManagerQry dbManagerqry;
    List<List_toppers_data> notifs_data_list = new ArrayList<List_toppers_data>();

    Adapter_Notification mAdapterlist;
    public Dialog dialog_notif;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.notification_fragment, null);
        // The home screen's header views are static and shared, so they must be restored in
        // onDestroy or the next screen keeps this title and back arrow.
        MainActivity_Dynamic_Home.txt_app_name_home.setText("Notification");
        // The getDrawable overload that takes a Theme exists only from API 21, so older devices
        // use the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));

        }
        MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_Dynamic_Home.ManageBackstack();
            }
        });
        // The notification entry is disabled while this screen is open, so tapping it cannot stack
        // a second copy; onDestroy enables it again.
        MainActivity_Dynamic_Home.frm_notification_home.setEnabled(false);

        recycler_notification = (ExpandableHeightRecyclerview)view.findViewById(R.id.recycler_notification);

        bindid(view);

        return view;
    }

    /**
     * Loads the notifications from the local database, binds them to a one-column list and
     * attaches swipe handling. Any failure is only logged, which leaves an empty list on screen.
     */
    private void bindid(View view) {

        try {

            dbManagerqry = new DBManagerQry(getActivity());
            dbManagerqry.open();
            // This list and the adapter's list must stay in step, because onSwiped reads rows from
            // this list by adapter position.
            notifs_data_list = dbManagerqry.getNotificationData();

            WrappableGridLayoutManager gridLayoutManager = new WrappableGridLayoutManager(getActivity(), 1);
            recycler_notification.setLayoutManager(gridLayoutManager);
            // Nested scrolling is off so the expandable-height list scrolls with its parent
            // instead of on its own.
            recycler_notification.setNestedScrollingEnabled(false);
            mAdapterlist = new Adapter_Notification(getActivity(), notifs_data_list);
            try
            {
                recycler_notification.setItemAnimator(new DefaultItemAnimator());
                recycler_notification.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            recycler_notification.setAdapter(mAdapterlist);
            // Opening this screen counts as reading every notification, so the stored unread count
            // and the badge are both reset.
            dbManagerqry.notif_clear_count();
            MainActivity_Dynamic_Home.notification_count_home.setText("0");
            MainActivity_Dynamic_Home.notification_count_home.setVisibility(View.GONE);
            // This helper reports left swipes to this fragment's onSwiped. Drag-to-move is
            // disabled because the drag flags are 0.
            RecyclerItemTouchHelper simpleCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, Notification_Fragment.this);
            new ItemTouchHelper(simpleCallback).attachToRecyclerView(recycler_notification);

            // This second callback also claims left swipes, but its onSwiped does nothing; the
            // deletion is done by the helper above.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            };
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recycler_notification);
        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }

    }

    /**
     * Marks the swiped notification as deleted in the database, then removes it from the adapter.
     * The id is read before the row is removed, because removal shifts the positions of the rows
     * after it.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof Adapter_Notification.MyHolder)
        {
            String dbposition=notifs_data_list.get(viewHolder.getAdapterPosition()).getId();
            List_toppers_data listTopperData = notifs_data_list.get(viewHolder.getAdapterPosition());

            try
            {
                dbManagerqry = new DBManagerQry(getActivity());
                dbManagerqry.open();
                // The stored id must be numeric; otherwise parseInt throws, the exception is
                // caught and logged, and the row is still removed from the screen.
                dbManagerqry.updateDeleteItem(Integer.parseInt(dbposition));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            mAdapterlist.removeItem(viewHolder.getAdapterPosition());
            toast("Item Removed...");
        }

    }

    /**
     * Puts back the app name, the menu icon and the activity's own menu listener (back while a page
     * is stacked, else the drawer) that onCreateView replaced, and turns the notification entry on again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
        MainActivity_Dynamic_Home.frm_notification_home.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
        }
        else
        {
            MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
        }
        MainActivity_Dynamic_Home.img_menu_home.setOnClickListener((View.OnClickListener) getActivity());
    }
}
