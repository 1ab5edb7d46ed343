/*
 * Checks map points in the dynamic home. The GPS button of the "Site survey" form starts
 * ShowMapActivity; a map click at 23.2266,72.6465 followed by OK writes "23.2266,72.6465" into the
 * location field, and Cancel leaves an emptied field empty. The home's "Head office" card then
 * opens MapsActivity2, whose camera target must be that same point. The picked value is checked
 * only after the home is paused and resumed.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import Fragments.Dynamic_Fragment;

@RunWith(RobolectricTestRunner.class)
public class MapPickTest {

    /** A form's location field picks a point on ShowMapActivity (Cancel picks none); the home's GPS card shows one on MapsActivity2. */
    @Test
    public void pointIsPickedAndShown() {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "Site survey");
        // The form is loaded once its Submit text exists.
        AppTestSupport.settle(() -> DynamicHomeSupport.find(DynamicFormTest.top(a, Dynamic_Fragment.class), "Submit") != null);
        View form = DynamicFormTest.top(a, Dynamic_Fragment.class);
        List<ImageView> images = DynamicFormTest.all(form, ImageView.class);
        // The GPS button is recognised by shape: a clickable image whose parent holds exactly one
        // EditText and sits inside a LinearLayout. If several images match, the last one wins.
        ImageView gps = null; // the GPS button beside the location field
        for (ImageView iv : images) {
            if (iv.hasOnClickListeners() && iv.getParent().getParent() instanceof android.widget.LinearLayout
                    && DynamicFormTest.all((View) iv.getParent(), EditText.class).size() == 1) {
                gps = iv;
            }
        }
        tap(gps);
        // Started with a plain start, so it is read from getNextStartedActivity and compared by
        // class name.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowMapActivity.class.getName(), pick.getComponent().getClassName());

        ShowMapActivity map = Robolectric.buildActivity(ShowMapActivity.class, pick).setup().get();
        ((MapView) map.findViewById(R.id.mapView2)).getMapAsync(m -> m.performMapClick(new LatLng(23.2266, 72.6465)));
        AppTestSupport.tap(map.findViewById(R.id.txt_btn_ok));
        assertTrue(map.isFinishing());
        // The pick reaches the form when the home comes back, so the field is read only after a
        // pause and resume.
        DynamicHomeSupport.controller.pause().resume();
        // The third EditText in the form, index 2, is the location field.
        EditText field = DynamicFormTest.all(form, EditText.class).get(2);
        assertEquals("23.2266,72.6465", field.getText().toString());

        // The existing comment's "on the last pick" matters: the map reopens on 23.2266,72.6465,
        // yet Cancel must not write it back into the emptied field.
        field.setText(""); // emptied, the map opened again (on the last pick) and cancelled: the field stays empty
        tap(gps);
        ShowMapActivity cancelled = Robolectric.buildActivity(ShowMapActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        AppTestSupport.tap(cancelled.findViewById(R.id.txt_btn_cancel));
        DynamicHomeSupport.controller.pause().resume();
        assertEquals("", field.getText().toString());

        a.onBackPressed();
        AppTestSupport.settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Head office") != null);
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "Head office");
        Intent show = shadowOf(a).getNextStartedActivity();
        MapsActivity2 shown = Robolectric.buildActivity(MapsActivity2.class, show).setup().get();
        LatLng[] at = new LatLng[1];
        ((SupportMapFragment) shown.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> at[0] = m.getCameraPosition().target);
        // Compared within 1e-9, so the card must carry the same coordinates the form picked.
        assertEquals(23.2266, at[0].latitude, 1e-9);
        assertEquals(72.6465, at[0].longitude, 1e-9);
    }
}
