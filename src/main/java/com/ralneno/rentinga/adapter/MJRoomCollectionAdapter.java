/*
 * Shows saved rooms as cards with an image, a title, a layout line and a price. The image loads
 * through GlideUtils, which is also given a drawable resource. The title is the room number plus
 * "室", the line is the layout plus "/朝" and the facing, and the price gets a "¥ " prefix.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.List;

public class MJRoomCollectionAdapter extends BaseQuickAdapter<MJRoomDetailsModel, BaseViewHolder> {

    public MJRoomCollectionAdapter(int layoutResId, List<MJRoomDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJRoomDetailsModel model) {
        GlideUtils.getInstance().load(mContext, model.getLogoUrl(), helper.getView(R.id.ivImage), R.mipmap.mj_mojo_image_is_null_bg);
        helper.setText(R.id.tvTitle, model.getRoomNum() + "室");
        helper.setText(R.id.tvDesc, model.getRoomLayout() + "/朝" + model.getRoomFace());
        helper.setText(R.id.tvPrice, "¥ " + model.getRoomPrice());
    }
}
