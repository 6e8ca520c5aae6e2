/*
 * Binds each menu entry to a row showing its icon and name. The icon is set as a drawable
 * resource, so getIcon() must return a resource id.
 */
package com.ralneno.rentinga.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJHomeMenuModel;

import java.util.List;

/**
 * 首页菜单
 *
 */
public class MJHomeMenuAdapter extends BaseQuickAdapter<MJHomeMenuModel, BaseViewHolder> {
    public MJHomeMenuAdapter(int layoutResId, @Nullable List<MJHomeMenuModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJHomeMenuModel item) {
        helper.setImageResource(R.id.ivIcon, item.getIcon());
        helper.setText(R.id.tvName, item.getName());
    }
}
