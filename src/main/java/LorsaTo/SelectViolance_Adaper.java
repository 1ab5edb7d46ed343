/*
 * ListView adapter that shows the "title" value of each map in array_data, one violancetype_lyt
 * row per map. Rows are recycled through a ViewHolder that stores itself as the row's tag, so
 * getView finds the TextView again without another lookup.
 */
package LorsaTo;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectViolance_Adaper extends BaseAdapter {

    LayoutInflater mInflater;
    public Context mContext;

    ArrayList<HashMap<String, String>> array_data=new ArrayList<>();






    static class ViewHolder {
        public TextView  txt_title;



        public ViewHolder(View rowView) {

            txt_title=(TextView) rowView.findViewById(R.id.txt_title);
            rowView.setTag(this);
        }
    }

    public SelectViolance_Adaper(Context pContext, ArrayList<HashMap<String, String>> pArray_data) {
        mContext = pContext;

        array_data=pArray_data;

        mInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Returns 0 instead of failing if size() throws, such as when the list passed in is null.
        try
        {
            return array_data.size();
        }
        catch (Exception ignored)
        {

        }
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View getView(final int pos, View rowView, ViewGroup arg2) {
        ViewHolder holder;

        if (rowView == null) {


            rowView = View.inflate(mContext, R.layout.violancetype_lyt, null);
            // The holder attaches itself to the row as its tag
            holder = new ViewHolder(rowView);
        }

        // New and recycled rows alike get their holder from the tag that the ViewHolder
        // constructor set.
        holder = ( ViewHolder ) rowView.getTag();



        // A map without a "title" key gives null, which setText shows as empty text.
        holder.txt_title.setText(array_data.get(pos).get("title"));

        return rowView;
    }

    public class getitemutils {


    }
}
