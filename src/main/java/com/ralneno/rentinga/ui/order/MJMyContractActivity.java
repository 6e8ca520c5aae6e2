/*
 * Paged list of the user's contracts with pull-to-refresh and load-more. The page field is shared
 * state: initData and onRefresh request page 1, onLoadMore increments it, and getContractListData
 * reads it to decide whether to replace or append the returned rows. reqFinish stops whichever
 * refresh indicator is running. It then shows an empty-state footer and a white background when
 * the adapter holds no rows. Tapping a row opens the detail screen with that row's id.
 */
package com.ralneno.rentinga.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJMyContractAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJMyContractListModel;
import com.ralneno.rentinga.model.MJMyContractModel;
import com.ralneno.rentinga.presenter.MJMyContractPresenter;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 *
 *   文档说明
 *   use:我的合同
 */
public class MJMyContractActivity extends BaseActivity<MJMyContractPresenter> {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private MJMyContractAdapter adapter;
    /**
     * One-based; getContractListData treats page 1 as a fresh list.
     */
    private int page = 1;
    protected EmptyView emptyView;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("我的合同");
    }

    @Override
    public void initView() {
        //   文档说明  初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MJMyContractAdapter(R.layout.mj_item_my_contract_layout, new ArrayList<>());
        // Adds 15dp of spacing, converted to pixels, around each item.
        recyclerView.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(15)));
        recyclerView.setAdapter(adapter);

        //   文档说明  初始化空页面
        emptyView = new EmptyView(getContext(), "您还没有合同哦~", R.mipmap.mj_contract_list_is_null_bg, null);
    }


    @Override
    protected void initData() {
        super.initData();
        // The first load passes true, while refresh and load-more below pass false.
        mPresenter.reqContractListApi(page,true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so getContractListData sees the new value
                // and appends.
                page += 1;
                mPresenter.reqContractListApi(page,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next result replace the list instead of adding to it.
                page = 1;
                mPresenter.reqContractListApi(page,false);
            }
        });

        // 文档说明 点击某一项
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's data is cast to the adapter's model type. Rows with a null model or an
                // id of 0 or less open nothing.
                MJMyContractModel data = (MJMyContractModel) adapter.getData().get(position);
                if (data !=null && data.getId() > 0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",data.getId());
                    goToActivity(MJContractDetailsActivity.class,bundle);
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child buttons currently only show a toast with their label.
                if (view.getId() == R.id.tvAllOrder){           //   文档说明  全部账单
                    showToast("全部账单");
                }else if (view.getId() == R.id.tvContactHouseKeeper){   //   文档说明  联系管家
                    showToast("联系管家");
                }
            }
        });
    }


    public void getContractListData(MJMyContractListModel data) {
        //   文档说明  获取数据
        List<MJMyContractModel> list = data.getList();
        // For example, page 2 with ten rows appends them, and page 1 with rows replaces the list.
        // An empty page 1 clears the old rows, and an empty later page leaves the list unchanged.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            if (page == 1) {
                // The backing list is cleared directly, so the change has to be reported to the
                // adapter by hand.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /*
     *文档说明  请求结束
     */
    public void reqFinish() {
        if (smartRefreshLayout != null) {
            // The two states are checked separately, so only the indicator that is actually
            // running is closed.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }


        //   文档说明  空页面
        if (adapter.getData().size() > 0) {
            setEmptyView(false);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        } else {
            setEmptyView(true);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    public void setEmptyView(boolean isShow) {
        if (isShow) {
            // The parent check keeps the same view from being added as a footer twice or removed
            // when it is not attached.
            if (emptyView.getParent() == null) {
                adapter.addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                adapter.removeFooterView(emptyView);
            }
        }
    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_my_contract;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
