/*
 * Row adapter for coupons; its convert binds nothing, leaving each row as its inflated layout
 * whatever the coupon model holds.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.model.MJCouponModel;

import java.util.List;

public class MJCouponAdapter extends BaseQuickAdapter<MJCouponModel, BaseViewHolder> {
    public MJCouponAdapter(int layoutResId, List<MJCouponModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJCouponModel item) {

    }
}
