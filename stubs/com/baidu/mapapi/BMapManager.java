// Stand-in for the Baidu map SDK (com.baidu.mapapi): the old map manager; the app only declares a field of it.
package com.baidu.mapapi;

public class BMapManager {
}
