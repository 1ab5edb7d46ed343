// Stand-in for Google Maps' OnMapReadyCallback (Play Services, not served here): told when the
// in-memory GoogleMap of a MapView or SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
