/*
 * Binds the left-hand region column. The selected region gets a white background and the highlight
 * text colour, and the rest are greyed. updateSelectedStatus chooses the selection by name and
 * redraws the whole list.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJDisModel;

import java.util.List;

/**
 * 区域
 */
public class MJDisLeftAdapter extends BaseQuickAdapter<MJDisModel, BaseViewHolder> {
    public MJDisLeftAdapter(int layoutResId, List<MJDisModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJDisModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Both branches set background and text colour, so a recycled view never keeps another
        // row's style.
        if(item.isSelect()){
            tvName.setBackgroundResource(R.color.color_white);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_f5c146));
        }else {
            tvName.setBackgroundResource(R.color.color_f5f5f5);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }


    }


    public void updateSelectedStatus(MJDisModel childModel) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            // Selection is by name equality, so every item sharing the name is selected, and a
            // name that matches none clears them all.
            getData().get(i).setSelect(getData().get(i).getName().equals(childModel.getName()));
        }
        notifyDataSetChanged();
    }
}
