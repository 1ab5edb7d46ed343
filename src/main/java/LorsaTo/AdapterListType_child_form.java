/*
 * Lists Dynamic_Search entries as rows of listview_layout_child_form_button, showing each entry's
 * form title. Each MyHolder paints its text view with the "AppColor" preference when it is
 * created. onBindViewHolder only sets the text, so the colour is fixed for each holder.
 */
package LorsaTo;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Dynamic_Search;
import get_set.Gridview_type;

import java.util.Collections;
import java.util.List;

public class AdapterListType_child_form extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list; getItemCount returns that list's size.
     */
    private List<Dynamic_Search> dynamic_search_arrayList = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterListType_child_form(Context context, List<Dynamic_Search> getData) {
        this.context=context;
        inflater = LayoutInflater.from(this.context);
        this.dynamic_search_arrayList =getData;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_layout_child_form_button, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        Dynamic_Search current = dynamic_search_arrayList.get(position);
        // Only the title changes per item; the background was set when the holder was built.
        myHolder.txt_name.setText(current.getFormTitle());



    }

    @Override
    public int getItemCount() {
        return dynamic_search_arrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView txt_name;

        public MyHolder(View view) {
            super(view);

            txt_name= (TextView) view.findViewById(R.id.txt_name_child);
            // Reads "AppColor" with the default "#A4A4A4" and passes it to Color.parseColor, which
            // throws IllegalArgumentException on a stored value it cannot parse. A colour change
            // made after holders exist reaches only holders created afterwards.
            txt_name.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor","#A4A4A4",context)));

        }
    }
}
