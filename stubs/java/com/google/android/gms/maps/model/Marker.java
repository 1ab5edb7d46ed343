// Stand-in for Google Maps' Marker (not served here): a copy of the options it was added with,
// kept in its map's marker list until remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final List<Marker> owner;

    /**
     * Made by GoogleMap.addMarker; owner is the map's marker list.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
