/*
 * Lists plain string options, one text per row, with a line view shown on a single option.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;

import java.util.List;

/**
 * 地图选择
 *
 */
public class MJMapItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MJMapItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.getView(R.id.lineView);
        // Only the row whose text equals "取消" shows lineView. The item must not be null, since
        // equals is called on it.
        if (item.equals("取消")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvName, item);
    }
}
