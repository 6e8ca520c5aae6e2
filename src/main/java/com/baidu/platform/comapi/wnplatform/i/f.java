/*
 * Routes messages from MessageCenter to two lists of registered listeners. ready() registers the
 * Handler g for a fixed set of message ids and attaches f and sensorListener to engine components
 * chosen by a static mode value. release() removes those registrations and nulls the fields. g
 * sends id 4098 back to a(Message), which fans out by arg1 to the b listeners; g serves the a
 * listeners itself from the package field a. Both listener lists are created on first add and set
 * back to null by release().
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.d.e;
import com.baidu.platform.comapi.walknavi.d.j;

import java.util.LinkedList;
import java.util.List;

/**
 * 路线导航的信息分发器
 */
public class f extends com.baidu.platform.comapi.walknavi.a {
    static int d;

    /**
     * Package-visible so the handler g can iterate it directly. It is null until the first a(a)
     * call and again after release(), and g checks for null before each use.
     */
    List<a> a;

    /**
     * Receives the arg1-routed callbacks from a(Message). It is created on the first a(b) call and
     * nulled by release().
     */
    private List<b> messageListeners;

    /**
     * One Handler instance is registered for every message id in ready(). It holds this dispatcher
     * so it can call back into a(Message) and c().
     */
    private Handler c = new g(this);

    private com.baidu.platform.comapi.wnplatform.k.b sensorListener = new h(this);

    private com.baidu.platform.comapi.wnplatform.c.b f = new i(this);


    /**
     * Unregisters the handler and the listeners f and sensorListener from wherever ready()
     * registered them, and nulls the handler, both listener lists and f.
     */
    @Override
    public void release() {
        //消息监听相关
        MessageCenter.unregistMessage(65301, c);
        MessageCenter.unregistMessage(4098, c);
        MessageCenter.unregistMessage(4100, c);
        MessageCenter.unregistMessage(4101, c);
        MessageCenter.unregistMessage(4102, c);
        MessageCenter.unregistMessage(4105, c);
        MessageCenter.unregistMessage(4106, c);
        MessageCenter.unregistMessage(4107, c);
        MessageCenter.unregistMessage(4111, c);
        MessageCenter.unregistMessage(4110, c);
        MessageCenter.unregistMessage(4108, c);

        // The unregister calls above pass c, so c must still be set when they run.
        c = null;

        a = null;
        messageListeners = null;

        //状态监听
        com.baidu.platform.comapi.walknavi.b.a().T().b(f);
        com.baidu.platform.comapi.walknavi.b.a().W().b(f);
        f = null;

        com.baidu.platform.comapi.walknavi.b.a().S().b(sensorListener);

    }

    @Override
    public boolean ready() {
        //初始化信息监听
        MessageCenter.registMessage(65301, c);
        MessageCenter.registMessage(4098, c);
        MessageCenter.registMessage(4100, c);
        MessageCenter.registMessage(4101, c);
        MessageCenter.registMessage(4102, c);
        MessageCenter.registMessage(4105, c);
        MessageCenter.registMessage(4106, c);
        MessageCenter.registMessage(4107, c);
        MessageCenter.registMessage(4111, c);
        MessageCenter.registMessage(4110, c);
        MessageCenter.registMessage(4108, c);

        //状态监听
        switch (com.baidu.platform.comapi.walknavi.g.b.b.a) {
            case 1:
                com.baidu.platform.comapi.walknavi.b.a().T().a(f);
                com.baidu.platform.comapi.walknavi.b.a().H().d(1);
                break;
            case 2:
                com.baidu.platform.comapi.walknavi.b.a().H().d(2);
                break;
            case 3:
                com.baidu.platform.comapi.walknavi.b.a().W().a(f);
                com.baidu.platform.comapi.walknavi.b.a().H().d(3);
                break;
        }

        // sensorListener is registered whatever the mode.
        com.baidu.platform.comapi.walknavi.b.a().S().a(sensorListener);

        return true;
    }

    /**
     * Appends without a duplicate check, so a listener added twice receives each callback twice. A
     * null entry is stored, but g's loops skip it.
     */
    public void a(a listener) {
        if (a == null) {
            a = new LinkedList<>();
        }
        a.add(listener);
    }

    /**
     * Removes one listener; the others stay in the list.
     */
    public void b(a listener) {
        // List.remove drops only the first matching entry, so a listener added twice is still
        // notified once afterwards.
        if (a != null && listener != null) {
            a.remove(listener);
        }
    }

    /**
     * Same lazy creation and duplicate behaviour as a(a), for the list that a(Message) fans out
     * to.
     */
    public void a(b listener) {
        if (messageListeners == null) {
            messageListeners = new LinkedList<>();
        }
        messageListeners.add(listener);
    }

    public void b(b listener) {
        if (messageListeners != null && listener != null) {
            messageListeners.remove(listener);
        }
    }




    /**
     * 根据当前速度值切换模式
     */
    final void c() {
        // Checks for a null U() first, so neither j call runs without it. An r() of 0.5 calls
        // j.a().a(), while exactly 0.2 or less calls j.a().b().
        if (com.baidu.platform.comapi.walknavi.b.a().U() != null) {
            if (com.baidu.platform.comapi.walknavi.b.a().U().r() > 0.2)
                j.a().a();
            else
                j.a().b();
        }
    }

    /**
     * 消息分发
     */
    void a(Message msg) {
        // arg1 picks one callback, called on every non-null b listener; arg1 values outside 2 to 7
        // are ignored. Listeners must not register or unregister during a callback, or the
        // for-each over the LinkedList throws ConcurrentModificationException.
        switch (msg.arg1) {
            case 2:
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.b(msg);
                        }
                    }
                }
                // Cases 2 and 3 call j after the listeners, and the call still happens when no
                // listener list exists.
                j.a().f();
                break;
            case 3:
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.c(msg);
                        }
                    }
                }
                j.a().g();
                break;
            case 4:
                // V().a receives the Bundle from H().b(1) before any listener is notified, so it
                // runs even with no listeners.
                com.baidu.platform.comapi.walknavi.b.a().V().a(a(1), 1);
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.d(msg);
                        }
                    }
                }
                break;
            case 5:
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.e(msg);
                        }
                    }
                }
                break;
            case 6:
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.f(msg);
                        }
                    }
                }
                break;
            case 7:
                // When e.c().d() is true, only j.a().e() runs and the return skips the listeners.
                // Otherwise only the listeners are notified.
                if (e.c().d()) {
                    j.a().e();
                    return;
                }
                if (messageListeners != null) {
                    for (b messageListener : messageListeners) {
                        if (messageListener != null) {
                            messageListener.g(msg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Wrapper over H().b(index); its only caller passes 1.
     */
    private Bundle a(int index) {
        return com.baidu.platform.comapi.walknavi.b.a().H().b(index);
    }

}
