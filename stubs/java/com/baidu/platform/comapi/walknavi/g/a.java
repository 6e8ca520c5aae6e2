// Stand-in for the walking-navigation route guide (Baidu walknavi): current speed and turn prompts.
package com.baidu.platform.comapi.walknavi.g;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public class a {

    /** Speed in metres per second: no route is guided here, so 0. */
    public float r() {
        return 0;
    }

    /** Starts guiding; nothing to start without an engine. */
    public void s() {
    }

    /** Shows the turn prompt; there is no display here. */
    public void a(RouteGuideKind kind) {
    }
}
