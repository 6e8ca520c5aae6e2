/*
 * Binds one floor entry to a list row: the layer text fills a single TextView, styled by the
 * model's selection flag.
 */
package com.ralneno.rentinga.base.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJRoomListModel;

public class LeftViewHolder extends SimpleViewHolder<MJRoomListModel> {

    private TextView tvName;

    public LeftViewHolder(View itemView, SimpleRecyclerAdapter<MJRoomListModel> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tvFloor);
    }

    @Override
    protected void refreshView(MJRoomListModel data) {
        tvName.setText(data.getLayer());
        // Each branch sets both color and background, so a recycled row that was selected before
        // drops its highlight; background resource 0 removes it.
        if (data.isSelected) {
            tvName.setBackgroundResource(R.drawable.mj_v_r13_d8af67_bg);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_white));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvName.setBackgroundResource(0);
        }
    }
}
