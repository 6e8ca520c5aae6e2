/*
 * View contract supplying a layout resource id and a setup hook.
 */
package com.ralneno.rentinga.base.mvp;

public interface IView {

    int getLayoutId();

    void initView();

}
