/*
 * ViewPager adapter for product detail images: each page loads the "images" URL of one map in
 * imageList with Glide and shows a spinner, tinted with the AppColor preference, until the picture
 * is ready. The constructor also flattens every value of every map into the images list, and
 * tapping any page opens GalleryActivity with that list. The static IMAGESs and images are
 * replaced by each new adapter, while imageList and imageUrls keep this instance's own references,
 * so paging and the gallery stay tied to this adapter's data.
 */
package LorsaTo;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brarozo.brarozo.GalleryActivity;
import com.brarozo.brarozo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class product_details_images_Adapter extends PagerAdapter {
    public static ArrayList<HashMap<String, String>> IMAGESs;
    public static ArrayList<String> images;
    /**
     * This instance's image maps; getCount and instantiateItem read from here, not from the static
     * IMAGESs.
     */
    private ArrayList<HashMap<String, String>> imageList;
    /**
     * This instance's flattened URL list, kept apart from the static images field that a later
     * adapter replaces.
     */
    private ArrayList<String> imageUrls;
    HashMap<String, String> resultp = new HashMap<String, String>();
    String strArr[];
    private LayoutInflater inflater;
    private Context context;

    public product_details_images_Adapter(Context CONTEXTT, ArrayList<HashMap<String, String>> IMAGES) {
        IMAGESs = new ArrayList<>();
        IMAGESs.clear();
        this.context = CONTEXTT;
        // Static field: holds the newest adapter's list; this instance shows imageList.
        this.IMAGESs = IMAGES;
        imageList = IMAGES;
        strArr = new String[IMAGESs.size()];
        inflater = LayoutInflater.from(CONTEXTT);
        images = new ArrayList<>();
        imageUrls = images;
        // Every value of each map is added, not only the "images" key; for example {images=a.jpg}
        // and {images=b.jpg, thumb=c.jpg} give three gallery entries in HashMap order while
        // getCount is 2.
        for (HashMap<String, String> s : IMAGESs) {
            for (String a : s.values()) {
                images.add(a);
            }
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {




        final View imageLayout = inflater.inflate(R.layout.slidingimages_layout_product_detail, view, false);

        resultp = imageList.get(position);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imaged);
        final ProgressBar circularProgressBar = (ProgressBar) imageLayout.findViewById(R.id.img_progress);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent_view = new Intent(context, GalleryActivity.class);
                // The gallery always gets the whole list, not the tapped position.
                intent_view.putStringArrayListExtra("images", imageUrls);
                context.startActivity(intent_view);



            }
        });

        // Color.parseColor throws IllegalArgumentException if the stored AppColor string is not a
        // color it can parse, such as #RRGGBB.
        int color = Color.parseColor(ApplicationPreferences.getValue("AppColor", context));
        circularProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // The spinner is shown before the request and hidden only in onResourceReady, so it stays
        // visible if the load fails.
        circularProgressBar.setVisibility(View.VISIBLE);

        Glide.with(context).load(resultp.get("images")).listener(new RequestListener<String, GlideDrawable>() {
                                                                                   @Override
                                                                                   public boolean onException(Exception e,
                                                                                                              String model,
                                                                                                              Target<GlideDrawable> target,
                                                                                                              boolean isFirstResource) {
                                                                                       // Returning false lets Glide go on with its usual
                                                                                       // error handling for the target.
                                                                                       return false;
                                                                                   }

                                                                                   @Override
                                                                                   public boolean onResourceReady(GlideDrawable resource,
                                                                                                                  String model,
                                                                                                                  Target<GlideDrawable> target,
                                                                                                                  boolean isFromMemoryCache,
                                                                                                                  boolean isFirstResource) {
                                                                                       circularProgressBar.setVisibility(View.GONE);
                                                                                       // Returning false lets Glide set the drawable on
                                                                                       // imageView itself.
                                                                                       return false;
                                                                                   }
                                                                               }
        ).into(imageView);

        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
