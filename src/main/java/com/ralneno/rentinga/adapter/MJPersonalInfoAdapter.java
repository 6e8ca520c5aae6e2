/*
 * Shows personal info as groups, each row holding its own nested vertical list of info items.
 * convert builds a fresh MJPersonalInfoItemAdapter on every bind and fills it from the group's
 * list. It forwards taps on nested rows to the listener set through setItemOnClickInterface, so
 * the owner sees clicks from all groups through one callback.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJInfoItemModel;
import com.ralneno.rentinga.model.MJPersonalInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MJPersonalInfoAdapter extends BaseQuickAdapter<MJPersonalInfoModel, BaseViewHolder> {

    public MJPersonalInfoAdapter(int layoutResId, List<MJPersonalInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJPersonalInfoModel model) {
        // A new layout manager and a new inner adapter are made on every bind, so nested list
        // state is not kept across rebinds.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        MJPersonalInfoItemAdapter infoItemAdapter = new MJPersonalInfoItemAdapter(R.layout.mj_info_sub_item_layout, new ArrayList<MJInfoItemModel>());
        recyclerView.setAdapter(infoItemAdapter);
        infoItemAdapter.setNewData(model.getList());

        infoItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter and position passed on belong to the inner list, so the position
                // counts within the group, not across all groups. The listener must be set before
                // any nested row is tapped, since the click goes to it directly.
                itemOnClickInterface.onItemClick(adapter, view, position);
            }
        });
    }

    private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Receives clicks from nested info rows.
     */
    public interface ItemOnClickInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
