// Stand-in for a walking-navigation state holder (Baidu walknavi): whether the navigation is paused; never, here.
package com.baidu.platform.comapi.walknavi.d;

public class e {

    private static final e INSTANCE = new e();

    public static e c() {
        return INSTANCE;
    }

    public boolean d() {
        return false;
    }
}
