/*
 * Handler that f registers for each of its message ids. It switches on msg.what, returns id 4098
 * to f.a(Message) for the arg1 fan-out, and handles the other ids itself. For most ids it builds
 * or fetches one Bundle or byte array and passes that same object to every non-null listener in
 * f's field a, so listeners share it. Ids 65301, 4110 and 4111 change engine state only and notify
 * no listener.
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.b;
import com.baidu.platform.comapi.walknavi.d.j;

class g extends Handler {

    /**
     * The dispatcher whose list a and methods a(Message) and c() this handler uses. It is fixed at
     * construction.
     */
    final f dispatcher;

    g(f dispatcher) {
        // The no-argument Handler constructor binds to the Looper of the thread that builds f.
        // Messages are handled on that thread, and construction throws if the thread has no
        // Looper.
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            case 65301:
                // Only arg1 == 0 with a non-null U() calls U().s(); any other arg1 does nothing.
                if (msg.arg1 != 1 && msg.arg1 == 0 && b.a().U() != null) {
                    b.a().U().s();
                }
                break;
            case 4098:
                dispatcher.a(msg);
                break;
            case 4100:
                // dispatcher.a is read fresh on each message, so once release() nulls it the
                // message is dropped. H().a fills the bundle before any listener sees it.
                if (dispatcher.a != null) {
                    bundle = new Bundle();
                    b.a().H().a(bundle);
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.b(bundle);
                        }
                    }
                }
                break;
            case 4101:
                if (dispatcher.a != null) {
                    bundle = new Bundle();
                    // The bundle is built from this message's arg1 and arg2, with 2 passed as the
                    // second argument.
                    com.baidu.platform.comapi.walknavi.g.b.a.a(bundle, 2,
                            msg.arg1, msg.arg2);
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.c(bundle);
                        }
                    }
                }
                break;
            case 4102:
                if (dispatcher.a != null) {
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            // Listeners get null here, so their f(...) must accept a null Bundle.
                            guideListener.f(null);
                        }
                    }
                }
                break;
            case 4105:
                if (dispatcher.a != null) {
                    // Fetched once, so every listener receives the same array reference.
                    byte[] gpsRawData = b.a().H().l();
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.a(gpsRawData);
                        }
                    }
                }
                break;
            case 4106:
                if (dispatcher.a != null) {
                    bundle = b.a().H().n();
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.e(bundle);
                        }
                    }
                }
                break;
            case 4107:
                if (dispatcher.a != null) {
                    bundle = new Bundle();
                    b.a().a(bundle);
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.a(bundle);
                        }
                    }
                }
                // After the listeners run, c() is called only when j.b() is false.
                if (!j.b()) {
                    dispatcher.c();
                }
                break;
            case 4108:
                if (dispatcher.a != null) {
                    bundle = new Bundle();
                    b.a().H().c(bundle);
                    for (a guideListener : dispatcher.a) {
                        if (guideListener != null) {
                            guideListener.d(bundle);
                        }
                    }
                }
                break;
            case 4110:
                j.a(false);
                break;
            case 4111:
                int index = msg.arg1;
                // arg1 is used as a RouteGuideKind ordinal and must lie in 0 to values().length -
                // 1, or values()[index] throws ArrayIndexOutOfBoundsException. When U() is of
                // another type, the message is ignored.
                if (b.a().U() instanceof com.baidu.platform.comapi.walknavi.g.a) {
                    com.baidu.platform.comapi.walknavi.g.a mapGuide = (com.baidu.platform.comapi.walknavi.g.a) b.a().U();
                    if (mapGuide != null) {
                        mapGuide.a(RouteGuideKind.values()[index]);
                    }
                }
                break;
            default:
                break;
        }
    }

}
