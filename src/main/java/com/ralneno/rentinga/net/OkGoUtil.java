/*
 * Wraps the OkGo request builders behind one lazily created shared instance, so callers can send a
 * GET, a form POST, a JSON POST or a JSON PUT with a single call. Each method attaches the
 * caller's tag and passes the MJCallback to execute. Headers, response parsing and error toasts
 * are handled by that callback, not here.
 */
package com.ralneno.rentinga.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.net.callbck.MJCallback;

import okhttp3.RequestBody;

public class OkGoUtil {

    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a partly built instance.
     */
    private static volatile OkGoUtil instance = null;

    public static OkGoUtil getInstance() {
        if (instance == null) {
            synchronized (OkGoUtil.class) {
                if (instance == null) {
                    instance = new OkGoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The request carries no parameters or body; any query values must already be part of the url.
     */
    public <T> void get(String url, Object tag, MJCallback<T> callback){
        OkGo.<T>get(url).tag(tag).execute(callback);
    }

    public <T> void post(String url, Object tag, HttpParams params, MJCallback<T> callback){
        OkGo.<T>post(url).tag(tag).params(params).execute(callback);
    }

    public <T> void post(String url, Object tag, String json, MJCallback<T> callback){
        // The json string is sent as the raw body with the ApiConfig.JSON media type, so the
        // caller must pass text that is already serialized.
        RequestBody requestBody = RequestBody.create(ApiConfig.JSON, json);
        OkGo.<T>post(url).tag(tag).upRequestBody(requestBody).execute(callback);
    }

    /**
     * Builds its body the same way as the JSON post overload; only the HTTP method differs.
     */
    public <T> void put(String url, Object tag, String json, MJCallback<T> callback){
        RequestBody requestBody = RequestBody.create(ApiConfig.JSON, json);
        OkGo.<T>put(url).tag(tag).upRequestBody(requestBody).execute(callback);
    }

}
