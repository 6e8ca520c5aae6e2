/*
 * Keeps the last bound item so that its click listener, set once in the constructor, reports that
 * item together with the current adapter position.
 */
package com.ralneno.rentinga.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for SimpleRecyclerAdapter: draws its item and passes item clicks to the adapter's listener.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private T mData;

    public SimpleViewHolder(View itemView, final SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // NO_POSITION means the holder has no current adapter position, for example while
                // its item is being removed; such clicks are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemClickListener().onItemClick(mData, position);
                }
            }
        });
    }

    void bind(T data) {
        mData = data;
        refreshView(data);
    }

    protected abstract void refreshView(T data);

    protected Context getContext() {
        return itemView.getContext();
    }
}
