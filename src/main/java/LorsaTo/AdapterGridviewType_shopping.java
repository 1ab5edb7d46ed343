/*
 * Shows shopping products from Gridview_type_shopping items in grid_layout_shopping, each with a
 * name, a selling price and a struck-through MRP. onCreateViewHolder builds a MyHolder whose image
 * is sized square to half the screen width. onBindViewHolder fills in the texts and loads
 * product_Image with Glide. Each price line is hidden when its field holds the text "null", so a
 * row may show both lines, one or neither.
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
import get_set.Gridview_type_shopping;

import java.util.Collections;
import java.util.List;

public class AdapterGridviewType_shopping extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list, so getItemCount returns 0 before then.
     */
    List<Gridview_type_shopping> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterGridviewType_shopping(FragmentActivity getActivity, List<Gridview_type_shopping> getData) {
        this.context=getActivity;
        inflater = LayoutInflater.from(context);
        this.Gridview_typedataa=getData;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_layout_shopping, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        Gridview_type_shopping current = Gridview_typedataa.get(position);

        myHolder.textFishName.setText(current.product_Name);
        // The check is on the text "null", not on a null reference. price itself must be non-null,
        // or equals throws NullPointerException.
        if (current.price.equals("null")){
            myHolder.txt_price_grid.setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches because holders are recycled; a line hidden for
            // one item would otherwise stay hidden for the next.
            myHolder.txt_price_grid.setVisibility(View.VISIBLE);
            myHolder.txt_price_grid.setText("Rs. "+current.price);
        }
        // mrp follows the same rule: the text "null" hides the discount line, and anything else
        // shows it as "Rs. " plus the value.
        if (current.mrp.equals("null")){
            myHolder.txt_discunt_grid.setVisibility(View.GONE);
        }else {
            myHolder.txt_discunt_grid.setVisibility(View.VISIBLE);
            myHolder.txt_discunt_grid.setText("Rs. "+current.mrp);
        }
        // The strike-through flag is ORed in on every bind, which changes nothing when it is
        // already set. The flag stays on the view even while it is hidden.
        myHolder.txt_discunt_grid.setPaintFlags(myHolder.txt_discunt_grid.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);



    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

    /**
     * Holder that looks up the name, price, discount and image views once, so binding makes no
     * findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView textFishName,txt_price_grid,txt_discunt_grid;
        ImageView ivFish;
        public MyHolder(View view) {
            super(view);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dissplayMetrics = new DisplayMetrics();
            display.getMetrics(dissplayMetrics);
            int mNoOfColumns = dissplayMetrics.widthPixels-(int)context.getResources().getDimension(R.dimen._3sdp);

            textFishName= (TextView) view.findViewById(R.id.textFishName);
            txt_price_grid= (TextView) view.findViewById(R.id.txt_price_grid);
            txt_discunt_grid= (TextView) view.findViewById(R.id.txt_discunt_grid);
            ivFish= (ImageView) view.findViewById(R.id.ivFish);
            // square image sized to half the screen width
            ivFish.getLayoutParams().height=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
            ivFish.getLayoutParams().width=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
        }
    }
}
