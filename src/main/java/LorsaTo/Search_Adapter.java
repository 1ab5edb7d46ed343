/*
 * Plain ListView adapter that lists product names from Gridview_search items and filters them by a
 * text query. The constructor copies the starting items into arraylist, which filter rebuilds
 * mSearchData from. mSearchData is the very list passed in, so filtering also changes the caller's
 * list. Tapping a name stores it in Search_Fragment.search_txt and adds a Product_Details_Fragment
 * to main_fragment, with the item's content type id and product id as arguments.
 */
package LorsaTo;

import Fragments.Product_Details_Fragment;
import Fragments.Search_Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Gridview_search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Search_Adapter extends BaseAdapter {
    List<Gridview_search> mSearchData;
    private TextView mtxt_post_name;
    private LayoutInflater inflater;
    View view;
    ArrayList<Gridview_search> arraylist;
    Context ctx;
    public Search_Adapter(List<Gridview_search> mSearchData,Context mtmpContext) {
        this.mSearchData = mSearchData;
        arraylist = new ArrayList<>();
        arraylist.addAll(mSearchData);
        ctx =mtmpContext;

    }

    @Override
    public int getCount() {
        return mSearchData.size();
    }

    @Override
    public Object getItem(int position) {
        return mSearchData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused; view and
        // mtxt_post_name hold only the latest row.
        view = inflater.inflate(R.layout.row_item, parent, false);
        mtxt_post_name = (TextView) view.findViewById(R.id.stringName);
        mtxt_post_name.setText(mSearchData.get(position).getProduct_Name());

        mtxt_post_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search_Fragment.search_txt =mSearchData.get(position).getProduct_Name();
                Bundle extras = new Bundle();
                // The cast requires that the adapter was built with a FragmentActivity context.
                final FragmentTransaction ft = ((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction();
               Product_Details_Fragment frag_product = new Product_Details_Fragment ();
                extras.putString("content_type_id",  mSearchData.get(position).getContent_type_id());
                extras.putString("content_type_value", mSearchData.get(position).getProductId());

                // Using add with addToBackStack keeps the search screen under the details
                // fragment, so back returns to it.
                ft.add(R.id.main_fragment,  frag_product);
                frag_product.setArguments(extras);
                ft.addToBackStack(null);
                ft.commit();

            }
        });

        return view;
    }

    public void filter(String charText,String c_id_m_m,String c_value_m_m) {
        // The query and each name are lowercased with the default locale, so matching ignores
        // case; for example "Shi" keeps "Blue Shirt" and drops "Shoes".
        charText = charText.toLowerCase(Locale.getDefault());
        // An empty query restores the full copy; items with a null name are skipped when
        // filtering.
        if (charText.equals("")) {
            mSearchData.clear();
            mSearchData.addAll(arraylist);
            notifyDataSetChanged();
        } else {
            mSearchData.clear();
            for (Gridview_search bean : arraylist) {
                if (bean.getProduct_Name() != null) {
                    if (bean.getProduct_Name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        mSearchData.add(bean);
                    }
                notifyDataSetChanged();
                }
            }
        }
    }
}
