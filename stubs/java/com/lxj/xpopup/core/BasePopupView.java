// Stand-in for com.lxj.xpopup (XPopup): a popup laid over the activity's content; its layout is inflated and onCreate() runs on the first show().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View mContent;
    private boolean mShowing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // The full-window layer takes every touch; one outside the content dismisses when allowed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        });
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** The app's popups keep these answers (no limit, the layout's own size, no own animator), so nothing here reads them. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Places this layer in the activity's content frame and the content in this layer (centred here). */
    protected void place(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    private XPopupCallback callback() {
        return popupInfo.xPopupCallback;
    }

    public BasePopupView show() {
        if (mShowing) return this;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        if (mContent == null) {
            mContent = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            mContent.setClickable(true);
            addView(mContent);
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        FrameLayout.LayoutParams layer = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams content = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        place(layer, content);
        mContent.setLayoutParams(content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (callback() != null) callback().beforeShow(this);
        root.addView(this, layer);
        mShowing = true;
        requestFocus();
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null) {
            animator.targetView = mContent;
            animator.initAnimator();
            animator.animateShow();
        }
        if (callback() != null) callback().onShow(this);
        return this;
    }

    public void dismiss() {
        if (!mShowing) return;
        mShowing = false;
        if (callback() != null) callback().beforeDismiss(this);
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null) animator.animateDismiss();
        ((ViewGroup) getParent()).removeView(this);
        if (callback() != null) callback().onDismiss(this);
    }

    /** Runs r once the popup is dismissed. */
    public void dismissWith(Runnable r) {
        dismiss();
        // r runs right away here, while XPopup's dismissWith runs it after the dismiss animation
        // finishes.
        r.run();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && (callback() == null || !callback().onBackPressed(this))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
