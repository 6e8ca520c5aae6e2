/*
 * Sends the edited user profile to the server as a JSON PUT, then on success copies a changed
 * nickname into the locally stored user. The new nickname is also returned to the caller as an
 * activity result and broadcast on the EventBus before the screen closes.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJEditInfoActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

import org.greenrobot.eventbus.EventBus;

public class MJEditInfoPresenter extends BasePresenter<MJEditInfoActivity> {
    public MJEditInfoPresenter() {

    }

    public void reqUpdateUserInfo(MJUserInfoModel userInfoModel) {
        if (mView == null) {
            return;
        }
        // The dialog is dismissed in both onError and onFinish, so it closes on every outcome.
        mView.showProgressDlg("");
        OkGoUtil.getInstance().put(ApiConfig.mj_register_user_api, this,
                new Gson().toJson(userInfoModel),
                new MJCallback<ResponseModel<MJUserInfoModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.body().status == HttpRequestCode.SUCCESS) {
                            MJUserDataModel userData = MJLoginHelper.getInstance().getUser();
                            // Without a locally stored user nothing is updated and the screen
                            // stays open.
                            if (userData == null){
                                return;
                            }
                            // A blank nickname skips the local save, the result and the event, but
                            // the screen still closes below.
                            if (!TextUtils.isEmpty(userInfoModel.getNickName())){
                                // The nickname is kept in two places on the stored user, so both
                                // are updated before saving.
                                userData.getUserInfo().setNickName(userInfoModel.getNickName());
                                userData.setNickName(userInfoModel.getNickName());
                                MJLoginHelper.getInstance().saveUser(userData);
                                // The caller receives the new nickname under the "content" extra.
                                mView.getActivity().setResult(
                                        Activity.RESULT_OK,
                                        new Intent().putExtra("content", userInfoModel.getNickName())
                                );
                                // event type 3: nickname changed
                                EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_USER_NICKNAME_UPDATE_SUCCESS, userInfoModel.getNickName()));
                            }
                            // Closes the screen after any successful update for which a stored
                            // user exists, whether or not the nickname changed.
                            mView.finish();
                        } else {
                            // On a non-success status the screen stays open and only a non-empty
                            // server message is shown.
                            if (!TextUtils.isEmpty(response.body().message))
                                mView.showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
                        super.onError(response);
                        if (mView == null) {
                            return;
                        }
                        mView.dismissProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mView == null) {
                            return;
                        }
                        mView.dismissProgressDlg();
                    }
                });
    }

}
