/*
 * Binds feed posts: the poster's avatar and name, the content text, a creation time formatted
 * through DateConvert and ReleaseTime, and a picture. The name comes from either the apartment or
 * the user nickname, depending on the poster's role. The separator line is hidden on the first
 * data row.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJArticleActivityModel;
import com.ralneno.rentinga.utils.DateConvert;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.ReleaseTime;

import java.util.List;

/**
 * 生活
 */
public class MJLifeAdapter extends BaseQuickAdapter<MJArticleActivityModel, BaseViewHolder> {
    public MJLifeAdapter(int layoutResId, @Nullable List<MJArticleActivityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJArticleActivityModel item) {
        View view = helper.getView(R.id.viewLine);
        // The position equal to the header count is the first data row after any headers, and only
        // that row hides viewLine.
        if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        RoundedImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        // Role 10 shows the apartment name and role 100 shows the nickname, both with the same
        // avatar URL. Any other role value sets neither the avatar nor the name.
        if (item.getRole() == 10) {
            GlideUtils.getInstance().load(mContext, item.getAvatarUrl(), ivHead, R.mipmap.mj_mojo_image_is_null_bg);
            tvName.setText(item.getApartmentName());
        } else if (item.getRole() == 100) {
            GlideUtils.getInstance().load(mContext, item.getAvatarUrl(), ivHead, R.mipmap.mj_mojo_image_is_null_bg);
            tvName.setText(item.getNickName());
        }
        tvContent.setText(item.getContent());
        // createTime is a long that is first converted to a Date and then turned into display
        // text.
        tvTime.setText(ReleaseTime.getTimeFormatText(DateConvert.longToDate(item.getCreateTime())));
        GlideUtils.getInstance().load(mContext, item.getLogoUrl(), ivPic, R.mipmap.mj_mojo_image_is_null_bg);
    }
}
