/*
 * Binds account-info rows, each a name and content pair, and styles each row by matching its name
 * against string resources. The cancellation-password row gets a visible divider. The user-name
 * and phone rows hide the trailing icon. The phone row shows its number with the middle four
 * digits masked.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJActInfoManageModel;

import java.util.List;

/**
 * 账户信息适配器
 */
public class MJAccountInfoManageAdapter extends BaseQuickAdapter<MJActInfoManageModel, BaseViewHolder> {
    public MJAccountInfoManageAdapter(int layoutResId, List<MJActInfoManageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJActInfoManageModel item) {
        View lineView = helper.getView(R.id.lineView);
        // Only the row whose name equals the cancellation-password string shows lineView; every
        // other row hides it, which also resets recycled views.
        if (item.getName().equals(mContext.getString(R.string.text_cancellation_pwd))) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvName, item.getName());
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // tvContent is made visible in both branches; only the icon's visibility differs.
        if (item.getName().equals(mContext.getString(R.string.text_user_name)) || item.getName().equals(mContext.getString(R.string.text_phone))) {
            ivIcon.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
        }
        if (item.getName().equals(mContext.getString(R.string.text_phone))) {
            if (!TextUtils.isEmpty(item.getContent())) {
                // 隐藏手机号中间四位
                String content = item.getContent();
                // Keeps the first three characters and everything from index seven on, so
                // 12345678901 becomes 123****8901.
                tvContent.setText(content.substring(0, 3) + "****" + content.substring(7));
            } else {
                tvContent.setText(item.getContent());
            }
        } else {
            tvContent.setText(item.getContent());
        }


    }
}
