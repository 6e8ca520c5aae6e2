/*
 * Lists withdrawal records with a destination label, a formatted time, a coloured status text and
 * the amount in yuan. The type code picks the destination label, and the state code picks both the
 * status text and its colour.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJWithdrawalRecordDataModel;
import com.ralneno.rentinga.utils.TimeUtils;

import java.util.List;

public class MJWithdrawalRecordAdapter extends BaseQuickAdapter<MJWithdrawalRecordDataModel, BaseViewHolder> {

    public MJWithdrawalRecordAdapter(int layoutResId, List<MJWithdrawalRecordDataModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJWithdrawalRecordDataModel model) {
        TextView tvName = helper.getView(R.id.tvName);
        // Type 1 reads as a transfer to Alipay, 2 as a transfer to a WeChat wallet and 3 as a
        // transfer to a bank card; other types set no label.
        if (model.getType() == 1) {
            tvName.setText("转入支付宝账户");
        } else if (model.getType() == 2) {
            tvName.setText("转入微信钱包");
        } else if (model.getType() == 3) {
            tvName.setText("转入银行卡");
        }

        helper.setText(R.id.tvTime, TimeUtils.getData2String(model.getCreateTime()));

        TextView tvState = helper.getView(R.id.tvState);
        // States 1 (under review) and 2 (approved, awaiting arrival) use the ff8818 colour and
        // state 3 (review failed) red. Both 5 and 100 mean the money has arrived and use the
        // 4cad68 colour; other states set no status.
        if (model.getState() == 1) {
            tvState.setText("提现审核中");
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_ff8818));
        } else if (model.getState() == 2) {
            tvState.setText("审核通过等待到账");
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_ff8818));
        } else if (model.getState() == 3) {
            tvState.setText("提现审核失败");
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_red));
        } else if (model.getState() == 5 || model.getState() == 100) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_4cad68));
            tvState.setText("提现已到账");
        }

        // An amount of 200 shows as "200元".
        helper.setText(R.id.tvMoney, model.getMoney() + "元");
    }
}
