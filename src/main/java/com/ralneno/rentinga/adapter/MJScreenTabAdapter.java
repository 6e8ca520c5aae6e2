/*
 * Draws a row of filter tabs, each with a label and an icon that change colour and image when the
 * tab is checked. updateSelectedStatus checks only the tabs whose title matches and then rebinds
 * them all. Taps on each tab's click area reach the child click listener through
 * addOnClickListener.
 */
package com.ralneno.rentinga.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJStoreScreenTabModel;
import com.ralneno.rentinga.utils.ScreenUtil;

import java.util.List;

public class MJScreenTabAdapter extends BaseQuickAdapter<MJStoreScreenTabModel, BaseViewHolder> {


    public MJScreenTabAdapter(int layoutResId, List<MJStoreScreenTabModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJStoreScreenTabModel model) {
        // Registering this child id sends taps on it to the adapter's item child click listener,
        // which is where the owner learns which tab was hit.
        helper.addOnClickListener(R.id.lineTabClick);
        TextView tvLab = helper.getView(R.id.tvLab);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        tvLab.setText(model.getTabTitle());
        LinearLayout lineTab = helper.getView(R.id.lineTab);

        // Each tab is a quarter of the screen width, for example 270 px on a 1080 px wide screen,
        // so four tabs fill one row.
        lineTab.getLayoutParams().width = ScreenUtil.getInstance().getScreenWidth(mContext) / 4;
        if (model.isCheck()) {
            tvLab.setTextColor(mContext.getResources().getColor(R.color.color_f5c146));
            ivIcon.setImageResource(R.mipmap.mj_up_select_icon);
        } else {
            tvLab.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ivIcon.setImageResource(R.mipmap.mj_lower_select_icon);
        }
    }

    /**
     * Matching is by title, so tabs with equal titles are checked together.
     */
    public void updateSelectedStatus(MJStoreScreenTabModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setCheck(getData().get(i).getTabTitle().equals(model.getTabTitle()));
        }

        notifyDataSetChanged();
    }
}
