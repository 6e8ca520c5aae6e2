/*
 * Row adapter for bill payment; its convert binds nothing, so each row shows only its inflated
 * layout.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 账单缴费
 */
public class MJBillPaymentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MJBillPaymentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
