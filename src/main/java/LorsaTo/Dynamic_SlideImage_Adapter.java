/*
 * Feeds a ViewPager one image per page, taking each page's image location from the "images1" entry
 * of a map in the list. instantiateItem inflates a page, starts a Glide load and adds the page to
 * the container. destroyItem removes it again. Because the page view is also the key object,
 * isViewFromObject just compares the two. No pager state is saved or restored.
 */
package LorsaTo;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.R;

import java.util.ArrayList;
import java.util.HashMap;


public class Dynamic_SlideImage_Adapter extends PagerAdapter {


    /**
     * The constructor replaces this with the caller's list, which getCount and instantiateItem
     * then read.
     */
    ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
    /**
     * Holds the map for the page most recently created.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();

    private Context context;
    private LayoutInflater inflater;


    public Dynamic_SlideImage_Adapter(Context context, ArrayList<HashMap<String, String>> images) {
        this.context = context;
        this.images = images;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout_dynamic, container, false);

        // The map at this position supplies the image under the key "images1"; a missing key gives
        // Glide a null model.
        resultp = images.get(position);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.dynamic_image);

        Glide.with(context).load(resultp.get("images1")).into(imageView);

        // FIT_XY stretches the image to fill the view exactly, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        container.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key, so a plain equality check
        // pairs the view with its key.
        return view.equals(object);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null, together with the empty restoreState, means the pager keeps no adapter
        // state across restarts.
        return null;
    }


}
