/*
 * Lists payment channels, each with an icon, a name and a check image that shows whether it is the
 * chosen channel. convert reads the selected flag that updateSelectedStatus sets, which matches
 * items by name and then rebinds the whole list. The first row hides its divider.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJPaymentChannelsModel;

import java.util.List;

public class MJPaymentChannelsAdapter extends BaseQuickAdapter<MJPaymentChannelsModel, BaseViewHolder> {
    public MJPaymentChannelsAdapter(int layoutResId, List<MJPaymentChannelsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJPaymentChannelsModel model) {
        View lineView = helper.getView(R.id.lineView);
        // The first row shows no divider line; the other rows show it.
        if (helper.getAdapterPosition() == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        // getIcon is passed straight to setImageResource, so it must hold a drawable resource id.
        helper.setImageResource(R.id.ivIcon, model.getIcon());
        helper.setText(R.id.tvName, model.getName());

        if (model.isSelect()) {
            ((ImageView) helper.getView(R.id.ivSelectImage)).setImageResource(R.mipmap.mj_yellow_selected_icon);
        } else {
            ((ImageView) helper.getView(R.id.ivSelectImage)).setImageResource(R.mipmap.mj_yellow_no_selected_icon);

        }
    }

    /**
     * Matching uses name equality, so items with equal names are selected together; a list item
     * with a null name throws when equals is called on it.
     */
    public void updateSelectedStatus(MJPaymentChannelsModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setSelect(getData().get(i).getName().equals(model.getName()));
        }

        notifyDataSetChanged();
    }
}
