/*
 * Lets the user pick a location on a Google map and hands it back through the static
 * Dynamic_Home_Fragment.latitudeMap and longitudeMap fields. When the map is ready, setMapLocation
 * marks the coordinates already stored there. A tap on the map moves the marker and looks up its
 * address. The my-location button jumps to the device position and writes it to the static fields
 * at once. OK copies the last chosen point into the static fields and closes, while Cancel closes
 * without copying; the MapView gets its lifecycle calls from the activity's own callbacks.
 */
package com.brarozo.brarozo;

import Fragments.Dynamic_Home_Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementation of Map dialog
 */


public class ShowMapActivity extends Base_Activity implements OnMapReadyCallback, LocationListener {

    Location location;
    protected LocationManager locationManager;
    private static long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    private static long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;

    private TextView btn_ok, btn_cancel;


    private MapView mMapView;
    private Marker marker;
    GoogleMap googleMap;
    MarkerOptions markerOptions;
    /**
     * The point currently chosen, set by setMapLocation, a map tap or the my-location button. OK
     * reads it.
     */
    private LatLng latLng;

    /**
     * Reused buffer for getAddress, cleared on each lookup.
     */
    StringBuilder sb;

    /**
     * Address of the chosen point, or empty when the lookup found none. OK calls setMapLocation
     * only when it is non-empty.
     */
    private String strSetAddress = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custome_map);


        // Status bar coloring is wrapped in its own try, so a failure there does not stop the map
        // setup below.
        try{
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.app));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            sb = new StringBuilder();
            btn_ok = (TextView) findViewById(R.id.txt_btn_ok);
            btn_cancel = (TextView) findViewById(R.id.txt_btn_cancel);
            try {
                mMapView = (MapView) findViewById(R.id.mapView2);
                // MapView needs the activity's lifecycle passed on: onCreate with the saved state,
                // then onResume so it starts drawing. getMapAsync later calls onMapReady on this
                // activity.
                mMapView.onCreate(savedInstanceState);
                mMapView.onResume();
                mMapView.getMapAsync(this);
                // Returning false leaves the touch unconsumed, so the map still receives it for
                // panning and zooming.
                mMapView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Toast.makeText(ShowMapActivity.this, "touch", Toast.LENGTH_SHORT);
                        return false;
                    }
                });


            } catch (Exception e) {
            }

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // latLng is null only while no point has been chosen, for example when the
                        // map never became ready. In that case the stored coordinates stay as they
                        // were.
                        if (latLng != null) {
                            Dynamic_Home_Fragment.latitudeMap = latLng.latitude;
                            Dynamic_Home_Fragment.longitudeMap = latLng.longitude;
                        }
                        // setMapLocation reads back the coordinates just stored and adds a marker
                        // there before finish closes the screen. It is skipped when no address was
                        // found.
                        if (!strSetAddress.equals("")) {
                            setMapLocation();
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel leaves the static coordinates alone, but a my-location press will
                    // already have written them.
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No location updates are consumed here; positions come from the map's my-location layer
     * through getMyLocation.
     */
    @Override
    public void onLocationChanged(Location location) {


    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    /**
     * Each passed-on lifecycle call is wrapped, so a null mMapView left by a failed setup in
     * onCreate does not crash the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            mMapView.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mMapView.onPause();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            mMapView.onLowMemory();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The map view is destroyed before super.onDestroy runs.
            mMapView.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap difGoogleMap) {

        try {
            this.googleMap = difGoogleMap;
            markerOptions = new MarkerOptions();

            // All gestures are enabled so the user can pan and zoom to the point to pick.
            googleMap.getUiSettings().setAllGesturesEnabled(true);

            // This throws SecurityException without the location permission. It is caught here so
            // the listeners set below are still set up.
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (SecurityException e) {
            }
            googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {

                    try {
                        // Without the permission a request goes out with code 1, but the code
                        // still reads getMyLocation right away. If no fix is available, the
                        // exception from the null location is caught and nothing moves.
                        if (ContextCompat.checkSelfPermission(ShowMapActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            googleMap.setMyLocationEnabled(true);
                        } else {
                            ActivityCompat.requestPermissions(ShowMapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        }
                        Location location = googleMap.getMyLocation();

                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                        ShowMapActivity.this.latLng = latLng;

                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)       // Sets the center of the map to location user
                                .zoom(25)                   // Sets the zoom
                                .bearing(90)                // Sets the orientation of the camera to east
                                .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                                .build();                   // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


                        strSetAddress = getAddress(location.getLatitude(), location.getLongitude());

                        if (marker != null) {
                            marker.remove();
                        }

                        // Unlike a map tap, this button writes the coordinates to the shared
                        // static fields immediately, before OK is pressed.
                        Dynamic_Home_Fragment.latitudeMap = location.getLatitude();
                        Dynamic_Home_Fragment.longitudeMap = location.getLongitude();

                        markerOptions.position(latLng)
                                .title(strSetAddress)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.appsara_logo));
                        marker = googleMap.addMarker(markerOptions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning false lets the map also run its default my-location handling after
                    // this listener.
                    return false;
                }
            });


            // Places the first marker at the coordinates stored before this screen opened, so the
            // map starts at that point.
            setMapLocation();

            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latlang) {
                    try {
                        // A tap updates only this activity's latLng, address and marker; the
                        // static fields change when OK is pressed.
                        ShowMapActivity.this.latLng = latlang;
                        strSetAddress = getAddress(latlang.latitude, latlang.longitude);

                        // removing old marker
                        if (marker != null) {
                            marker.remove();
                        }
                        // creating new marker
                        markerOptions.position(latlang)
                                .title(strSetAddress)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.appsara_logo));
                        marker = googleMap.addMarker(markerOptions);


                    } catch (Exception e) {
                    }

                }
            });

        } catch (Exception e) {
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The my-location layer is enabled only for a granted single fine-location result; the
            // request code is not checked. An empty grantResults, as on a cancelled request,
            // throws inside the try and is caught.
            if (permissions.length == 1 &&
                    Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0]) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Moves the marker and camera to the static coordinates and sets latLng and strSetAddress from
     * them. onMapReady must have run first; before that, markerOptions and googleMap are null and
     * the call ends in the catch.
     */
    public void setMapLocation() {
        try {

            LatLng latLng = new LatLng(Dynamic_Home_Fragment.latitudeMap, Dynamic_Home_Fragment.longitudeMap);
            this.latLng = latLng;
            strSetAddress = getAddress(Dynamic_Home_Fragment.latitudeMap, Dynamic_Home_Fragment.longitudeMap);


            // createing new marker
            markerOptions.position(latLng)
                    .title(strSetAddress)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.appsara_logo));
            marker = googleMap.addMarker(markerOptions);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)       // Sets the center of the map to location user
                    .zoom(20)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            // Unlike the my-location jump, this camera uses zoom 20 and keeps the default bearing
            // and tilt.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // getting address from latitude and longitude
    private String getAddress(Double latitude, Double longitude) {
        // Asks the Geocoder for at most one result. It returns that address's first line followed
        // by ", ", so a line L gives "L, ". It returns "" when the lookup fails or finds nothing,
        // which callers treat as no address.
        try {

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = new ArrayList<Address>();

            try {
                // An IOException, for example with no network or no geocoder backend, is only
                // logged. addresses stays the empty list and the method returns "".
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // getFromLocation may also return null, hence the null check before size.
            if (addresses != null && addresses.size() > 0) {
                try {
                    Address address = addresses.get(0);

                    // sb is shared across calls, so it is cleared before each address is built.
                    sb.delete(0, sb.length());
                    if (address != null) {
                        sb.append(address.getAddressLine(0) + ", ");
                    }
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
