// Stand-in for Google Maps' BitmapDescriptor (not served here): names the drawable a marker
// shows.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
