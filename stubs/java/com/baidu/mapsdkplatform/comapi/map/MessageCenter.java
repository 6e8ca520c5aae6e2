// Stand-in for com.baidu.mapsdkplatform.comapi.map.MessageCenter (Baidu map SDK): routes the SDK's messages, by id, to the handlers registered for them.
package com.baidu.mapsdkplatform.comapi.map;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter {

    private static final Map<Integer, List<Handler>> handlers = new HashMap<>();

    public static synchronized void registMessage(int what, Handler handler) {
        handlers.computeIfAbsent(what, k -> new ArrayList<>()).add(handler);
    }

    public static synchronized void unregistMessage(int what, Handler handler) {
        handlers.get(what).remove(handler);
    }

    /** Sends a message with this id and arguments to each handler registered for the id. */
    public static synchronized void postMessage(int what, int arg1, int arg2, Object obj) {
        for (Handler h : handlers.getOrDefault(what, Collections.emptyList())) {
            Message.obtain(h, what, arg1, arg2, obj).sendToTarget();
        }
    }
}
