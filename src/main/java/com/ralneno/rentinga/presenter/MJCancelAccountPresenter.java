/*
 * Presenter for MJCancelAccountActivity that adds nothing beyond what BasePresenter provides.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.ui.activity.MJCancelAccountActivity;

public class MJCancelAccountPresenter extends BasePresenter<MJCancelAccountActivity> {

}
