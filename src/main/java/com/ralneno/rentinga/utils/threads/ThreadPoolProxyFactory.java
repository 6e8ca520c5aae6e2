/*
 * Hands out one shared pool, built on first use, with five threads and a 3000 ms keep-alive.
 */
package com.ralneno.rentinga.utils.threads;

public class ThreadPoolProxyFactory {
    private static ThreadPoolProxy norPoolProxy;

    /**
     * The pool for ordinary background work (uploads, payment SDK calls).
     */
    public static synchronized ThreadPoolProxy getNorPoolProxy() {
        // synchronized so that concurrent first callers all receive the same pool.
        if (norPoolProxy == null) {
            norPoolProxy = new ThreadPoolProxy(5, 5, 3000);
        }
        return norPoolProxy;
    }
}
