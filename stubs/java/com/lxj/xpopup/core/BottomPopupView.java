// Stand-in for com.lxj.xpopup (XPopup): a popup at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        // No drag-to-dismiss here, unlike XPopup's bottom popup.
        content.gravity = Gravity.BOTTOM;
    }
}
