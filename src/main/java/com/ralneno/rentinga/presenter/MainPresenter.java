/*
 * Presenter for MainTabActivity, adding nothing beyond what BasePresenter provides.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.MainTabActivity;
import com.ralneno.rentinga.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainTabActivity> {

}
