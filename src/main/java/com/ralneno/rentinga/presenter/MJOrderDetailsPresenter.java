/*
 * Loads one order's details by id with a GET request, showing a progress dialog while it runs and
 * passing the order model to the activity.
 */
package com.ralneno.rentinga.presenter;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.order.MJOrderDetailsActivity;

public class MJOrderDetailsPresenter extends BasePresenter<MJOrderDetailsActivity> {
    public void reqOrderDetailsApi(int id) {
        if (mView == null) return;
        // The dialog shows before the request and is dismissed on success or error with a view
        // still attached.
        mView.showProgressDlg("");
        // The id is appended directly to the base URL, so id 42 requests mj_order_details_api
        // followed by "42".
        OkGoUtil.getInstance().get(ApiConfig.mj_order_details_api + id, this, new MJCallback<ResponseModel<MJOrderModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJOrderModel>> response) {
                // The activity may be detached while the request is in flight; this check keeps a
                // late reply from touching it.
                if (mView == null) return;
                mView.dismissProgressDlg();
                // Data is passed on without checking response status, so the activity must handle
                // whatever the body holds.
                mView.getOrderDetailsData(response.body().data);
            }

            @Override
            public void onError(Response<ResponseModel<MJOrderModel>> response) {
                super.onError(response);
                if (mView == null) return;
                mView.dismissProgressDlg();
            }
        });
    }

}
