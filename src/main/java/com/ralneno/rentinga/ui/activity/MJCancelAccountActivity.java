/*
 * Runs the account-cancellation flow by swapping fragments in one container. It starts on the
 * reasons fragment. The toolbar's right button, labelled "跳过", moves to the instructions fragment.
 * logoutSucceeded shows the success fragment, relabels the button "完成", clears the user and closes
 * every other activity. After that, finish posts EVENT_LOGOUT_SUCCEEDED on EventBus. The button's
 * label is the state that decides what a tap does.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJCancelAccountPresenter;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.fragment.MJCancellationInstructionsFragment;
import com.ralneno.rentinga.ui.fragment.MJLogoutSucceededFragment;
import com.ralneno.rentinga.ui.fragment.MJReasonsForCancellationFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 注销账号
 */

public class MJCancelAccountActivity extends BaseActivity<MJCancelAccountPresenter> implements View.OnClickListener {

    private SimToolbar simToolbar;
    /**
     * Set only by logoutSucceeded; finish reads it to decide whether to post the logout event.
     */
    private boolean logoutSuccess = false;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("注销账号");
        simToolbar.getCusRightTv().setText("跳过");
        simToolbar.setCusRightRlVisible(true);
        simToolbar.getCusRightTv().setTextSize(15);
        // The click listener goes on the right-hand container, so onClick checks for the
        // toolbar_rightRl id.
        simToolbar.getCusRightRl().setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_cancel_account;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, MJReasonsForCancellationFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_rightRl) {
            // Hides the keyboard before the fragment is swapped, so it does not stay open over the
            // next page.
            if (InputMethodUtils.isOpenInputMethod(this)) {
                InputMethodUtils.hideInputMethod(this);
            }

            // The label chooses the action: "跳过" shows the instructions, "完成" closes the screen,
            // and any other text does nothing.
            String rightText = simToolbar.getCusRightTv().getText().toString().trim();
            if (rightText.equals("跳过")) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, MJCancellationInstructionsFragment.newInstance())
                        .commitAllowingStateLoss();
            } else if (rightText.equals("完成")) {
                finish();
            }
        }
    }

    public void logoutSucceeded() {
        // Set before the label changes to "完成", so the later tap that calls finish posts the
        // event.
        logoutSuccess = true;
        hideCusRight(false);
        simToolbar.getCusRightTv().setText("完成");
        // Swaps in the success fragment before the session is cleared. This activity is passed as
        // the exception to finishOthersActivity, so it stays open while every other one is closed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, MJLogoutSucceededFragment.newInstance())
                .commitAllowingStateLoss();

        // 清除用户数据
        MJLoginHelper.getInstance().logout();
        // 关闭其他界面
        AppManager.getInstance().finishOthersActivity(MJCancelAccountActivity.class);
    }

    /**
     * Switches the right-hand container between GONE and VISIBLE; logoutSucceeded makes it
     * visible.
     */
    public void hideCusRight(boolean hide) {
        if (hide) {
            simToolbar.getCusRightRl().setVisibility(View.GONE);
        } else {
            simToolbar.getCusRightRl().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // Any path that finishes the screen, including back, posts the event, but only after
        // logoutSucceeded has run.
        super.finish();
        // 注销成功后发送通知
        if (logoutSuccess) {
            EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_LOGOUT_SUCCEEDED, ""));
        }
    }
}
