/*
 * ViewPager adapter that shows one image page per map in IMAGES, loading each map's "images" URL
 * with Glide. Each page view is itself the key returned from instantiateItem, which is why
 * isViewFromObject compares the view with it and destroyItem removes it directly. No pager state
 * is saved or restored.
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

public class SlidingImage_Adapter_shopping extends PagerAdapter {

    HashMap<String, String> resultp = new HashMap<String, String>();

    ArrayList<HashMap<String, String>> IMAGES=new ArrayList<HashMap<String, String>>();

    private LayoutInflater inflater;
    private Context context;

    public SlidingImage_Adapter_shopping(Context context, ArrayList<HashMap<String, String>> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }



    @Override
    public Object instantiateItem(ViewGroup view, final int position) {


        View imageLayout;

        imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        // resultp holds only the map of the page built most recently.
        resultp = IMAGES.get(position);

        // The image view id comes from the com.adeel.library R class, not the app's own R.
        final ImageView imageView = (ImageView) imageLayout.findViewById(com.adeel.library.R.id.image);


        Glide.with(context).load(resultp.get("images")).into(imageView);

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
