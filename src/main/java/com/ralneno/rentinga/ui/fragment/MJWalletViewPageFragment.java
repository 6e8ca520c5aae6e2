/*
 * Shows one tab's page of wallet income and expenditure records in a pull-to-refresh list. The tab
 * is identified by tabId, read from the arguments before initView runs. initView asks the
 * presenter to build the adapter for that tab and then requests page 1. Pull-to-refresh resets
 * page to 1 and load-more raises it by one; both re-request with the same tabId. The getters give
 * outside code access to the refresh layout and the list.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.presenter.MJWalletViewPagePresenter;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * @note 各个分类下的收支记录
 */
public class MJWalletViewPageFragment extends BaseFragment<MJWalletViewPagePresenter> {
    @BindView(R.id.smartRefreshLayout)
    MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int page = 1;
    /**
     * Stays 0 when there are no arguments or the "tabId" key is missing.
     */
    private int tabId;

    /**
     * The caller's Bundle is used as-is and is expected to carry an int under "tabId".
     */
    public static MJWalletViewPageFragment newInstance(Bundle bundle) {
        MJWalletViewPageFragment fragment = new MJWalletViewPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_wallet_view_page;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // Must set tabId here, before initView passes it to the presenter.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            tabId = mBundle.getInt("tabId", 0);
        }
    }

    @Override
    public void initView() {
        // The adapter is built before the first request.
        mPresenter.initMJWalletDetailsAdapter(tabId);
        // The first request passes true, while the pull handlers pass false.
        mPresenter.reqGetWalletIncomeExpenditureResult(page,tabId,true);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page for a full reload of this tab.
                page = 1;
                mPresenter.reqGetWalletIncomeExpenditureResult(page,tabId,false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so the presenter is asked for the next page.
                page += 1;
                mPresenter.reqGetWalletIncomeExpenditureResult(page,tabId,false);
            }
        });
    }

    public MySmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
