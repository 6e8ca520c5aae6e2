/*
 * Binds saved listings. Each row shows the apartment name, a starting monthly price,
 * comma-separated tag labels and a logo loaded through GlideUtils with a placeholder.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收藏的房源
 */
public class MJCollectionAdapter extends BaseQuickAdapter<MJApartmentModel, BaseViewHolder> {
    public MJCollectionAdapter(int layoutResId, List<MJApartmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJApartmentModel item) {
        helper.setText(R.id.tvTitle,item.getApartmentName());
        // Always shown as a starting price with no upper bound; a price of 1800 shows "¥1800起/月".
        helper.setText(R.id.tvPrice,"¥"+item.getPrice()+"起/月");
        LabelsView labels = helper.getView(R.id.labels);
        // Null or empty marks give an empty label list, so recycled rows drop their old tags.
        if(!TextUtils.isEmpty(item.getMarks())){
            labels.setLabels(Arrays.asList(item.getMarks().replace("","").split(",")));
        }else {
            labels.setLabels(new ArrayList<>());
        }
      GlideUtils.getInstance().load(mContext,item.getLogoUrl(),helper.getView(R.id.ivImage),R.mipmap.mj_mojo_image_is_null_bg);
    }
}
