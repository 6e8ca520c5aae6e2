/*
 * Generic result callback that carries a status code, a message and typed data.
 */
package com.ralneno.rentinga.interf;

public interface ICommonListener<T> {
    void onResult(int code, String message, T backData);
}
