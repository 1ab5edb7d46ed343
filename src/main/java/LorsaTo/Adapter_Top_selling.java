/*
 * Shows top-selling products in a RecyclerView with container_offers cells, each showing a name, a
 * price, a struck-through MRP and an image. The constructor writes the list into a static field
 * shared by all instances, and binding and the count read from it. A static helper maps a month
 * number to its English name.
 */
package LorsaTo;

import android.content.Context;
import android.graphics.Paint;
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

import get_set.Datatop_selling;

import java.util.Collections;
import java.util.List;

public class Adapter_Top_selling extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static List<Datatop_selling> data = Collections.emptyList();
    int currentPos = 0;
    Datatop_selling current;
    private LayoutInflater inflater;
    private Context context;


    public Adapter_Top_selling(FragmentActivity activity, List<Datatop_selling> data) {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        // Stored statically, so constructing another adapter changes what every existing instance
        // binds and counts.
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.container_offers, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // Final only makes the bound item a constant within this call; no listener captures it
        // here.
        final Datatop_selling current = data.get(position);

        myHolder.txt_prod_name_offer.setText(current.fishName);
        // A price or MRP of the literal "null" hides its view, and a real value shows it again
        // when the holder is recycled. A null field throws NullPointerException.
        if (current.price.equals("null")) {
            myHolder.textFishName.setVisibility(View.GONE);
        } else {
            myHolder.textFishName.setVisibility(View.VISIBLE);
            myHolder.textFishName.setText("Rs. " + current.price);
        }
        if (current.mrp.equals("null")) {
            myHolder.textdiscound.setVisibility(View.GONE);
        } else {
            myHolder.textdiscound.setVisibility(View.VISIBLE);
            myHolder.textdiscound.setText("Rs. " + current.mrp);
        }
        // The strike-through bit is added to the current flags on every bind, including while the
        // view is GONE, so it stays set.
        myHolder.textdiscound.setPaintFlags(myHolder.textdiscound.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(context).load(current.fishImage).into(myHolder.ivFish);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim);
        // The animation is reloaded on every bind, so recycled cells animate again.
        holder.itemView.setAnimation(animation);

        // Keeps the bound item on the holder; each rebind replaces it.
        myHolder.feed = current;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Index 0 holds a single space, so 1 maps to January and 12 to December. For example,
     * theMonth(3) returns "March", and theMonth(0) returns " ". Any value outside 0 to 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {" ", "January", "February", "March", "April",
                "May", "June", "July", "August", "September", "October",
                "November", "December"};
        return monthNames[month];
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textFishName;
        TextView textdiscound;
        TextView txt_prod_name_offer;
        ImageView ivFish;
        public Datatop_selling feed;


        public MyHolder(View itemView) {
            super(itemView);
            textFishName = (TextView) itemView.findViewById(R.id.textFishName);
            txt_prod_name_offer = (TextView) itemView.findViewById(R.id.txt_prod_name_offer);
            textdiscound = (TextView) itemView.findViewById(R.id.textdiscound);
            ivFish = (ImageView) itemView.findViewById(R.id.ivFish);
        }
    }


}
