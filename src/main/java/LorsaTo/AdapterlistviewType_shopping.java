/*
 * Shows shopping entries in RecyclerView rows, each with a name, a selling price, an MRP drawn
 * struck through, and an image loaded by Glide. The entries are the caller's list, held as given
 * and read by position when a row is bound.
 */
package LorsaTo;

import android.content.Context;
import android.graphics.Paint;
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
import get_set.Gridview_type_shopping;

import java.util.Collections;
import java.util.List;

public class AdapterlistviewType_shopping extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    Gridview_type current;
    int currentPos = 0;
    /**
     * The constructor replaces this with the caller's list; getItemCount and onBindViewHolder both
     * read it.
     */
    List<Gridview_type_shopping> Gridview_typedataa = Collections.emptyList();


    public AdapterlistviewType_shopping(FragmentActivity context, List<Gridview_type_shopping> list) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        Gridview_typedataa = list;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_layout_shopping, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        Gridview_type_shopping current = Gridview_typedataa.get(position);
        String fishImg = current.product_Image;


        // The name is set as given, with no check for the text "null".
        myHolder.textFishName.setText(current.product_Name);


        // A price equal to the text "null" hides the price view. Any other price is shown with a
        // "Rs. " prefix, so "250" becomes "Rs. 250". Visibility is set in both branches because a
        // reused holder may still be hidden from an earlier row.
        if (current.price.equals("null")) {
            myHolder.txt_price_list.setVisibility(View.GONE);
        } else {
            myHolder.txt_price_list.setVisibility(View.VISIBLE);
            myHolder.txt_price_list.setText("Rs. " + current.price);
        }

        // The MRP view follows the same rule on its own, so a row can show a price with no MRP, or
        // an MRP with no price.
        if (current.mrp.equals("null")) {
            myHolder.txt_discu.setVisibility(View.GONE);
        } else {
            myHolder.txt_discu.setVisibility(View.VISIBLE);
            myHolder.txt_discu.setText("Rs. " + current.mrp);
        }

        // The bitwise OR adds strike-through while keeping the other paint flags; repeating it on
        // a reused holder changes nothing.
        myHolder.txt_discu.setPaintFlags(myHolder.txt_discu.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);


        // Glide loads the product image without blocking the bind and scales it with fitCenter.
        Glide
                .with(context)
                .load(fishImg)
                .fitCenter()
                .into(myHolder.ivFish);
    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView textFishName;
        TextView txt_price_list,txt_discu;
        ImageView ivFish;


        public MyHolder(View itemView) {
            super(itemView);

            textFishName = (TextView) itemView.findViewById(R.id.textFishName);
            txt_price_list = (TextView) itemView.findViewById(R.id.txt_price_list);
            txt_discu = (TextView) itemView.findViewById(R.id.txt_discu);
            ivFish = (ImageView) itemView.findViewById(R.id.ivFish);

        }
    }

}
