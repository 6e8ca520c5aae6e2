/*
 * Binds apartment rows with a logo, name, comma-separated mark labels, address, and a price shown
 * either as a range or as a starting price. A top spacer view is shown only at adapter position 0.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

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
 * 我的首页
 *
 */
public class MJMyMainAdapter extends BaseQuickAdapter<MJApartmentModel, BaseViewHolder> {
    public MJMyMainAdapter(int layoutResId, @Nullable List<MJApartmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJApartmentModel item) {
        View viewTop = helper.getView(R.id.viewTop);
        // The raw adapter position is compared with 0, so any header views count toward that
        // position.
        if (helper.getAdapterPosition() == 0) {
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }
        GlideUtils.getInstance().load(mContext, item.getLogoUrl(), helper.getView(R.id.ivImage), R.mipmap.mj_mojo_image_is_null_bg);
        helper.setText(R.id.tvTitle, item.getApartmentName());
        LabelsView labels = helper.getView(R.id.labels);
        // Empty marks clear the labels a reused row showed.
        if (!TextUtils.isEmpty(item.getMarks())) {
            labels.setLabels(Arrays.asList(item.getMarks().replace("", "").split(",")));
        } else {
            labels.setLabels(new ArrayList<>());
        }
        helper.setText(R.id.tvContent, item.getAddress());
        // A positive upper price gives a range; for example, 1500 and 2000 render as "¥ 1500 ~
        // 2000 /月". Zero or less shows only the lower price, as "¥ 1500起/月".
        if (item.getPriceHigher() > 0) {
            helper.setText(R.id.tvPrice, "¥ " + item.getPriceLower() + " ~ " + item.getPriceHigher() + " /月");
        } else {
            helper.setText(R.id.tvPrice, "¥ " + item.getPriceLower() + "起/月");
        }
    }
}
