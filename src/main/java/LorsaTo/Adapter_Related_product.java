/*
 * Binds related products into the same container_offers cell layout the offers adapter uses,
 * showing a name, a price, a struck-through discount value and an image. The list is kept per
 * instance and feeds both binding and the count. Every field is set unconditionally, and the item
 * is stored on the holder.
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
import get_set.Data_related;

import java.util.Collections;
import java.util.List;

public class Adapter_Related_product extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   List<Data_related> data_re = Collections.emptyList();
    int currentPos=0;
    private LayoutInflater inflater;
    private Context context;
    DataOffers current;


    public Adapter_Related_product(FragmentActivity activity, List<Data_related> data)
    {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        this.data_re = data;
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
        final Data_related current = data_re.get(position);
        myHolder.txt_prod_name_offer.setText(current.product_Name);
        // Price and discount are concatenated without any check, so a null field shows as "Rs
        // .null". Visibility is never changed here.
        myHolder.textFishName.setText("Rs ."+current.product_price);
        myHolder.textdiscound.setText("Rs ."+current.P_Discount);
        // OR-ing in the strike-through bit keeps the existing paint flags, and setting it again on
        // a rebind has no further effect.
        myHolder.textdiscound.setPaintFlags(myHolder.textdiscound.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.anim);
        // A freshly loaded animation on every bind makes a rebound cell animate again.
        holder.itemView.setAnimation(animation);

        // Each rebind overwrites this, so the holder always carries the item it currently shows.
        myHolder.feed = current;
    }

    @Override
    public int getItemCount()
    {
        return data_re.size();
    }

    /**
     * Finds the cell's four views once when it is inflated, and stores the bound item in feed.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName;
        TextView textdiscound;
        TextView txt_prod_name_offer;
        ImageView ivFish;
        public Data_related feed;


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
