// Stand-in for the walking-navigation state listener registry (Baidu wnplatform): no navigation state ever changes here, so no listener is kept.
package com.baidu.platform.comapi.wnplatform.c;

public class a {

    public void a(b listener) {
    }

    public void b(b listener) {
    }
}
