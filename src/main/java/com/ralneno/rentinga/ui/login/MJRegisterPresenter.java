/*
 * Drives the registration screen. It sizes and formats the inputs and checks the phone number
 * before a verification code is sent. On submit it validates all three fields and posts them as
 * JSON to the register endpoint. It works only through mView's getters, so the init methods depend
 * on the views being bound. On a success status it broadcasts the submitted map on EventBus and
 * closes the screen; otherwise it shows the server's message, if there is one.
 */
package com.ralneno.rentinga.ui.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJRegisterModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.utils.ControlUtils;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.views.AutoSeparateTextWatcher;
import com.ralneno.rentinga.views.VerCodeEditTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 *
 *   文档说明
 *   use:注册页面
 */
public class MJRegisterPresenter extends BasePresenter<MJRegisterActivity> {



    //   文档说明  初始化文字大小等
    public void initEditSize(){
        // Hints are set to size 12 while the typed text is set to 16 or 17 below, so each hint
        // shows smaller than the input.
        ControlUtils.getInstance().setEditTextHintSize(mView.getPhoneEdit(), "请输入手机号码",12);
        ControlUtils.getInstance().setEditTextHintSize(mView.getVerCodeEdit().getCodeEdit(), "验证码",12);
        ControlUtils.getInstance().setEditTextHintSize(mView.getEditPwd(), "设置密码", 12);
        mView.getPhoneEdit().setTextSize(17);
        mView.getVerCodeEdit().getCodeEdit().setTextSize(16);
        mView.getEditPwd().setTextSize(16);
    }


    //   文档说明  手机号码分割显示
    public void initPhoneTextWatcher() {
        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(mView.getPhoneEdit());
        // Groups the phone digits by the lengths 3, 4 and 4 with a space between them. For
        // example, 12345678901 shows as "123 4567 8901".
        watcher.setRULES(new int[]{3, 4, 4});
        watcher.setSeparator(' ');
        mView.getPhoneEdit().addTextChangedListener(watcher);
    }

    //   文档说明  初始化发送验证码逻辑处理等
    public void initPhoneCodeListener() {
        mView.getVerCodeEdit().setType(20);
        mView.getVerCodeEdit().setListener(new VerCodeEditTextView.CodeListener() {
            @Override
            public String isPhoneOk() {
                // The field shows the spaces added by the separator watcher, so the text goes
                // through formatPhoneNum before it is checked.
                String phoneNum = mView.getPhoneEdit().getText().toString().trim();
                phoneNum = ControlUtils.getInstance().formatPhoneNum(phoneNum);
                // Returning null after the toast tells the code widget not to send. A valid number
                // is returned in its formatted form.
                if (TextUtils.isEmpty(phoneNum)) {
                    mView.showToast("请输入手机号码");
                    return null;
                }

                if (!RegexUtils.getInstance().isMobileSimple(phoneNum)) {
                    mView.showToast("手机号码不正确");
                    return null;
                }
                return phoneNum;
            }

            @Override
            public void sendSuccess() {
                mView.showToast("验证码正在发送,请稍后...");
                // The null check guards the focus move, which puts the cursor in the code box once
                // sending starts.
                if (mView.getVerCodeEdit() != null){
                    mView.getVerCodeEdit().getCodeEdit().requestFocus();
                }
            }

            @Override
            public void sendFailed() {

            }
        });
    }

    //   文档说明  注册验证
    public void registerVerification() {
        // The checks run in a fixed order and stop at the first failure, each with its own toast.
        // For example, an empty code with an empty password reports only "请输入验证码".
        String phoneNum = mView.getPhoneEdit().getText().toString().trim();
        phoneNum = ControlUtils.getInstance().formatPhoneNum(phoneNum);
        String verCode = mView.getVerCodeEdit().getCodeEdit().getText().toString().trim();
        // The password is trimmed, so spaces at either end do not count towards the six-character
        // minimum. For example, "  12345 " is rejected.
        String pwd = mView.getEditPwd().getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum)) {
            mView.showToast("请输入手机号码");
            return;
        } else if (!RegexUtils.getInstance().isMobileSimple(phoneNum)) {
            mView.showToast("手机号码不正确");
            return;
        } else if (TextUtils.isEmpty(verCode)) {
            mView.showToast("请输入验证码");
            return;
        } else if (verCode.length() < 4) {
            mView.showToast("验证码不正确");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            mView.showToast("请设置密码");
            return;
        }else if (pwd.length() < 6) {
            mView.showToast("密码长度至少6位");
            return;
        }

        //   文档说明  网络
        reqRegisterApi(phoneNum,verCode,pwd);
    }

     //   文档说明  请求注册接口
    private void reqRegisterApi(String phoneNum, String verCode, String pwd) {
        // Returns without a request or a dialog if the screen is already gone.
        if (mView == null){
            return;
        }
        // The dialog shown here is dismissed in onFinish, whatever the outcome.
        mView.showProgressDlg("");
        Map<String,String> map = new HashMap<>();
        map.put("phone",phoneNum);
        map.put("password",pwd);
        map.put("code",verCode);
        // The body is a JSON object with the keys phone, password and code, built from the map.
        String rawJson = new Gson().toJson(map);
        OkGoUtil.getInstance().post(ApiConfig.mj_register_api, this, rawJson, new MJCallback<ResponseModel<MJRegisterModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJRegisterModel>> response) {
                if (mView == null){
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS){
                    response.body().data.getPhone();
                    // Listeners receive the same map that was sent, including the password, before
                    // the screen finishes.
                    EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_REGISTER_SUCCESS, map));
                    mView.getActivity().finish();
                }else {
                    // A failure status with an empty message shows nothing to the user.
                    if (!TextUtils.isEmpty(response.body().message)){
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJRegisterModel>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null){
                    return;
                }
                mView.dismissProgressDlg();
            }
        });



    }







}
