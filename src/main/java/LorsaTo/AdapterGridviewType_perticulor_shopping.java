/*
 * Builds a product grid from Gridview_type_perticulor_shopping items using grid_layout_shopping.
 * Each MyHolder sizes its image square to half the screen width once, when it is created.
 * onBindViewHolder writes the product name and the price prefixed with "Rs. ", then loads the
 * image with Glide. The adapter keeps the list handed to its constructor and reports that list's
 * size as the item count.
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

import get_set.Gridview_type;
import get_set.Gridview_type_perticulor_shopping;

import java.util.Collections;
import java.util.List;

public class AdapterGridviewType_perticulor_shopping extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list, so the grid shows nothing before then.
     */
    List<Gridview_type_perticulor_shopping> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterGridviewType_perticulor_shopping(FragmentActivity getActivity, List<Gridview_type_perticulor_shopping> getData) {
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
        Gridview_type_perticulor_shopping current = Gridview_typedataa.get(position);

        myHolder.textFishName.setText(current.product_Name);
        // The price is concatenated as is, so "250" shows as "Rs. 250" and a null price shows as
        // "Rs. null". No number formatting is applied.
        myHolder.txt_price_grid.setText("Rs. "+current.product_price);

        // Loading on every bind means a recycled holder gets this item's image rather than the
        // image of the item it showed before.
        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);
    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

    /**
     * Holder for grid_layout_shopping, which must contain textFishName, txt_price_grid and ivFish.
     * A missing id leaves the field null, and it fails on first use.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView textFishName,txt_price_grid;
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
            ivFish= (ImageView) view.findViewById(R.id.ivFish);
            // square image sized to half the screen width
            ivFish.getLayoutParams().height=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
            ivFish.getLayoutParams().width=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
        }
    }
}
