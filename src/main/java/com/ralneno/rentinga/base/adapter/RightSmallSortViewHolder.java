/*
 * Binds one room row: price, orientation, area and room count fill four text views, and a check
 * image follows the model's selection flag.
 */
package com.ralneno.rentinga.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJRoomItemModel;

public class RightSmallSortViewHolder extends SimpleViewHolder<MJRoomItemModel> {

    private TextView tvPrice;

    private TextView tvAttribute;

    private TextView tvArea;

    private TextView tvNumber;

    private ImageView ivSelect;

    private TextView tvType;

    public RightSmallSortViewHolder(View itemView, SimpleRecyclerAdapter<MJRoomItemModel> adapter) {
        super(itemView, adapter);
        ivSelect = itemView.findViewById(R.id.ivSelect);
        tvPrice = itemView.findViewById(R.id.tvPrice);
        tvAttribute = itemView.findViewById(R.id.tvAttribute);
        tvArea = itemView.findViewById(R.id.tvArea);
        tvNumber = itemView.findViewById(R.id.tvRoomNum);
    }

    @Override
    protected void refreshView(MJRoomItemModel data) {
        // The price is cast to int before formatting, dropping any fraction, so 1999.9 shows as "¥
        // 1999元/月".
        tvPrice.setText("¥ " + ((int) data.getRoomPrice()) + "元/月");
        tvAttribute.setText("朝" + data.getRoomFace());
        tvArea.setText(data.getRoomSpace() + "㎡");
        tvNumber.setText(data.getRoomNum() + "室");
        if (data.isSelected) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the selection changes.
            ivSelect.setVisibility(View.INVISIBLE);
        }
    }
}
