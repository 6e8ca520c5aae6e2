// Stand-in for com.lxj.xpopup (XPopup): the options a Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public PopupAnimator customAnimator;
    public View atView;
    public XPopupCallback xPopupCallback;
}
