package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;

/**
 * Route guidance listener, registered with f.a(a). g passes it the data read for each guidance
 * message id.
 */
public interface a {

    /** 4107: the current walking position. */
    void a(Bundle bundle);

    /** 4100: the current guidance prompt. */
    void b(Bundle bundle);

    /** 4101: the message type and its two arguments. */
    void c(Bundle bundle);

    /** 4108: the road-condition information. */
    void d(Bundle bundle);

    /** 4106: remaining distance and time; the same bundle goes to every listener. */
    void e(Bundle bundle);

    /** 4102: always called with null. */
    void f(Bundle bundle);

    /** 4105: the raw GPS data. */
    void a(byte[] gpsRawData);
}
