/*
 * Shows Dynamic_New_Get_Set items as rows of listview_qrscane, each with a title and a second line
 * of text taken from getImage_url. onBindViewHolder reads the item at the bound position from the
 * list passed to the constructor, which is kept by reference. MyHolder caches the row's two
 * TextViews.
 */
package LorsaTo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Dynamic_New_Get_Set;

import java.util.Collections;
import java.util.List;

public class Adapter_qrscane extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Dynamic_New_Get_Set> data= Collections.emptyList();
    /**
     * The list is kept as given, so changes the caller makes to it show after the next notify
     * call.
     */
    public Adapter_qrscane(FragmentActivity context, List<Dynamic_New_Get_Set> Physioa) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.data = Physioa;
    }
Dynamic_New_Get_Set current;
    private LayoutInflater inflater;
    private Context context;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.listview_qrscane,parent,false);

        final MyHolder holder=new MyHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerholder, final int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        final Dynamic_New_Get_Set current=data.get(position);

        // The title is set only when it is not null, not the literal text "null" and not empty; on
        // a reused row the old text is cleared otherwise.
        if(data.get(position).getPost_title()!=null && !data.get(position).getPost_title().equalsIgnoreCase("null") && !data.get(position).getPost_title().equalsIgnoreCase("")){
            holder.title_qrscaner.setText(data.get(position).getPost_title());
        }else{
            holder.title_qrscaner.setText("");
        }
        // The image URL goes through the same null, "null" and empty checks and is shown as plain
        // text rather than loaded as an image. Because the comparison ignores case, "NULL" is
        // blanked too, and the else branch clears old text left on a recycled row.
        if(data.get(position).getImage_url()!=null && !data.get(position).getImage_url().equalsIgnoreCase("null") && !data.get(position).getImage_url().equalsIgnoreCase("")){
            holder.latlang_qrscaner.setText(data.get(position).getImage_url());
        }else{
            holder.latlang_qrscaner.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder
    {
        /**
         * Both views are found once per holder and rewritten on every bind.
         */
        TextView title_qrscaner,latlang_qrscaner;

        public MyHolder(View itemView) {
            super(itemView);
            title_qrscaner = (TextView) itemView.findViewById(R.id.title_qrscaner);
            latlang_qrscaner = (TextView) itemView.findViewById(R.id.latlang_qrscaner);

        }

    }
}
