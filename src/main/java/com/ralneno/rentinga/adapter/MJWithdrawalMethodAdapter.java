/*
 * Lists withdrawal methods, each with an icon, a name and a check image. updateSelectedStatus
 * marks as selected the items whose name equals the chosen one, clears the rest and rebinds the
 * list. convert then shows the selected or unselected image for each row.
 */
package com.ralneno.rentinga.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJWithdrawalMethodModel;

import java.util.List;

public class MJWithdrawalMethodAdapter extends BaseQuickAdapter<MJWithdrawalMethodModel, BaseViewHolder> {
    public MJWithdrawalMethodAdapter(int layoutResId, List<MJWithdrawalMethodModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJWithdrawalMethodModel model) {
        // getIcon is used directly as a drawable resource id.
        helper.setImageResource(R.id.ivIcon, model.getIcon());
        helper.setText(R.id.tvName, model.getName());

        if (model.isSelect()) {
            ((ImageView) helper.getView(R.id.ivSelect)).setImageResource(R.mipmap.mj_yellow_selected_icon);
        } else {
            ((ImageView) helper.getView(R.id.ivSelect)).setImageResource(R.mipmap.mj_yellow_no_selected_icon);
        }
    }

    /**
     * Matching is by name equality, so items with equal names are selected together; a list item
     * with a null name throws when equals is called on it.
     */
    public void updateSelectedStatus(MJWithdrawalMethodModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setSelect(getData().get(i).getName().equals(model.getName()));
        }

        notifyDataSetChanged();
    }
}
