// Stand-in for com.baidu.mapapi.map.InfoWindow (Baidu map SDK): a pop-up above a marker; the app only declares one.
package com.baidu.mapapi.map;

public class InfoWindow {
}
