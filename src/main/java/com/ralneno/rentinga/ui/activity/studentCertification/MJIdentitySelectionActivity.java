/*
 * Lets the user choose between the two certification kinds and then opens the information screen
 * with the chosen kind as the "type" extra. Taps on either option are passed to the presenter's
 * select. The next-step button reads the two public flags to decide what to launch.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.presenter.MJIdentitySelectionPresenter;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJIdentitySelectionActivity extends BaseActivity<MJIdentitySelectionPresenter> {

    @BindView(R.id.tvMainland)
    TextView tvMainland;
    @BindView(R.id.tvNonContinental)
    TextView tvNonContinental;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;

    /**
     * Public selection flags that the next-step button reads. Mainland starts selected, and no
     * code in this class changes the flags after that.
     */
    public boolean isMainlandSelect = true, isNonContinentalSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_i_dentity_selection;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("认证学生身份");
    }

    @Override
    public void initView() {

        tvMainland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.select(MJConfig.StudentCertificationType.mainland);
            }
        });

        tvNonContinental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.select(MJConfig.StudentCertificationType.nonContinental);
            }
        });

        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Navigation happens only when exactly one flag is true. With both true or both
                // false, the tap does nothing.
                if (isMainlandSelect && !isNonContinentalSelect) {
                    bundle.putInt("type", MJConfig.StudentCertificationType.mainland);
                    goToActivity(MJCertificationInformationActivity.class, bundle);
                } else if (isNonContinentalSelect && !isMainlandSelect) {
                    bundle.putInt("type", MJConfig.StudentCertificationType.nonContinental);
                    goToActivity(MJCertificationInformationActivity.class, bundle);
                }
            }
        });

    }

    /**
     * Accessors for the two option views.
     */
    public TextView getTvMainland() {
        return tvMainland;
    }

    public TextView getTvNonContinental() {
        return tvNonContinental;
    }
}
