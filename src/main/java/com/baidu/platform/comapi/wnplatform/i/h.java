/*
 * Empty listener: the constructor takes an f dispatcher and keeps nothing from it.
 */
package com.baidu.platform.comapi.wnplatform.i;

/**
 * Sensor listener that f registers in ready() whatever the mode.
 */
class h implements com.baidu.platform.comapi.wnplatform.k.b {

    h(f dispatcher) {
    }
}
