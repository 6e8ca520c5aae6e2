// Stand-in for the walking-navigation sensor listener registry (Baidu wnplatform): there are no sensors here, so no listener is kept.
package com.baidu.platform.comapi.wnplatform.k;

public class a {

    public void a(b listener) {
    }

    public void b(b listener) {
    }
}
