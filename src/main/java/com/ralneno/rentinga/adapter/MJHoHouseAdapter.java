/*
 * Binds the more-room-types list: image, type name and starting monthly price, plus a check icon
 * and a highlight line that show only for the selected type. updateSelectedStatus sets the
 * selection by comparing type names and redraws every row.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.List;

/**
 * 更多房型
 */

public class MJHoHouseAdapter extends BaseQuickAdapter<MJOnRentRoomTypeModel, BaseViewHolder> {
    public MJHoHouseAdapter(int layoutResId, List<MJOnRentRoomTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJOnRentRoomTypeModel item) {
        GlideUtils.getInstance().load(mContext,item.getUrl(),helper.getView(R.id.ivApartmentImage),R.mipmap.mj_mojo_image_is_null_bg);
       helper.setText(R.id.tvName,item.getSelectName());
       // A price of 2500 shows "¥2500/月起".
       helper.setText(R.id.tvPrice,"¥"+item.getPrice()+"/月起");
        ImageView imageOk = helper.getView(R.id.ivImageOk);
        View lineIsSelect = helper.getView(R.id.lineIsSelect);
        // Both views are toggled together in each branch, so recycled rows never keep a stale
        // check mark.
        if(item.isSelect()){
            imageOk.setVisibility(View.VISIBLE);
            lineIsSelect.setVisibility(View.VISIBLE);
        }else {
            imageOk.setVisibility(View.GONE);
            lineIsSelect.setVisibility(View.GONE);
        }
    }

    public void updateSelectedStatus(MJOnRentRoomTypeModel childModel) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            // Names are compared with ==, so an item counts as selected only when getSelectName
            // returns the same String object as the given model's; every other flag is cleared.
            getData().get(i).setSelect(getData().get(i).getSelectName() == childModel.getSelectName());
        }
        notifyDataSetChanged();
    }
}
