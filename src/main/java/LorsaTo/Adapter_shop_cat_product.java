/*
 * Binds shop_cat_product_gs items into grid cells from grid_layout_shopping, each showing a name,
 * a "Rs." price, a struck-through MRP and a Glide image. Prices arrive as strings, and the literal
 * text "null" marks a missing value, which hides that view. MyHolder sizes each image from the
 * screen width so that two square cells fit side by side.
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

import java.util.Collections;
import java.util.List;

public class Adapter_shop_cat_product extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<shop_cat_product_gs> Gridview_typedataa= Collections.emptyList();
    Gridview_type current;
    int currentPos=0;

    private LayoutInflater inflater;
    private Context context;
    public Adapter_shop_cat_product(FragmentActivity context, List<shop_cat_product_gs> Physioa) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.Gridview_typedataa = Physioa;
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

            // item_price must not be a Java null, or equals throws. Only the text "null" counts as
            // a missing price.
            if(current.item_price.equals("null")){
                // The price view is hidden here and shown again below, so a recycled row does not
                // keep it GONE for an item that has a price.
                holder.txt_price_grid.setVisibility(View.GONE);
            }else {
                holder.txt_price_grid.setVisibility(View.VISIBLE);
                holder.txt_price_grid.setText("Rs. " + current.item_price);
            }
        // The MRP is checked on its own, so a cell can show the price, the MRP, both or neither.
        // Each branch sets visibility explicitly so a recycled cell is reset.
        if(current.item_mrp.equals("null")){
            holder.txt_discunt_grid.setVisibility(View.GONE);
        }else {
            holder.txt_discunt_grid.setVisibility(View.VISIBLE);
            holder.txt_discunt_grid.setText("Rs. " + current.item_mrp);
        }
        // The flag is OR-ed on, which is harmless to repeat on a recycled cell.
        holder.txt_discunt_grid.setPaintFlags(holder.txt_discunt_grid.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(current.product_Image).into(holder.ivFish);


    }


    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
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
            // width is the screen width minus one _3sdp margin. For example, with a 1080 px screen
            // and _3sdp at 6 px, width is 1074.
            int width=outMetrics.widthPixels-(int)context.getResources().getDimension(R.dimen._3sdp);

            textFishName= (TextView) itemView.findViewById(R.id.textFishName);
            txt_price_grid= (TextView) itemView.findViewById(R.id.txt_price_grid);
            ivFish= (ImageView) itemView.findViewById(R.id.ivFish);
            txt_discunt_grid= (TextView) itemView.findViewById(R.id.txt_discunt_grid);
            // Each side is half of width minus another margin. With the numbers above, 1074/2 - 6
            // = 531, so the image is 531 px square.
            ivFish.getLayoutParams().height=((width/2)-(int)context.getResources().getDimension(R.dimen._3sdp));
            ivFish.getLayoutParams().width=((width/2)-(int)context.getResources().getDimension(R.dimen._3sdp));
        }

    }
}
