/*
 * Shows the coupon list in a RecyclerView inside a refresh layout, with pull-to-refresh and
 * load-more both turned off. initView builds the adapter over an empty list and starts the screen
 * in its empty state by attaching a placeholder footer. setEmptyView toggles that footer.
 */
package com.ralneno.rentinga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJCouponAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.presenter.MJCouponPresenter;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 优惠券列表
 */
public class MJCouponActivity extends BaseActivity<MJCouponPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MJCouponAdapter couponAdapter;
    protected EmptyView emptyView;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) this.toolbar;
        simToolbar.setCusMainTitle("优惠券");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_coupon;
    }
    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
    @Override
    protected boolean isNeedImmersive() {
        return true;
    }
    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        couponAdapter = new MJCouponAdapter(R.layout.mj_item_coupon_layout, new ArrayList<>());
        recyclerView.setAdapter(couponAdapter);

        emptyView = new EmptyView(getContext(), "暂无优惠券~", R.mipmap.mj_coupon_list_is_null_bg, null);
        // The screen starts empty, so the placeholder stays visible until a caller passes false.
        setEmptyView(true);
    }

    /**
     * Requires initView to have run, since it uses emptyView and couponAdapter. The parent checks
     * make repeated calls harmless: the footer is added only when detached and removed only when
     * attached, so it never appears twice.
     */
    public void setEmptyView(boolean empty) {
        if (empty) {
            if (emptyView.getParent() == null) {
                couponAdapter.addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                couponAdapter.removeFooterView(emptyView);
            }
        }
    }
}
