/*
 * Right-hand list of the house listing, with two row kinds chosen by each item's own viewType. It
 * also tracks a single selection: setSelectedPosition clears the previously selected item, marks
 * the new one and refreshes only those two rows.
 */
package com.ralneno.rentinga.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.adapter.ItemType;
import com.ralneno.rentinga.base.adapter.RightBigSortViewHolder;
import com.ralneno.rentinga.base.adapter.RightSmallSortViewHolder;
import com.ralneno.rentinga.base.adapter.SimpleRecyclerAdapter;
import com.ralneno.rentinga.base.adapter.SimpleViewHolder;
import com.ralneno.rentinga.model.MJRoomItemModel;

/**
 * 房源列表右边适配器
 */
public class MJHouseRightAdapter extends SimpleRecyclerAdapter<MJRoomItemModel> {

    /**
     * Index of the currently selected item; it starts at 0 and is changed only by
     * setSelectedPosition.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<MJRoomItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.BIG_SORT) {
            return new RightBigSortViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_item_right_big_sort, parent, false), this);
        } else {
            return new RightSmallSortViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_item_right_small_sort, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's stored viewType. ItemType.BIG_SORT builds a big-sort holder, and any
        // other value builds a small-sort holder.
        return mListData.get(position).viewType;
    }

    public void setSelectedPosition(int position) {
        // If the list has shrunk since the last selection, the stored index is reset to 0. The
        // list must still be non-empty and position must be in range, or get throws.
        if (mSelectedPosition >= mListData.size()) {
            this.mSelectedPosition = 0;
        }
        mListData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);

        mListData.get(position).isSelected = true;
        notifyItemChanged(position);
        this.mSelectedPosition = position;
    }
}
