// Stand-in for com.lxj.xpopup (XPopup): a popup that opens below the Builder's atView, shading only the part under it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.TOP;
        View anchor = popupInfo.atView;
        int[] at = new int[2], root = new int[2];
        anchor.getLocationInWindow(at);
        anchor.getRootView().findViewById(android.R.id.content).getLocationInWindow(root);
        layer.topMargin = at[1] + anchor.getHeight() - root[1];
    }
}
