/*
 * Lays out search results from Gridview_search items in grid_layout_shopping. Each MyHolder sizes
 * its image square to about half the screen width when it is created. onBindViewHolder fills in
 * the name, the product_price value followed by " gm", and the Glide-loaded image. It shares the
 * shopping layout but uses a " gm" suffix where the shopping adapters use a "Rs. " prefix.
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

import get_set.Gridview_search;
import get_set.Gridview_type;

import java.util.Collections;
import java.util.List;

public class AdapterGridviewType_search extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list; getItemCount reports that list's size.
     */
    List<Gridview_search> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterGridviewType_search(FragmentActivity getActivity, List<Gridview_search> getData) {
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
        Gridview_search current = Gridview_typedataa.get(position);

        myHolder.textFishName.setText(current.product_Name);
        // product_price is appended with " gm", so "500" displays as "500 gm" and a null value
        // displays as "null gm".
        myHolder.txt_price_grid.setText(current.product_price+" gm");

        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);



    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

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
            ivFish.getLayoutParams().height=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._5sdp);
            ivFish.getLayoutParams().width=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._5sdp);
        }
    }
}
