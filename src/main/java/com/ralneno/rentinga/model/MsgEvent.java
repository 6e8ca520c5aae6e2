/*
 * Pairs an int code with a payload of any type; both fields are public and mutable.
 */
package com.ralneno.rentinga.model;

/**
 * 简洁的发送
 **/

public class MsgEvent<T> {
    public T data;
    public int code;

    public MsgEvent(int code, T data){
        this.data = data;
        this.code = code;
    }
}
