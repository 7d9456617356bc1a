// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
// ActDetailPlaceFragment uses, written from those calls.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    /**
     * An update that moves the map to the given status.
     */
    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
