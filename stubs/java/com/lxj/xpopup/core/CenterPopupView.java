// Stand-in for com.lxj.xpopup (XPopup): a popup in the middle of the window (BasePopupView's own placing).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
