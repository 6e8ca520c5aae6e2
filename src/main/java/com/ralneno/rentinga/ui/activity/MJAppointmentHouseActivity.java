/*
 * A screen that only gives BaseActivity its layout resource; initView sets up nothing.
 */
package com.ralneno.rentinga.ui.activity;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;

public class MJAppointmentHouseActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_appointment_apartment;
    }

    @Override
    public void initView() {

    }
}
