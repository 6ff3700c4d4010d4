// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core): a point of interest near a
// reverse-geocoded position (the element type of ReverseGeoCodeResult.getPoiList()).
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
