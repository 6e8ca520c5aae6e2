/*
 * Presenter contract that binds to and releases a view of type V.
 */
package com.ralneno.rentinga.base.mvp;

public interface IPresenter<V> {

    void attachView(V view);

    void detachView(V view);
}
