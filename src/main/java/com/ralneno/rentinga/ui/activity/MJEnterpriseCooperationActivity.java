/*
 * Shows the enterprise cooperation page with a titled toolbar and a button that opens
 * MJEnterpriseCooperationApplicationActivity. The toolbar is set up through
 * initToolBar(R.id.toolbar) rather than by overriding getToolbarId. The click listener is attached
 * in initListener, and initView does nothing.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.views.MJCustomScrollView;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 企业合作
 */

public class MJEnterpriseCooperationActivity extends BaseActivity {

    @BindView(R.id.cScroll)
    MJCustomScrollView customScrollView;
    @BindView(R.id.lineBtnBg)
    LinearLayout lineBtnBg;
    @BindView(R.id.tvApplicationForCooperation)
    TextView tvApplicationForCooperation;


    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_enterprise_cooperation;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        // This local cast shadows the inherited toolbar field and is used only to set the title
        // and back icon.
        SimToolbar toolbar = (SimToolbar) this.toolbar;
        toolbar.setCusMainTitle("企业合作");
        toolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvApplicationForCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(MJEnterpriseCooperationApplicationActivity.class);
            }
        });
    }
}
