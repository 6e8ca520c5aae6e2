/*
 * Shows the user's order list page by page, with pull-to-refresh and load-more, and sends a tapped
 * order either to the sign-up step screen or to the order detail screen. The presenter owns the
 * adapter and the requests. The activity tracks the current page, applies each received page in
 * getOrderListData, and settles the refresh widget and empty view in orderListReqFinish. The page
 * field is shared by the listeners and getOrderListData, so each response is read against the page
 * that was last requested. Returning from the sign-up screen updates one row's state in place
 * instead of reloading the list.
 */
package com.ralneno.rentinga.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJOrderListModel;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.presenter.MJMyOrderPresenter;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public class MJMyOrderActivity extends BaseActivity<MJMyOrderPresenter> {

    @BindView(R.id.smartRefreshLayout)
    MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * The 1-based number of the last requested page; when it is 1, received rows replace the
     * adapter content instead of being appended.
     */
    private int page = 1;


    @Override
    protected void initToolBar() {
        super.initToolBar();
        final SimToolbar _simToolbar = (SimToolbar) toolbar;
        _simToolbar.setCusMainTitle("我的订单");
        _simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_my_order;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        // Hands list setup to the presenter; everything after this reaches the adapter only
        // through mPresenter.getOrderAdapter().
        mPresenter.initOrderListLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page 1 with true as the second argument, while refresh and
        // load-more pass false.
        mPresenter.reqMyOrderListApi(page, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 so that getOrderListData replaces the
                // list instead of appending to it.
                page = 1;
                mPresenter.reqMyOrderListApi(page, false);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // Load-more raises the page before the request; after pages 1 and 2 are shown, for
                // example, the next request is for page 3 and its rows are appended.
                page++;
                mPresenter.reqMyOrderListApi(page, false);

            }
        });
        mPresenter.getOrderAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJOrderModel model = (MJOrderModel) adapter.getData().get(position);
                // A tap on a null row, or on a row whose id is 0 or less, does nothing.
                if (model != null && model.getId() > 0) {
                    Bundle bundle = new Bundle();
                    final int orderState = model.getOrderState();
                    // States 0, 1 and 2 open the sign-up step screen for a result and pass the
                    // state as the step to resume; any other state opens the detail screen with
                    // the order and room ids.
                    if (orderState == 0 || orderState == 1 || orderState == 2) {
                        // 进入签约流程页面
                        bundle.putLong("outOfTime", model.getOutOfTime());
                        bundle.putInt("singUpStep", model.getOrderState());
                        bundle.putInt("id", model.getId());
                        bundle.putSerializable("orderModel", model);
                        gotoAtForResult(MJSignUpStepActivity.class, MJRequestCodeCfg.REQUEST_ORDER_LIST_CODE, bundle);

                    } else {
                        //进入订单详情页面
                        bundle.putInt("id", model.getId());
                        bundle.putInt("roomId", model.getRoomId());
                        goToActivity(MJOrderDetailsActivity.class, bundle);

                    }
                }

            }
        });

    }

    /**
     * Rows for page 1 replace the adapter data and rows for later pages are appended. An empty or
     * null list on page 1 clears the rows, while an empty later page leaves them as they are and
     * page keeps its raised value. A null model changes nothing.
     */
    public void getOrderListData(MJOrderListModel listModel) {
        if (listModel != null) {
            List<MJOrderModel> list = listModel.getList();
            if (list != null && list.size() > 0) {
                if (page == 1) {
                    mPresenter.getOrderAdapter().setNewData(list);
                } else {
                    mPresenter.getOrderAdapter().addData(list);
                }
            } else {
                if (page == 1) {
                    mPresenter.getOrderAdapter().getData().clear();
                    mPresenter.getOrderAdapter().notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Ends whichever gesture is running, a refresh after a 1000 ms delay or a load-more at once.
     * It then shows the empty view on a white background when the adapter has no rows, and
     * otherwise hides it and uses the grey background.
     */
    public void orderListReqFinish() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh(1000);
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }

        }
        if (mPresenter.getOrderAdapter().getData().size() > 0) {
            mPresenter.setEmptyView(false);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        } else {
            mPresenter.setEmptyView(true);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the sign-up screen is handled; missing extras default to 0
        // for both id and state.
        if (resultCode == RESULT_OK && requestCode == MJRequestCodeCfg.REQUEST_ORDER_LIST_CODE) {
            if (data != null) {
                int id = data.getIntExtra("orderId", 0);
                int state = data.getIntExtra("state", 0);
                int size = mPresenter.getOrderAdapter().getData().size();
                for (int i = 0; i < size; i++) {
                    if (mPresenter.getOrderAdapter().getData().get(i).getId() == id) {
                        mPresenter.getOrderAdapter().getData().get(i).setOrderState(state);
                        // Adapter positions count header views before the data, so with one header
                        // the row at data index 3 is refreshed at position 4; the loop stops at
                        // the first matching id.
                        mPresenter.getOrderAdapter().notifyItemChanged(i + mPresenter.getOrderAdapter().getHeaderLayoutCount());
                        break;
                    }

                }

            }
        }
    }
}
