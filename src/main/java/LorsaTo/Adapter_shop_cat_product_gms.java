/*
 * Variant of the shopping grid adapter that labels values in grams and adds in-place price
 * filtering and sorting. The constructor keeps the caller's list as the shown data and copies its
 * current items into arraylist, the full set that filter rebuilds from. filter clears and refills
 * the shown list, which changes the caller's list as well because it is the same object. sortData
 * reorders the shown list by parsed price. Both methods end with notifyDataSetChanged so the
 * RecyclerView redraws.
 */
package LorsaTo;

import android.content.Context;
import android.graphics.Paint;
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

import get_set.Gridview_type;
import get_set.shop_cat_product_gs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Adapter_shop_cat_product_gms extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Comparable<shop_cat_product_gs>{

    List<shop_cat_product_gs> Gridview_typedataa= Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    ArrayList<shop_cat_product_gs> arraylist;
    private LayoutInflater inflater;
    private Context context;
    public Adapter_shop_cat_product_gms(FragmentActivity context, List<shop_cat_product_gs> Physioa) {
        this.context = context;
        this.arraylist = new ArrayList<shop_cat_product_gs>();
        inflater= LayoutInflater.from(this.context);
        this.Gridview_typedataa = Physioa;
        // The copy is taken once. Items the caller adds to its list afterwards are not in
        // arraylist, so the next filter call drops them and never brings them back.
        this.arraylist.addAll(Gridview_typedataa);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.grid_layout_shopping,parent,false);
        final MyHolder holder=new MyHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerholder, int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        final shop_cat_product_gs current=Gridview_typedataa.get(position);
        holder.textFishName.setText(current.product_Name);

            if(current.item_price.equals("null")){
                holder.txt_price_grid.setVisibility(View.GONE);
            }else {
                holder.txt_price_grid.setVisibility(View.VISIBLE);
                // The price is parsed with Double.valueOf, so "250" shows as "250.0 gm". Any text
                // other than "null" that is not a number throws NumberFormatException here. The
                // MRP below is shown as its raw text.
                holder.txt_price_grid.setText(Double.valueOf(current.item_price)+" gm");
            }
        if(current.item_mrp.equals("null")){
            holder.txt_discunt_grid.setVisibility(View.GONE);
        }else {
            holder.txt_discunt_grid.setVisibility(View.VISIBLE);
            holder.txt_discunt_grid.setText(current.item_mrp + " gm" );
        }
        holder.txt_discunt_grid.setPaintFlags(holder.txt_discunt_grid.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(current.product_Image).into(holder.ivFish);


    }


    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }
    // Keeps only the items whose price lies between charPrice and charText
    public void filter(String charPrice,String charText,String Type) {
        // Bounds are inclusive. With charPrice "100" and charText "500", items priced 100, 250 and
        // 500 stay, 501 is dropped, and items priced "null" are always dropped.
        charText = charText.toLowerCase(Locale.getDefault());
        charPrice = charPrice.toLowerCase(Locale.getDefault());
        // The shown list is cleared and rebuilt from arraylist each time, so successive filters do
        // not narrow each other. If a bound or a price fails to parse, the catch keeps only the
        // items added before the failure, and the adapter is still notified.
        Gridview_typedataa.clear();
        try{
            for (shop_cat_product_gs wp : arraylist) {
                if(!wp.item_price.equals("null")){
                    if(Double.valueOf(wp.item_price)>=Double.valueOf(charPrice) && (Double.valueOf(wp.item_price)<=Double.valueOf(charText))){
                        Gridview_typedataa.add(wp);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();

    }

    @Override
    public int compareTo(shop_cat_product_gs another) {
        return 0;
    }


    /**
     * An a of 1 sorts the highest price first; any other value sorts the lowest first. Only the
     * shown list is sorted, so after filter the order applies to the filtered set.
     */
    public void sortData(final  int a){
        Collections.sort(Gridview_typedataa, new Comparator<shop_cat_product_gs>() {
            @Override
            public int compare(final shop_cat_product_gs object1, final shop_cat_product_gs object2) {
                boolean missing1 = object1.item_price.equals("null");
                boolean missing2 = object2.item_price.equals("null");
                // This check runs before any parsing, so "null" is never handed to Double.valueOf.
                // Two missing prices compare equal; otherwise the missing one ranks after in both
                // directions.
                if(missing1 || missing2) {
                    return missing1 == missing2 ? 0 : (missing1 ? 1 : -1);
                }
                if(a==1) {
                    // Prices are parsed on every comparison; items with a "null" price are kept
                    // at the end.
                    return Double.compare( Double.valueOf(object2.item_price),Double.valueOf(object1.item_price));
                }else {
                    return Double.compare( Double.valueOf(object1.item_price),Double.valueOf(object2.item_price));
                }
            }
        });

        notifyDataSetChanged();
    }
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName,txt_price_grid,txt_discunt_grid;
        ImageView ivFish;
        public MyHolder(View itemView) {
            super(itemView);
            // *** Get Device Size ***
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);
            int width=outMetrics.widthPixels-(int)context.getResources().getDimension(R.dimen._3sdp);

            textFishName= (TextView) itemView.findViewById(R.id.textFishName);
            txt_price_grid= (TextView) itemView.findViewById(R.id.txt_price_grid);
            ivFish= (ImageView) itemView.findViewById(R.id.ivFish);
            txt_discunt_grid= (TextView) itemView.findViewById(R.id.txt_discunt_grid);
            // The images get the same size as in the plain shopping grid: half the reduced screen
            // width less one _3sdp margin, on each side.
            ivFish.getLayoutParams().height=((width/2)-(int)context.getResources().getDimension(R.dimen._3sdp));
            ivFish.getLayoutParams().width=((width/2)-(int)context.getResources().getDimension(R.dimen._3sdp));
        }

    }
}
