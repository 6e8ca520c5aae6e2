/*
 * Lists cancellation reasons with a check image each, where choosing the last reason opens a text
 * field and brings up the keyboard. updateSelectedStatus sets the selection by name and rebinds
 * all rows. convert then decides for each row whether to show the field and the divider, and which
 * check image to use.
 */
package com.ralneno.rentinga.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJCancellationReasonsModel;
import com.ralneno.rentinga.utils.InputMethodUtils;

import java.util.List;

public class MJReasonsListAdapter extends BaseQuickAdapter<MJCancellationReasonsModel, BaseViewHolder> {
    public MJReasonsListAdapter(int layoutResId, List<MJCancellationReasonsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJCancellationReasonsModel model) {
        helper.setText(R.id.tvName, model.getName());
        View lineView = helper.getView(R.id.lineView);
        EditText editOther = helper.getView(R.id.editOther);
        // The field appears only when this row is the last in the data and is selected, so the
        // last reason is taken as the free-text one. mContext is cast to Activity to show the
        // keyboard, so the list must sit in an Activity context.
        if (helper.getAdapterPosition() == getData().size() - 1 && model.isSelect()) {
            lineView.setVisibility(View.GONE);
            editOther.setVisibility(View.VISIBLE);

            editOther.setFocusable(true);
            editOther.requestFocus();
            InputMethodUtils.showInputMethod((Activity) mContext);
        } else {
            lineView.setVisibility(View.VISIBLE);
            editOther.setVisibility(View.GONE);
            // Rows that are not the last, or not selected, hide the field and make it unfocusable,
            // so the request below does not give it focus.
            editOther.setFocusable(false);
            editOther.requestFocus();
        }

        ImageView ivSelectImage = helper.getView(R.id.ivSelectImage);
        if (model.isSelect()) {
            ivSelectImage.setImageResource(R.mipmap.mj_yellow_selected_icon);
        } else {
            ivSelectImage.setImageResource(R.mipmap.mj_yellow_no_selected_icon);
        }
    }

    public void updateSelectedStatus(MJCancellationReasonsModel model) {
        int countNumber = getData().size();
        for (int i = 0; i < countNumber; i++) {
            getData().get(i).setSelect(getData().get(i).getName().equals(model.getName()));
        }

        notifyDataSetChanged();
    }

    /**
     * Makes the given view focusable and asks for focus, so a caller can move focus to a view of
     * its choice.
     */
    public void setDefaultFocus(View view) {
        view.setFocusable(true);
        view.requestFocus();
    }
}
