/*
 * Requests a page of wallet income and expenditure records by posting the given query model as
 * JSON, then reports back through ICommonListener. The query and reply use different types:
 * MJWalletIncomeExpenditureModel goes out, and ResponseModel<MJWalletIncomeExpendListModel> is
 * parsed on return through the anonymous MJCallback's type argument. A success status passes the
 * list model, any other status passes the server message, and a connection or parse failure passes
 * FAIL.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJWalletIncomeExpendListModel;
import com.ralneno.rentinga.model.MJWalletIncomeExpenditureModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

public class MJGetWalletIncomeExpenditureHandle {

    private static volatile MJGetWalletIncomeExpenditureHandle instance = null;

    public static MJGetWalletIncomeExpenditureHandle getInstance() {
        if (instance == null) {
            synchronized (MJGetWalletIncomeExpenditureHandle.class) {
                if (instance == null) {
                    instance = new MJGetWalletIncomeExpenditureHandle();
                }
            }
        }
        return instance;
    }

    public void reqGetWalletIncomeExpenditureApi(Object tag, MJWalletIncomeExpenditureModel model, ICommonListener commonListener){
        // Gson serializes the model right away, so later changes to the model do not affect this
        // request.
        OkGoUtil.getInstance().post(ApiConfig.mj_wallet_income_expenditure_api, tag, new Gson().toJson(model), new MJCallback<ResponseModel<MJWalletIncomeExpendListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJWalletIncomeExpendListModel>> response) {
                // A non-success status, including not-logged-in, still arrives here rather than in
                // onError, because MJCallback returns the parsed model for every status.
                if(response.body().status==HttpRequestCode.SUCCESS){
                    commonListener.onResult(response.body().status, null, response.body().data);
                }else{
                    commonListener.onResult(response.body().status, response.body().message, null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJWalletIncomeExpendListModel>> response) {
                super.onError(response);
                // The listener receives no data on failure, only FAIL and the error key, after the
                // base class has shown its toast.
                commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
            }
        });
    }

}
