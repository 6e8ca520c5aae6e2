/*
 * Loads the logged-in user's contract list page by page and hands each successful page to the
 * contract screen.
 */
package com.ralneno.rentinga.presenter;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJMyContractListModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.order.MJMyContractActivity;

public class MJMyContractPresenter extends BasePresenter<MJMyContractActivity> {


    /**
     * index is the page number placed in the path userId/0/index/20, so each page asks for up to
     * 20 contracts. isShow decides whether a progress dialog is shown and later dismissed. A
     * non-success status is dropped without any message.
     */
    public void reqContractListApi(int index, final boolean isShow) {
        if (mView == null) return;
        if (isShow)
            mView.showProgressDlg("");
        int userId = MJLoginHelper.getInstance().getUser().getUserId();
        OkGoUtil.getInstance().get(ApiConfig.mj_user_contract_list_api + userId + "/0/" + index + "/20", this, new MJCallback<ResponseModel<MJMyContractListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJMyContractListModel>> response) {
                if (mView == null) return;
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getContractListData(response.body().data);
                }
            }

            // reqFinish is called after every request, whether it succeeded or not, so the screen
            // can leave its refresh or load-more state.
            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null) return;
                if (isShow)
                    mView.dismissProgressDlg();
                mView.reqFinish();
            }
        });
    }

}
