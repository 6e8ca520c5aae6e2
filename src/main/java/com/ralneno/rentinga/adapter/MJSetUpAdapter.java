/*
 * Lists settings entries by name, with a divider shown only at certain positions and a value text
 * shown only for two entries. Both rules are fixed in convert, so reordering the entries changes
 * where the dividers fall.
 */
package com.ralneno.rentinga.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJSetModel;

import java.util.List;

public class MJSetUpAdapter extends BaseQuickAdapter<MJSetModel, BaseViewHolder> {

    public MJSetUpAdapter(int layoutResId, List<MJSetModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJSetModel model) {
        helper.setText(R.id.tvName, model.getName());
        View lineView = helper.getView(R.id.lineView);
        // Only positions 4 and 6 show the divider; all other positions hide it.
        if (helper.getAdapterPosition() == 4 || helper.getAdapterPosition() == 6) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }

        TextView tvContent = helper.getView(R.id.tvContent);
        // Only the "当前版本" (current version) and "清除缓存" (clear cache) entries show their content;
        // all other entries hide the value text.
        if (model.getName().equals("当前版本") || model.getName().equals("清除缓存")) {
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvContent, model.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }
}
