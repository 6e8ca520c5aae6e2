/*
 * Runs the apartment search screen: it shows history and hot-search labels until a query runs,
 * then switches to a paged result list driven by MJSearchPresenter. History is stored per user
 * through HistorySearchUtil, so userId must be set before getHistoryList reads it. The page field
 * is shared between the refresh listeners, which set it before each request, and
 * getApartmentListData, which reads it to choose between replacing and appending rows.
 * getHotSearchListData, getApartmentListData and apartmentListReqFinish are public entry points
 * that fill the views from request results. Clearing the search text restarts the activity instead
 * of resetting the views in place.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.meetsl.scardview.SCardView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJHotSearchModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJSearchPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.HistorySearchUtil;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索
 */
public class MJSearchActivity extends BaseActivity<MJSearchPresenter> implements View.OnClickListener {

    @BindView(R.id.rvBack)
    RelativeLayout rvBack;
    @BindView(R.id.editSearch)
    EditText editContentText;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rvRightOnClick)
    RelativeLayout rvRightOnClick;
    @BindView(R.id.ivBtnSearch)
    ImageView ivBtnSearch;

    @BindView(R.id.lineHisOrHotSearch)
    LinearLayout lineHisOrHotSearch;
    @BindView(R.id.hotSCardView)
    SCardView hotSCardView;
    @BindView(R.id.hisCardView)
    SCardView hisCardView;
    @BindView(R.id.his_labels)
    LabelsView hisSearch;
    @BindView(R.id.rvEmpty)
    RelativeLayout rvEmpty;
    @BindView(R.id.hot_labels)
    LabelsView hotSearch;
    @BindView(R.id.rlSearchContent)
    RelativeLayout rlSearchContent;
    @BindView(R.id.searchContentRecycler)
    RecyclerView searchContentRecycler;

    @BindView(R.id.smartRefreshLayout)
    MySmartRefreshLayout smartRefreshLayout;

    /**
     * Stays 0 when nobody is logged in, so every guest reads and writes history under the same key
     * 0.
     */
    public int userId = 0;

    /**
     * 历史搜索
     */
    private ArrayList<String> hisList = new ArrayList<>();

    /**
     * 1-based index of the result page last requested; pull-to-refresh resets it to 1 and
     * load-more increments it.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_search;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    public void initView() {
        // The user can be null when logged out, in which case userId keeps its default of 0.
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        if (user != null) {
            userId = user.getUserId();
        }
        // Must run after userId is set, because the history store is looked up by user.
        getHistoryList();

        ivBtnSearch.setVisibility(View.VISIBLE);

        // Turns the keyboard action key into a search key, which the OnEditorActionListener below
        // checks for.
        editContentText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //进入自动弹出软键盘
        mPresenter.setDefaultFocus(editContentText);

        mPresenter.initApartmentSearchLayout();

        ArrayList<String> mHotSearch = new ArrayList<>();
        // Hot labels start empty and are filled only when the hot-search request returns.
        hotSearch.setLabels(mHotSearch);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqHotSearchDataApi();
    }

    /**
     * Shows the hot card only for a non-empty list and maps each model's name to one label in the
     * same order, so three models give three labels; a null or empty list hides the card.
     */
    public void getHotSearchListData(List<MJHotSearchModel> list) {
        if (list != null && list.size() > 0) {
            hotSCardView.setVisibility(View.VISIBLE);
            ArrayList<String> mHotSearch = new ArrayList<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                mHotSearch.add(list.get(i).getName());
            }
            hotSearch.setLabels(mHotSearch);
        } else {
            hotSCardView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        rvBack.setOnClickListener(this);
        ivBtnSearch.setOnClickListener(this);
        rlEmpty.setOnClickListener(this);
        rvRightOnClick.setOnClickListener(this);
        rvEmpty.setOnClickListener(this);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String content = editContentText.getText().toString().trim();
                // A refresh always restarts from page 1 with the current trimmed text, so
                // getApartmentListData replaces the list.
                page = 1;
                mPresenter.reqSearchApartmentApi(page, content, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                String content = editContentText.getText().toString().trim();
                // Incremented before the request so that getApartmentListData sees a page above 1
                // and appends; for example, a second load-more requests page 3.
                page++;
                mPresenter.reqSearchApartmentApi(page, content, false);
            }
        });

        hisSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                String content = (String) data;
                // Empty label data is ignored; otherwise the term is saved to history again, the
                // history labels are rebuilt, and the search runs.
                if (!TextUtils.isEmpty(content)) {
                    HistorySearchUtil.getInstance(MJSearchActivity.this, userId).putNewSearch(content);
                    getHistoryList();
                    mPresenter.searchContent(content);
                }
            }
        });

        hotSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                String content = (String) data;
                // A hot label follows the same path as a history label, so tapping it also adds
                // the term to the history.
                if (!TextUtils.isEmpty(content)) {
                    HistorySearchUtil.getInstance(MJSearchActivity.this, userId).putNewSearch(content);
                    getHistoryList();
                    mPresenter.searchContent(content);
                }
            }
        });

        mPresenter.getSearchAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJApartmentModel item = (MJApartmentModel) adapter.getData().get(position);
                // Only items with a positive id open the details screen, which receives the id
                // under the key "apartmentId".
                if (item.getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("apartmentId", item.getId());
                    goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                }
            }
        });

        //editText文本变化监听
        editContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = editContentText.getText().toString().trim();
                // The result panel is shown only when the text is non-empty and the history panel
                // is already hidden; otherwise the history/hot panel is shown and any stale
                // results are cleared. For example, typing the first character while the history
                // panel is visible takes the else branch.
                if ((!TextUtils.isEmpty(content))
                &&(lineHisOrHotSearch.getVisibility() == View.GONE)) {
                    rlSearchContent.setVisibility(View.VISIBLE);
                    lineHisOrHotSearch.setVisibility(View.GONE);
                } else {
                    rlSearchContent.setVisibility(View.GONE);
                    lineHisOrHotSearch.setVisibility(View.VISIBLE);
                    if (mPresenter.getSearchAdapter() != null &&
                            mPresenter.getSearchAdapter().getData().size() > 0) {
                        mPresenter.getSearchAdapter().getData().clear();
                        mPresenter.getSearchAdapter().notifyDataSetChanged();
                    }
                }
                // The clear button is visible exactly while the trimmed text is non-empty.
                if (content.length() > 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    lineHisOrHotSearch.setVisibility(View.GONE);

                    // Empty text finishes this screen and opens a fresh instance with a fade,
                    // bringing back the initial history/hot state.
                    finish();
                    goToActivity(MJSearchActivity.class);
                    //淡入淡出
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editContentText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key runs the same searchVerification as the search icon and
                // returns true so the action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.searchVerification();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * On page 1 the rows are replaced and on later pages they are appended. An empty first page
     * disables pull-to-refresh and clears the list, while an empty later page leaves the rows as
     * they are. In every case the result panel replaces the history panel.
     */
    public void getApartmentListData(List<MJApartmentModel> list) {
        if (list != null && list.size() > 0) {
            smartRefreshLayout.setEnableRefresh(true);
            if (page == 1) {
                mPresenter.getSearchAdapter().setNewData(list);
            } else {
                mPresenter.getSearchAdapter().addData(list);
            }
        } else {
            if (page == 1) {
                smartRefreshLayout.setEnableRefresh(false);
                mPresenter.getSearchAdapter().getData().clear();
                mPresenter.getSearchAdapter().notifyDataSetChanged();
            }
        }
        rlSearchContent.setVisibility(View.VISIBLE);
        lineHisOrHotSearch.setVisibility(View.GONE);
    }

    /**
     * Ends whichever animation is running (refresh with a 1000 ms delay, or load-more), then picks
     * the empty view and background from whether the adapter holds any rows.
     */
    public void apartmentListReqFinish() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh(1000);
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }

        if (mPresenter.getSearchAdapter().getData().size() > 0) {
            mPresenter.setEmptyView(false);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        } else {
            mPresenter.setEmptyView(true);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rvBack:
                back();
                break;
            case R.id.ivBtnSearch:
                mPresenter.searchVerification();
                break;
            case R.id.rlEmpty:
                // Setting empty text fires the TextWatcher, which restarts the screen.
                editContentText.setText("");
                break;
            case R.id.rvEmpty:
                showIsEmptyHis();
                break;
        }
    }

    /**
     * Hides the keyboard, cancels OkGo requests tagged with this activity so no late result
     * reaches finished views, then closes with a fade.
     */
    public void back() {
        if (InputMethodUtils.isOpenInputMethod(this)) {
            //关闭软键盘
            InputMethodUtils.hideInputMethod(this);
        }

        OkGo.getInstance().cancelTag(this);
        finish();
        //淡入淡出效果
        activity.overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs back(), then still passes the event to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showIsEmptyHis() {
        if (InputMethodUtils.isOpenInputMethod(this)) {
            //关闭软键盘
            InputMethodUtils.hideInputMethod(this);
        }
        // Option index 1 means confirm: it deletes all history for userId and hides the history
        // card; any other index leaves history untouched.
        MJConfirmCustomPopup confirmCustomPopup = new MJConfirmCustomPopup(getContext(), "提示",
                "确定清空历史记录吗", "确定", "取消");
        new XPopup.Builder(getContext())
                .asCustom(confirmCustomPopup)
                .show();

        confirmCustomPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int index) {
                if (index == 1) {
                    HistorySearchUtil.getInstance(context, userId).deleteAllHistorySearch();
                    hisCardView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds hisList from the store and reverses it, so labels appear in the reverse of the
     * stored order; an empty store hides the card.
     */
    public void getHistoryList() {
        hisList.clear();
        hisList.addAll(HistorySearchUtil.getInstance(this, userId).queryHistorySearchList());

        if (hisList != null && hisList.size() > 0) {
            hisCardView.setVisibility(View.VISIBLE);
            Collections.reverse(hisList);
            hisSearch.setLabels(hisList);
        } else {
            hisCardView.setVisibility(View.GONE);
        }
    }

    /**
     * These accessors hand out the bound views; they return null after the binding's unbind clears
     * the fields.
     */
    public RecyclerView getSearchContentRecycler() {
        return searchContentRecycler;
    }

    public EditText getEditContentText() {
        return editContentText;
    }

    public LinearLayout getLineHisOrHotSearch() {
        return lineHisOrHotSearch;
    }
}
