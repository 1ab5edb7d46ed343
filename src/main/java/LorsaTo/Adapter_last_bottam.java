/*
 * Fills a RecyclerView with grid_layout_bottam cells, each showing a menu item title and an image.
 * The items come from a per-instance list passed to the constructor, and that list drives both
 * binding and the count.
 */
package LorsaTo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.R;

import get_set.Data_bottam;

import java.util.Collections;
import java.util.List;

public class Adapter_last_bottam extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Data_bottam> Gridview_typedataa = Collections.emptyList();
    int currentPos = 0;
    Data_bottam current;
    private LayoutInflater inflater;
    private Context context;


    public Adapter_last_bottam(FragmentActivity activity, List<Data_bottam> data) {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        this.Gridview_typedataa = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With false, the parent's layout params apply to the cell while RecyclerView keeps
        // control of attaching it.
        View view = inflater.inflate(R.layout.grid_layout_bottam, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The position always falls between 0 and Gridview_typedataa.size() - 1, since
        // getItemCount reports that size.
        Data_bottam current = Gridview_typedataa.get(position);
        myHolder.textFishName.setText(current.menu_item_title);
        // Leading and trailing whitespace is trimmed from the URL before Glide loads it, and a
        // null image_url throws NullPointerException here.
        Glide.with(context).load(current.image_url.trim()).into(myHolder.ivFish);
    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

    /**
     * Looks up the title and image views once per inflated cell.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textFishName;
        ImageView ivFish;


        public MyHolder(View itemView) {
            super(itemView);
            // The default display's metrics are read each time a holder is created, so the width
            // in pixels matches the current orientation.
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int widthPixels = outMetrics.widthPixels;
            textFishName = (TextView) itemView.findViewById(R.id.textFishName);
            ivFish = (ImageView) itemView.findViewById(R.id.ivFish);
        }
    }

}
