/*
 * Bottom-tab item for the pagerbottomtabstrip library: it inflates a layout with an icon and a
 * title, and switches icon and text color between a default look and a checked look. initialize
 * supplies both drawables and the title. setChecked picks the pair to show and stores the state,
 * which the drawable setters read to decide whether to refresh the icon right away. Message counts
 * and badges are ignored.
 */
package com.ralneno.rentinga.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralneno.rentinga.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

public class BottomItemView extends BaseTabItem {

    private final TextView tabTv;
    private ImageView tabImg;

    private boolean mChecked;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * These are color resource ids, not color values, because setChecked resolves them through
     * getResources().getColor. setTextDefaultColor and setTextCheckedColor must also receive
     * resource ids.
     */
    private int mDefaultTextColor = R.color.color_999999;
    private int mCheckedTextColor = R.color.color_ff2149;


    public BottomItemView(Context context) {
        this(context, null);
    }

    public BottomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View itemView = LayoutInflater.from(context).inflate(R.layout.tab_item, this, true);
        tabImg = itemView.findViewById(R.id.tabImg);
        tabTv = itemView.findViewById(R.id.tabTv);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports itself to accessibility services as the library's NormalItemView.
        return NormalItemView.class.getName();
    }

    /**
     * 初始化图标和标题
     *
     * @param drawableId        默认图标
     * @param checkedDrawableId 选中时图标
     * @param title             默认标题
     */
    public void initialize(int drawableId
            , int checkedDrawableId, String title) {
        // initialize does not repaint; the icon and text color first appear on the next setChecked
        // call.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableId);
        tabTv.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            tabImg.setImageDrawable(mCheckedDrawable);
            tabTv.setTextColor(getResources().getColor(mCheckedTextColor));
        } else {
            tabImg.setImageDrawable(mDefaultDrawable);
            tabTv.setTextColor(getResources().getColor(mDefaultTextColor));
        }
        mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public String getTitle() {
        return tabTv.getText().toString();
    }

    /**
     * 设置文字
     */
    @Override
    public void setTitle(String title) {
        tabTv.setText(title);
    }

    /**
     * 设置默认图标
     *
     * @param drawable 图标
     */
    @Override
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;

        // The new default icon appears at once only while the item is unchecked; otherwise it
        // waits for setChecked(false).
        if (!mChecked) {
            tabImg.setImageDrawable(drawable);
        }
    }

    /**
     * 设置选中时图标
     *
     * @param drawable 图标
     */
    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;

        if (mChecked) {
            tabImg.setImageDrawable(drawable);
        }
    }

    /**
     * A new color shows only at the next setChecked call, not immediately.
     */
    public void setTextDefaultColor(int mDefaultTextColor) {
        this.mDefaultTextColor = mDefaultTextColor;
    }

    public void setTextCheckedColor(int mCheckedTextColor) {
        this.mCheckedTextColor = mCheckedTextColor;
    }

}
