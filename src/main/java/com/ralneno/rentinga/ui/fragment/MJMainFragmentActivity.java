/*
 * Hosts one of four detail screens, chosen by the showPageType extra, in the single frameLayout
 * container. initBeForContentView reads the type before the content view is set, and then initView
 * maps it to one show method, each of which replaces the container's fragment. A type that matches
 * none of the four constants leaves the container empty. Activity results are forwarded by hand to
 * every attached fragment and, recursively, to their child fragments.
 */
package com.ralneno.rentinga.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJFragmentPageCfg;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;

import java.util.List;

/**
 * 按 showPageType 显示对应页面的Activity
 * */
public class MJMainFragmentActivity extends BaseActivity {

    //1：头像  2：实名认证  3：我的钱包
    //4：提现状态
    private int showPageType = -1;
    /**
     * Kept so that showWalletDetailsFragment adds the wallet fragment only once; later calls leave
     * the existing one in place.
     */
    private MJWalletDetailsFragment walletDetailsFragment = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_base_fragment;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // With no extras showPageType stays -1, and if the key is missing getInt returns 0; in
        // both cases initView shows a fragment only when the value equals one of the four
        // constants.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            //获取点击类型
            showPageType = bundle.getInt("showPageType");
        }
    }

    @Override
    public void initView() {
        // Example: if showPageType equals SHOW_WALLET_DETAILS_TYPE, only the third branch runs,
        // and walletDetailsFragment is created and placed in frameLayout.
        if (showPageType == MJFragmentPageCfg.SHOW_AVATAR_DETAILS_TYPE){
            //显示头像
            showAvatarDetailsFragment();
        }else if (showPageType == MJFragmentPageCfg.SHOW_REAL_NAME_AUTHENTICATION_TYPE){
            //展示实名认证
            showRealNameAuthenticationFragment();
        }else if (showPageType == MJFragmentPageCfg.SHOW_WALLET_DETAILS_TYPE){
            //显示我的钱包
            showWalletDetailsFragment();
        }else if (showPageType == MJFragmentPageCfg.SHOW_WITHDRAWAL_STATUS_TYPE){
            //显示提现状态
            showWithdrawalStatusFragment();
        }
    }

    /**
     * 显示头像详情
     * */
    public void showAvatarDetailsFragment()
    {
        // initToken runs on the OssAlyHelper singleton before the avatar fragment is created.
        OssAlyHelper.getInstance().initToken();
        // The activity's whole extras bundle, possibly null, is passed on unchanged to the avatar
        // fragment.
        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout,
                        MJAvatarDetailsFragment.newInstance(bundle))
                .commitAllowingStateLoss();
    }

    /**
     * 显示实名认证详情
     * */
    public void showRealNameAuthenticationFragment()
    {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout,
                        MJRealNameAuthenticationFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * 我的钱包 详情
     * */
    public void showWalletDetailsFragment()
    {
        // Repeated calls are no-ops once the fragment exists, so the wallet screen is never
        // replaced by a fresh instance.
        if (walletDetailsFragment == null){
            walletDetailsFragment = MJWalletDetailsFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLayout,
                            walletDetailsFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 展示提现的状态
     * */
    public void showWithdrawalStatusFragment()
    {
        // This screen depends on the extras; without them nothing is added and the container stays
        // empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLayout,
                            MJWithdrawalToBeReviewedFragment.newInstance(bundle))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each fragment in the activity's manager gets the result, so a fragment that started an
        // activity for a result can react to it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++){
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                callActivityResult(fragment,requestCode, resultCode, data);
            }
        }
    }

    /**
     * 执行onActivityResult
     *
     * @param fragment     要执行的fragment
     * @param data         Intent
     * @param resultCode   返回码
     * @param requestCode  请求码
     */
    private void callActivityResult(Fragment fragment,int requestCode, int resultCode, Intent data) {
        // Depth first: the parent handles the result before its children, and each child does the
        // same for its own children.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        // The null check on the list and on each entry keeps the recursion from failing on empty
        // slots.
        if (fragments != null) {
            for (Fragment fragmentChild : fragments) {
                if (fragmentChild != null) {
                    callActivityResult(fragmentChild,requestCode, resultCode, data);
                }
            }
        }
    }
}
