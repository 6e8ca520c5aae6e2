package com.ralneno.rentinga.net.model;

/**
 * Class描述:http请求返回码
 */
public class HttpRequestCode {
    /**
     * SUCCESS equals the HTTP 200 OK status; FAIL is negative, outside any HTTP status.
     */
    public static final int SUCCESS = 200;   //成功
    public static final int FAIL = -1;       //失败
}
