/*
 * Hosts the favourites list as a tab indicator over a view pager. The screen only titles its
 * toolbar and exposes both widgets through getters. initView hands tab setup to the presenter,
 * which can reach the widgets through those getters.
 */
package com.ralneno.rentinga.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.presenter.MJCollectionPresenter;
import com.ralneno.rentinga.widgets.SimToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 收藏单列表
 */
public class MJCollectionListActivity extends BaseActivity<MJCollectionPresenter> {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) this.toolbar;
        simToolbar.setCusMainTitle("收藏单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_collection_list;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        // Runs once the views are bound, since the presenter's tab setup can use the getters
        // below.
        mPresenter.initTabs();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    public MagicIndicator getMagic_indicator() {
        return magic_indicator;
    }

    public ViewPager getView_pager() {
        return view_pager;
    }
}
