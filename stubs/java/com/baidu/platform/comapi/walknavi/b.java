// Stand-in for the walking-navigation SDK's central singleton (Baidu walknavi): hands out its parts; no route is ever guided here.
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

import com.baidu.platform.comapi.walknavi.g.a;

public class b {

    private static final b INSTANCE = new b();

    private final com.baidu.platform.comapi.wnplatform.c.a stateListeners = new com.baidu.platform.comapi.wnplatform.c.a();
    private final com.baidu.platform.comapi.wnplatform.c.a arStateListeners = new com.baidu.platform.comapi.wnplatform.c.a();
    private final com.baidu.platform.comapi.wnplatform.k.a sensorListeners = new com.baidu.platform.comapi.wnplatform.k.a();
    private final GuideEngine engine = new GuideEngine();
    private final RouteInfoView routeInfo = new RouteInfoView();

    public static b a() {
        return INSTANCE;
    }

    public com.baidu.platform.comapi.wnplatform.c.a T() {
        return stateListeners;
    }

    public com.baidu.platform.comapi.wnplatform.c.a W() {
        return arStateListeners;
    }

    public com.baidu.platform.comapi.wnplatform.k.a S() {
        return sensorListeners;
    }

    public GuideEngine H() {
        return engine;
    }

    /** The running route guide; null while no navigation runs, which is always here. */
    public a U() {
        return null;
    }

    public RouteInfoView V() {
        return routeInfo;
    }

    /** Fills the current walking position into the bundle: no position is known here. */
    public void a(Bundle out) {
    }
}
