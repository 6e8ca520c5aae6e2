/*
 * Presenter for the emergency-contact screen. getUserInfoData fills the relationship, name and
 * phone fields from the cached login user, and recordEditContent snapshots them as the baseline.
 * On back, isContentChange compares the fields to that baseline and either closes the screen or
 * asks whether to save. Saving goes through verificationInfo, which checks all three fields and
 * then sends reqUpdateUserInfo. On success that request merges the values into the cached user and
 * closes the screen. The loaded user, its id, the baseline strings and the open popup are kept in
 * fields shared by these steps.
 */
package com.ralneno.rentinga.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJEmergencyContactActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.ControlUtils;
import com.ralneno.rentinga.utils.InputMethodUtils;

public class MJEmergencyContactPresenter extends BasePresenter<MJEmergencyContactActivity> {
    /**
     * Cached user loaded by getUserInfoData. verificationInfo sends nothing while this is still
     * null.
     */
    private MJUserDataModel userDataModel = null;
    /**
     * Id of the loaded user, copied into the update request. It stays 0 if no cached user was
     * found.
     */
    private int userId = 0;
    /**
     * Trimmed field values captured by recordEditContent. isContentChange compares the current
     * fields against them. They start empty, so before any snapshot any non-blank field counts as
     * a change.
     */
    private String strRelationship = "";
    private String strName = "";
    private String strPhone = "";

    /**
     * Most recent save-confirmation popup, kept so a repeated back press can dismiss it before
     * showing a new one.
     */
    private MJConfirmCustomPopup customPopup = null;

