/*
 * Draws one personal info row: a name, an arrow icon and a content value. When the content is
 * empty it shows a grey placeholder chosen by the item's id type; otherwise it shows the content
 * in dark text and masks the phone number. MJPersonalInfoAdapter creates and fills these rows for
 * each group.
 */
package com.ralneno.rentinga.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJInfoItemModel;
import com.ralneno.rentinga.model.MJPersonInfoType;

import java.util.List;

public class MJPersonalInfoItemAdapter extends BaseQuickAdapter<MJInfoItemModel, BaseViewHolder> {

    public MJPersonalInfoItemAdapter(int layoutResId, List<MJInfoItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJInfoItemModel model) {
        helper.setText(R.id.tvName, model.getName());
        // The phone row is found by comparing the name with the phone_text string resource. Its
        // icon is made INVISIBLE rather than GONE, so the icon keeps its space and the row layout
        // does not shift.
        if (model.getName().equals(mContext.getString(R.string.phone_text))) {
            helper.getView(R.id.rightIcon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.rightIcon).setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(model.getContent())) {
            helper.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.color_999999));
            // Both binding types show "未绑定" (not bound), the credentials type "未上传" (not
            // uploaded), and the two certification types "未认证" (not certified). Any other id shows
            // "未填写" (not filled in).
            switch (model.getId()) {
                case MJPersonInfoType.WeChatBinding:
                case MJPersonInfoType.zfbBinding:
                    helper.setText(R.id.tvContent, "未绑定");
                    break;
                case MJPersonInfoType.credentialsInfo:
                    helper.setText(R.id.tvContent, "未上传");
                    break;
                case MJPersonInfoType.corporateCertification:
                case MJPersonInfoType.academicAccreditation:
                    helper.setText(R.id.tvContent, "未认证");
                    break;
                default:
                    helper.setText(R.id.tvContent, "未填写");
                    break;
            }
        } else {
            helper.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.color_333333));
            // Masking keys on the literal name "手机号", not on the string resource used for the icon
            // above, so the two checks match the same row only when that resource holds the same
            // text.
            if (model.getName().equals("手机号")) {
                // mask the middle digits of the phone number
                // Content must be at least 7 characters for substring(7). For example,
                // "13800001234" is shown as "138****1234".
                helper.setText(R.id.tvContent, model.getContent().substring(0, 3) + "****" + model.getContent().substring(7));

            } else {
                helper.setText(R.id.tvContent, model.getContent());
            }

        }
    }
}
