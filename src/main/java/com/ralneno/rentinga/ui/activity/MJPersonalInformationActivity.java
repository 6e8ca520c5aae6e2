/*
 * Shows and edits the stored user's profile as a grouped list under a header that holds the
 * account name and avatar. initView builds the adapter from the presenter's group list, adds the
 * header, fills rows from the stored login user through initPersonalInfoData, and then asks the
 * presenter for user info. Row clicks branch on the item id to the nickname editor, the sex and
 * date pickers that send updates, WeChat or Alipay binding, or student certification. Activity
 * results and EventBus events then refresh rows or refetch. getTripartiteLoginData takes a
 * third-party login result and either stores the user or opens phone binding.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPersonalInfoAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJFragmentPageCfg;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJInfoItemModel;
import com.ralneno.rentinga.model.MJPartLoginMode;
import com.ralneno.rentinga.model.MJPersonalInfoModel;
import com.ralneno.rentinga.model.MJTripartiteLoginInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJPersonalInformationPresenter;
import com.ralneno.rentinga.ui.activity.studentCertification.MJStudentCertificationHomeActivity;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;
import com.ralneno.rentinga.ui.login.MJBindMobilePhoneActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.ralneno.rentinga.wxapi.WXEntryActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能: 个人信息
 */
public class MJPersonalInformationActivity extends BaseActivity<MJPersonalInformationPresenter> implements View.OnClickListener {
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    private MJPersonalInfoAdapter infoAdapter;
    /**
     * Group 0 holds the nickname, sex, phone and birthday items in that order, and group 1 holds
     * the WeChat, Alipay and student-certification items. initPersonalInfoData writes to these
     * fixed positions, so the presenter's list must supply at least that many items.
     */
    private List<MJPersonalInfoModel> data;
    private TextView tvAccount;
    private RoundedImageView ivHead;
    /**
     * Set by initPersonalInfoData from the stored login user; the binding, certification and
     * avatar handlers read its flags and avatar URL.
     */
    private MJUserInfoModel infoModel;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("个人信息");
        simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_personal_information;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mainRecyclerView.setLayoutManager(layoutManager);
        data = mPresenter.getInfoItemList();
        infoAdapter = new MJPersonalInfoAdapter(R.layout.mj_person_info_layout, data);
        mainRecyclerView.setAdapter(infoAdapter);
        View view = getLayoutInflater().inflate(R.layout.mj_person_info_head_layout, null);
        tvAccount = view.findViewById(R.id.tvAccount);
        ivHead = view.findViewById(R.id.ivHead);
        ivHead.setOnClickListener(this);
        // Adding the header shifts every group row down by the header count, which is why later
        // refreshes use getHeaderLayoutCount() as the offset.
        infoAdapter.addHeaderView(view);
        // Rows are filled from the locally stored user before the request for fresh user info is
        // made.
        initPersonalInfoData();
        //网络获取个人信息
        mPresenter.reqUserInfoApi();
    }

    public void initPersonalInfoData() {
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel != null) {
            infoModel = userDataModel.getUserInfo();
        }
        // Without a user info object nothing is filled, and the rows keep the presenter's default
        // text. If getUser() returns null, the field keeps any earlier value.
        if (infoModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(userDataModel.getUsername())) {
            tvAccount.setText(userDataModel.getUsername());
        }
        if (!TextUtils.isEmpty(userDataModel.getAvatarUrl())) {
            GlideUtils.getInstance().load(context, userDataModel.getAvatarUrl(), ivHead, R.mipmap.mj_default_head_icon);
        }
        if (!TextUtils.isEmpty(infoModel.getNickName())) {
            // Each field overwrites its row only when it has a value, so empty or unset values
            // leave the default text in place.
            data.get(0).getList().get(0).setContent(infoModel.getNickName());
        }
        //1男、2女
        if (infoModel.getSex() > 0) {
            // Codes other than 1 or 2 leave the sex row unchanged.
            if (infoModel.getSex() == 1) {
                data.get(0).getList().get(1).setContent("男");
            } else if (infoModel.getSex() == 2) {
                data.get(0).getList().get(1).setContent("女");
            }

        }
        if (!TextUtils.isEmpty(infoModel.getPhone())) {
            data.get(0).getList().get(2).setContent(infoModel.getPhone());
        }
        // A timestamp of zero or less counts as no birthday.
        if (infoModel.getBirthday() > 0) {
            data.get(0).getList().get(3).setContent(TimeUtils.getDataString(infoModel.getBirthday()));
        }
        if (infoModel.isWeixinAssoc()) {
            data.get(1).getList().get(0).setContent("已绑定");
        }
        if (infoModel.isAlipayAssoc()) {
            data.get(1).getList().get(1).setContent("已绑定");
        }
        if (infoModel.isStudentState()) {
            data.get(1).getList().get(2).setContent("已认证");
        }
        // With one header view these refresh adapter positions 1 and 2, which are the first and
        // second group rows.
        infoAdapter.notifyItemChanged(infoAdapter.getHeaderLayoutCount());
        infoAdapter.notifyItemChanged(infoAdapter.getHeaderLayoutCount() + 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        infoAdapter.setItemOnClickInterface(new MJPersonalInfoAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
                // The cast requires the adapter passed back to hold MJInfoItemModel items. The
                // switch matches the item's numeric id, and ids without a case do nothing.
                MJInfoItemModel model = (MJInfoItemModel) adapter.getData().get(pos);
                switch (model.getId()) {
                    case 10:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", model.getId());
                        bundle.putString("content", model.getContent());
                        bundle.putString("name", model.getName());
                        // The editor gets the item's id, current text and label; the "content" it
                        // returns is applied in onActivityResult under REQUEST_EDIT_REQUEST_CODE.
                        gotoAtForResult(MJEditInfoActivity.class, MJRequestCodeCfg.REQUEST_EDIT_REQUEST_CODE, bundle);
                        break;
                    case 20:
                        //弹出性别选择框
                        mPresenter.showSexPopup(model.getContent(), new MJPersonalInformationPresenter.onClickListenerInterface() {
                            @Override
                            public void onSelectClick(Object selectValue, View view) {
                                // The row text changes before the user check, so it updates on
                                // screen even when no stored user exists and no request is made.
                                model.setContent((String) selectValue);
                                MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                                if (userDataModel == null) {
                                    return;
                                }
                                // A fresh model carries only the user id and the sex code. For
                                // example, choosing 女 sets the code to 2 and passes the model to
                                // reqUpdateUserInfo.
                                MJUserInfoModel infoModel = new MJUserInfoModel();
                                infoModel.setId(userDataModel.getUserId());
                                if (selectValue.equals("男")) {
                                    infoModel.setSex(1);
                                } else if (selectValue.equals("女")) {
                                    infoModel.setSex(2);
                                }
                                // Only a recognised label sets a positive code, so any other value
                                // sends no update.
                                if (infoModel.getSex() > 0) {
                                    //性别做更新操作
                                    mPresenter.reqUpdateUserInfo(infoModel);
                                }
                            }
                        });
                        break;
                    case 40:
                        //弹出日期选择器
                        mPresenter.showDatePopup(model.getContent(), new MJPersonalInformationPresenter.onClickListenerInterface() {
                            @Override
                            public void onSelectClick(Object selectValue, View view) {
                                //时间
                                Date date = (Date) selectValue;
                                model.setContent(TimeUtils.getDataString(date));
                                MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                                if (userDataModel == null) {
                                    return;
                                }
                                MJUserInfoModel infoModel = new MJUserInfoModel();
                                infoModel.setId(userDataModel.getUserId());
                                // TimeUtils.getTime converts the picked date to the numeric
                                // birthday, and the update goes to the presenter only when that
                                // value is positive.
                                infoModel.setBirthday(TimeUtils.getTime(date));
                                if (infoModel.getBirthday() > 0) {
                                    mPresenter.reqUpdateUserInfo(infoModel);
                                }
                            }
                        });
                        break;
                    case 50:
                        //微信绑定
                        if (infoModel.isWeixinAssoc()) {
                            showToast("已绑定");
                        } else {
                            // Starts WeChat authorisation and then registers the callback for its
                            // code. A non-empty code goes to the presenter, and an empty one shows
                            // error 1001.
                            WXEntryActivity.loginWeiXin(MyApplication.api);
                            //登录接口回调
                            WXEntryActivity.setWXLoginInterface(new WXEntryActivity.MJWXLoginInterface() {
                                @Override
                                public void wxResult(String code) {
                                    if (!TextUtils.isEmpty(code)) {
                                        mPresenter.reqComPayService(code, 2);
                                    } else {
                                        showToast("获取配置失败1001");
                                    }
                                }
                            });
                        }
                        break;
                    case 80:
                        //学生认证
                        if (infoModel.isStudentState()) {
                            showToast("已认证");
                        } else {
                            // When EVENT_STUDENT_CERTIFICATION_SUCCESS is posted, onMessageEvent
                            // refetches user info.
                            goToActivity(MJStudentCertificationHomeActivity.class);
                        }
                        break;
                    case 90:
                        //支付宝绑定
                        if (infoModel.isAlipayAssoc()) {
                            showToast("已绑定");
                        } else {
                            // An already-bound account only gets a toast; otherwise the presenter
                            // starts the Alipay sign request.
                            mPresenter.reqAliLoginSignApi();
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the fragment host in avatar-details mode with the current avatar URL. A new
            // URL comes back through onActivityResult under REQUEST_USER_HEAD_CODE.
            case R.id.ivHead: {
                Bundle bundle = new Bundle();
                bundle.putInt("showPageType", MJFragmentPageCfg.SHOW_AVATAR_DETAILS_TYPE);
                bundle.putString("headUrl", infoModel.getAvatarUrl());
                gotoAtForResult(MJMainFragmentActivity.class, MJRequestCodeCfg.REQUEST_USER_HEAD_CODE, bundle);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == MJRequestCodeCfg.REQUEST_EDIT_REQUEST_CODE && data != null) {
                //修改昵称
                String content = data.getStringExtra("content");
                // Writes the new nickname into group 0, item 0, and refreshes only the first group
                // row at the header offset.
                infoAdapter.getData().get(0).getList().get(0).setContent(content);
                infoAdapter.notifyItemChanged(infoAdapter.getHeaderLayoutCount());
            }
            if (requestCode == MJRequestCodeCfg.REQUEST_USER_HEAD_CODE && data != null) {
                String avatarUrl = data.getStringExtra("avatarUrl");
                // Only the header image is reloaded; the avatar URL stored in infoModel is not
                // changed here.
                GlideUtils.getInstance().load(context, avatarUrl, ivHead, R.mipmap.mj_default_head_icon);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        // Both success codes trigger the same refetch, and other codes are ignored.
        // ThreadMode.MAIN delivers the event on the main thread.
        if (msgEvent.code == EventCfg.EVENT_STUDENT_CERTIFICATION_SUCCESS) {
            mPresenter.reqUserInfoApi();
        } else if (msgEvent.code == EventCfg.EVENT_BINDING_PHONE_SUCCESS) {
            mPresenter.reqUserInfoApi();
        }
    }

    /**
     * Exposes the adapter to callers outside the activity.
     */
    public MJPersonalInfoAdapter getInfoAdapter() {
        return infoAdapter;
    }

    //获取第三方登录的信息
    public void getTripartiteLoginData(MJTripartiteLoginInfoModel loginInfoModel, int belong) {
        // A null result does nothing. A positive user id means an existing account, and zero or
        // less means an unregistered one.
        if (loginInfoModel != null) {
            if (loginInfoModel.getUserId() > 0) {
                //用户信息
                MJUserDataModel userDataModel = new MJUserDataModel();
                // The login fields are copied both into the stored user and into its nested user
                // info, because initPersonalInfoData reads display data from the nested object.
                userDataModel.setToken(loginInfoModel.getToken());
                userDataModel.setUserId(loginInfoModel.getUserId());
                userDataModel.setIdState(loginInfoModel.getIdState());
                userDataModel.setPhone(loginInfoModel.getPhone());
                userDataModel.setNickName(loginInfoModel.getNickName());
                userDataModel.setSex(loginInfoModel.getSex());
                userDataModel.setAvatarUrl(loginInfoModel.getAvatarUrl());
                userDataModel.setIdStep(loginInfoModel.getIdStep());
                userDataModel.setUsername(loginInfoModel.getUsername());
                MJUserInfoModel userInfoModel = new MJUserInfoModel();
                userInfoModel.setIdState(loginInfoModel.getIdState());
                userInfoModel.setPhone(loginInfoModel.getPhone());
                userInfoModel.setId(loginInfoModel.getUserId());
                userInfoModel.setNickName(loginInfoModel.getNickName());
                userInfoModel.setSex(loginInfoModel.getSex());
                userInfoModel.setAvatarUrl(loginInfoModel.getAvatarUrl());
                userInfoModel.setIdStep(loginInfoModel.getIdStep());
                userInfoModel.setUsername(loginInfoModel.getUsername());
                userDataModel.setUserInfo(userInfoModel);
                //存储登录信息
                MJLoginHelper.getInstance().saveUser(userDataModel);
                //token
                if (!TextUtils.isEmpty(userDataModel.getToken())) {
                    // The user is saved even when the token is empty; in that case only the
                    // application token is skipped, and error 1005 is shown.
                    MyApplication.getApplication().setUserToken(userDataModel.getToken());
                } else {
                    showToast("获取配置失败1005");
                }
            } else {
                //未注册
                Bundle bundle = new Bundle();
                // For an unregistered account, the openId, profile fields and the caller's belong
                // value go to the phone-binding screen as one Serializable under the key
                // "MJPartLoginMode".
                MJPartLoginMode model = new MJPartLoginMode();
                model.setOpenId(loginInfoModel.getOpenId());
                model.setAvatarUrl(loginInfoModel.getAvatarUrl());
                model.setNickName(loginInfoModel.getNickName());
                model.setSex(loginInfoModel.getSex());
                model.setBelong(belong);
                bundle.putSerializable("MJPartLoginMode", model);
                goToActivity(MJBindMobilePhoneActivity.class, bundle);
            }
        }
    }
}
