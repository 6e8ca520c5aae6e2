package com.ralneno.rentinga.base.mvp;

/**
 * Holds the attached view; mView is null once detached, which callbacks check.
 */
public class XPresenter<V> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V v) {
        mView = v;
    }

    @Override
    public void detachView(V v) {
        mView = null;
    }
}
