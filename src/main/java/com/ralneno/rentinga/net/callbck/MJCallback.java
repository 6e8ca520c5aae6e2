/*
 * Serves as the base callback for requests sent through OkGoUtil. Before sending, it adds a
 * version header and the user token. On a response, it reads the body as UTF-8 text and uses
 * fastjson to parse it into the type argument that an anonymous subclass supplies. When the result
 * is a ResponseModel, its status is also checked for the not-logged-in code, which posts a
 * login-expired event on EventBus. Failures show a toast, and subclasses override onSuccess and
 * usually call super in onError.
 */
package com.ralneno.rentinga.net.callbck;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJHeadModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.utils.PackageUtils;
import com.ralneno.rentinga.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public abstract class MJCallback<T> extends AbsCallback<T> {

    protected MJCallback() {}

    @Override
    public void onStart(Request<T,? extends Request> request) {
        super.onStart(request);

        // The mojo_version header holds this model serialized to JSON, combining the app's version
        // name with the constant client value "31".
        MJHeadModel headModel = new MJHeadModel();
        headModel.setVersion(PackageUtils.getVersionName(MyApplication.getAppContext()));
        headModel.setClient("31");
        request.headers("mojo_version", JSONObject.toJSONString(headModel));
        request.headers("token", MyApplication.getApplication().getUserToken());
    }

    @Override
    public T convertResponse(Response response) throws Exception {
        try {
            ResponseBody body = response.body();
            // The entire body is buffered into one string before parsing, then closed at once
            // because the stream has already been read to the end.
            String info= inputStream2String(body.byteStream());
            body.close();

            // resolve T from the anonymous subclass's generic superclass
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // A non-parameterized T such as MJCallback<String> is rejected here. The exception is
            // passed on, so the request ends in onError.
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型!");
            }
            Type rawType = ((ParameterizedType) type).getRawType();

            T data;

            // Only ResponseModel results get the login check. For example,
            // MJCallback<ResponseModel<List<X>>> yields the raw type ResponseModel.class, while
            // any other parameterized type skips straight to plain parsing.
            if (rawType == ResponseModel.class){
                ResponseModel resData = JSONObject.parseObject(info, type);
                response.close();
                // A not-logged-in status still returns the parsed model, so the subclass's
                // onSuccess runs as well as any login-expired subscriber.
                if(resData.status==MJConfig.NetRes.USER_NOT_LOGIN){
                    EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_LOGIN_EXPIRED, ""));
                }
                return (T) resData;
            }else{
                data = JSONObject.parseObject(info, type);
                response.close();
                return data;
            }
        }catch (Exception e){
            // The response is closed on any failure before the exception is rethrown, which lets
            // OkGo route the request to onError.
            response.close();
            throw e;
        }
    }

    /**
     * Reads the stream to the end in 4096-byte chunks and decodes the whole of it as UTF-8.
     */
    private String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int len = is.read(buffer);
            if (len == -1)
                break;
            sb.write(buffer, 0, len);
        }
        return sb.toString("UTF-8");
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        // This toast is shown for every error, before a subclass adds its own handling after
        // calling super, and the exception type does not change it.
        ToastUtils.getInstance().showToast("ERROR_CONNECTION_FAILED");
        if(exception instanceof UnknownHostException){

        }else if(exception instanceof ConnectException){

        }else if(exception instanceof SocketTimeoutException){

        }else if(exception instanceof HttpRetryException){

        }else if(exception instanceof SocketException){

        }else if(exception instanceof IllegalStateException){
        }
    }

}
