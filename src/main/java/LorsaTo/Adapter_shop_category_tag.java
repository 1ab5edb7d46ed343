/*
 * Lists Shop_category names as text tags inflated from shop_category_tag_layout. The list passed
 * to the constructor is kept by reference and read at bind time, and each bind writes only the
 * item's fishName into the tag view.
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
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Shop_category;
import get_set.Shop_category_tag;

import java.util.Collections;
import java.util.List;

public class Adapter_shop_category_tag extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list holds Shop_category items, the same type the category grid adapter uses.
     */
    List<Shop_category> Gridview_typedataa= Collections.emptyList();
    Shop_category_tag current;
    int currentPos=0;

    private LayoutInflater inflater;
    private Context context;
    /**
     * The activity supplies both the inflater and the context that MyHolder reads resources from.
     */
    public Adapter_shop_category_tag(FragmentActivity context, List<Shop_category> Physioa) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.Gridview_typedataa = Physioa;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.shop_category_tag_layout,parent,false);
        final MyHolder holder=new MyHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerholder, int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        final Shop_category current=Gridview_typedataa.get(position);
        // Only the name is bound, so a recycled tag simply has its text replaced.
        holder.textFishName.setText(current.fishName);


    }


    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textFishName;
        public MyHolder(View itemView) {
            super(itemView);

            // *** Get Device Size ***
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);
            int width=outMetrics.widthPixels;
            int Marginwidth=(int)context.getResources().getDimension(R.dimen._3sdp);
            // The tag text lives in the view with id texttag.
            textFishName= (TextView) itemView.findViewById(R.id.texttag);


        }

    }
}
