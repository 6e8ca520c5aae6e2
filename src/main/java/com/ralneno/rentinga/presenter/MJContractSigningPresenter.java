/*
 * Adds no members of its own; it only binds BasePresenter to the complete-payment fragment type.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.signUpShepFragment.MJCompletePaymentFragment;

public class MJContractSigningPresenter extends BasePresenter<MJCompletePaymentFragment> {

}
