/*
 * Binds apartment rows for a BaseQuickAdapter list. Each convert call fills in the name, a monthly
 * starting price, comma-separated mark labels and up to three images from the item's image string.
 * A divider view is hidden on the first data row only, counting past any header views.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 首页
 *
 */
public class MJHomeAdapter extends BaseQuickAdapter<MJApartmentModel, BaseViewHolder> {

    public MJHomeAdapter(int layoutResId, @Nullable List<MJApartmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJApartmentModel item) {
        View viewTop = helper.getView(R.id.viewTop);
        // Header views take the first adapter positions, so the position equal to the header count
        // is the first data row. Only that row hides viewTop, and every later row shows it.
        if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
            viewTop.setVisibility(View.GONE);
        }else {
            viewTop.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvShopTitle, item.getApartmentName());
        // For example, a price of 1200 renders as "¥1200起/月".
        helper.setText(R.id.tvPrice, "¥" + item.getPrice() + "起/月");
        LabelsView labels = helper.getView(R.id.labels);
        // Marks are split on commas into one label each, so "a,b" gives two labels. getMarks()
        // must not be null here, because there is no empty check before it is used.
        labels.setLabels(Arrays.asList(item.getMarks().replace("", "").split(",")));
        RoundedImageView ivLeftImage = helper.getView(R.id.ivLeftImage);
        RoundedImageView ivRightTop = helper.getView(R.id.ivRightTop);
        RoundedImageView ivRightBottom = helper.getView(R.id.ivRightBottom);
        // Up to three comma-separated URLs fill the left, right-top and right-bottom images in
        // that order. Extra URLs are ignored, and a slot with no URL shows the placeholder.
        GlideUtils.getInstance().load(mContext, null, ivLeftImage, R.mipmap.mj_mojo_image_is_null_bg);
        GlideUtils.getInstance().load(mContext, null, ivRightTop, R.mipmap.mj_mojo_image_is_null_bg);
        GlideUtils.getInstance().load(mContext, null, ivRightBottom, R.mipmap.mj_mojo_image_is_null_bg);
        if (!TextUtils.isEmpty(item.getImgs())) {
            List<String> strList = Arrays.asList(item.getImgs().replace("", "").split(","));
            if (!TextUtils.isEmpty(item.getImgs())) {
                GlideUtils.getInstance().load(mContext, strList.get(0), ivLeftImage, R.mipmap.mj_mojo_image_is_null_bg);
                if (strList.size() > 1) {
                    GlideUtils.getInstance().load(mContext, strList.get(1), ivRightTop, R.mipmap.mj_mojo_image_is_null_bg);
                }
                if (strList.size() > 2) {
                    GlideUtils.getInstance().load(mContext, strList.get(2), ivRightBottom, R.mipmap.mj_mojo_image_is_null_bg);
                }
            }
        }
    }
}
