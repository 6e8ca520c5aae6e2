/*
 * Checks that posts through MessageCenter reach the listeners registered on f, in posting order,
 * and stop reaching them after release(); each listener method records a label, so one list
 * comparison shows which method each post reached and with what data.
 */
package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.wnplatform.i.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** The walking-navigation dispatcher hands the messages posted to its handler on to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class WalkNaviDispatchTest extends TestSupport {

    @Test
    public void registeredListenersReceiveThePostedMessages() {
        List<String> got = new ArrayList<>();
        f dispatcher = new f();
        dispatcher.ready();
        dispatcher.a(new a() {
            public void a(Bundle b) { got.add("position"); }
            public void b(Bundle b) { got.add("prompt"); }
            // The 4101 post with 3 and 4 is expected as "type 2 3,4": arg1 and arg2 arrive
            // unchanged, with type 2 added.
            public void c(Bundle b) { got.add("type " + b.getInt("type") + " " + b.getInt("arg1") + "," + b.getInt("arg2")); }
            public void d(Bundle b) { got.add("road"); }
            public void e(Bundle b) { got.add("remaining"); }
            // The expected "end null" shows that the 4102 post reaches this method with a null
            // bundle.
            public void f(Bundle b) { got.add("end " + b); }
            public void a(byte[] gps) { got.add("gps " + gps.length); }
        });
        dispatcher.a(new b() {
            // Each label carries the arg1 of the 4098 post meant to reach it: arg1 7 reaches g
            // with the post's object, and arg1 4 reaches d.
            public void b(Message m) { got.add("navi 2"); }
            public void c(Message m) { got.add("navi 3"); }
            public void d(Message m) { got.add("navi 4"); }
            public void e(Message m) { got.add("navi 5"); }
            public void f(Message m) { got.add("navi 6"); }
            public void g(Message m) { got.add("navi 7 " + m.obj); }
        });
        // A second guide listener added and removed again leaves the first one listening.
        a other = new a() {
            public void a(Bundle b) { } public void b(Bundle b) { } public void c(Bundle b) { } public void d(Bundle b) { }
            public void e(Bundle b) { } public void f(Bundle b) { } public void a(byte[] gps) { }
        };
        dispatcher.a(other);
        dispatcher.b(other);
        MessageCenter.postMessage(4101, 3, 4, null);
        MessageCenter.postMessage(4102, 0, 0, null);
        MessageCenter.postMessage(4098, 7, 0, "turn");
        MessageCenter.postMessage(4098, 4, 0, null);
        // Running the queued main-looper work delivers the four posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[type 2 3,4, end null, navi 7 turn, navi 4]", got.toString());

        dispatcher.release();
        MessageCenter.postMessage(4101, 1, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The 4101 post after release() adds nothing, so only the four earlier entries remain.
        assertEquals(4, got.size());
    }
}
