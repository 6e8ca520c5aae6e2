/*
 * Loads one page of the logged-in user's favorited rooms for the collection list fragment, at ten
 * rooms per page, and hands the result to that fragment. The isShow flag controls whether a
 * progress dialog is opened, and the dialog is closed only when the flag is set. The fragment's
 * reqFinish is called from onFinish whenever the view still exists.
 */
package com.ralneno.rentinga.presenter;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJRoomListModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.fragment.MJRoomCollectionPageFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

/**
 * 房间收藏列表
 */
public class MJRoomCollectionPresenter extends BasePresenter<MJRoomCollectionPageFragment> {

    public MJRoomCollectionPresenter() {}

    /**
     * 获取房间收藏列表
     * @param page
     * @param isShow  是否展示进度条
     */
    public void reqCollectionListApi(int page,boolean isShow) {
        // With no logged-in user, the method returns before opening a dialog or sending a request,
        // so reqFinish is never called.
        MJUserDataModel mjUserDataModel = MJLoginHelper.getInstance().getUser();
        if (mjUserDataModel == null) {
            return;
        }

        if (isShow) {
            mView.showProgressDlg("");
        }
        int userId = mjUserDataModel.getUserId();

        // The path is userId/page/10, where 10 is the page size. For example, user 42 asking for
        // page 2 requests the base path followed by 42/2/10.
        OkGoUtil.getInstance().get(ApiConfig.mj_room_favorite_list_api+userId + "/" +page + "/10", this, new MJCallback<ResponseModel<MJRoomListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJRoomListModel>> response) {
                if (mView == null) {
                    return;
                }
                // The data goes to the fragment without any check of the response status.
                mView.getCollectionListData(response.body().data);

            }

            @Override
            public void onError(Response<ResponseModel<MJRoomListModel>> response) {
                super.onError(response);
                // The dialog is closed on error only if this call opened it.
                if (isShow && mView != null) {
                    mView.dismissProgressDlg();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (mView == null) {
                    return;
                }
                if (isShow) {
                    mView.dismissProgressDlg();

                }

                // reqFinish is called regardless of isShow, so the fragment hears about every
                // request that reaches onFinish.
                mView.reqFinish();

            }
        });

    }

}
