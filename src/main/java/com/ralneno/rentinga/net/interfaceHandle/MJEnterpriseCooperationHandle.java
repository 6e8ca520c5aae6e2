/*
 * Submits an enterprise cooperation application as a JSON POST and reports the outcome through
 * ICommonListener. The anonymous MJCallback fixes the type to
 * ResponseModel<MJEnterpriseCooperationModel>, which MJCallback needs in order to parse the body.
 * A success status passes the data, any other status passes the server message, and a transport or
 * parse failure passes FAIL.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJEnterpriseCooperationModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

public class MJEnterpriseCooperationHandle {

    private static volatile MJEnterpriseCooperationHandle instance = null;

    public static MJEnterpriseCooperationHandle getInstance() {
        if (instance == null) {
            synchronized (MJEnterpriseCooperationHandle.class) {
                if (instance == null) {
                    instance = new MJEnterpriseCooperationHandle();
                }
            }
        }
        return instance;
    }

    /**
     * The request body is serialized with Gson, while MJCallback parses the reply with fastjson,
     * so the model must map correctly under both libraries.
     */
    public void reqCreateEnterpriseApplyApi(Object tag, MJEnterpriseCooperationModel model, ICommonListener commonListener){
        OkGoUtil.getInstance().post(ApiConfig.mj_enterprise_cooperation_api, tag, new Gson().toJson(model), new MJCallback<ResponseModel<MJEnterpriseCooperationModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJEnterpriseCooperationModel>> response) {
                // The outcome depends on the status field inside the body, not on the HTTP code;
                // exactly one of message or data is non-null.
                if(response.body().status==HttpRequestCode.SUCCESS){
                    commonListener.onResult(response.body().status, null, response.body().data);
                }else{
                    commonListener.onResult(response.body().status, response.body().message, null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJEnterpriseCooperationModel>> response) {
                super.onError(response);
                // super.onError has already shown the toast, so the user sees it and the listener
                // also receives FAIL with the error key.
                commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
            }
        });
    }

}
