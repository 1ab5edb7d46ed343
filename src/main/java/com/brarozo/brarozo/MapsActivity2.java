package com.brarozo.brarozo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity2 extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * Fallback position used when the "latlng" extra is missing or cannot be parsed.
     */
    Double lat=-34.0,lang=151.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.

        try {
            // Expects "lat,lng", e.g. "23.2,72.6" gives lat 23.2 and lang 72.6. Missing extras, a
            // missing comma or non-numbers throw and are swallowed, keeping the defaults (or just
            // the latitude if only the second part fails).
            String[] latLang=getIntent().getExtras().getString("latlng").split(",");
            lat=Double.valueOf(latLang[0]);
            lang=Double.valueOf(latLang[1]);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * It adds a marker at the position passed in the "latlng" extra, moves and zooms
     * the camera there, and enables the zoom controls and the my-location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;

        // Add a marker at the given position and move the camera
        LatLng sydney = new LatLng(lat,lang);
        mMap.addMarker(new MarkerOptions().position(sydney).title(""));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        // The instant move is followed by an animated zoom to level 15 at the same point.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15f));
        mMap.getUiSettings().setZoomControlsEnabled(true);
        try
        {
            // Throws SecurityException when location permission has not been granted; the map is
            // then shown without the my-location layer.
            mMap.setMyLocationEnabled(true);
        }
        catch (SecurityException se)
        {
            se.printStackTrace();
        }
    }
}
