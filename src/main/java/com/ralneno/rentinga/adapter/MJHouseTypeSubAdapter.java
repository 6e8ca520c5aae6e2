/*
 * Grid of filter options with single selection. Each option's text is styled as selected or
 * unselected. Clicking an option selects it, unselects the rest and refreshes the whole grid.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJHouseTypeModel;

import java.util.List;

/**
 * 房源筛选适配器
 *
 */
public class MJHouseTypeSubAdapter extends BaseQuickAdapter<MJHouseTypeModel, BaseViewHolder> {
    public MJHouseTypeSubAdapter(int layoutResId, @Nullable List<MJHouseTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MJHouseTypeModel item) {
        helper.setText(R.id.tvName, item.getName());
        // Selected options get the filled background and white text, and the others get an
        // outlined background and grey text. Both branches set both properties, so a recycled view
        // never keeps the other style.
        if (item.isSelect()) {
            helper.getView(R.id.tvName).setBackgroundResource(R.drawable.mj_r2_f5c146_bg);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.color_white));
        } else {
            helper.getView(R.id.tvName).setBackgroundResource(R.drawable.mj_r2_line_e6e6e6_bg);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.color_999999));
        }
        // The listener is replaced on every bind, so it always refers to the item currently shown
        // in this view.
        helper.getView(R.id.tvName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectedStatus(item);
            }
        });
    }

    public void updateSelectedStatus(MJHouseTypeModel item) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            // Matching is by name, not by identity, so every option sharing the clicked name
            // becomes selected. A null name on any option throws here.
            getData().get(i).setSelect(getData().get(i).getName().equals(item.getName()));
        }
        notifyDataSetChanged();
    }
}
