/*
 * Placeholder map-search screen with layout id 0 and an empty initView.
 */
package com.ralneno.rentinga.ui.activity;

import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.presenter.MJMapSearchApartmentPresenter;

/**
 * 地图找房 (nothing starts it yet; its presenter has no members)
 */
public class MJMapSearchApartmentActivity extends BaseActivity<MJMapSearchApartmentPresenter> {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
