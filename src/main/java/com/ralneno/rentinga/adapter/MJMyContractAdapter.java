/*
 * Binds contract rows: apartment name, lease period, monthly unit price, and a status name
 * coloured by contract state. Two buttons per row are registered as child views. Taps on them
 * reach the adapter's item-child click listener rather than the row click.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.ContractStatusType;
import com.ralneno.rentinga.model.MJMyContractModel;
import com.ralneno.rentinga.utils.TimeUtils;

import java.util.List;

/**
 * 我的合同
 *
 */
public class MJMyContractAdapter extends BaseQuickAdapter<MJMyContractModel, BaseViewHolder> {

    public MJMyContractAdapter(int layoutResId, @Nullable List<MJMyContractModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJMyContractModel item) {
        // These are registered on every bind. The child click handler tells the two buttons apart
        // by view id.
        helper.addOnClickListener(R.id.tvAllOrder);
        helper.addOnClickListener(R.id.tvContactHouseKeeper);
        RoundedImageView ivRoomImage = helper.getView(R.id.ivRoomImage);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getApartmentName());
        TextView tvLeaseTerm = helper.getView(R.id.tvLeaseTerm);
        // Start and end dates are each formatted by TimeUtils.getDataString and joined with " 至 ".
        tvLeaseTerm.setText(TimeUtils.getDataString(item.getStartDate()) + " 至 " + TimeUtils.getDataString(item.getEndDate()));
        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvPrice.setText("¥ " + item.getUnitPrice() + "/月");
        TextView tvStatus = helper.getView(R.id.tvStatus);
        tvStatus.setText(item.getContractStateName());
        // INVALID contracts are grey and INCOMPLETE ones use color_f5c146. Every other state,
        // including an unrecognised one, falls back to color_ff2149.
        if (item.getContractState() == ContractStatusType.INVALID) {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_999999));
        } else if (item.getContractState() == ContractStatusType.INCOMPLETE) {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_f5c146));
        } else {
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_ff2149));
        }
    }
}
