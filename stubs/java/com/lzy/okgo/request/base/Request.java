// Stand-in for com.lzy.okgo.request.base.Request (OkGo): builds one OkHttp call and runs it with OkGo's callback order.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    private final String url;
    private final String method;
    private Object tag;
    private final HttpHeaders headers = new HttpHeaders();
    private HttpParams params;
    private RequestBody body;
    private AbsCallback<T> callback;
    private volatile Call call;
    private volatile boolean canceled;
    private int retries;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    /** Headers set here win over OkGo's common headers. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        this.body = body;
        return (R) this;
    }

    /**
     * Called on the main thread: onStart runs before the request is built, then OkHttp sends it;
     * convertResponse runs on OkHttp's thread, onSuccess/onError and onFinish on the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        this.callback = callback;
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.putAll(OkGo.getInstance().getCommonHeaders());
        all.putAll(headers);
        for (Map.Entry<String, String> e : all.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        RequestBody requestBody = body;
        if (requestBody == null && params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            requestBody = form.build();
        }
        builder.method(method, requestBody);
        OkGo.getInstance().getRunning().add(this);
        call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        call.enqueue(relay);
    }

    /** No callback of this request is called after this. */
    public void cancel() {
        canceled = true;
        call.cancel();
    }

    private final Callback relay = new Callback() {
        @Override
        public void onFailure(Call c, IOException e) {
            if (canceled) {
                OkGo.getInstance().getRunning().remove(Request.this);
            } else if (retries++ < OkGo.getInstance().getRetryCount()) {
                call = c.clone();
                call.enqueue(this);
            } else {
                deliver(new Response<>(null, e));
            }
        }

        @Override
        public void onResponse(Call c, okhttp3.Response response) {
            Response<T> result;
            try {
                if (response.code() == 404 || response.code() >= 500) {
                    result = new Response<>(null, new IOException("HTTP " + response.code() + " " + response.message()));
                } else {
                    result = new Response<>(callback.convertResponse(response), null);
                }
            } catch (Throwable t) {
                result = new Response<>(null, t);
            } finally {
                response.close();
            }
            deliver(result);
        }
    };

    private void deliver(Response<T> result) {
        HttpUtils.runOnUiThread(() -> {
            OkGo.getInstance().getRunning().remove(this);
            if (canceled) return;
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
