/*
 * Binds the third-level region list in the same way as the second level: model flags choose a
 * highlight or grey text colour. updateSelectedStatus selects by name and clearSelected unselects
 * everything. Both redraw the whole list, since more than one row can change.
 */
package com.ralneno.rentinga.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJDisTwoSubModel;

import java.util.List;

/**
 * 区域
 */
public class MJDisRightSubAdapter extends BaseQuickAdapter<MJDisTwoSubModel, BaseViewHolder> {
    public MJDisRightSubAdapter(int layoutResId, List<MJDisTwoSubModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJDisTwoSubModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        // Prefixing "" gives setText a String and shows a null name as "null".
        tvName.setText("" + item.getName());
        if (item.isSelect()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_f5c146));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

    }

    public void updateSelectedStatus(MJDisTwoSubModel childModel) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            // One pass sets each flag from a name comparison, so the old selection drops without
            // separate tracking; a name that matches none leaves nothing selected.
            getData().get(i).setSelect(getData().get(i).getName().equals(childModel.getName()));
        }
        notifyDataSetChanged();
    }
    /**
     * Resets every flag to false, then redraws all rows.
     */
    public void clearSelected() {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            getData().get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }
}
