package Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarozo.brarozo.R;

/**
 * Dynamic page inside MainActivity (design layout 26 when HomePageDesign is not "3"; also the cart
 * 18/5002, "My Account" 18/5010 and "Manage" 18/6001). Arguments: content_type_id,
 * content_type_value, app_field1 and back (the title shown while open, "" keeps the current one).
 * The page is Dynamic_Home_MainFragment's, from the same content call; only its layout, its host's
 * header and the missing drawer menu differ.
 */
public class Dynamic_Home_Fragment extends Dynamic_Home_MainFragment {

    /**
     * Point shown on ShowMapActivity: the map opens on it and writes the picked (or the device's)
     * position back here; Dynamic_Fragment's location fields seed and read it. 0,0 until set.
     */
    public static double latitudeMap = 0.0;
    public static double longitudeMap = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_home, container, false);
        return load(v, (LinearLayout) v.findViewById(R.id.lin_dynamic_home));
    }

    /** MainActivity has its own drawer. */
    @Override
    String menuUrl() {
        return null;
    }

    @Override
    void enterHost() {
        Dynamic_Fragment.showBack(this, 0, back);
    }

    @Override
    void leaveHost() {
        Dynamic_Fragment.restoreHeader(this, 0);
    }
}
