// Stand-in for com.aliyun.aliyunface.api.ZIMFacadeBuilder (Aliyun face verification): makes a facade.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
