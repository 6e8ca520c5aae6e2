// Stand-in for com.lxj.xpopup (XPopup): show/dismiss animation of a popup's content (targetView).
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
