package com.baidu.platform.comapi.wnplatform.i;

import android.os.Message;

/**
 * Navigation message listener, registered with f.a(b). f hands it message 4098, picking the
 * method by msg.arg1.
 */
public interface b {

    /** arg1 2. */
    void b(Message msg);

    /** arg1 3. */
    void c(Message msg);

    /** arg1 4. */
    void d(Message msg);

    /** arg1 5. */
    void e(Message msg);

    /** arg1 6. */
    void f(Message msg);

    /** arg1 7, unless the navigation is paused. */
    void g(Message msg);
}
