// Stand-in for the walking-navigation settings (Baidu walknavi): the navigation mode, 1, 2 or 3; 0 until one is chosen.
package com.baidu.platform.comapi.walknavi.g.b;

public class b {

    public static int a;
}
