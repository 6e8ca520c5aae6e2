/*
 * Shows a list of bills to pay on someone's behalf, with a title set in the toolbar. initView
 * attaches an adapter with an empty list and at once adds the empty-state footer. No code here
 * loads data or removes the footer, so the screen shows only the empty message.
 */
package com.ralneno.rentinga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJBillPaymentAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;

/**
 * @description: 代缴账单
 */

public class MJBillPaymentActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MJBillPaymentAdapter paymentAdapter;
    protected EmptyView emptyView;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("代缴账单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_bill_payment;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list.
        paymentAdapter = new MJBillPaymentAdapter(0, new ArrayList<>());
        recyclerView.setAdapter(paymentAdapter);

        emptyView = new EmptyView(getContext(), "暂无代缴账单~", R.mipmap.to_be_paid_is_null_bg, null);
        // The footer is added right away, so the empty message shows from the start.
        setEmptyView(true);
    }

    // 设置空view
    public void setEmptyView(boolean empty) {
        if (empty) {
            // The getParent check keeps a repeated call from adding or removing the footer twice.
            if (emptyView.getParent() == null) {
                paymentAdapter.addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                paymentAdapter.removeFooterView(emptyView);
            }
        }
    }
}
