// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): keeps the overlays added and the map status
// (centre and zoom) set; nothing is drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12f);

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** The overlays added so far (stand-in only, so a test can read them). */
    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
    }
}
