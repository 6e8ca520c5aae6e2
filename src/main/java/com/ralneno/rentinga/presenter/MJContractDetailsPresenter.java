/*
 * Fetches the contract details for one order and passes them to the details activity, with a
 * progress dialog shown during the request. The dialog is dismissed in onFinish, so it closes
 * after a success, a failed status or an error.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJContractDetailsModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.order.MJContractDetailsActivity;

public class MJContractDetailsPresenter extends BasePresenter<MJContractDetailsActivity> {

    public void reqContractDetailsApi(int orderId) {
        if (null != mView) {
            mView.showProgressDlg("");
        }
        OkGoUtil.getInstance()
                .get(ApiConfig.mj_user_contract_detail_api + orderId, this, new MJCallback<ResponseModel<MJContractDetailsModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJContractDetailsModel>> response) {
                        if(null==mView){
                            return;
                        }
                        // On a non-success status the details callback is not called, and the
                        // server message is shown only if it is non-empty.
                        if(response.body().status==HttpRequestCode.SUCCESS){
                            mView.getContractDetailsData(response.body().data);
                        } else {
                            if (!TextUtils.isEmpty(response.body().message)) {
                                mView.showToast(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null!=mView){
                            mView.dismissProgressDlg();
                        }
                    }
                });
    }
}
