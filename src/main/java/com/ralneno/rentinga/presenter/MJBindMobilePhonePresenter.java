/*
 * Drives the bind-phone screen: it styles the verification-code widget, checks the phone number
 * before a code is sent, and posts the third-party login request that completes the binding. A
 * successful reply is copied into a nested user-info model and saved. When a token comes back, it
 * is stored, login and binding events are posted, the user id is returned as the activity result,
 * and both the login activity and this one are closed.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJPartLoginMode;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.login.MJBindMobilePhoneActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.ControlUtils;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.views.VerCodeEditTextView;

import org.greenrobot.eventbus.EventBus;

public class MJBindMobilePhonePresenter extends BasePresenter<MJBindMobilePhoneActivity> {


   //网络请求登录
   public void reqThirdPartLogin(final MJPartLoginMode request) {
      // The request is sent even if the view is gone. Only the dialog depends on mView.
      if (null != mView) {
         mView.showProgressDlg("");
      }
      OkGoUtil.getInstance().post(ApiConfig.mj_tripartite_login_api, this, new Gson().toJson(request), new MJCallback<ResponseModel<MJUserDataModel>>() {

            @Override
            public void onSuccess(Response<ResponseModel<MJUserDataModel>> response) {
               if (mView == null) {
                  return;
               }
               mView.dismissProgressDlg();
               if (response.body().status == HttpRequestCode.SUCCESS) {
                  MJUserDataModel userInfo = response.body().data;
                  //填充最新个人信息
                  MJUserInfoModel userInfoModel = new MJUserInfoModel();
                  // These fields are mirrored from the returned user into the nested info model so
                  // the saved user carries both.
                  userInfoModel.setIdState(userInfo.isIdState());
                  userInfoModel.setId(userInfo.getUserId());
                  userInfoModel.setPhone(userInfo.getPhone());
                  userInfoModel.setNickName(userInfo.getNickName());

                  userInfoModel.setUsername(userInfo.getUsername());
                  userInfoModel.setSex(userInfo.getSex());
                  userInfoModel.setAvatarUrl(userInfo.getAvatarUrl());
                  userInfoModel.setIdStep(userInfo.getIdStep());

                  userInfo.setUserInfo(userInfoModel);
                  //保存用户数据
                  MJLoginHelper.getInstance().saveUser(userInfo);
                  // With an empty token the user is still saved, but no events are posted and the
                  // screen stays open.
                  if (!TextUtils.isEmpty(userInfo.getToken())) {
                     MyApplication.getApplication().setUserToken(userInfo.getToken());
                     EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_LOGIN_UPDATE_SUCCESS, ""));
                     EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_BINDING_PHONE_SUCCESS, ""));
                     mView.setResult(Activity.RESULT_OK, new Intent().putExtra("userId",
                             userInfo.getUserId()));
                     // The login activity is closed before this one finishes, so the user does not
                     // land back on the login screen.
                     AppManager.getInstance().finishActivity(MJLoginActivity.class);
                     mView.finish();
                  }
               } else {
                  if (!TextUtils.isEmpty(response.body().message)) {
                     mView.showToast(response.body().message);
                  }
               }

            }

            @Override
            public void onError(Response<ResponseModel<MJUserDataModel>> response) {
               super.onError(response);
               if (null != mView) {
                  mView.dismissProgressDlg();
               }
            }

      });
   }


   /**
    * This method does not check mView for null, so it must be called only while the activity is
    * attached. It sizes the send-code button to 79 by 30 dp.
    */
   public void initCodeEditLayout() {
      mView.getVerCodeEdit().getCodeEdit().setHint("验证码");
      mView.getVerCodeEdit().getCodeEdit().setTextSize(15);
      mView.getVerCodeEdit().getCodeEdit().setHintTextColor(mView.getResources().getColor(R.color.color_999999));
      mView.getVerCodeEdit().getCodeTv().setTextColor(mView.getResources().getColor(R.color.color_white));
      mView.getVerCodeEdit().getCodeTv().setBackgroundResource((R.drawable.mj_btn_r5_202c56_bg));
      mView.getVerCodeEdit().getCodeTv().getLayoutParams().width = DisplayUtil.dip2px(79);
      mView.getVerCodeEdit().getCodeTv().getLayoutParams().height = DisplayUtil.dip2px(30);
   }

   public void initPhoneCodeListener() {
      mView.getVerCodeEdit().setType(MJConfig.SendMsgType.authCode);
      // isPhoneOk shows a toast and returns null when the trimmed, formatted number is empty or
      // fails isMobileSimple. Otherwise it returns the formatted number.
      mView.getVerCodeEdit().setListener(new VerCodeEditTextView.CodeListener() {
         @Override
         public String isPhoneOk() {
            // 如果联系方式不正确，先提示
            String contactway = ControlUtils.getInstance().formatPhoneNum(mView.getEdit_phone().getText().toString().trim());
            if (TextUtils.isEmpty(contactway)) {
               mView.showToast("请输入手机号码");
               return null;
            } else if (!RegexUtils.getInstance().isMobileSimple(contactway)) {
               mView.showToast("手机号码不正确");
               return null;
            }
            return contactway;
         }

         @Override
         public void sendSuccess() {
            mView.showToast("验证码正在发送,请稍后...");
            // After a send, focus moves to the code field so the user can type the code at once.
            if (mView.getVerCodeEdit() != null) {
               mView.getVerCodeEdit().getCodeEdit().requestFocus();
            }
         }

         @Override
         public void sendFailed() {
         }
      });

   }

   public void setDefaultFocus(View view) {
      // requestFocus has no effect on a view that is not focusable, so focusability is set first.
      view.setFocusable(true);
      view.requestFocus();
   }

}
