/*
 * attachView stores the view and detachView clears it, whatever view argument is passed.
 */
package com.ralneno.rentinga.base.mvp;

/**
 * Holds the attached view; mView is null once detached, which callbacks check.
 */
public class XPresenter<V> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView(V view) {
        mView = null;
    }
}
