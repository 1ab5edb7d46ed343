/*
 * Shows offer products in a RecyclerView of container_offers cells, each with a name, a price, a
 * struck-through MRP and an image. The constructor writes the list into a static field, so every
 * instance reads the list passed most recently, and both binding and the count use that field.
 * Each bind also stores the item in the holder's feed field.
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

import get_set.DataOffers;

import java.util.Collections;
import java.util.List;

public class Adapter_Offers extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static List<DataOffers> data= Collections.emptyList();
    int currentPos=0;
    private LayoutInflater inflater;
    private Context context;
    DataOffers current;


    public Adapter_Offers(FragmentActivity activity, List<DataOffers> data)
    {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        // Because data is static, creating a second adapter also changes what any existing
        // instance binds and counts.
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.container_offers, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyHolder myHolder = (MyHolder) holder;
        // Reads from the static list, so the position is checked against whatever list the newest
        // constructor stored.
        final DataOffers current = data.get(position);
        myHolder.txt_prod_name_offer.setText(current.fishName);
        // Price and MRP arrive as strings, and the literal "null" hides the field. A real null
        // would throw here. A view hidden here is made visible again when the holder is
        // recycled for an item that has a value.
        if(current.price.equals("null")) {
            myHolder.textFishName.setVisibility(View.GONE);
        }else{
            myHolder.textFishName.setVisibility(View.VISIBLE);
            myHolder.textFishName.setText("Rs. "+current.price);
        }
        if(current.mrp.equals("null")) {
            myHolder.textdiscound.setVisibility(View.GONE);
        }else{
            myHolder.textdiscound.setVisibility(View.VISIBLE);
            myHolder.textdiscound.setText("Rs. "+current.mrp);
        }
        // The strike-through bit is OR'd into the existing paint flags, so other bits are kept and
        // repeat binds change nothing; it is applied even when the view is GONE.
        myHolder.textdiscound.setPaintFlags(myHolder.textdiscound.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(context).load(current.fishImage).into(myHolder.ivFish);
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.anim);
        // The animation is reloaded on every bind, so the cell replays it whenever it is rebound.
        holder.itemView.setAnimation(animation);

        // Lets code that holds the holder reach the item bound to it; each rebind overwrites it.
        myHolder.feed = current;
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName;
        TextView textdiscound;
        TextView txt_prod_name_offer;
        ImageView ivFish;
        public DataOffers feed;


        public MyHolder(View itemView)
        {
            super(itemView);
            textFishName = (TextView) itemView.findViewById(R.id.textFishName);
            txt_prod_name_offer = (TextView) itemView.findViewById(R.id.txt_prod_name_offer);
            textdiscound = (TextView) itemView.findViewById(R.id.textdiscound);
            ivFish = (ImageView) itemView.findViewById(R.id.ivFish);
        }
    }

}
