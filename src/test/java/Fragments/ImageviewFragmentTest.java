package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import Healper.ApplicationPreferences;
import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageviewFragmentTest {

    /** C8: the "Gallery" tile (layout 21) shows the post's picture under its title; "update photo" opens the form for that post. */
    @Test
    public void imageViewerShowsThePostPicture() {
        MainActivity home = ClassicHome.open();
        ApplicationPreferences.setValue("userType_id", "1", home); // "update photo" is for members of type 1 only
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 3);
        View page = ClassicHome.top(home, Imageview_Fragment.class).getView();
        SubsamplingScaleImageView picture = page.findViewById(R.id.imageview_m);
        AppTestSupport.settle(() -> picture.hasImage());
        assertEquals("Kitchen Gallery", MainActivity.txt_app_name.getText().toString());

        tap(page.findViewById(R.id.txt_update_photo));
        AppTestSupport.settle(() -> ClassicHome.top(home, Dynamic_Fragment.class) != null);
        assertEquals("502", ClassicHome.top(home, Dynamic_Fragment.class).getArguments().getString("content_type_value_id"));
    }
}
