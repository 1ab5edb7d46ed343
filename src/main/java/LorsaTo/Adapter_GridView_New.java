/*
 * Feeds a RecyclerView grid in which each cell shows a post title and an image taken from a list
 * of items. The constructor keeps the list in the per-instance items field, which drives binding
 * and the count, and also writes it to a static field that every instance shares. Each holder
 * inflates its cell once, and each bind refills it, with Glide loading the image asynchronously
 * into the holder's ImageView.
 */
package LorsaTo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.R;

import get_set.Dynamic_New_Get_Set;

import java.util.Collections;
import java.util.List;

public class Adapter_GridView_New extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Static; holds the list passed to the newest constructor. Each instance shows its own list
     * (items).
     */
    public static List<Dynamic_New_Get_Set> data= Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;
    private List<Dynamic_New_Get_Set> items;
    Dynamic_New_Get_Set current;

    public Adapter_GridView_New(FragmentActivity activity, List<Dynamic_New_Get_Set> data)
    {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.items = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false leaves the inflated cell detached, so RecyclerView can attach it itself
        // while the parent's layout params still apply.
        View view = inflater.inflate(R.layout.gridview_new, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyHolder myHolder = (MyHolder) holder;
        // Positions run from 0 to items.size() - 1, as reported by getItemCount, so this get stays
        // in range unless the list changes without a notify call.
        Dynamic_New_Get_Set current = items.get(position);
        myHolder.title_grid_new.setText(current.getPost_title());
        Glide.with(context).load(current.getImage_url()).into(myHolder.image_grid_new);
        // A new animation is loaded on every bind, so a cell replays it each time it is rebound,
        // including when it scrolls back into view.
        Animation animation=AnimationUtils.loadAnimation(context,R.anim.anim);
        holder.itemView.setAnimation(animation);
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }


    /**
     * Looks up the two child views once per inflated cell, so binding does not repeat
     * findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {
        ImageView image_grid_new;
        TextView title_grid_new;

        public MyHolder(View itemView)
        {
            super(itemView);
            title_grid_new = (TextView) itemView.findViewById(R.id.title_grid_new);
            image_grid_new = (ImageView) itemView.findViewById(R.id.image_grid_new);
        }
    }

}
