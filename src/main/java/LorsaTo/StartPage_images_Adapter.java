/*
 * ViewPager adapter that loads one image per URL string in IMAGESs with Glide, one
 * slidingimages_start_page layout per page. IMAGESs is static, so building another adapter
 * replaces the array this one reads in getCount and instantiateItem. Page views serve as their own
 * keys, and no state is saved.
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

public class StartPage_images_Adapter extends PagerAdapter {
    public static String[] IMAGESs;
    String resultp;
    String strArr[];
    private LayoutInflater inflater;
    private Context context;

    public StartPage_images_Adapter(Context CONTEXTT, String[] IMAGES) {
        IMAGESs = new String[IMAGES.length];
        this.context = CONTEXTT;
        this.IMAGESs = IMAGES;
        strArr = new String[IMAGESs.length];
        inflater = LayoutInflater.from(CONTEXTT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGESs.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        final View imageLayout=inflater.inflate(R.layout.slidingimages_start_page, view, false);
        resultp = IMAGESs[position];


        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_single_start);

        Glide.with(context).load(resultp).into(imageView);


        // Adding at index 0 puts each new page first among the container's children; ViewPager
        // lays out pages by position itself.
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
