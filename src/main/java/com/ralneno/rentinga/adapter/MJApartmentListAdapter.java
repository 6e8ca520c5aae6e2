/*
 * Binds apartment list rows: logo image, name, comma-separated tag labels, address and a monthly
 * price. The price is shown as a range when an upper price is set and as a starting price
 * otherwise.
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
 * 区域寓公列表适配器
 */
public class MJApartmentListAdapter extends BaseQuickAdapter<MJApartmentModel, BaseViewHolder> {
    public MJApartmentListAdapter(int layoutResId, List<MJApartmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJApartmentModel item) {
        GlideUtils.getInstance().load(mContext,item.getLogoUrl(),helper.getView(R.id.ivImage),R.mipmap.mj_mojo_image_is_null_bg);
        helper.setText(R.id.tvTitle,item.getApartmentName());
        LabelsView labels = helper.getView(R.id.labels);
        // A null or empty marks string clears the labels, so a recycled row never keeps the
        // previous item's tags.
        if(!TextUtils.isEmpty(item.getMarks())){
            // Marks are split on commas, so "a,b" shows two labels.
            labels.setLabels(Arrays.asList(item.getMarks().replace("","").split(",")));
        }else {
            labels.setLabels(new ArrayList<>());
        }
        helper.setText(R.id.tvContent,item.getAddress());
        // A priceHigher of zero or below means no upper bound: lower 2000 with higher 0 gives "¥
        // 2000起/月", while higher 3000 gives "¥ 2000 ~ 3000 /月".
        if(item.getPriceHigher()>0){
            helper.setText(R.id.tvPrice,"¥ "+item.getPriceLower()+" ~ "+item.getPriceHigher()+" /月");
        }else {
            helper.setText(R.id.tvPrice,"¥ "+item.getPriceLower()+"起/月");
        }
    }
}
