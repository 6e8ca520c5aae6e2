// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo): the callbacks of one request, in the order they are called.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public abstract class AbsCallback<T> {

    /** Main thread, before the request is sent; headers added here are sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** OkHttp's thread; whatever it throws is passed to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        response.getException().printStackTrace();
    }

    /** Main thread, last, after onSuccess or onError. */
    public void onFinish() {
    }
}
