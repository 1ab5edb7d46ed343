/*
 * Opens the classic home as ClassicHome.EDITOR and taps grid tile 3. The test waits for the image
 * fragment's picture to load and checks the title bar. It then takes the update-photo path: a
 * Dynamic_Fragment form with one field appears, and tapping that field starts an activity for
 * result. The test answers that request with RESULT_OK and a small bitmap under the "data" extra,
 * then taps the form's last child. The upload is confirmed by its toast and by the newest entry
 * DynamicRoutes keeps.
 */
package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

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
import org.robolectric.shadows.ShadowToast;

import backend.DynamicRoutes;

@RunWith(RobolectricTestRunner.class)
public class ImageviewFragmentTest {

    /** The "Gallery" tile (layout 21) shows the post's picture under its title; a type-1 member's "update photo" posts a new one for that post. */
    @Test
    public void imageViewerShowsThePostPicture() {
        MainActivity home = ClassicHome.open(ClassicHome.EDITOR);
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 3);
        View page = ClassicHome.top(home, Imageview_Fragment.class).getView();
        SubsamplingScaleImageView picture = page.findViewById(R.id.imageview_m);
        // The picture is awaited with settle rather than asserted at once, because hasImage may
        // turn true only after later work.
        AppTestSupport.settle(() -> picture.hasImage());
        assertEquals("Kitchen Gallery", MainActivity.txt_app_name.getText().toString());

        tap(page.findViewById(R.id.txt_update_photo));
        // Waits until the form is on top and has built its single field.
        AppTestSupport.settle(() -> ClassicHome.top(home, Dynamic_Fragment.class) != null && ClassicHome.top(home, Dynamic_Fragment.class).fields.size() == 1);
        Dynamic_Fragment form = ClassicHome.top(home, Dynamic_Fragment.class);
        tap(form.fields.get(0).input);
        // The field's tap starts an activity for result; Robolectric records the intent instead of
        // launching anything, and receiveResult hands back a 4 x 4 ARGB bitmap as the captured
        // picture.
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        tap(form.lin_form.getChildAt(form.lin_form.getChildCount() - 1)); // Submit
        AppTestSupport.settle(() -> "Successfully Uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        // The last entry is the newest one; it must carry post 502 and uid 106.
        DynamicRoutes.Entry e = DynamicRoutes.current().entries().get(DynamicRoutes.current().entries().size() - 1);
        assertEquals("502", e.post);
        assertEquals("106", e.uid);
    }
}
