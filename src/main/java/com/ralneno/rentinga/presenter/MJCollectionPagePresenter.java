/*
 * Loads one page of the logged-in user's favourite apartments and passes it to the collection
 * fragment, with an optional progress dialog. The request path is built from the user id, the page
 * index and a fixed page size of 10. While the fragment is still attached, onFinish closes the
 * dialog and then calls reqFinish.
 */
package com.ralneno.rentinga.presenter;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.fragment.MJApartmentCollectionPageFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

/**
 *收藏页面 房源列表Presenter
 */
public class MJCollectionPagePresenter extends BasePresenter<MJApartmentCollectionPageFragment> {

    /**
     * 获取收藏房源列表接口
     * @param pageIndex 页数
     */
    public void reqCollectionListApi(int pageIndex, final boolean isShow) {
        MJUserDataModel userData = MJLoginHelper.getInstance().getUser();
        // With no logged-in user the method returns before any dialog or request, so no callback
        // runs and reqFinish is not called.
        if(userData == null)
            return;
        if (isShow) {
            mView.showProgressDlg("");
        }
        int userId = userData.getUserId();
        // For user 42 and page 3, the favourite list path ends with "42/3/10".
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_favorite_list_api+userId
                +"/" + pageIndex + "/10",
                this, new MJCallback<ResponseModel<MJApartmentListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentListModel>> response) {
                // The fragment can be detached before the response arrives, so every callback
                // checks mView first.
                if (null == mView) {
                    return;
                }
                mView.getCollectionListData(response.body().data);
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentListModel>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
                // The dialog is only dismissed when isShow put it up, and onFinish dismisses it
                // again.
                if (isShow) {
                    mView.dismissProgressDlg();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == mView) {
                    return;
                }
                if (isShow) {
                    mView.dismissProgressDlg();
                }
                mView.reqFinish();
            }
        });
    }
}
