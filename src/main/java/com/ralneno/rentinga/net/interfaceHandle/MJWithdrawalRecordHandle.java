/*
 * Fetches withdrawal records by posting the given query model as JSON, then passes the outcome to
 * ICommonListener. MJWithdrawalRecordModel is sent, and ResponseModel<MJWithdrawalRecordListModel>
 * is parsed on return through the anonymous MJCallback's type argument. A success status passes
 * the list model, any other status passes the server message, and a transport or parse failure
 * passes FAIL. Like the other handlers, it keeps one lazily created shared instance.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJWithdrawalRecordListModel;
import com.ralneno.rentinga.model.MJWithdrawalRecordModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

public class MJWithdrawalRecordHandle {

    private static volatile MJWithdrawalRecordHandle instance = null;

    public static MJWithdrawalRecordHandle getInstance() {
        if (instance == null) {
            synchronized (MJWithdrawalRecordHandle.class) {
                if (instance == null) {
                    instance = new MJWithdrawalRecordHandle();
                }
            }
        }
        return instance;
    }

    public void reqGetWithdrawalRecordApi(Object tag, MJWithdrawalRecordModel model, ICommonListener commonListener){
        // This uses a POST even though it only reads records, because the query model travels as
        // the JSON body.
        OkGoUtil.getInstance().post(ApiConfig.mj_withdrawal_record_api, tag, new Gson().toJson(model), new MJCallback<ResponseModel<MJWithdrawalRecordListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJWithdrawalRecordListModel>> response) {
                // As in the other handlers, exactly one of message and data is non-null when the
                // listener is called from here.
                if(response.body().status==HttpRequestCode.SUCCESS){
                    commonListener.onResult(response.body().status, null, response.body().data);
                }else{
                    commonListener.onResult(response.body().status, response.body().message, null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJWithdrawalRecordListModel>> response) {
                super.onError(response);
                // This runs after the toast from super.onError; if a listener also shows the
                // message, the user may see two notices.
                commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
            }
        });
    }

}
