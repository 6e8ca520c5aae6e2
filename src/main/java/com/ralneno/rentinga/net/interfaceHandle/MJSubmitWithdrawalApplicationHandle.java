/*
 * Submits a withdrawal application by posting the model as JSON to mj_createRefundList_api, then
 * reports back through ICommonListener. The anonymous MJCallback parses the reply as
 * ResponseModel<MJWithdrawalApplyModel>, the same type that was sent. A success status passes the
 * returned model, any other status passes the server message, and a connection or parse failure
 * passes FAIL. The shared instance is created lazily with double-checked locking.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJWithdrawalApplyModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

public class MJSubmitWithdrawalApplicationHandle {

    private static volatile MJSubmitWithdrawalApplicationHandle instance = null;

    public static MJSubmitWithdrawalApplicationHandle getInstance() {
        if (instance == null) {
            synchronized (MJSubmitWithdrawalApplicationHandle.class) {
                if (instance == null) {
                    instance = new MJSubmitWithdrawalApplicationHandle();
                }
            }
        }
        return instance;
    }

    public void reqWithdrawalApplicationApi(Object tag, MJWithdrawalApplyModel model, ICommonListener commonListener){
        // The tag is passed through to OkGo unchanged, so requests from the same caller can be
        // grouped by it.
        OkGoUtil.getInstance().post(ApiConfig.mj_createRefundList_api, tag, new Gson().toJson(model), new MJCallback<ResponseModel<MJWithdrawalApplyModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJWithdrawalApplyModel>> response) {
                // The status is read again from the body for the listener, so on success the
                // listener receives the SUCCESS code itself.
                if(response.body().status==HttpRequestCode.SUCCESS){
                    commonListener.onResult(response.body().status, null, response.body().data);
                }else{
                    commonListener.onResult(response.body().status, response.body().message, null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJWithdrawalApplyModel>> response) {
                super.onError(response);
                // The message sent here is the fixed key "ERROR_CONNECTION_FAILED", not the text
                // of the exception.
                commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
            }
        });
    }
}
