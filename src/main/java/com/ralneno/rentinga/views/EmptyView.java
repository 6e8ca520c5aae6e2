/*
 * Builds an empty-state panel by inflating a layout into this RelativeLayout, then keeps the icon
 * and prompt text views so callers can change them later. The constructor must run first, because
 * every setter uses the fields it fills. A click on the prompt is forwarded to an
 * OnPromptListener, and setContentMarginTop moves the prompt's parent container.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralneno.rentinga.R;

/**
 * 空状态嵌入view
 */
public class EmptyView extends RelativeLayout {
    private ImageView iconImg;
    private TextView txtTv;

    public EmptyView(Context context, String prompt, int bgResId, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which lets the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.mj_empty_layout, this);
        iconImg = findViewById(R.id.iconImg);
        txtTv = findViewById(R.id.txtTv);
        iconImg.setImageResource(bgResId);
        txtTv.setText(prompt);
    }

    public ImageView getIconImg() {
        return iconImg;
    }

    public TextView getTxtTv() {
        return txtTv;
    }

    /**
     * 设置icon
     *
     * @param bgResId
     */
    public void setIcon(int bgResId) {
        iconImg.setImageResource(bgResId);
    }

    /**
     * 设置空状态提示文字
     *
     * @param prompt
     */
    public void setPrompt(String prompt) {
        txtTv.setText(prompt);
    }

    public void setOnClickPrompt(final OnPromptListener listener) {
        //避免空指针
        if(listener==null) {
            return;
        }

        txtTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    /**
     * 设置空状态提示文字顶部间距
     * @param topMargin
     */
    public void setContentMarginTop(int topMargin){
        // Requires the prompt's parent to be a LinearLayout whose own params are this
        // RelativeLayout's LayoutParams; any other structure makes the casts fail.
        LayoutParams params = (LayoutParams) ((LinearLayout)txtTv.getParent()).getLayoutParams();
        // Setting the changed params back on the container asks for a new layout, so the new
        // margin takes effect.
        params.topMargin = topMargin;
        ((LinearLayout)txtTv.getParent()).setLayoutParams(params);
    }

    public interface OnPromptListener {
        void onClick(View view);
    }


}
