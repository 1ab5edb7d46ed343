/*
 * Shows a list of List_toppers_data records in listview_layout_result_toppers rows, one row per
 * record, with username, score and time taken in three text views. MyHolder looks up the views
 * once, and onBindViewHolder copies the three getters into them. getItemCount is the size of the
 * list given to the constructor.
 */
package LorsaTo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Gridview_type;
import get_set.List_toppers_data;

import java.util.Collections;
import java.util.List;

public class AdapterListType_result extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * In List_toppers_data.get(position) and .size(), the name resolves to this field, not to the
     * type of the same name, so renaming either needs care.
     */
    List<List_toppers_data> List_toppers_data = Collections.emptyList();
    Gridview_type current;
    int currentPos=0;
    private Context context;

    // create constructor to innitilize context and data
    public AdapterListType_result(Context context, List<List_toppers_data> getData) {
        this.context=context;
        inflater = LayoutInflater.from(this.context);
        // The caller's list is stored by reference, so later changes to it appear only once the
        // adapter is notified.
        this.List_toppers_data =getData;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_layout_result_toppers, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        List_toppers_data current = List_toppers_data.get(position);
        // Each bind overwrites all three texts, so a recycled row never keeps values from an
        // earlier record.
        myHolder.txt_name.setText(current.getUsername());
        myHolder.txt_score.setText(current.getScore());
        myHolder.txt_time_taken.setText(current.getTimetaken());



    }

    @Override
    public int getItemCount() {
        return List_toppers_data.size();
    }

    /**
     * Holder that resolves the three text views once per row view, so binding only sets text.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView txt_name,txt_score,txt_time_taken;

        public MyHolder(View view) {
            super(view);
            txt_name= (TextView) view.findViewById(R.id.txt_name);
            txt_score= (TextView) view.findViewById(R.id.txt_score);
            txt_time_taken= (TextView) view.findViewById(R.id.txt_time_taken);

        }
    }
}
