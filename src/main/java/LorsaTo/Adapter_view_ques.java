/*
 * Draws a numbered set of question markers, one CircularTextView per ques item, whose background
 * and text colour reflect that question's check_color_id. Each number is the 1-based position, so
 * the first item shows "1". The list is a public static field that every constructor call
 * replaces, so all instances, and any code reading Adapter_view_ques.dataa, share the list set
 * last.
 */
package LorsaTo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.brarozo.brarozo.R;

import customeView.CircularTextView;

import get_set.ques;

import java.util.Collections;
import java.util.List;

public class Adapter_view_ques extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and public, so it holds the list of the most recently built adapter until another one
     * is constructed.
     */
    public static List<ques> dataa= Collections.emptyList();
    int currentPos=0;
    private LayoutInflater inflater;
    private Context context;
    String Benid="";
    public Adapter_view_ques(FragmentActivity context, List<ques> benificiary) {
        this.context = context;
        inflater= LayoutInflater.from(this.context);
        this.dataa = benificiary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.row_ques,parent,false);

        final MyHolder holder=new MyHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerholder, final int position) {

        final MyHolder holder= (MyHolder) recyclerholder;
        final ques current=dataa.get(position);
        // Concatenating with "" makes the number a String. Passing a bare int to setText would be
        // taken as a string resource id.
        holder.txt_select_ques.setText(""+(position+1));

        /* colour the question number by its check_color_id state */

        if(current.getCheck_color_id()==1){
            holder.txt_select_ques.setBackground(context.getResources().getDrawable(R.drawable.ring_ansard));
            holder.txt_select_ques.setTextColor(context.getResources().getColor(R.color.white));
        }else if(current.getCheck_color_id()==2){
            holder.txt_select_ques.setBackground(context.getResources().getDrawable(R.drawable.ring_not_ansard));
            holder.txt_select_ques.setTextColor(context.getResources().getColor(R.color.white));
        }else if(current.getCheck_color_id()==3){
            holder.txt_select_ques.setBackground(context.getResources().getDrawable(R.drawable.ring_marks_review));
            holder.txt_select_ques.setTextColor(context.getResources().getColor(R.color.tick_text));
        }else if(current.getCheck_color_id()==4 || current.getCheck_color_id()==9 || current.getCheck_color_id()==0){
            holder.txt_select_ques.setBackground(context.getResources().getDrawable(R.drawable.ring_not_visit));
            holder.txt_select_ques.setTextColor(context.getResources().getColor(R.color.tick_text));
        }
        else if(current.getCheck_color_id()==5){
            holder.txt_select_ques.setBackground(context.getResources().getDrawable(R.drawable.ring_markd_reviw_and_ans));
            holder.txt_select_ques.setTextColor(context.getResources().getColor(R.color.green_light));
        }

    }

    @Override
    public int getItemCount() {

        return dataa.size();
    }
    class MyHolder extends RecyclerView.ViewHolder
    {
        WebView webview_ques;
        CircularTextView txt_select_ques;
        public MyHolder(View itemView) {
            super(itemView);
            // Only the marker view is looked up by id.
            txt_select_ques= (CircularTextView) itemView.findViewById(R.id.txt_select_ques);

        }

    }
    /**
     * Shows a short toast through the context given to the constructor.
     */
    public void toast(String s){
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
