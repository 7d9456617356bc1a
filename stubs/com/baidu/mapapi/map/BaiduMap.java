// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
// ActDetailPlaceFragment uses, written from those calls, plus the getters a test reads them back
// with.
package com.baidu.mapapi.map;

/**
 * The map of one MapView: keeps its status, whether the location layer is on and the location
 * data, and redraws the view when they change.
 */
public class BaiduMap {

    private final MapView mapView;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private MyLocationData locationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Moves the map to the update's status at once; the stand-in does not animate.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        mapView.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * Turns the location layer, which marks the location data, on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        mapView.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }
}
