// Stand-in for the walking-navigation guidance engine (Baidu walknavi): its mode and data; with no route, all data is empty.
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

public class GuideEngine {

    /** Sets the navigation mode (1 normal, 2 and 3 the others); with no route, nothing depends on it. */
    public void d(int mode) {
    }

    /** Route information of the given kind. */
    public Bundle b(int kind) {
        return new Bundle();
    }

    /** Fills the current guidance prompt. */
    public void a(Bundle out) {
    }

    /** Raw GPS data of the last fix. */
    public byte[] l() {
        return new byte[0];
    }

    /** Remaining distance and time. */
    public Bundle n() {
        return new Bundle();
    }

    /** Fills the road-condition information. */
    public void c(Bundle out) {
    }
}
