// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
