/*
 * Lists submitted form records in a ListView. Each row shows a title and a line in the form "form
 * by user on date", on alternating gray and white backgrounds. Tapping a row copies that record's
 * field ids, values, location and ids into a Bundle and adds a Dynamic_Fragment over
 * R.id.main_fragment on the back stack. The click both reads and writes static fields of
 * Dynamic_Search_Fragment, so those must be set before rows are tapped. filter narrows the shown
 * list by submitted date, refilling it from a copy taken at construction.
 */
package LorsaTo;

import Fragments.Dynamic_Fragment;
import Fragments.Dynamic_Search_Fragment;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarozo.brarozo.R;

import get_set.Dynamic_Search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dynamic_Search_Adapter extends BaseAdapter {

    /**
     * Shown rows. This is the caller's list itself, so filter's clear and add change the caller's
     * list as well.
     */
    List<Dynamic_Search> mSearchData;
    private LayoutInflater inflater;
    private TextView mtxt_post_name,dynamic_row_item_bottom;
    private LinearLayout mlin_list_item;
    /**
     * Copy of all records at construction; filter reads only this, so earlier searches do not
     * shrink later ones.
     */
    ArrayList<Dynamic_Search> arraylist;
    /**
     * Holds the row most recently built by getView.
     */
    View view;
    Context ctx;


    public Dynamic_Search_Adapter(List<Dynamic_Search> mSearchData,Context ctx) {
        this.mSearchData = mSearchData;

        arraylist = new ArrayList<Dynamic_Search>();
        arraylist.addAll(this.mSearchData);
        this.ctx = ctx;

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

        // The inflater is fetched from the parent's context on the first call and then kept.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, and the three view fields are pointed at that
        // row's views.
        this.view = inflater.inflate(R.layout.dynamic_row_item, parent, false);

        mtxt_post_name = (TextView) view.findViewById(R.id.dynamic_row_item_submited_date);
         dynamic_row_item_bottom = (TextView) view.findViewById(R.id.dynamic_row_item_bottom);
        mlin_list_item =(LinearLayout) view.findViewById(R.id.dynamic_row_item_lin_item);

        mtxt_post_name.setText(mSearchData.get(position).getForm_Field_Value_Title());
        // A form title counts as missing when it is null, the text "null" in any case, or empty.
        // In that case the line drops the "form by" part, for example "Asha  on 2 June" instead of
        // "Survey by Asha  on 2 June".
        if(mSearchData.get(position).getFormTitle() != null && !mSearchData.get(position).getFormTitle().equalsIgnoreCase("null") && !mSearchData.get(position).getFormTitle().equalsIgnoreCase("")) {
            dynamic_row_item_bottom.setText(mSearchData.get(position).getFormTitle() +" by "+mSearchData.get(position).getUser_name() + "  on " + mSearchData.get(position).getSubmited_dt());
        }else{
            dynamic_row_item_bottom.setText(mSearchData.get(position).getUser_name() + "  on " + mSearchData.get(position).getSubmited_dt());
        }

        try {
            // Even positions get gray and odd positions get white, so positions 0, 1, 2 give gray,
            // white, gray. Any failure looking up the colors is only printed.
            if(position %2==0){
                mlin_list_item.setBackgroundColor(ctx.getResources().getColor(R.color.gray));
            }else {
                mlin_list_item.setBackgroundColor(ctx.getResources().getColor(R.color.white));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The listener captures the position at the time the row is built and reads that index of
        // mSearchData when tapped.
        mlin_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped record's submitted date in a static field of
                // Dynamic_Search_Fragment.
                Dynamic_Search_Fragment.search_text = mSearchData.get(position).getSubmited_dt();
                Dynamic_Search search = mSearchData.get(position);

                String[]  form_Field_Value_Id = search.getForm_Field_Value_Id();
                String[]  form_Field_Value = search.getForm_Field_Value();

                String[]  form_Spinner_Field_Value_Id = search.getForm_Spinner_Field_Value_Id();
                String[]  form_Spinner_Field_Value = search.getForm_Spinner_Field_Value();

                String[]  form_Field_CB_Value_Id = search.getForm_Field_CB_Value_Id();

                String[]  form_Field_RD_Value_Id = search.getForm_Field_RD_Value_Id();

                Bundle bundle = new Bundle();
                bundle.putStringArray("STR_FIELD_ID", form_Field_Value_Id);
                bundle.putStringArray("STR_FIELD_VALUE", form_Field_Value);

                bundle.putStringArray("STR_SPINNER_FIELD_ID", form_Spinner_Field_Value_Id);
                bundle.putStringArray("STR_SPINNER_FIELD_VALUE", form_Spinner_Field_Value);
                // The checkbox and radio id arrays, and the latitude and longitude, go in through
                // putSerializable, unlike the two field arrays above, which use putStringArray.
                bundle.putSerializable("STR_FIELD_CB_ID", form_Field_CB_Value_Id);
                bundle.putSerializable("STR_FIELD_RD_ID", form_Field_RD_Value_Id);
                bundle.putSerializable("LATITUDE", search.getGps_location_Lat());
                bundle.putSerializable("LONGITUDE", search.getGps_location_Long());
                // content_type_id is the fixed text "7"; content_type_value carries the record's
                // form id.
                bundle.putString("content_type_id", "7");
                bundle.putString("content_type_value", search.getForm_Id());
                bundle.putString("P_Id","from_dynamic_search_adapter");
                bundle.putString("IsUpdate", "yes");
                bundle.putString("status_id_submit_btn", search.getFormResponseStatus_id());
                bundle.putString("userForm_id", search.getUserForm_id());
                bundle.putString("fromChild", Dynamic_Search_Fragment.isFromChild);
                // The parent form id is added only when the static isFromChild equals "1".
                if(Dynamic_Search_Fragment.isFromChild.equals("1")){
                    bundle.putString("parent_userForm_id",Dynamic_Search_Fragment.userForm_id1);
                }
                // From_Shopping is "1" only when the stored db_name matches "appsara_1005"
                // ignoring case, and "0" otherwise.
                if(ApplicationPreferences.getValue("db_name", ctx).toLowerCase().equals("appsara_1005")){
                    bundle.putString("From_Shopping", "1");
                }else{
                    bundle.putString("From_Shopping", "0");
                }

                // ctx must be a FragmentActivity for this cast to succeed. add leaves the current
                // fragment in place underneath, and addToBackStack lets Back remove the new one.
                FragmentTransaction fragmentTransaction = ((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction();
                Dynamic_Fragment dynamic_fragment = new Dynamic_Fragment();
                dynamic_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.main_fragment, dynamic_fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return view;
    }

    // Filter Class
    public void filter(String charText, String categoryid, String tagid) {
        // Lowercasing both sides makes the date match case-insensitive; an empty query keeps every
        // record.
        charText = charText.toLowerCase(Locale.getDefault());
        mSearchData.clear();

        // Records are re-added in the order of the copy, so matches keep their original order.
        for (Dynamic_Search wp : arraylist) {
            if (wp.getSubmited_dt().toLowerCase(Locale.getDefault()).contains(charText)
            ) {
                mSearchData.add(wp);
            }
            notifyDataSetChanged();
        }

    }
}
