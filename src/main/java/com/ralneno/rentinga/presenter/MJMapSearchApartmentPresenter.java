/*
 * Presenter for the map apartment search screen; it adds nothing beyond what BasePresenter
 * provides.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.ui.activity.MJMapSearchApartmentActivity;

public class MJMapSearchApartmentPresenter extends BasePresenter<MJMapSearchApartmentActivity> {
}
