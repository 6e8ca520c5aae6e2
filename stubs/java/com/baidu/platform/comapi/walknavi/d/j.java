// Stand-in for the walking-navigation view-mode switcher (Baidu walknavi): holds the lock flag; the switches have no view to change here.
package com.baidu.platform.comapi.walknavi.d;

public class j {

    private static final j INSTANCE = new j();
    private static boolean locked;

    public static j a() {
        return INSTANCE;
    }

    public static void a(boolean lock) {
        locked = lock;
    }

    public static boolean b() {
        return locked;
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
