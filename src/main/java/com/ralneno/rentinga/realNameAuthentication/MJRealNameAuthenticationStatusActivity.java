/*
 * Completion screen shown after the flow. A button counts down from 5 to 0 over six seconds. The
 * activity closes itself when 0 is reached or when the button is tapped. The animator is cancelled
 * in onDestroy.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJRealNameAuthenticationStatusActivity extends BaseActivity {
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    private ValueAnimator animator = null;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("实名认证");
        simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_real_name_authentication_status;
    }

    @Override
    public void initView() {
        // Countdown shown on the button; the screen closes when it reaches zero
        animator = ValueAnimator.ofInt(5, 0);
        // Timing is linear and the int values are truncated: at 3 s the fraction is 0.5, and 5 −
        // 2.5 = 2.5 shows as 2. So 0 appears only at the end, each number from 4 down shows for
        // about 1.2 s, and 5 only at the start.
        animator.setDuration(6 * 1_000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                tvBtn.setText(value + "秒后返回");
                if (value == 0) {
                    finish();
                }
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further updates, so the listener no longer sets tvBtn or calls finish()
        // after the screen is destroyed.
        animator.cancel();
        animator = null;
    }
}
