/*
 * Drives the left-hand floor list of room data; its rows are LeftViewHolder instances inflated
 * from a fixed layout and handed this adapter. setSelectedPosition moves a single selection flag
 * between rows and redraws only the old and new rows.
 */
package com.ralneno.rentinga.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.adapter.LeftViewHolder;
import com.ralneno.rentinga.base.adapter.SimpleRecyclerAdapter;
import com.ralneno.rentinga.base.adapter.SimpleViewHolder;
import com.ralneno.rentinga.model.MJRoomListModel;

/**
 * 楼层左边的适配器
 */

public class MJFloorLeftAdapter extends SimpleRecyclerAdapter<MJRoomListModel> {

    /**
     * Starts at 0, so the first call clears item 0 before marking the chosen one.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<MJRoomListModel> onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mj_item_floor_left_layout, parent, false), this);
    }

    public void setSelectedPosition(int position) {
        // The old row is cleared before the new one is set, so selecting the current position
        // again still ends with it selected.
        mListData.get(mSelectedPosition).isSelected=false;
        notifyItemChanged(mSelectedPosition);

        mListData.get(position).isSelected=true;
        notifyItemChanged(position);
        mSelectedPosition = position;
    }

}
