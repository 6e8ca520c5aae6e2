/*
 * Loads one page of withdrawal records for the logged-in user, ten per page, and hands the list
 * model to the activity. Every completed path, including the no-user path, ends with the
 * activity's reqFinish so its refresh state is closed.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJWithdrawalRecordListModel;
import com.ralneno.rentinga.model.MJWithdrawalRecordModel;
import com.ralneno.rentinga.net.interfaceHandle.MJWithdrawalRecordHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.activity.MJWithdrawalRecordActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

public class MJWithdrawalRecordPresenter extends BasePresenter<MJWithdrawalRecordActivity> {

    /**
     * 获取提现记录
     */
    public void reqWithdrawalRecord(int pageNum, int type, boolean isShowProgress) {
        if (mView == null) {
            return;
        }
        if (isShowProgress) {
            mView.showProgressDlg("");
        }
        MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
        // With no user id above zero, no request is sent; the dialog opened above is closed and
        // reqFinish still runs.
        if (dataModel != null && dataModel.getUserId() > 0) {
        } else {
            if (isShowProgress) {
                mView.dismissProgressDlg();
            }
            mView.reqFinish();
            return;
        }
        MJWithdrawalRecordModel recordModel = new MJWithdrawalRecordModel();
        // The caller's filter is sent as the request type.
        recordModel.setType(type);
        recordModel.setPageNum(pageNum);
        recordModel.setPageCapacity(10);
        recordModel.setUserId(dataModel.getUserId());
        MJWithdrawalRecordHandle.getInstance().reqGetWithdrawalRecordApi(this, recordModel, new ICommonListener() {
            @Override
            public void onResult(int status, String message, Object result) {
                if (mView == null) {
                    return;
                }
                if (isShowProgress) {
                    mView.dismissProgressDlg();
                }
                // Success passes the whole list model to the activity. On failure, page 1 needs no
                // rollback, while a failed page 3, for example, sets the counter back to 2.
                if (status == HttpRequestCode.SUCCESS) {
                    mView.getWithdrawalRecordListData((MJWithdrawalRecordListModel) result);
                } else if (pageNum > 1) {
                    // A failed load-more leaves the page unloaded, so the next one asks for it again.
                    mView.setPage(pageNum - 1);
                }
                mView.reqFinish();
            }
        });
    }
}
