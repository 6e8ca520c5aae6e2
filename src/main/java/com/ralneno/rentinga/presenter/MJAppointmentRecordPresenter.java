/*
 * Loads a logged-in user's appointment records one page at a time and passes each page to the
 * appointment record activity. It shows a progress dialog for each request, and whenever a request
 * completes it dismisses the dialog and calls reqFinish on the activity to end its refresh or
 * load-more state.
 */
package com.ralneno.rentinga.presenter;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJAppointmentListModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJAppointmentRecordActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

public class MJAppointmentRecordPresenter extends BasePresenter<MJAppointmentRecordActivity> {

    /*查询预约信息*/
    public void reqAppointmentApi(int page) {
        if (mView == null)return;
        mView.showProgressDlg("");
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        // No request is sent when no user is logged in, so onFinish will not run. The dialog is
        // dismissed and the list's refresh or load-more ended here instead.
        if (user == null){
            mView.reqFinish();
            mView.dismissProgressDlg();
            return;
        }
        // The path is userId/page/20, so each call asks for 20 records. A non-success status
        // passes nothing to the activity.
        OkGoUtil.getInstance().get(ApiConfig.mj_appointment_list_api + user.getUserId() + "/" + page + "/20",this,new MJCallback<ResponseModel<MJAppointmentListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJAppointmentListModel>> response) {
                if (mView == null)return;
                if (response.body().status == HttpRequestCode.SUCCESS){
                    mView.getAppointmentListData(response.body().data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null)return;
                mView.reqFinish();
                mView.dismissProgressDlg();
            }
        });
    }
}
