// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu search SDK): a search client that is never asked anything here.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** Nothing is held, so there is nothing to free. */
    public void destroy() {
    }
}
