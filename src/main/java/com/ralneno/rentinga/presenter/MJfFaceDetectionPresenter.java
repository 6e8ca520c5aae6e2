/*
 * Sends face-recognition and real-name authentication requests and reports each result to the face
 * detection fragment. reqAliHumanRecognition posts the content string under a progress dialog and
 * always passes a string back on a successful response, empty when the server status is not
 * success. reqAuthenticationData posts the model as JSON. While it runs, isLoading(true) swaps the
 * start button for a progress bar, and onError and onFinish switch it back.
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
import com.ralneno.rentinga.realNameAuthentication.MJFaceDetectionFragment;

public class MJfFaceDetectionPresenter extends BasePresenter<MJFaceDetectionFragment> {

    /**
     * 发送阿里人脸识别结果
     * @param content 人脸识别结果
     */
    public void reqAliHumanRecognition(String content) {
        if (mView == null) {
            return;
        }
        // The dialog is closed in onSuccess or in onError, whichever callback the response
        // reaches.
        mView.showProgressDlg("");
        OkGoUtil.getInstance().post(ApiConfig.mj_ali_face_recognition_api, this, content, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
                // strData starts empty, so the fragment is called even for a failed status; the
                // server message is shown as a toast only when it is non-empty.
                String strData = "";
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    strData = response.body().data;
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
                mView.getAliRecognitionData(strData);
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
            }
        });
    }

    /**
     * 实名认证参数提交
     * @param authenticationModel
     */
    public void reqAuthenticationData(MJAuthenticationModel authenticationModel) {
        // Unlike the recognition call, there is no early mView check here; isLoading performs that
        // check itself.
        isLoading(true);
        OkGoUtil.getInstance().post(ApiConfig.mj_authentication_api, this, new Gson().toJson(authenticationModel), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null) {
                    return;
                }
                boolean succeed = false;
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    // Boolean.parseBoolean returns true only for the text "true" in any letter
                    // case; null or any other value gives false.
                    succeed = Boolean.parseBoolean(response.body().data);
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }

                mView.getAuthenticationData(succeed);
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                // The reset runs here and in onFinish, leaving the button enabled whichever
                // callback runs; repeating it sets the same values again.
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
     * 加载中显示
     * @param isLoading
     */
    public void isLoading(boolean isLoading) {
        if (mView == null) {
            return;
        }
        // While loading, the button text is cleared and the button disabled so a second submission
        // cannot start; passing false restores the text and enables it.
        if(isLoading) {
            mView.getProgressBar().setVisibility(View.VISIBLE);
            mView.getTvStartFaceRecognition().setText("");
            mView.getTvStartFaceRecognition().setEnabled(false);
        } else {
            mView.getProgressBar().setVisibility(View.GONE);
            mView.getTvStartFaceRecognition().setText("开始人脸识别");
            mView.getTvStartFaceRecognition().setEnabled(true);
        }
    }
}
