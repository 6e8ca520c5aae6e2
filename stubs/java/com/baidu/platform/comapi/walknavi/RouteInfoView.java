// Stand-in for the walking-navigation route information display (Baidu walknavi): there is no display here.
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

public class RouteInfoView {

    public void a(Bundle info, int kind) {
    }
}
