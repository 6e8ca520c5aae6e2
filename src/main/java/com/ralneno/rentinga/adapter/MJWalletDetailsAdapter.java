/*
 * Lists wallet income and spending entries with a category name, a formatted time and a signed
 * amount. The entry type picks both the sign and the colour of the amount.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJWalletIncomeExpendModel;
import com.ralneno.rentinga.utils.TimeUtils;

import java.util.List;

public class MJWalletDetailsAdapter extends BaseQuickAdapter<MJWalletIncomeExpendModel, BaseViewHolder> {

    public MJWalletDetailsAdapter(int layoutResId, List<MJWalletIncomeExpendModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJWalletIncomeExpendModel model) {
        helper.setText(R.id.tvName, model.getCategoryName() + "");
        helper.setText(R.id.tvTime, TimeUtils.getData2String(model.getCreateTime()));
        // Type 1 counts as income and shows in red with a plus sign, for example "+50". Any other
        // type shows as spending in dark grey with a minus sign, such as "-50".
        if (model.getType() == 1) {
            helper.setTextColor(R.id.tvAmount, mContext.getResources().getColor(R.color.color_red));
            helper.setText(R.id.tvAmount, "+" + model.getMoney());
        } else {
            helper.setTextColor(R.id.tvAmount, mContext.getResources().getColor(R.color.color_333333));
            helper.setText(R.id.tvAmount, "-" + model.getMoney());
        }
    }
}
