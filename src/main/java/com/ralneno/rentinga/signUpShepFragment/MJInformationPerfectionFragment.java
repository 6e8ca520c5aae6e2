/*
 * Information step of the sign-up flow. It shows whether the user has passed real-name
 * verification and collects emergency-contact and roommate details. Starting values come from the
 * logged-in user before the view is built, and getUserInfoData replaces them after initDataRequest
 * asks the presenter for user info. verificationInfo checks the form for the host. It returns true
 * at once when nothing changed; otherwise it sends an update, returns false and reports success
 * later through the MJBaseInterface callback. A real-name success event over EventBus marks the
 * user verified so the check can pass.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJInformationPerfectionPresenter;
import com.ralneno.rentinga.realNameAuthentication.MJRealNameAuthenticationActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.SoftKeyBoardListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>信息完善</p>
 */
public class MJInformationPerfectionFragment extends BaseFragment<MJInformationPerfectionPresenter> implements View.OnClickListener {

    @BindView(R.id.editContactsNameRelationship)
    EditText editContactsNameRelationship;
    @BindView(R.id.editContactsName)
    EditText editContactsName;
    @BindView(R.id.editContactsPhone)
    EditText editContactsPhone;
    @BindView(R.id.editRoommateName)
    EditText editRoommateName;
    @BindView(R.id.editRoommatePhone)
    EditText editRoommatePhone;
    @BindView(R.id.editRoommateCardNum)
    EditText editRoommateCardNum;
    @BindView(R.id.lineAllLayout)
    LinearLayout lineAllLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.tvAuthenticationStatus)
    TextView tvAuthenticationStatus;
    @BindView(R.id.lineContactLayout)
    LinearLayout lineContactLayout;
    //用户信息
    private MJUserDataModel userDataModel = null;
    /**
     * Set from the logged-in user and replaced by getUserInfoData; the emergency fields are filled
     * from it.
     */
    private MJUserInfoModel userInfoModel = null;
    //实名状态
    private boolean isState = false;
    /**
     * These init values hold what was loaded into the form, so verificationInfo can tell whether
     * anything changed. The roommate values are never filled from user info here, so they stay
     * empty strings and any roommate text counts as a change.
     */
    private String initEmergencyRelation = "";
    private String initEmergencyName = "";
    private String initEmergencyPhone = "";
    private String initRoommateName = "";
    private String initRoommatePhone = "";
    private String initRoommateCardNum = "";

    /*****************************    父类接口   ********************************/
    //获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_information_perfection;
    }

    public static MJInformationPerfectionFragment newInstance() {
        //创建实例
        MJInformationPerfectionFragment fragment = new MJInformationPerfectionFragment();
        //创建传递参数
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    //初始化内容主视图之前
    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        //获取用户信息
        userDataModel = MJLoginHelper.getInstance().getUser();
        // With no logged-in user, isState stays false and userInfoModel stays null, so the form
        // starts empty with focus on the relation field.
        if (userDataModel != null) {
            isState = userDataModel.isIdState();
            userInfoModel = userDataModel.getUserInfo();
        }
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    //初始化数据请求
    @Override
    protected void initDataRequest() {
        super.initDataRequest();
        mPresenter.reqUserInfoApi();
    }

    //初始化视图
    @Override
    public void initView() {
        //实名认证
        if (isState) {
            // A verified user gets a disabled label, so onClick cannot open verification again.
            tvAuthenticationStatus.setText("已实名");
            tvAuthenticationStatus.setEnabled(false);
        } else {
            tvAuthenticationStatus.setText("点击添加实名信息");
            tvAuthenticationStatus.setEnabled(true);
        }
        //设置紧急联系人信息
        if (userInfoModel != null) {
            //紧急联系人关系
            initEmergencyRelation = userInfoModel.getEmergencyRelation();
            //紧急联系人名字
            initEmergencyName = userInfoModel.getEmergencyContacter();
            //紧急联系人手机号码
            initEmergencyPhone = userInfoModel.getEmergencyPhone();
            // The loaded values become the baselines as they are shown, so unchanged fields match
            // in verificationInfo.
            editContactsNameRelationship.setText(initEmergencyRelation);
            editContactsName.setText(initEmergencyName);
            editContactsPhone.setText(initEmergencyPhone);

            //set焦点
            if (!TextUtils.isEmpty(initEmergencyRelation) && !TextUtils.isEmpty(initEmergencyName) && !TextUtils.isEmpty(initEmergencyPhone)) {
                // Focus goes to the roommate name when all three emergency fields are already
                // filled; if any one is empty, focus goes to the relation field.
                mPresenter.setDefaultFocus(editRoommateName);
            } else {
                mPresenter.setDefaultFocus(editContactsNameRelationship);
            }
        } else {
            // Having no user info at all is handled the same way as missing emergency data.
            mPresenter.setDefaultFocus(editContactsNameRelationship);
        }
        //<editor-fold desc="注册软键盘监听">
        setSoftKeyBoardListener(getActivity());
        //</editor-fold>
        //<editor-fold desc="设置点击其他地方隐藏软键盘">
        mPresenter.setEditOcclusionTouchListener();
        //</editor-fold>
    }

    //监听
    @Override
    protected void initListener() {
        super.initListener();
        tvAuthenticationStatus.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*****************************    业务   ********************************/
    //设置信息
    public void getUserInfoData(MJUserInfoModel userInfoModel) {
        // A null model leaves the state and the form as they are. Otherwise the verification flag
        // and the emergency baselines are replaced the same way initView sets them, so anything
        // typed in those fields before the response arrives is overwritten.
        if (userInfoModel != null) {
            //实名状态
            isState = userInfoModel.isIdState();
            this.userInfoModel = userInfoModel;
            //紧急联系人关系
            initEmergencyRelation = this.userInfoModel.getEmergencyRelation();
            //紧急联系人名字
            initEmergencyName = this.userInfoModel.getEmergencyContacter();
            //紧急联系人手机号码
            initEmergencyPhone = this.userInfoModel.getEmergencyPhone();
            editContactsNameRelationship.setText(initEmergencyRelation);
            editContactsName.setText(initEmergencyName);
            editContactsPhone.setText(initEmergencyPhone);

            //set焦点
            if (!TextUtils.isEmpty(initEmergencyRelation) && !TextUtils.isEmpty(initEmergencyName) && !TextUtils.isEmpty(initEmergencyPhone)) {
                mPresenter.setDefaultFocus(editRoommateName);
            } else {
                mPresenter.setDefaultFocus(editContactsNameRelationship);
            }
        }
    }

    //验证数据
    boolean verificationInfo(MJBaseInterface mjBaseInterface) {
        //实名状态
        boolean resultState = this.isState;

        //联系人关系
        String resultRelation = editContactsNameRelationship.getText().toString();
        //联系人姓名
        String resultEmergencyName = editContactsName.getText().toString();
        //联系人电话
        String resultEmergencyPhone = editContactsPhone.getText().toString();
        //roommateName
        String resultRoommateName = editRoommateName.getText().toString();
        //roommatePhone
        String resultRoommatePhone = editRoommatePhone.getText().toString();
        //室友身份证
        String resultRoommateCardNum = editRoommateCardNum.getText().toString();
        // Checks run in this order and stop at the first failure with a toast: verification,
        // relation, name, phone. Roommate fields are optional.
        if (!resultState) {
            showToast("请添加实名认证信息");
            return false;
        }
        if (TextUtils.isEmpty(resultRelation)) {
            showToast("请填写紧急联系人关系");
            return false;
        }
        if (TextUtils.isEmpty(resultEmergencyName)) {
            showToast("请填写紧急联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(resultEmergencyPhone)) {
            showToast("请填写紧急联系手机号");
            return false;
        }
        //信息未修改则直接通过
        if (initEmergencyRelation.equals(resultRelation)
                && initEmergencyName.equals(resultEmergencyName)
                && initEmergencyPhone.equals(resultEmergencyPhone)
                && initRoommateName.equals(resultRoommateName)
                && initRoommatePhone.equals(resultRoommatePhone)
                && initRoommateCardNum.equals(resultRoommateCardNum)) {
            // Example: a verified user who keeps the loaded emergency values and leaves the
            // roommate fields empty passes here with no request sent.
            return true;
        }
        // The update carries the user id from userDataModel plus all six form values, changed or
        // not.
        MJUserInfoModel userInfoModel = new MJUserInfoModel();
        userInfoModel.setId(userDataModel.getUserId());
        //联系人关系
        userInfoModel.setEmergencyRelation(resultRelation);
        //联系人姓名
        userInfoModel.setEmergencyContacter(resultEmergencyName);
        //联系人电话
        userInfoModel.setEmergencyPhone(resultEmergencyPhone);
        //室友姓名
        userInfoModel.setRoommateName(resultRoommateName);
        //室友手机号
        userInfoModel.setRoommatePhone(resultRoommatePhone);
        //室友身份证
        userInfoModel.setRoommateIdentificaiton(resultRoommateCardNum);
        // The presenter's callback type is separate from this class's MJBaseInterface. Only a
        // successful update is passed on; a failure shows the network error toast, and the
        // caller's callback is not called.
        mPresenter.reqUpdateUserInfo(userInfoModel, new MJInformationPerfectionPresenter.MJBaseInterface() {
            @Override
            public void setResult(boolean result) {
                if (result) {
                    mjBaseInterface.setResult(true);
                } else {
                    showToast(getString(R.string.error_net));
                }
            }
        });
        // False here means the update is pending, not that the form is invalid; the caller has to
        // wait for the callback before moving on.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAuthenticationStatus:
                // Verification opens only for unverified users; its completion arrives as
                // EVENT_REAL_NAME_OK.
                if (!isState) {
                    goToActivity(MJRealNameAuthenticationActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        switch (event.code) {
            // Marks the user as verified so verificationInfo can pass, and locks the label.
            case EventCfg.EVENT_REAL_NAME_OK:
                isState = true;
                tvAuthenticationStatus.setEnabled(false);
                tvAuthenticationStatus.setText("已实名");
                break;
        }
    }

    //监听软键盘
    private void setSoftKeyBoardListener(Activity activity) {
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Bottom padding is the keyboard height minus 60 dp, so fields near the bottom can
                // scroll above the keyboard. With an 800 px keyboard and dip2px(60) giving 180 px,
                // the padding is 620 px. Side padding stays 20 dp, and hiding the keyboard sets
                // the bottom back to 0.
                mScrollView.setPadding(DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20), height - DisplayUtil.dip2px(60));
            }

            @Override
            public void keyBoardHide(int height) {
                mScrollView.setPadding(DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20), 0);
            }
        });
    }

    /**
     * Callback the host passes to verificationInfo; setResult(true) means the update was saved.
     */
    public interface MJBaseInterface {
        void setResult(boolean result);
    }

    /**
     * These getters give code outside the fragment access to the bound views.
     */
    public LinearLayout getLineAllLayout() {
        return lineAllLayout;
    }

    public ScrollView getmScrollView() {
        return mScrollView;
    }

    public TextView getTvAuthenticationStatus() {
        return tvAuthenticationStatus;
    }

    public EditText getEditContactsNameRelationship() {
        return editContactsNameRelationship;
    }

    public EditText getEditContactsName() {
        return editContactsName;
    }

    public EditText getEditContactsPhone() {
        return editContactsPhone;
    }

    public EditText getEditRoommateName() {
        return editRoommateName;
    }

    public EditText getEditRoommatePhone() {
        return editRoommatePhone;
    }

    public EditText getEditRoommateCardNum() {
        return editRoommateCardNum;
    }

    public LinearLayout getLineContactLayout() {
        return lineContactLayout;
    }
}
