/*
 * Holds one server reply: an integer status, a message, error text and a payload of type T;
 * toString prints the status under the label "code".
 */
package com.ralneno.rentinga.net.model;

import java.io.Serializable;

public class ResponseModel<T> implements Serializable {
    public int status;
    public String message;
    public String error;
    public T data;

    @Override
    public String toString() {
        return "{" +
                  "code=" + status +
                  ", message='" + message + '\'' +
                  ", error='" + error + '\'' +
                  ", data=" + data +
                  '}';
    }
}
