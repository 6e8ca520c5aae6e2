/*
 * Binds room-type cards with a title and an image loaded through GlideUtils. Each card is sized to
 * five eighths of the screen width.
 */
package com.ralneno.rentinga.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.ScreenUtil;

import java.util.List;

public class MJOnRentRoomTypeAdapter extends BaseQuickAdapter<MJOnRentRoomTypeModel, BaseViewHolder> {

    public MJOnRentRoomTypeAdapter(int layoutResId, @Nullable List<MJOnRentRoomTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJOnRentRoomTypeModel item) {
        RelativeLayout lineWidth = helper.getView(R.id.lineWidth);
        // The width is screen/2 + screen/8, with integer division on each part. For example, a
        // 1080 px screen gives 540 + 135 = 675 px.
        lineWidth.getLayoutParams().width = (ScreenUtil.getInstance().getScreenWidth(mContext) / 2) + (ScreenUtil.getInstance().getScreenWidth(mContext) / 8);
        helper.setText(R.id.tvTitle, item.getSelectName());
        GlideUtils.getInstance().load(mContext, item.getUrl(), helper.getView(R.id.ivImage), R.mipmap.mj_mojo_image_is_null_bg);
    }
}
