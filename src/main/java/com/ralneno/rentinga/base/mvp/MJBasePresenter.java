/*
 * Base presenter for activity views, adding a helper that gives a view focus.
 */
package com.ralneno.rentinga.base.mvp;

import android.view.View;

import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.base.BasePresenter;

public abstract class MJBasePresenter<V extends BaseActivity> extends BasePresenter<V> {

    public void setDefaultFocus(View view) {
        // Focusable is set first because requestFocus does nothing on a non-focusable view.
        view.setFocusable(true);
        view.requestFocus();
    }
}
