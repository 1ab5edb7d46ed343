/*
 * Shows product entries in RecyclerView rows, each with a name, an excerpt and an image that Glide
 * loads from product_Image. The shown list is the caller's own list, and mSearchData points to
 * that same object. Gridview_arraylist is a copy taken once in the constructor. filter empties the
 * shown list and refills it from that copy, so each search starts from the full set of entries
 * rather than from the previous result.
 */
package LorsaTo;

import android.content.Context;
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
import get_set.Gridview_type_perticulor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AdapterlistviewType extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    Gridview_type current;
    int currentPos = 0;
    /**
     * The constructor replaces this with the caller's list, which the adapter then shows and which
     * filter edits in place.
     */
    List<Gridview_type_perticulor> Gridview_typedataa = Collections.emptyList();
   List<Gridview_type_perticulor> mSearchData;
    ArrayList<Gridview_type_perticulor> Gridview_arraylist;



    public AdapterlistviewType(FragmentActivity context, List<Gridview_type_perticulor> list) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        Gridview_typedataa = list;
        // This is the same object as the shown list, so clearing or adding to mSearchData changes
        // what getItemCount and onBindViewHolder see.
        this.mSearchData = Gridview_typedataa;
        Gridview_arraylist = new ArrayList<>();
        // Copies the entries at construction, before any filter call can empty the shared list;
        // filter refills from this copy.
        Gridview_arraylist.addAll(mSearchData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        Gridview_type_perticulor current = Gridview_typedataa.get(position);
        String fishImg = current.product_Image;

        // A name equal to the text "null" shows as empty.
        if(current.product_Name.equals("null")){
            myHolder.textFishName.setText("");

        }else{
            myHolder.textFishName.setText(current.product_Name);

        }

        if(current.post_excerpt.equals("null")){

            myHolder.txt_post_excerpt.setText("");
        }else{
            myHolder.txt_post_excerpt.setText(current.post_excerpt);

        }


        // Glide loads the image into the row's ImageView without blocking the bind, scaled with
        // fitCenter.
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
        TextView txt_post_excerpt;
        ImageView ivFish;


        public MyHolder(View itemView) {
            super(itemView);

            textFishName = (TextView) itemView.findViewById(R.id.textFishName);
            txt_post_excerpt = (TextView) itemView.findViewById(R.id.txt_post_excerpt);
            ivFish = (ImageView) itemView.findViewById(R.id.ivFish);

        }
    }


    // Filter Class
    public void filter(String charText, String categoryid, String tagid) {
        // Both the query and each field are lowercased, so "Rose" matches a name "red roses".
        charText = charText.toLowerCase(Locale.getDefault());
        // Empties the shared list, which is the caller's list too; the loop adds back only matches
        // from the copy, and an empty query keeps every entry because any string contains "".
        mSearchData.clear();

        for (Gridview_type_perticulor wp : Gridview_arraylist) {
            if (wp.product_Name.toLowerCase(Locale.getDefault()).contains(charText)
                    || wp.post_excerpt.toLowerCase(Locale.getDefault()).contains(charText)

                    ) {
                mSearchData.add(wp);

            }
                notifyDataSetChanged();

        }
    }

}
