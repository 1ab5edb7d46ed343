/*
 * Shows Shop_category entries as cells of shop_category_layout, each with a name and a
 * Glide-loaded image. The list is held by reference and read at bind time. MyHolder fixes the
 * image size from the screen width once per created holder.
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

import get_set.Shop_category;

import java.util.Collections;
import java.util.List;

public class Adapter_shop_category extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Shop_category> Gridview_typedataa= Collections.emptyList();
    Shop_category current;
    int currentPos=0;

    private LayoutInflater inflater;
    private Context context;
    public Adapter_shop_category(FragmentActivity context, List<Shop_category> Physioa) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.Gridview_typedataa = Physioa;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.shop_category_layout,parent,false);
        final MyHolder holder=new MyHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerholder, int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        // Only fishName and fishImage are read from each entry.
        final Shop_category current=Gridview_typedataa.get(position);
        holder.textFishName.setText(current.fishName);
        // Each bind starts a new load into the cached ImageView, so a recycled cell gets the image
        // of its new item.
        Glide.with(context).load(current.fishImage).into(holder.ivFish);


    }


    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName;
        ImageView ivFish;
        public MyHolder(View itemView) {
            super(itemView);

            // *** Get Device Size ***
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);
            // width is the screen width minus one _3sdp margin. With a 1080 px screen and a 6 px
            // margin, it is 1074.
            int width=outMetrics.widthPixels-(int)context.getResources().getDimension(R.dimen._3sdp);
            textFishName= (TextView) itemView.findViewById(R.id.textFishName);
            ivFish= (ImageView) itemView.findViewById(R.id.ivFish);
            // Height uses a quarter and width a third of that width, each less a margin. With
            // 1074, height is 268 - 6 = 262 px and width is 358 - 6 = 352 px, so the image is
            // wider than tall.
            ivFish.getLayoutParams().height=((width/4)-(int)context.getResources().getDimension(R.dimen._3sdp));
            ivFish.getLayoutParams().width=((width/3)-(int)context.getResources().getDimension(R.dimen._3sdp));

        }

    }
}
