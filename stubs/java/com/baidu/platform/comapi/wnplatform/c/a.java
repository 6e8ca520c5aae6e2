// Stand-in for the walking-navigation state listener registry (Baidu wnplatform).
package com.baidu.platform.comapi.wnplatform.c;

import java.util.ArrayList;
import java.util.List;

public class a {

    private final List<b> listeners = new ArrayList<>();

    public void a(b listener) {
        listeners.add(listener);
    }

    public void b(b listener) {
        listeners.remove(listener);
    }
}
