// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu search SDK): a search client that is never asked anything here.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
