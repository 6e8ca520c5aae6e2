/*
 * Student-certification entry screen: it sets the toolbar title, skips the event bus and opens
 * MJIdentitySelectionActivity when tvNextStep is tapped.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.view.View;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 学生认证首页: 立即认证进入身份选择
 */
public class MJStudentCertificationHomeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_student_certification_home;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        // The superclass sets up the toolbar first; only after that is the cast toolbar given its
        // title.
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("学生认证");
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Each tap starts a new identity-selection screen; this screen stays in place below it.
        findView(R.id.tvNextStep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(MJIdentitySelectionActivity.class);
            }
        });
    }
}
