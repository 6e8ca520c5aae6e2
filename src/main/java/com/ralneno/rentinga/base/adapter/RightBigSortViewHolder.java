/*
 * Binds a header row whose only text is a label built from the model's layer value.
 */
package com.ralneno.rentinga.base.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJRoomItemModel;

public class RightBigSortViewHolder extends SimpleViewHolder<MJRoomItemModel> {
    TextView tv_title_whole;

    public RightBigSortViewHolder(View itemView, SimpleRecyclerAdapter<MJRoomItemModel> adapter) {
        super(itemView, adapter);
        tv_title_whole = itemView.findViewById(R.id.tv_title_whole);
    }

    @Override
    protected void refreshView(MJRoomItemModel data) {
        // For layer 3 the label reads "L3/可租".
        tv_title_whole.setText("L" + data.layer + "/可租");
    }
}
