/*
 * Shows a grid of Gridview_type_perticulor items as images only. onCreateViewHolder inflates
 * grid_layout into a MyHolder whose image is sized square to half the screen width.
 * onBindViewHolder loads each item's product_Image into that holder with Glide. The list passed to
 * the constructor is held by reference, and its size is the item count.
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
import get_set.Gridview_type_perticulor;

import java.util.Collections;
import java.util.List;

public class AdapterGridviewType_perticulor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor assigns the caller's list, so getItemCount returns 0 before
     * that.
     */
    List<Gridview_type_perticulor> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterGridviewType_perticulor(FragmentActivity getActivity, List<Gridview_type_perticulor> getData) {
        this.context=getActivity;
        inflater = LayoutInflater.from(context);
        this.Gridview_typedataa=getData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        Gridview_type_perticulor current = Gridview_typedataa.get(position);

        // Only the image is bound; the text view in grid_layout keeps whatever the layout itself
        // sets.
        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);



    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

    /**
     * Holder that fixes the image size when it is created, reading the display metrics once per
     * holder rather than once per bind.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView textFishName;
        ImageView ivFish;
        public MyHolder(View view) {
            super(view);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dissplayMetrics = new DisplayMetrics();
            display.getMetrics(dissplayMetrics);
            int mNoOfColumns = dissplayMetrics.widthPixels-(int)context.getResources().getDimension(R.dimen._3sdp);

            textFishName= (TextView) view.findViewById(R.id.textFishName);
            ivFish= (ImageView) view.findViewById(R.id.ivFish);
            // square image sized to half the screen width
            ivFish.getLayoutParams().height=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
            ivFish.getLayoutParams().width=(mNoOfColumns/2)-(int)context.getResources().getDimension(R.dimen._3sdp);
        }
    }
}
