// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
// ActDetailPlaceFragment uses, written from those calls.
package com.baidu.mapapi.model;

/**
 * A point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
