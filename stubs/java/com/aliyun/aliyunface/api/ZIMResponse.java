// Stand-in for com.aliyun.aliyunface.api.ZIMResponse (Aliyun face verification): the result code, 1000 when the face was verified.
package com.aliyun.aliyunface.api;

public class ZIMResponse {

    public int code;
}
