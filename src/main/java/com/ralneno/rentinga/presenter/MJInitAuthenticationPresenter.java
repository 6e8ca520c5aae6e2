/*
 * Sends the real-name authentication form as a JSON POST and passes the server's true/false
 * verdict to the fragment. While the call is running, the confirm button shows a progress bar and
 * stays disabled.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.realNameAuthentication.MJInitAuthenticationFragment;

public class MJInitAuthenticationPresenter extends BasePresenter<MJInitAuthenticationFragment> {

  public void reqAuthenticationData(MJAuthenticationModel model) {
    // The loading state is set before the request is sent. onFinish and onError both restore the
    // button, so a failed request still re-enables it.
    isLoading(true);
    String params = new Gson().toJson(model);
    OkGoUtil.getInstance().post(ApiConfig.mj_authentication_api, this, params, new MJCallback<ResponseModel<String>>() {
      @Override
      public void onSuccess(Response<ResponseModel<String>> response) {
        if (mView == null) {
          return;
        }
        if (response.body().status == HttpRequestCode.SUCCESS) {

          // data arrives as a string. Boolean.parseBoolean yields true only for "true" in any
          // letter case, so "false", any other text or null all reach the view as false.
          mView.getAuthenticationData(Boolean.parseBoolean(response.body().data));
        } else {
          if (!TextUtils.isEmpty(response.body().message)) {
            mView.showToast(response.body().message);
          }
        }
      }

      @Override
      public void onError(Response<ResponseModel<String>> response) {
        super.onError(response);
        if (mView == null) {
          return;
        }
        isLoading(false);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (mView == null) {
          return;
        }
        isLoading(false);
      }
    });
  }

  /**
   * Switches the confirm button between busy (blank label, disabled, progress bar visible) and
   * idle (labelled 下一步, enabled, bar gone). Running the idle branch twice, as onError and onFinish
   * can, leaves the same state.
   */
  private void isLoading(boolean isLoading) {
    if (mView == null) {
      return;
    }
    if (isLoading) {
      mView.getProgressBar().setVisibility(View.VISIBLE);
      mView.getTvOk().setText("");
      mView.getTvOk().setEnabled(false);
    } else {
      mView.getProgressBar().setVisibility(View.GONE);
      mView.getTvOk().setText("下一步");
      mView.getTvOk().setEnabled(true);
    }
  }

  // set default focus
  public void setDefaultFocus(View view) {
    view.setFocusable(true);
    view.requestFocus();
  }


}
