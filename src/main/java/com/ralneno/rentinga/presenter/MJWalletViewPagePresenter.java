/*
 * Drives a paged wallet income and expense list inside the fragment. initMJWalletDetailsAdapter
 * must run first, because it creates the adapter and the empty-state view that the request
 * callback and reqFinish use. reqGetWalletIncomeExpenditureResult builds a ten-row page request
 * for the logged-in user. Its callback replaces the list on page 1 or appends on later pages, then
 * calls reqFinish. reqFinish ends any pull-to-refresh or load-more still running, then shows the
 * empty view as a footer when the adapter holds no rows and removes it otherwise.
 */
package com.ralneno.rentinga.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJWalletDetailsAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJWalletIncomeExpendListModel;
import com.ralneno.rentinga.model.MJWalletIncomeExpendModel;
import com.ralneno.rentinga.model.MJWalletIncomeExpenditureModel;
import com.ralneno.rentinga.net.interfaceHandle.MJGetWalletIncomeExpenditureHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.fragment.MJWalletViewPageFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.views.EmptyView;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class MJWalletViewPagePresenter extends BasePresenter<MJWalletViewPageFragment> {

    private MJWalletDetailsAdapter detailsAdapter; //钱包适配器
    /**
     * One footer view per presenter, chosen by type at init; setEmptyView checks its parent so it
     * is attached at most once.
     */
    private EmptyView emptyView;

    /**
     * 初始化钱包流水明细适配器
     */
    public void initMJWalletDetailsAdapter(int type) {
        LinearLayoutManager manager = new LinearLayoutManager(mView.getContext());
        mView.getRecyclerView().setLayoutManager(manager);
        detailsAdapter = new MJWalletDetailsAdapter(R.layout.mj_wallet_details_layout, new ArrayList<MJWalletIncomeExpendModel>());
        mView.getRecyclerView().setAdapter(detailsAdapter);
        // Type 0 selects the all-records message and 1 the income message; any other value, for
        // example 2, falls through to the expense message.
        if (type == 0) {
            //暂无收支明细
            emptyView = new EmptyView(mView.getContext(), "暂无收支明细", R.mipmap.mj_order_is_null_bg, null);
        } else if (type == 1) {
            //暂无收入明细
            emptyView = new EmptyView(mView.getContext(), "暂无收入明细", R.mipmap.mj_income_is_null_bg, null);
        } else {
            //暂无支出明细
            emptyView = new EmptyView(mView.getContext(), "暂无支出明细", R.mipmap.mj_expend_is_null_bg, null);
        }
    }

    private MJWalletDetailsAdapter getDetailsAdapter() {
        return detailsAdapter;
    }

    /**
     * 获取钱包流水明细
     *
     * @param pageNumber
     * @param isLoading
     */
    public void reqGetWalletIncomeExpenditureResult(int pageNumber, int type, boolean isLoading) {
        if (mView == null) {
            return;
        }
        // The same flag guards the dismiss calls below, so a dialog is only closed on calls that
        // opened one.
        if (isLoading) {
            mView.showProgressDlg("");
        }
        MJWalletIncomeExpenditureModel walletIncomeExpenditureModel = new MJWalletIncomeExpenditureModel();
        // The page size is fixed at ten rows; only the page number and type vary per call.
        walletIncomeExpenditureModel.setPageCapacity(10);
        walletIncomeExpenditureModel.setPageNum(pageNumber);
        walletIncomeExpenditureModel.setType(type);
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        // A missing user or a user id of 0 or less stops here before any request is built.
        if (userDataModel != null && userDataModel.getUserId() > 0) {
            walletIncomeExpenditureModel.setUserId(userDataModel.getUserId());
        } else {
            // With no logged-in user no request is sent and reqFinish does not run, so a refresh
            // already in progress is not ended here. The progress dialog is closed again.
            if (isLoading) {
                mView.dismissProgressDlg();
            }
            return;
        }
        MJGetWalletIncomeExpenditureHandle.getInstance().reqGetWalletIncomeExpenditureApi(this, walletIncomeExpenditureModel, new ICommonListener() {
            @Override
            public void onResult(int status, String message, Object result) {
                if (isLoading) {
                    mView.dismissProgressDlg();
                }
                // On a non-success status the list is left untouched, but reqFinish still runs so
                // the refresh indicators stop.
                if (status == HttpRequestCode.SUCCESS) {
                    MJWalletIncomeExpendListModel model = (MJWalletIncomeExpendListModel) result;
                    List<MJWalletIncomeExpendModel> list = model.getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 means a reload, so old rows are cleared and replaced rather than
                        // duplicated; later pages are appended after the rows already shown.
                        if (pageNumber == 1) {
                            detailsAdapter.getData().clear();
                            detailsAdapter.setNewData(list);
                        } else {
                            detailsAdapter.addData(list);
                        }
                    } else {
                        // An empty page 1 clears the list and notifies the adapter so stale rows
                        // disappear; an empty later page keeps the rows already loaded.
                        if (pageNumber == 1) {
                            detailsAdapter.getData().clear();
                            detailsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                reqFinish();
            }
        });
    }

    //结束刷新
    public void reqFinish() {
        //结束下拉刷新
        if (mView.getSmartRefreshLayout() != null) {
            // finishRefresh(1000) ends the pull-to-refresh after a 1000 ms delay, while load-more
            // below is ended at once.
            if (mView.getSmartRefreshLayout().getState() == RefreshState.Refreshing) {
                mView.getSmartRefreshLayout().finishRefresh(1000);
            }
            //结束上拉加载更多
            if (mView.getSmartRefreshLayout().getState() == RefreshState.Loading) {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
        }
        // The adapter is null until initMJWalletDetailsAdapter has run, in which case the
        // empty-view step is skipped.
        if (getDetailsAdapter() != null) {
            if (getDetailsAdapter().getData().size() > 0) {
                setEmptyView(false);
            } else {
                setEmptyView(true);
            }
        }
    }


    /**
     * getParent() is null while the view is not attached, so the footer is added only once and
     * removed only when present; repeated calls with the same flag change nothing. emptyView must
     * already exist, so init has to run first.
     */
    public void setEmptyView(boolean isView) {
        if (isView) {
            if (emptyView.getParent() == null) {
                getDetailsAdapter().addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                getDetailsAdapter().removeFooterView(emptyView);
            }
        }
    }
}
