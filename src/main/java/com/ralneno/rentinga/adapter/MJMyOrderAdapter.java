/*
 * Binds order rows: room image, a title, the lease period, a price line that depends on the order
 * category, and a status text and colour taken from the order state.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.OrderStatusType;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.TimeUtils;

import java.util.List;

/**
 * 我的订单列表
 *
 */
public class MJMyOrderAdapter extends BaseQuickAdapter<MJOrderModel, BaseViewHolder> {

    public MJMyOrderAdapter(int layoutResId, @Nullable List<MJOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJOrderModel item) {
        GlideUtils.getInstance().load(mContext, item.getImgUrl(), helper.getView(R.id.ivRoomImage), R.mipmap.mj_mojo_image_is_null_bg);
        // The address is preferred as the title; an empty or null address falls back to the
        // apartment name.
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tvTitle, item.getApartmentName());
        } else {
            helper.setText(R.id.tvTitle, item.getAddress());
        }
        helper.setText(R.id.tvLeaseTerm, TimeUtils.getDataString(item.getStartDate()) + " 至 "
                + TimeUtils.getDataString(item.getEndDate()));
        // Deposit-payment orders show the total price labelled as a deposit, for example "¥
        // 500/定金". All other categories show the monthly unit price, for example "¥ 2000/月".
        if (item.getOrderCategory() == MJConfig.orderCategory.depositPaymentOrder) {
            helper.setText(R.id.tvPrice, "¥ " + item.getTotalPrice() + "/定金");
        } else {
            helper.setText(R.id.tvPrice, "¥ " + item.getUnitprice() + "/月");
        }
        // Each of the six known states maps to its own label. A state matching none of them leaves
        // the status text empty.
        helper.setText(R.id.tvStatus, item.getOrderState() == OrderStatusType.INCOMPLETE ? "信息未完善" :
                item.getOrderState() == OrderStatusType.CONFIRMED ? "合同待确认" :
                item.getOrderState() == OrderStatusType.UNPAID ? "待支付" :
                item.getOrderState() == OrderStatusType.PAID ? "已支付" :
                item.getOrderState() == OrderStatusType.INVALID ? "已失效" :
                item.getOrderState() == OrderStatusType.COMPLETE ? "已完成" : "");
        // The colour is chosen separately from the text. INVALID is grey and PAID uses
        // color_f5c146. Every other state, including an unrecognised one, uses color_ff2149.
        if (item.getOrderState() == OrderStatusType.INVALID) {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_999999));
        } else if (item.getOrderState() == OrderStatusType.PAID) {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_f5c146));
        } else {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_ff2149));
        }
    }
}