    /******************************request...********************************/
    //修改用户信息接口请求
    public void reqUpdateUserInfo(MJUserInfoModel userInfoModel){
        // No view means there is nothing to update, so no request is sent.
        if(null == mView) return;
        mView.showProgressDlg("");
        // Sends the contact fields and user id as a JSON body in a PUT to the user endpoint. This
        // presenter is passed as the request tag.
        OkGoUtil.getInstance().put(ApiConfig.mj_register_user_api
                , this
                , new Gson().toJson(userInfoModel)
                , new MJCallback<ResponseModel<MJUserInfoModel >>() {

                    @Override
                    public void onSuccess(Response<ResponseModel<MJUserInfoModel >> response) {
                        // The status is read from the body before mView is checked, so a response
                        // that arrives after the view is gone is still inspected here.
                        if(response.body().status == HttpRequestCode.SUCCESS){
                            if(null == mView) return;

                            //更新本地用户缓存信息
                            MJUserDataModel user = MJLoginHelper.getInstance().getUser();
                            // Without a cached user the method returns early. The screen stays
                            // open and only onFinish clears the dialog.
                            if(null == user) return;
                            // A cached user without an info object gets one, so the saved contact
                            // is still cached.
                            if(null == user.getUserInfo()) user.setUserInfo(new MJUserInfoModel());
                            // Only non-empty values overwrite the cache. verificationInfo already
                            // rejects blank fields, so in practice all three are written.
                            if(!TextUtils.isEmpty(userInfoModel.getEmergencyRelation())){
                                user.getUserInfo().setEmergencyRelation(userInfoModel.getEmergencyRelation());
                            }
                            if(!TextUtils.isEmpty(userInfoModel.getEmergencyContacter())){
                                user.getUserInfo().setEmergencyContacter(userInfoModel.getEmergencyContacter());
                            }
                            if(!TextUtils.isEmpty(userInfoModel.getEmergencyPhone())){
                                user.getUserInfo().setEmergencyPhone(userInfoModel.getEmergencyPhone());
                            }

                            // The cache is saved before the screen closes, so later readers of the
                            // login user see the new contact.
                            MJLoginHelper.getInstance().saveUser(user);
                            mView.dismissProgressDlg();
                            mView.finish();
                        }else{
                            // On a failed status the server message is shown if there is one. The
                            // screen stays open so the user can retry.
                            if(!TextUtils.isEmpty(response.body().message)){
                                mView.showToast(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<MJUserInfoModel >> response) {
                        super.onError(response);
                        if(null == mView) return;
                        mView.dismissProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        // This dismisses the progress dialog on every outcome, including the early
                        // returns in onSuccess.
                        super.onFinish();
                        if(null == mView) return;
                        mView.dismissProgressDlg();
                    }
                });
    }

    /******************************end...********************************/

    /**
     * 初始化输入框字体大小
     */
    public void initEditSize(){
        if(null == mView) return;
        // Hints use size 12 while typed text uses 14, so placeholder text looks smaller than real
        // input.
        ControlUtils.getInstance().setEditTextHintSize(mView.getEtRelationship(),"请填写你们的关系",12);
        ControlUtils.getInstance().setEditTextHintSize(mView.getEtName(),"请填写家人或朋友的名字",12);
        ControlUtils.getInstance().setEditTextHintSize(mView.getEtPhone(),"请填写家人或朋友的手机号",12);

        mView.getEtRelationship().setTextSize(14);
        mView.getEtName().setTextSize(14);
        mView.getEtPhone().setTextSize(14);
    }

    /**
     * 初始化输入框内容的监听
     */
    public void initEditChange(){
        if(null == mView) return;

        // A single watcher instance is shared by all three fields.
        textChange textChange = new textChange();
        mView.getEtRelationship().addTextChangedListener(textChange);
        mView.getEtName().addTextChangedListener(textChange);
        mView.getEtPhone().addTextChangedListener(textChange);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoData(){
        if(null == mView) return;

        // verificationInfo needs this reference, so this method must run before a save can be
        // sent.
        userDataModel = MJLoginHelper.getInstance().getUser();

        if(userDataModel != null){
            userId = userDataModel.getUserId();
            MJUserInfoModel modelUserInfo = userDataModel.getUserInfo();
            // If the user has no info object the fields stay empty, but userId is already set.
            if(modelUserInfo == null) return;

            //紧急联系人的关系
            mView.getEtRelationship().setText(modelUserInfo.getEmergencyRelation());

            //紧急联系人的名字
            mView.getEtName().setText(modelUserInfo.getEmergencyContacter());

            //紧急联系人的手机号
            mView.getEtPhone().setText(modelUserInfo.getEmergencyPhone());

        }
    }

    /**
     * 记录当前编辑内容
     */
    public void recordEditContent(){
        if(null == mView) return;

        // Values are trimmed, so spaces alone never count as a change. For example, " Mom " and
        // "Mom" compare equal. Call this after getUserInfoData; otherwise the prefilled text would
        // be read as an edit.
        strRelationship = mView.getEtRelationship().getText().toString().trim();
        strName = mView.getEtName().getText().toString().trim();
        strPhone = mView.getEtPhone().getText().toString().trim();
    }

    /**
     * 返回逻辑处理
     */
    public void back(){
        if(null == mView) return;
        // If nothing changed, the screen closes at once. Otherwise the keyboard is hidden first so
        // it does not cover the dialog.
        if(!isContentChange()){
            mView.finish();
        }else{
            //显示弹窗，是否保存编辑内容
            //隐藏键盘
            InputMethodUtils.hideInputMethod(mView.getActivity());
            showMJConfirmCustomPopup();
        }
    }

    /**
     * 判断内容是否改变
     * @return
     */
    private boolean isContentChange(){
        String relationship = mView.getEtRelationship().getText().toString().trim();
        String name = mView.getEtName().getText().toString().trim();
        String phone = mView.getEtPhone().getText().toString().trim();

        // A difference in any one of the three fields is enough. For example, changing only the
        // phone returns true.
        if(!strRelationship.equals(relationship)
                || !strName.equals(name)
                || !strPhone.equals(phone)){
            return true;
        }else{
            return false;
        }
    }

    /*******************popup...********************/
    //弹窗-是否保存编辑的信息
    public void showMJConfirmCustomPopup(){
        if(null == mView) return;
        // Any earlier popup is dismissed, so repeated back presses never stack dialogs.
        if(customPopup != null){
            customPopup.popupDismiss();
        }
        customPopup = new MJConfirmCustomPopup(mView.getContext(), "是否保存本次修改的信息","保存","不保存");
        new XPopup.Builder(mView.getContext())
                .asCustom(customPopup)
                .show();
        //是否保存本次修改的信息
        customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            // Choosing 1 runs validation, which may keep the screen open to show a toast. Any
            // other value closes the screen and drops the edits.
            @Override
            public void showDialogListener(int type) {
                //0.取消,不保存
                //1.确定,保存
                if(type == 1){
                    //保存
                    verificationInfo();
                }else{
                    //不保存
                    mView.finish();
                }
            }
        });
    }

    /********************end...********************/

    /**
     * 验证输入的信息
     */
    public void verificationInfo(){
        if(null == mView) return;
        String relationship = mView.getEtRelationship().getText().toString().trim();
        String name = mView.getEtName().getText().toString().trim();
        String phone = mView.getEtPhone().getText().toString().trim();

        // Fields are checked in the order relationship, name, phone. Only the first empty one is
        // reported.
        if(TextUtils.isEmpty(relationship)){
            mView.showToast("请填写你们的关系");
            return;
        }
        if(TextUtils.isEmpty(name)){
            mView.showToast("请填写紧急联系人姓名");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            mView.showToast("请填写紧急联系人联系方式");
            return;
        }
        // If no cached user was loaded, nothing happens after validation.
        if(userDataModel != null){
            // If the values are valid but unchanged from the baseline, the screen closes without a
            // request.
            if(isContentChange()){
                // The request object carries only the three contact fields and the id. Other
                // profile fields are left unset.
                MJUserInfoModel userInfoModel = new MJUserInfoModel();
                //紧急联系人关系
                userInfoModel.setEmergencyRelation(relationship);
                //紧急联系人姓名
                userInfoModel.setEmergencyContacter(name);
                //紧急联系人联系方式
                userInfoModel.setEmergencyPhone(phone);
                //用户ID
                userInfoModel.setId(userId);
                //发起请求
                reqUpdateUserInfo(userInfoModel);
            }else{
                mView.finish();
            }
        }
    }

    //输入框内容监听
    private class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
