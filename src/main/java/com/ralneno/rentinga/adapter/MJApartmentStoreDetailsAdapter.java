/*
 * Binds rows listing stores, each with logo, name, tag labels, distance and monthly price. The
 * store whose id matches apartmentId, set through setApartmentId, has its lineAtLayout collapsed
 * to zero height. Distances in metres switch to kilometres above 999.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 寓公门店详情适配器
 */
public class MJApartmentStoreDetailsAdapter extends BaseQuickAdapter<MJApartmentModel, BaseViewHolder> {
    /**
     * Id of the row to collapse; it stays 0 until setApartmentId is called, so until then only an
     * item with id 0 collapses.
     */
    private int apartmentId = 0;

    public MJApartmentStoreDetailsAdapter(int layoutResId, List<MJApartmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJApartmentModel item) {
        LinearLayout lineView = helper.getView(R.id.lineAtLayout);
        // The matching row's lineAtLayout is given zero height; the others wrap their content.
        if (apartmentId == item.getId()) {
            lineView.getLayoutParams().height = 0;
        } else {
            // Resetting to WRAP_CONTENT is needed because a recycled view may still carry the zero
            // height from the matching row.
            lineView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        GlideUtils.getInstance().load(mContext, item.getLogoUrl(), helper.getView(R.id.ivImage), R.mipmap.mj_mojo_image_is_null_bg);
        helper.setText(R.id.tvTitle, item.getApartmentName());
        LabelsView labels = helper.getView(R.id.labels);
        if (!TextUtils.isEmpty(item.getMarks())) {
            labels.setLabels(Arrays.asList(item.getMarks().replace("", "").split(",")));
        } else {
            labels.setLabels(new ArrayList<>());
        }
        int distance = item.getDistance();
        // Up to 999 the raw metre count is shown, for example "850米"; from 1000 upward the value
        // becomes kilometres.
        if (distance > 999) {
            DecimalFormat df = new DecimalFormat("#.0");
            // Dividing by 100 and then by 10 converts metres to kilometres, and "#.0" keeps one
            // decimal, so 1500 gives "1.5公里" and 12345 gives "12.3公里".
            double km = distance / 100.0 / 10.0;
            helper.setText(R.id.tvContent, df.format(km) + "公里");
        } else {
            helper.setText(R.id.tvContent, distance + "米");
        }

        if (item.getPriceHigher() > 0) {
            helper.setText(R.id.tvPrice, "¥ " + item.getPriceLower() + " ~ " + item.getPriceHigher() + " /月");
        } else {
            helper.setText(R.id.tvPrice, "¥ " + item.getPriceLower() + "起/月");
        }
    }

    /**
     * Affects only rows bound afterwards; nothing is refreshed here, so rows already on screen
     * need a notify from the caller.
     */
    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }
}
