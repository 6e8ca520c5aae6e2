/*
 * Shows the logged-in user's real-name details (name, sex and a masked ID number) under a toolbar
 * titled for real-name authentication. The data comes from MJLoginHelper when initView runs, and
 * the fields are filled only when both the user and the user info exist.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 实名认证
 * */
public class MJRealNameAuthenticationFragment extends BaseFragment {

    /**
     * The three text views below are bound by MJRealNameAuthenticationFragment_ViewBinding.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;

    public static MJRealNameAuthenticationFragment newInstance()
    {
        MJRealNameAuthenticationFragment fragment = new MJRealNameAuthenticationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_real_name_authentication;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * The cast assumes the view with id toolbar is a SimToolbar.
     */
    @Override
    protected int initToolBar() {
        super.initToolBar();

        ((SimToolbar)toolbar).setCusMainTitle("实名认证");
        return 0;
    }

    @Override
    public void initView() {
        // If no user or no user info is available, all three text views keep their layout
        // defaults.
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel != null){
            MJUserInfoModel userInfo = userDataModel.getUserInfo();
            if (userInfo != null){
                tvName.setText(userInfo.getFullName());
                // A null or empty sex shows the text for "confidential" instead of a blank.
                if (TextUtils.isEmpty(userInfo.getRealSex())){
                    //性别保密
                    tvSex.setText("保密");
                }else {
                    tvSex.setText(userInfo.getRealSex());
                }
                // Only values of 18 or more characters are masked and shown; shorter or empty
                // values leave tvCardNumber unset.
                if (!TextUtils.isEmpty(userInfo.getIdentificaiton()) && userInfo.getIdentificaiton().length() >= 18){
                    // Characters 2 to 15 are taken, 14 in all; for "123456789012345678" that is
                    // "34567890123456", and the replace below turns the value into
                    // "12**************78".
                    String middle = userInfo.getIdentificaiton().substring(2, 16);
                    tvCardNumber.setText(userInfo.getIdentificaiton().replace(middle, "**************"));
                }
            }
        }
    }
}
