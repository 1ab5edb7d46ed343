/*
 * Lists notifications in a RecyclerView, where each row shows a title, a message and an image. A
 * "more" button opens a dialog with the full text, and an "open" button navigates through
 * DesignLayoutIdCall.PageCall. The "open" button is shown only when the item has a design id. Rows
 * bind from the list passed to the constructor, and removeItem deletes from that same list before
 * notifying the view. The dialog field is shared by the whole adapter and points to the dialog
 * opened most recently.
 */
package LorsaTo;

import Healper.ApplicationPreferences;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.R;

import get_set.DesignLayoutIdCall;
import get_set.Gridview_type;
import get_set.List_toppers_data;

import java.util.Collections;
import java.util.List;

public class Adapter_Notification extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The constructor replaces this empty default, and removeItem needs the list it receives to
     * support remove.
     */
    List<List_toppers_data> List_toppers_data = Collections.emptyList();
    int currentPos = 0;
    private LayoutInflater inflater;
    private Context context;
    Gridview_type current;
    int MAX_LINES =3;
    public Dialog dialog_notif;

    public Adapter_Notification(Context context, java.util.List<List_toppers_data> List_toppers_data)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.List_toppers_data = List_toppers_data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.listview_notif, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final MyHolder myHolder = (MyHolder) holder;
        // Final so the click listeners can read this item; both listeners are replaced on every
        // bind, so a recycled row acts on the item it was bound to last.
        final List_toppers_data current = List_toppers_data.get(position);

        myHolder.title_notif.setText(current.getTitle());
        myHolder.msg_notif.setText(current.getMessage());
        // The item's status value is used as the image source, and a failed load shows the
        // email_id drawable. The catch handles only exceptions thrown while the request is built,
        // such as Glide.with on a destroyed activity.
        try {
        Glide.with(context).load(current.getStatus()).placeholder(R.drawable.email_id).error(R.drawable.email_id).fitCenter().into(myHolder.img_notif);
        }catch (Exception e){
            e.printStackTrace();
       }

        myHolder.btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new dialog and stores it in the field, which replaces the
                // reference to any earlier one.
                dialog_notif = new Dialog(context);
                // The framework requires the no-title feature to be requested before
                // setContentView, and it throws otherwise.
                dialog_notif.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_notif.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog_notif.setContentView(R.layout.dialog_notif);
                dialog_notif.setCancelable(true);
                TextView txt_msg_notif = (TextView) dialog_notif.findViewById(R.id.notif_msg);
                TextView txt_title_notif = (TextView) dialog_notif.findViewById(R.id.notif_msg_title);
                TextView txt_btn_notif_show = (TextView) dialog_notif.findViewById(R.id.txt_btn_notif_show);

                String notif_title = current.getTitle();
                String notif_desc = current.getMessage();
                // Concatenating with "" makes a null title or message appear as the text "null"
                // instead of leaving the view empty.
                txt_title_notif.setText("" + notif_title);
                txt_msg_notif.setText("" + notif_desc);

                txt_btn_notif_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_notif.dismiss();
                    }
                });
                dialog_notif.show();
            }
        });

        // An empty string and the literal "null" both count as missing, as does a real null; the
        // null check comes first, so equals is never called on null.
        if(current.getDesign_id()==null || current.getDesign_id().equals("") || current.getDesign_id().equals("null")) {
            myHolder.btn_open.setVisibility(View.GONE);
        }else {
            myHolder.btn_open.setVisibility(View.VISIBLE);
        }
        // The listener is set on every row, but a GONE button cannot be tapped, so it runs only
        // for items that have a design id.
        myHolder.btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String app_name="";
                // The home screen's static title view is preferred, and the stored "AppName"
                // preference, which defaults to empty, is used when that view's text is empty. The
                // static view must already exist, or this line throws.
                if (!MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")) {
                    app_name=MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
                } else {
                    String appname=  ApplicationPreferences.getValue("AppName","",context);
                    app_name=appname;
                }
                // Navigation passes the item's design id, content id, content value, title and app
                // field, along with the resolved app name; the remaining arguments are fixed here.
                DesignLayoutIdCall.PageCall(context,current.getDesign_id(),current.getContent_id(),current.getContent_value(),"",current.getTitle(),app_name,false,current.getAppfield());
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return List_toppers_data.size();
    }

    /**
     * Looks up the row's views once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder
    {
        TextView title_notif;
        TextView msg_notif;
        ImageView img_notif;
        TextView btn_more,btn_open;
        LinearLayout lin_viewForeground;
        CardView cardview_notif;

        public MyHolder(View itemView)
        {
            super(itemView);
            title_notif = (TextView) itemView.findViewById(R.id.title_notif);
            msg_notif = (TextView) itemView.findViewById(R.id.msg_notif);
            img_notif = (ImageView) itemView.findViewById(R.id.img_notif);
            lin_viewForeground = (LinearLayout) itemView.findViewById(R.id.lin_foreground);
            btn_more = (TextView) itemView.findViewById(R.id.btn_more);
            btn_open = (TextView) itemView.findViewById(R.id.btn_open);
            lin_viewForeground = (LinearLayout) itemView.findViewById(R.id.lin_foreground);
            cardview_notif = (CardView) itemView.findViewById(R.id.cardview_notif);
        }
    }

    /**
     * Deletes the row from the backing list and tells RecyclerView, which animates the removal.
     * The position must lie within 0 to size - 1, or IndexOutOfBoundsException is thrown. An
     * immutable list, such as Collections.emptyList(), throws UnsupportedOperationException.
     */
    public void removeItem(int position) {
        List_toppers_data.remove(position);
        notifyItemRemoved(position);
    }
}
