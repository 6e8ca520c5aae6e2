/*
 * Shows payment method names as labels, with the selected one on a filled background and white
 * text and the rest on a light background with grey text. updateSelectedStatus sets the flags by
 * id over the whole list and calls notifyDataSetChanged, so convert redraws every label with its
 * new state.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJPayMethodModel;

import java.util.List;

public class MJPayMetHodAdapter extends BaseQuickAdapter<MJPayMethodModel, BaseViewHolder> {
    public MJPayMetHodAdapter(int layoutResId, List<MJPayMethodModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJPayMethodModel model) {
        TextView tvPayMethodName = helper.getView(R.id.tvPayMethodName);
        tvPayMethodName.setText(model.getName());
        if (model.isSelect()) {
            tvPayMethodName.setBackgroundResource(R.drawable.mj_r16_dfb76b_bg);
            tvPayMethodName.setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            tvPayMethodName.setBackgroundResource(R.drawable.mj_r16_f8f8f8_bg);
            tvPayMethodName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Selection is by id, not by position or object identity: every item whose id equals the given
     * one becomes selected, and all others are cleared.
     */
    public void updateSelectedStatus(MJPayMethodModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setSelect(getData().get(i).getId() == model.getId());
        }

        notifyDataSetChanged();
    }
}
