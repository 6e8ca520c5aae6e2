// Stand-in for a walking-navigation SDK base class (Baidu walknavi): a module that is made ready and released.
package com.baidu.platform.comapi.walknavi;

public abstract class a {

    public abstract boolean ready();

    public abstract void release();
}
