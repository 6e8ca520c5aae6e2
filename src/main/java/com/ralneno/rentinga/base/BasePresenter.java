/*
 * A generic presenter base that passes attachView and detachView straight through to XPresenter
 * and adds nothing.
 */
package com.ralneno.rentinga.base;

import com.ralneno.rentinga.base.mvp.XPresenter;

public class BasePresenter<V> extends XPresenter<V> {
    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    @Override
    public void detachView(V view) {
        super.detachView(view);
    }
}
