/*
 * Fills each row of a price filter list with its tab title text; the adapter sets no selection
 * state and registers no click targets.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJPriceScreenModel;

import java.util.List;

public class MJPriceScreenAdapter extends BaseQuickAdapter<MJPriceScreenModel, BaseViewHolder> {

    public MJPriceScreenAdapter(int layoutResId, List<MJPriceScreenModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJPriceScreenModel model) {
        helper.setText(R.id.tvContent, model.getTabTittle());
    }
}
