/*
 * Binds facility rows: each shows an icon loaded from the model's URL through GlideUtils, with a
 * placeholder image, together with the facility name.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJFacilitiesModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.List;

/**
 * 配套设施适配器
 */

public class MJFacilitiesAdapter extends BaseQuickAdapter<MJFacilitiesModel, BaseViewHolder> {
    public MJFacilitiesAdapter(int layoutResId, List<MJFacilitiesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJFacilitiesModel item) {
        // The placeholder mipmap is passed to GlideUtils together with the URL and target view.
        GlideUtils.getInstance().load(mContext, item.getUrl(), helper.getView(R.id.ivIcon),R.mipmap.mj_mojo_image_is_null_bg);
        helper.setText(R.id.tvName,item.getName());
    }
}
