package com.ralneno.rentinga.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJHouseTypeListModel;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表筛选
 *
 */
public class MJHouseTypeAdapter extends BaseQuickAdapter<MJHouseTypeListModel, BaseViewHolder> {

    public MJHouseTypeAdapter(int layoutResId, @Nullable List<MJHouseTypeListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJHouseTypeListModel item) {
        helper.setText(R.id.tvName, item.getTitle());
        // Each group row holds a nested 4-column grid of options. A fresh layout manager and
        // sub-adapter are set on every bind; the 13dp spacing, converted to pixels, is added once
        // per row view.
        RecyclerView subRecyclerView = helper.getView(R.id.subRecyclerView);
        subRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        MJHouseTypeSubAdapter subAdapter = new MJHouseTypeSubAdapter(R.layout.mj_item_house_type_sub_layout, new ArrayList<>());
        if (subRecyclerView.getItemDecorationCount() == 0) {
            subRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(13)));
        }
        subRecyclerView.setAdapter(subAdapter);
        // The sub-adapter gets the group's own list, so selection state lives in the model items.
        subAdapter.setNewData(item.getList());
    }
}
