/*
 * Binds holders from mListData by position and stores one item-click listener, which each
 * SimpleViewHolder looks up when it is clicked.
 */
package com.ralneno.rentinga.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list; each holder draws its item and reports clicks.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    protected List<T> mListData = new ArrayList<>();

    private OnItemClickListener<T> mOnItemClickListener;

    public void setListData(List<T> list) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        mListData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Package-private so that holders read the listener at click time; a listener set after
     * binding still gets the clicks.
     */
    OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.bind(mListData.get(position));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
