/*
 * Binds pay plan rows into a list, each showing a month count, a price and a unit label, with the
 * first two rows drawn taller and in larger type. convert styles a row by its position and by the
 * model's selected flag, and rolls the price up once per model. Rows whose id is 0 show masked
 * asterisks instead of values. updateSelectedStatus sets the selected flags across the whole list
 * by id and rebinds every row, so the chosen plan gets the highlighted background with white text.
 */
package com.ralneno.rentinga.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJPayWayModel;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.ScrollingDigitalAnimation;

import java.util.List;

public class MJPayChoiceAdapter extends BaseQuickAdapter<MJPayWayModel, BaseViewHolder> {
    public MJPayChoiceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJPayWayModel model) {
        RelativeLayout lineLayout = helper.getView(R.id.lineLayout);
        TextView tvMonth = helper.getView(R.id.tvMonth);
        ScrollingDigitalAnimation tvPrice = helper.getView(R.id.tvPrice);
        TextView tvCompany = helper.getView(R.id.tvCompany);

        // Positions 0 and 1 both get an 80 dp row height; position 0 uses text sizes 14, 26 and
        // 12, and position 1 the slightly smaller 14, 23 and 11. Rows from position 2 on keep the
        // sizes set in the layout.
        if (helper.getAdapterPosition() == 0) {
            lineLayout.getLayoutParams().height = DisplayUtil.dip2px(80);
            tvMonth.setTextSize(14);
            tvPrice.setTextSize(26);
            tvCompany.setTextSize(12);
        } else if (helper.getAdapterPosition() == 1) {
            lineLayout.getLayoutParams().height = DisplayUtil.dip2px(80);
            tvMonth.setTextSize(14);
            tvPrice.setTextSize(23);
            tvCompany.setTextSize(11);
        }

        // Only ids above zero are filled with real values; a model with id 0 is handled by the
        // masked branch below.
        if (model.getId() > 0) {
            if (model.isSelect()) {
                lineLayout.setBackgroundResource(R.drawable.hw_f8d695_ddb467_bg);
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_white));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_white));
                tvCompany.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                lineLayout.setBackgroundResource(R.drawable.mj_line_r2_c3c3c3_bg);
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));
                tvCompany.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));
            }
            // For a unit of 6 the month label reads "6个月"; the unit label further down is "元/"
            // followed by the scale.
            tvMonth.setText(model.getUnit() + "个月");
            int price = model.getPrice();
            // The roll runs once per model because the flag is set straight after starting it.
            // Later rebinds from scrolling or notifyDataSetChanged do not restart it; they set the
            // price straight away.
            if (!model.isRoll()) {
                tvPrice.setDuration(800);
                // The number rolls from "10" up to the price, for example from 10 to 1500, over
                // the duration set just above.
                tvPrice.setNumberString("10", price + "");
                model.setRoll(true);
            } else {
                tvPrice.setText(price + "");
            }

            tvCompany.setText("元/" + model.getScale());
        }

        if (model.getId() == 0) {
            tvMonth.setText("***");
            tvPrice.setText("******");
            tvCompany.setText("");
        }
    }

    /**
     * Marks as selected each item whose id equals the given model's id and clears all others, so
     * two items sharing an id are both selected.
     */
    public void updateSelectedStatus(MJPayWayModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setSelect(getData().get(i).getId() == model.getId());
        }

        notifyDataSetChanged();
    }
}
