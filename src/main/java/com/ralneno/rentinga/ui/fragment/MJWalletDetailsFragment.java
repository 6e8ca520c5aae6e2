/*
 * Hosts the wallet details screen: a titled toolbar above a MagicIndicator tab strip and a
 * ViewPager. Setting up the tabs is handed entirely to the presenter's initTabs in initView. The
 * getters expose the two bound views so that code outside the fragment can fill them.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.presenter.MJWalletDetailsPresenter;
import com.ralneno.rentinga.widgets.SimToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @note 钱包明细
 */
public class MJWalletDetailsFragment extends BaseFragment<MJWalletDetailsPresenter> {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    public static MJWalletDetailsFragment newInstance() {
        MJWalletDetailsFragment fragment = new MJWalletDetailsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_wallet_details;
    }

    @Override
    protected int initToolBar() {
        // Sets up the toolbar from R.id.toolbar, then casts it to SimToolbar to set the title.
        // This assumes the layout's toolbar view is a SimToolbar.
        super.initToolBar(R.id.toolbar);
        SimToolbar sim_toolbar =  (SimToolbar) toolbar;
        sim_toolbar.setCusMainTitle("钱包明细");
        return 0;
    }

    @Override
    public void initView() {
        mPresenter.initTabs();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Returns the bound view, which is null before binding and after unbind.
     */
    public MagicIndicator getMagic_indicator() {
        return magic_indicator;
    }

    public ViewPager getView_pager() {
        return view_pager;
    }
}
