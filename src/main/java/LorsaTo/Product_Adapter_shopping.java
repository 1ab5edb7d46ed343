/*
 * Shows a two-level shopping menu in a RecyclerView, with header rows for categories and child
 * rows for their entries, all built from PeopleListItem_shopping objects in
 * Home_Fragment_shopping.items_s. The expandable base adapter keeps visibleItems, the rows now on
 * screen, and each holder's bind reads its item from that list by position. onCreateViewHolder
 * picks a holder by the view type fixed in the item constructor, and onBindViewHolder casts to the
 * matching holder. Tapping a row's name passes that item's design id, content type id and value,
 * id and text to DesignLayoutIdCall.PageCall_Shopping.
 */
package LorsaTo;

import Fragments.Home_Fragment_shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.innodroid.expandablerecycler.ExpandableRecyclerAdapter;
import com.brarozo.brarozo.R;

import get_set.DesignLayoutIdCall;

public class Product_Adapter_shopping extends ExpandableRecyclerAdapter<Product_Adapter_shopping.PeopleListItem_shopping> {

    Context ctx;
    /**
     * View type for child rows; header items use the base TYPE_HEADER instead, and both switches
     * below branch on these two values.
     */
    public static final int TYPE_PERSON = 1001;

    public Product_Adapter_shopping(Context context) {
        super(context);
        ctx = context;
        // Items come from the fragment's static list, so that list must be filled before this
        // adapter is built.
        setItems(Home_Fragment_shopping.items_s);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER falls through to a child holder, so the final
        // return also covers unknown types.
        switch (viewType) {
            case TYPE_HEADER: {
                return new Product_Adapter_shopping.HeaderViewHolder(inflate(R.layout.item_header, parent));
            }
            case TYPE_PERSON: {
                return new Product_Adapter_shopping.PersonViewHolder(inflate(R.layout.item_person, parent));
            }
        }
        return new Product_Adapter_shopping.PersonViewHolder(inflate(R.layout.item_person, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Every non-header row is cast to PersonViewHolder, which matches the fallback in
        // onCreateViewHolder.
        switch (viewType) {
            case TYPE_HEADER: {
                Product_Adapter_shopping.HeaderViewHolder vh = (Product_Adapter_shopping.HeaderViewHolder) holder;
                vh.bind(position);
                break;
            }
            default: {
                Product_Adapter_shopping.PersonViewHolder vh = (Product_Adapter_shopping.PersonViewHolder) holder;
                vh.bind(position);
                break;
            }
        }
    }

    /**
     * One row of the list, whose view type is fixed by the constructor used. The five-argument
     * form makes a header and leaves id null, so a header tap passes a null id on. The
     * six-argument form makes a child row that has an id.
     */
    public static class PeopleListItem_shopping extends ExpandableRecyclerAdapter.ListItem {


        public String Text,Image_url,design_id ,content_type_id_m,content_type_value_m;
        public String id;

        public PeopleListItem_shopping(String Category, String image, String content_type_id_mm, String content_type_value_mm,String design_mm) {
            super(TYPE_HEADER);


            design_id =design_mm ;
            Text = Category;
            Image_url = image;
            content_type_id_m = content_type_id_mm;
            content_type_value_m = content_type_value_mm;

        }

        public PeopleListItem_shopping(String Category, String id, String image, String content_type_id_mm, String content_type_id_v, String design_mm) {
            super(TYPE_PERSON);

            Text = Category;
            this.id =id ;
            Image_url = image;
            content_type_id_m = content_type_id_mm;
            content_type_value_m = content_type_id_v;
            design_id = design_mm;

        }

    }

    public class HeaderViewHolder extends ExpandableRecyclerAdapter.HeaderViewHolder {

            TextView name;
            ImageView item_header_image;


        public HeaderViewHolder(View view) {
            // The item_arrow image is handed to the library's header holder together with the row
            // view.
            super(view, (ImageView) view.findViewById(R.id.item_arrow));

            item_header_image = (ImageView) view.findViewById(R.id.item_header_image);
            name = (TextView) view.findViewById(R.id.item_header_name);


        }

        @Override
        public void bind(int position) {
            // The base header binding runs before the tap handler, image and name are set.
            super.bind(position);



            // A new listener is set on every bind, replacing the one left from the holder's
            // previous row.
            name.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               // position is read when the tap happens, so it is
                                               // the row this holder shows now even if rows above
                                               // it were added or removed since bind.
                                               int pos = getAdapterPosition();
                                               if (pos < 0) return;
                                               DesignLayoutIdCall.PageCall_Shopping(ctx,visibleItems.get(pos).design_id,visibleItems.get(pos).content_type_id_m,visibleItems.get(pos).content_type_value_m,visibleItems.get(pos).id,  visibleItems.get(pos).Text,true);

                                           }
                                       }


            );


            // Glide loads the header's image URL, scaled with fitCenter, into the header image
            // view.
            Glide.with(ctx).load(visibleItems.get(position).Image_url)

                    .fitCenter()

                    .into(item_header_image);


            name.setText(visibleItems.get(position).Text);
        }
    }

    /**
     * Child rows show only a name and an image, with no arrow and no base bind call.
     */
    public class PersonViewHolder extends ExpandableRecyclerAdapter.ViewHolder {

        TextView name;
        ImageView item_image;


        public PersonViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.item_name);

            item_image = (ImageView) itemView.findViewById(R.id.item_image);

        }

        public void bind(int position) {


            name.setText(visibleItems.get(position).Text);



            name.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // getAdapterPosition returns
                                                // RecyclerView.NO_POSITION (-1) when the holder has
                                                // no current adapter row, and the tap is then
                                                // ignored.
                                                int pos = getAdapterPosition();
                                                if (pos < 0) return;
                                                DesignLayoutIdCall.PageCall_Shopping(ctx,visibleItems.get(pos).design_id,visibleItems.get(pos).content_type_id_m,visibleItems.get(pos).content_type_value_m,visibleItems.get(pos).id,  visibleItems.get(pos).Text,true);

                                            }
                                        }


            );

            // Same loading as the header: the item's image URL is scaled with fitCenter into
            // item_image.
            Glide.with(ctx).load(visibleItems.get(position).Image_url)

                    .fitCenter()

                    .into(item_image);

        }
    }


}
