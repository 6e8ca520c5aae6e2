/*
 * Runs the apartment search screen: it sets up the result list and its empty-state footer, posts
 * search queries for the current city, loads hot search words, and records submitted text in
 * per-user history. searchVerification checks the edit box and saves the text to history, then
 * searchContent writes the key back into the box and requests page 1 with a progress dialog. The
 * adapter and empty view are created together in initApartmentSearchLayout, which must run before
 * setEmptyView.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJApartmentListAdapter;
import com.ralneno.rentinga.base.mvp.MJBasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJHotSearchModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.HistorySearchUtil;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;

import java.util.ArrayList;
import java.util.List;

public class MJSearchPresenter extends MJBasePresenter<MJSearchActivity> {
    private MJApartmentListAdapter searchAdapter = null;
    private EmptyView emptyView;

    /*初始化布局*/
    public void initApartmentSearchLayout() {
        if (null == mView) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getContext());
        mView.getSearchContentRecycler().setLayoutManager(linearLayoutManager);
        searchAdapter = new MJApartmentListAdapter(R.layout.mj_item_apartment_layout, new ArrayList<>());
        mView.getSearchContentRecycler().addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(10f)));
        mView.getSearchContentRecycler().setAdapter(searchAdapter);
        // The empty view is built once and reused as a footer rather than replacing the list.
        emptyView = new EmptyView(mView.getContext(), "未查询到该内容~", R.mipmap.mj_search_is_null_bg, null);
    }

    public MJApartmentListAdapter getSearchAdapter() {
        return searchAdapter;
    }

    /**
     * Adds or removes the empty-state footer. The getParent check keeps it from being added twice
     * or removed when it is absent.
     */
    public void setEmptyView(boolean isEnabled) {
        if (isEnabled) {
            if (emptyView.getParent() == null) {
                searchAdapter.addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                searchAdapter.removeFooterView(emptyView);
            }
        }
    }


    /*获取页面数据*/
    public void reqSearchApartmentApi(int pageNum, String name, boolean isProgressDlg) {
        if (null == mView) {
            return;
        }
        if (isProgressDlg) {
            mView.showProgressDlg("");
        }
        MJScreenApartmentModel apartmentModel = new MJScreenApartmentModel();
        apartmentModel.setType(0);
        apartmentModel.setName(name);
        apartmentModel.setPageCapacity(30);
        apartmentModel.setPageNum(pageNum);
        apartmentModel.setCity(MyApplication.getApplication().getThisCity());
        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_api, MJSearchPresenter.this, new Gson().toJson(apartmentModel), new MJCallback<ResponseModel<List<MJApartmentModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJApartmentModel>>> response) {
                if (null == mView) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getApartmentListData(response.body().data);
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJApartmentModel>>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
                // The dialog is closed only if this request opened it, so background paging calls
                // with isProgressDlg false leave any other dialog alone.
                if (isProgressDlg) {
                    mView.dismissProgressDlg();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == mView) {
                    return;
                }
                if (isProgressDlg) {
                    mView.dismissProgressDlg();
                }
                // Completion is reported after success or failure, once the dialog is handled.
                mView.apartmentListReqFinish();
            }
        });
    }

    /**
     * The hot search words are passed on without a status check or a view check.
     */
    public void reqHotSearchDataApi() {
        OkGoUtil.getInstance().get(ApiConfig.mj_hotsearchWords_api, MJSearchPresenter.this, new MJCallback<ResponseModel<List<MJHotSearchModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJHotSearchModel>>> response) {
                mView.getHotSearchListData(response.body().data);
            }
        });
    }

    /*搜索内容获取*/
    public void searchVerification() {
        String searchContent = mView.getEditContentText().getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            mView.showToast("请输入你要查询的内容");
        } else {
            HistorySearchUtil.getInstance(mView.getActivity(), mView.userId).putNewSearch(searchContent);
            mView.getHistoryList();
            searchContent(searchContent);
        }
    }

    /**
     * Hides the history and hot-word panel, writes key into the box with the cursor at its end,
     * and requests page 1 with a progress dialog.
     */
    public void searchContent(String key) {
        mView.getLineHisOrHotSearch().setVisibility(View.GONE);
        mView.getEditContentText().setText(key);
        mView.getEditContentText().setSelection(mView.getEditContentText().getText().length());
        reqSearchApartmentApi(1, key, true);
    }
}
