/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. The
 * presenter is asked for a page of two records. It is expected to pass the result to
 * getWithdrawalRecordListData and then call reqFinish. Page 1 replaces the list and later pages
 * append to it. reqFinish ends whichever refresh gesture is running and shows the empty view as a
 * footer when no records remain.
 */
package com.ralneno.rentinga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJWithdrawalRecordAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJWithdrawalRecordDataModel;
import com.ralneno.rentinga.model.MJWithdrawalRecordListModel;
import com.ralneno.rentinga.presenter.MJWithdrawalRecordPresenter;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class MJWithdrawalRecordActivity extends BaseActivity<MJWithdrawalRecordPresenter> {

    @BindView(R.id.smartRefreshLayout)
    MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MJWithdrawalRecordAdapter adapter;
    /**
     * 1-based page index; getWithdrawalRecordListData reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    private EmptyView emptyView;//空布局


    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_withdrawal_record;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("提现记录");
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MJWithdrawalRecordAdapter(R.layout.mj_item_withdrawal_record_layout,new ArrayList<>());
        recyclerView.setAdapter(adapter);

        emptyView = new EmptyView(getContext(),"暂无提现记录",R.mipmap.mj_income_is_null_bg,null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true as the third argument, while refresh and load-more pass
        // false.
        mPresenter.reqWithdrawalRecord(page, 2, true);//请求提现记录
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                mPresenter.reqWithdrawalRecord(page, 2, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request, so the response is matched against the page it
                // asked for.
                page++;
                mPresenter.reqWithdrawalRecord(page, 2, false);
            }
        });
    }

    //获取提现记录
    public void getWithdrawalRecordListData(MJWithdrawalRecordListModel model){
        if (model != null){
            List<MJWithdrawalRecordDataModel> list = model.getList();
            if (list != null && list.size() > 0){
                // With a page size of 2, page 3 appends records 5 and 6 after the four already
                // shown.
                if(page == 1){
                    adapter.setNewData(list);
                }else {
                    adapter.addData(list);
                }
            }else {//没有数据了
                // An empty page 1 clears stale rows, while an empty later page leaves existing
                // rows in place.
                if (page == 1){
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * rv请求完成
     */
    public void reqFinish() {
        if (smartRefreshLayout != null) {

            //结束下拉刷新
            if (smartRefreshLayout.getState() == RefreshState.Refreshing){
                // Delays the refresh-finish animation by 1000 ms.
                smartRefreshLayout.finishRefresh(1000);
            }
            //结束上拉加载
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }

        // Footer visibility depends only on whether the adapter holds any rows after the response.
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                setEmptyView(false);
            } else {
                setEmptyView(true);
            }
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setEmptyView(boolean status){
            if (status){
                // A non-null parent means the footer is already attached, so it is never added or
                // removed twice.
                if (emptyView.getParent() == null){
                    adapter.addFooterView(emptyView);
                }
            }else {
                if (emptyView.getParent() != null){
                    adapter.removeFooterView(emptyView);
                }
            }
    }
}
