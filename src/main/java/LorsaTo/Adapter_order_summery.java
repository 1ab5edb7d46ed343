/*
 * Binds a list of my_cart entries into order-summary rows, each showing a product name, a price
 * prefixed with "Rs. ", a quantity and a Glide-loaded image. The constructor keeps the caller's
 * list by reference, so getItemCount and onBindViewHolder read whatever that list holds at the
 * time. onCreateViewHolder inflates row_order_summery and MyHolder looks up each row's views once.
 * isNetworkAvailable checks the active network through the system connectivity service of the
 * context given to the constructor.
 */
package LorsaTo;

import Healper.ServiceHandler;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.R;

import get_set.Gridview_type;
import get_set.my_cart;

import java.util.Collections;
import java.util.List;

public class Adapter_order_summery extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as given, not copied, and the inflater is built from the same activity,
     * so the context must be non-null before any row is created.
     */
    public Adapter_order_summery(FragmentActivity context, List<my_cart> Physioa) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.Gridview_typedataa = Physioa;


    }
    /**
     * Starts as an immutable empty list that the constructor replaces; a null list passed in would
     * make getItemCount throw.
     */
    List<my_cart> Gridview_typedataa= Collections.emptyList();
    Gridview_type current;
    int currentPos=0,flag=0;

    private LayoutInflater inflater;
    private Context context;
    my_cart currenta;
    AsyncTask<Void, Void, Void> task;
    String msg;
    static Dialog dialog;
    ProgressDialog pDialog;
    ServiceHandler sh;
    String jsonresponse,url2,qty;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.row_order_summery,parent,false);

        final MyHolder holder=new MyHolder(view);
        // A new ServiceHandler replaces the shared field each time a row view is created, so the
        // field holds only the one made last.
        sh = new ServiceHandler();
        return holder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerholder, final int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        final my_cart current=Gridview_typedataa.get(position);
        holder.textFishName.setText(current.product_Name);
        holder.txt_price_list.setText("Rs. "+current.product_price);
        holder.txt_row_cart_qty_value.setText(current.P_qty);
        // The strike-through flag is OR-ed onto the existing flags, so binding a recycled row
        // again leaves the text struck through instead of toggling it off.
        holder.txt_row_discou.setPaintFlags(holder.txt_row_discou.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(current.product_Image).fitCenter().into(holder.ivFish);
        // Taps on the price and on the name are forwarded to the image's click listener, so all
        // three views share whatever action ivFish has.
        holder.txt_price_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivFish.performClick();

            }
        });
        holder.textFishName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivFish.performClick();

            }
        });

        holder.ivFish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });
    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }
    /**
     * Caches the row's views by id, so binding does not search the layout again for every item.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName,txt_price_list,txt_row_discou,txt_row_cart_qty_value,e;
        ImageView ivFish;
        public MyHolder(View itemView) {
            super(itemView);
            textFishName= (TextView) itemView.findViewById(R.id.txt_row_cart_title);
            txt_price_list= (TextView) itemView.findViewById(R.id.txt_row_cart_price);
            txt_row_discou= (TextView) itemView.findViewById(R.id.txt_row_discou);
            ivFish= (ImageView) itemView.findViewById(R.id.img_row_cart_image);
            txt_row_cart_qty_value= (TextView) itemView.findViewById(R.id.txt_row_cart_qty_value);
            e= (TextView) itemView.findViewById(R.id.e);

        }

    }

    public  boolean isNetworkAvailable() {
        NetworkInfo networkInfo = null;
        /** Getting the system's connectivity service and the active network interface */
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch(SecurityException e) {}

        // Returns false when there is no active network, and also when the SecurityException was
        // caught, because networkInfo then stays null.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
