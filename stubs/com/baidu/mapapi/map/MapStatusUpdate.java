// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
// ActDetailPlaceFragment uses, written from those calls.
package com.baidu.mapapi.map;

/**
 * A change of the map's status, made by MapStatusUpdateFactory and applied by BaiduMap.
 */
public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
