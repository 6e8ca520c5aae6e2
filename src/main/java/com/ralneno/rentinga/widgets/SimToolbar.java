/*
 * Toolbar that lays its own content, with left, center and right slots, over the standard Toolbar.
 * The constructor inflates toolbar_content and adds it as a child; onFinishInflate then finds the
 * slot views by id. The getters and setters therefore need onFinishInflate to have run. Each side
 * slot holds a text and an image, and the setters show one while making the other invisible. The
 * bottom line and the whole-bar background can be styled, and setSystemToolbar hides the custom
 * content.
 */
package com.ralneno.rentinga.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralneno.rentinga.R;

/**
 * 通用的Toolbar
 */
public class SimToolbar extends Toolbar {

    private RelativeLayout leftRl, rightRl, re_all_bg, cenRl;
    private TextView leftTv, centerTv, rightTv;
    private ImageView leftImg, rightImg;
    private View contentView;
    private View bottomLine;

    public SimToolbar(Context context) {
        this(context, null);
    }

    public SimToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Zero insets let the custom content span the full width instead of being shifted by the
        // Toolbar's default start and end insets.
        setContentInsetStartWithNavigation(0);
        setContentInsetEndWithActions(0);
        re_all_bg = findViewById(R.id.re_all_bg);
        leftTv = findViewById(R.id.title_bar_back);
        centerTv = findViewById(R.id.title_bar_title);
        rightTv = findViewById(R.id.title_bar_menu);
        leftImg = findViewById(R.id.img_bar_back);
        rightImg = findViewById(R.id.img_bar_menu);
        leftRl = findViewById(R.id.toolbar_leftRl);
        rightRl = findViewById(R.id.toolbar_rightRl);
        cenRl = findViewById(R.id.toolbar_cenRl);
        bottomLine = findViewById(R.id.bottomLine);
        initListener();
    }

    private void initView() {
        // Inflated without a parent, so the LayoutParams below set its size: full width, wrapped
        // height, centered horizontally.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_content, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        addView(contentView, layoutParams);
    }

    /**
     * 获取自定义ToolBar的中间TITLE
     */
    public TextView getCusCenterTv() {
        // Each getter returns its field or null. Null means onFinishInflate has not run yet or the
        // id is missing from the layout.
        if (centerTv != null) {
            return centerTv;
        }

        return null;
    }

    /**
     * 获取自定义ToolBar的左IMG
     */
    public ImageView getCusLeftImg() {
        if (leftImg != null) {
            return leftImg;
        }

        return null;
    }

    /**
     * 获取自定义ToolBarLeftRl
     */
    public RelativeLayout getCusLeftRl() {
        if (leftRl != null) {
            return leftRl;
        }

        return null;
    }

    /**
     * 获取自定义ToolBar左TV
     */
    public TextView getCusLeftTv() {
        if (leftTv != null) {
            return leftTv;
        }

        return null;
    }

    /**
     * 获取自定义ToolBar的右IMG
     */
    public ImageView getCusRightImg() {
        if (rightImg != null) {
            return rightImg;
        }

        return null;
    }

    /**
     * 获取自定义ToolBarRightRl
     */
    public RelativeLayout getCusRightRl() {
        if (rightRl != null) {
            return rightRl;
        }

        return null;
    }

    /**
     * 获取自定义ToolBarCenRl
     */
    public RelativeLayout getCusCenRl() {
        if (cenRl != null) {
            return cenRl;
        }

        return null;
    }

    /**
     * 获取自定义ToolBar右TV
     */
    public TextView getCusRightTv() {
        if (rightTv != null) {
            return rightTv;
        }

        return null;
    }

    /**
     * 获取自定义ToolBar底部的线
     */
    public View getBottomLine() {
        if (bottomLine != null) {
            return bottomLine;
        }

        return null;
    }

    /**
     * 使用系统的Toolbar
     */
    public void setSystemToolbar() {
        // Hides the custom content, leaving only what the standard Toolbar draws; the getters
        // still return the hidden views.
        contentView.setVisibility(View.GONE);
    }

    /**
     * @return contentView
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 针对官方的toolbar，定制背颜色
     */
    public void setCusBgColor(int color) {
        // Setting a background color or resource also hides the bottom line;
        // setGoneBottomLine(true) shows it again.
        bottomLine.setVisibility(GONE);
        contentView.setBackgroundColor(color);
    }

    /**
     * 针对官方的toolbar，定制背景图
     */
    public void setCusBgResId(int bgSrcId) {
        bottomLine.setVisibility(GONE);
        contentView.setBackgroundResource(bgSrcId);
    }

    /**
     * 是否显示底部线
     */
    public void setGoneBottomLine(boolean visible) {
        // true shows the bottom line, and false removes it from the layout.
        if (visible) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    /**
     * 针对官方的toolbar，定制标题内容
     */
    public void setCusMainTitle(CharSequence title) {
        centerTv.setText(title);
    }

    /**
     * Takes a drawable resource id and applies it to the re_all_bg container.
     */
    public void setAllBackgroundColor(int resId) {
        re_all_bg.setBackgroundResource(resId);
    }

    public void setAllBackgroundColor(Drawable background) {
        re_all_bg.setBackground(background);
    }


    /**
     * 针对官方的toolbar，定制标题字体颜色
     */
    public void setCusMainTitleColor(int color) {
        centerTv.setTextColor(color);
    }

    /**
     * 针对官方的toolbar，定制左边TV
     */
    public void setCusLeftText(CharSequence title) {
        // Left text makes the left image INVISIBLE, so the image still takes its space;
        // setCusLeftImg does the reverse.
        leftTv.setText(title);
        leftRl.setVisibility(VISIBLE);
        leftTv.setVisibility(VISIBLE);
        leftImg.setVisibility(INVISIBLE);
    }

    /**
     * 针对官方的toolbar，定制左边TV颜色
     */
    public void setCusLeftTextColor(int color) {
        leftTv.setTextColor(color);
    }

    /**
     * 针对官方的toolbar，定制右边TV内容
     */
    public void setCusRightText(CharSequence title) {
        // Works like the left side: the text is shown and the image becomes invisible but keeps
        // its space.
        rightTv.setText(title);
        rightRl.setVisibility(VISIBLE);
        rightTv.setVisibility(VISIBLE);
        rightImg.setVisibility(INVISIBLE);
    }

    public void setCusLeftImg(int src) {
        leftImg.setImageResource(src);
        leftRl.setVisibility(VISIBLE);
        leftImg.setVisibility(VISIBLE);
        leftTv.setVisibility(INVISIBLE);
    }

    public void setCusRightImg(int src) {
        rightImg.setImageResource(src);
        rightRl.setVisibility(VISIBLE);
        rightImg.setVisibility(VISIBLE);
        rightTv.setVisibility(INVISIBLE);
    }

    /**
     * 针对官方的toolbar，定制右边TV颜色
     */
    public void setCusRightTextColor(int color) {
        rightTv.setTextColor(color);
    }

    /**
     * 针对官方的toolbar，定制右边TV字体大小
     */
    public void setCusRightTextSize(int sp) {
        // TextView.setTextSize(float) uses sp by default, so the value is read as sp.
        rightTv.setTextSize(sp);
    }

    /**
     * 设置自定义ToolBar左边图标监听及图标样式
     */
    public void setCusLeftRlListener(int src, OnClickListener listener) {
        // Shows the left slot and image, then sets the icon and listener; the left text keeps
        // whatever visibility it had.
        setCusLeftRlVisible(true);
        leftImg.setImageResource(src);
        leftRl.setOnClickListener(listener);
    }

    /**
     * 设置自定义ToolBar有右边图标监听及图标样式
     */
    public void setCusRightRlListener(int src, OnClickListener listener) {
        setCusRightRlVisible(true);
        rightImg.setImageResource(src);
        rightRl.setOnClickListener(listener);
    }


    /**
     * 设置自定义ToolBar左边RL是否显示
     */
    public void setCusLeftRlVisible(boolean isVisible) {
        // Hiding keeps leftRl's space (INVISIBLE) but removes leftImg from the layout (GONE).
        // Showing leaves the left text's visibility unchanged.
        if (isVisible) {
            leftRl.setVisibility(VISIBLE);
            leftImg.setVisibility(VISIBLE);
        } else {
            leftRl.setVisibility(View.INVISIBLE);
            leftImg.setVisibility(GONE);
        }
    }

    /**
     * 设置自定义ToolBar右边RL是否显示
     */
    public void setCusRightRlVisible(boolean isVisible) {
        // Only the container changes here; the right image and text keep their own visibility.
        if (isVisible) {
            rightRl.setVisibility(VISIBLE);
        } else {
            rightRl.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {
    }

    public void hideSoftInput() {
        // Asks the input method manager to hide any soft keyboard open for this view's window.
        InputMethodManager imm =
                (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getContext() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
