// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker to put on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean flat;
    private String title;

    /**
     * A null position is stored here without a check; the Baidu SDK rejects it with an
     * IllegalArgumentException.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isFlat() { return flat; }
    public String getTitle() { return title; }
}
