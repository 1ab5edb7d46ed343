/*
 * Lists Dynamic_New_Get_Set posts in listview_item_new rows. onCreateViewHolder builds a MyHolder
 * that finds the row, title, excerpt and image views. onBindViewHolder sets the post title, loads
 * the image URL with Glide using fitCenter, and attaches a click handler to the row. Tapping a row
 * shows a short toast with that post's title.
 */
package LorsaTo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.R;

import get_set.Dynamic_New_Get_Set;
import get_set.Gridview_type;

import java.util.Collections;
import java.util.List;

public class AdapterListview_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list, so getItemCount returns 0 before then.
     */
    List<Dynamic_New_Get_Set> List_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterListview_New(FragmentActivity getActivity, List<Dynamic_New_Get_Set> getData) {
        this.context=getActivity;
        inflater = LayoutInflater.from(context);
        this.List_typedataa=getData;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_new, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        // Declared final so the click listener below can capture it; each bind creates a new
        // listener tied to this position's item.
        final Dynamic_New_Get_Set current = List_typedataa.get(position);

        myHolder.title_new.setText(current.getPost_title());

        // fitCenter scales the image to fit inside image_new while keeping its aspect ratio.
        Glide.with(context).load(current.getImage_url()).fitCenter().into(myHolder.image_new);

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows rather than the one it was created for.
        myHolder.list_item_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefixing with "" turns the title into a String, so a null title is shown as the
                // text "null".
                Toast.makeText(context,""+current.getPost_title(),Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return List_typedataa.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout list_item_new;
        TextView title_new,excerpt_new;
        ImageView image_new;
        public MyHolder(View view) {
            super(view);
            list_item_new= (LinearLayout) view.findViewById(R.id.list_item_new);
            title_new= (TextView) view.findViewById(R.id.title_new);
            excerpt_new= (TextView) view.findViewById(R.id.excerpt_new);
            image_new= (ImageView) view.findViewById(R.id.image_new);
        }
    }
}
