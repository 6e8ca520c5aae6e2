/*
 * Binds the second-level region list, showing the selected name in the highlight colour and the
 * others in grey. Selection is stored on the models: updateSelectedStatus selects by name and
 * clearSelected unselects all. Each of them redraws the full list afterwards.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJDisOneSubModel;

import java.util.List;

/**
 * 区域
 */
public class MJDisRightAdapter extends BaseQuickAdapter<MJDisOneSubModel, BaseViewHolder> {
    public MJDisRightAdapter(int layoutResId, List<MJDisOneSubModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJDisOneSubModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        tvName.setText("" + item.getName());
        if (item.isSelect()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_f5c146));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }


    }

    public void updateSelectedStatus(MJDisOneSubModel childModel) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            // Every item is rewritten, so the previous selection is cleared in the same pass;
            // items with duplicate names all become selected.
            getData().get(i).setSelect(getData().get(i).getName().equals(childModel.getName()));
        }
        notifyDataSetChanged();
    }

    /**
     * Unselects every item and redraws; on an empty list it only triggers a refresh.
     */
    public void clearSelected() {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            getData().get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }
}
