/*
 * Fetches the logged-in user's wallet with a GET request and passes the outcome to
 * ICommonListener. The user comes from MJLoginHelper, and the request is sent only when that user
 * exists with a positive id. The anonymous MJCallback parses the reply as
 * ResponseModel<MJWalletModel>. A success status passes the data, any other status passes the
 * server message, and a transport or parse failure passes FAIL with the error key.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJWalletModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

public class MJGetWalletHandle {

    private static volatile MJGetWalletHandle instance = null;

    public static MJGetWalletHandle getInstance() {
        if (instance == null) {
            synchronized (MJGetWalletHandle.class) {
                if (instance == null) {
                    instance = new MJGetWalletHandle();
                }
            }
        }
        return instance;
    }

    public void reqGetWalletApi(Object tag, ICommonListener commonListener){
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        // When there is no user or the id is zero or negative, no request is made and the listener
        // is never called, so callers waiting on it get no reply.
        if(user!=null&&user.getUserId()>0) {
            // The user id is appended directly to the base path. For example, id 42 gives
            // mj_wallet_info_api followed by "42", with no separator added here.
            OkGoUtil.getInstance().get(ApiConfig.mj_wallet_info_api + user.getUserId(), tag, new MJCallback<ResponseModel<MJWalletModel>>() {
                @Override
                public void onSuccess(Response<ResponseModel<MJWalletModel>> response) {
                    if(response.body().status==HttpRequestCode.SUCCESS){
                        commonListener.onResult(response.body().status,null, response.body().data);
                    }else{
                        commonListener.onResult(response.body().status,response.body().message, null);
                    }
                }

                @Override
                public void onError(Response<ResponseModel<MJWalletModel>> response) {
                    super.onError(response);
                    // This runs after super.onError has shown the toast, so both the toast and the
                    // listener's FAIL result occur.
                    commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
                }
            });
        }
    }

}
