/*
 * State listener with an empty body, whose constructor takes an f dispatcher and stores nothing.
 */
package com.baidu.platform.comapi.wnplatform.i;

/**
 * State listener that f registers in ready() for modes 1 and 3, and removes in release().
 */
class i implements com.baidu.platform.comapi.wnplatform.c.b {

    i(f dispatcher) {
    }
}
