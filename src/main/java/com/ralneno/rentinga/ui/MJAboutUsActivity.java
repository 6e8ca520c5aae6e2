/*
 * About screen: it sets the toolbar title, shows the app's version name in tvVersion, and opts out
 * of the event bus.
 */
package com.ralneno.rentinga.ui;

import android.widget.TextView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.utils.PackageUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 关于我们
 */
public class MJAboutUsActivity extends BaseActivity {
    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) this.toolbar).setCusMainTitle("关于我们");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_about_us;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    /**
     * The version text is read from the installed package at each creation, so it never needs
     * updating by hand.
     */
    @Override
    public void initView() {
        ((TextView) findView(R.id.tvVersion)).setText("当前版本 " + PackageUtils.getVersionName(this));
    }
}
