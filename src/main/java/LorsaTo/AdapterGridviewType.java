/*
 * Fills a RecyclerView grid from a list of Gridview_type items. onCreateViewHolder inflates
 * grid_layout into a MyHolder, which sizes the image square to one of Home_Fragment.column
 * columns. onBindViewHolder then puts each item's product_Name and product_Image into that holder.
 * The name's visibility, size, style and colour come from the "textfont" entry in
 * ApplicationPreferences, which is read again on every bind. Items come from the list passed to
 * the constructor, which the adapter stores by reference.
 */
package LorsaTo;

import Fragments.Home_Fragment;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

import java.util.Collections;
import java.util.List;

public class AdapterGridviewType extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the constructor swaps in the
     * caller's list.
     */
    List<Gridview_type> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterGridviewType(FragmentActivity getActivity, List<Gridview_type> getData) {
        this.context=getActivity;
        // The inflater is built once from the activity context and reused by every
        // onCreateViewHolder call.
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
        Gridview_type current = Gridview_typedataa.get(position);
        // When "textfont" reads as empty (the default passed here), the name is hidden and none of
        // the styling below runs.
        if (ApplicationPreferences.getValue("textfont","",context).equalsIgnoreCase("")){
            myHolder.textFishName.setVisibility(View.GONE);
        }else {
            myHolder.textFishName.setVisibility(View.VISIBLE);

            myHolder.textFishName.setText(current.product_Name);
            // stored as "size,style,color"
            String[] list=ApplicationPreferences.getValue("textfont",context).split(",",-1);
            // The literal text "null" in a slot leaves that attribute unchanged. Otherwise the
            // size is applied in sp, so "14" gives 14sp. Float.valueOf throws
            // NumberFormatException on non-numeric text.
            if (!list[0].equals("null")){
                myHolder.textFishName.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.valueOf(list[0]));
            }
            // Style names are matched case-insensitively against italic, bold, bold_italic and
            // normal; any other word leaves the current typeface as it is.
            if (list.length>1 && !list[1].equals("null")){

                if (list[1].toLowerCase().equals("italic")){
                    myHolder.textFishName.setTypeface(null,Typeface.ITALIC);
                }else if (list[1].toLowerCase().equals("bold")){
                    myHolder.textFishName.setTypeface(null,Typeface.BOLD);
                }else if (list[1].toLowerCase().equals("bold_italic")){
                    myHolder.textFishName.setTypeface(null,Typeface.BOLD_ITALIC);
                }else if (list[1].toLowerCase().equals("normal")){
                    myHolder.textFishName.setTypeface(null,Typeface.NORMAL);
                }


            }
            // Colour is applied only when it is present and not "null". The text goes to
            // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
            if (list.length>2 && !list[2].equals("null") && !list[2].equals("")){
                myHolder.textFishName.setTextColor(Color.parseColor(list[2]));
            }
        }

        // The image is loaded for every item, whatever the font settings.
        Glide.with(context).load(current.product_Image).into(myHolder.ivFish);



    }

    @Override
    public int getItemCount() {
        return Gridview_typedataa.size();
    }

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
            // square image sized to one grid column
            ivFish.getLayoutParams().height=mNoOfColumns/ Home_Fragment.column-(int)context.getResources().getDimension(R.dimen._3sdp);
            ivFish.getLayoutParams().width=mNoOfColumns/ Home_Fragment.column-(int)context.getResources().getDimension(R.dimen._3sdp);
        }
    }
}
