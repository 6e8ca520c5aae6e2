/*
 * Toggles between the two identity options on the selection screen by restyling both text views
 * and setting the activity's two selection flags.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.ui.activity.studentCertification.MJIdentitySelectionActivity;

public class MJIdentitySelectionPresenter extends BasePresenter<MJIdentitySelectionActivity> {

    /**
     * 选中身份或未选中身份
     * @param type 1 内地身份, 其他 非内地身份
     */
    public void select(int type){
        // Type 1 selects mainland, and any other value selects non-mainland. After each call
        // exactly one flag is true and exactly one view has the highlight.
        if(type == 1){
            mView.getTvMainland().setTextColor(mView.getResources().getColor(R.color.color_f5c146));
            mView.getTvMainland().setBackgroundResource(R.drawable.mj_r4_fcf4e9_bg);

            mView.getTvNonContinental().setTextColor(mView.getResources().getColor(R.color.color_5f5f5f));
            mView.getTvNonContinental().setBackgroundResource(R.drawable.mj_r4_efefef_bg);

            mView.isMainlandSelect = true;
            mView.isNonContinentalSelect = false;

        }else{
            mView.getTvNonContinental().setTextColor(mView.getResources().getColor(R.color.color_f5c146));
            mView.getTvNonContinental().setBackgroundResource(R.drawable.mj_r4_fcf4e9_bg);

            mView.getTvMainland().setTextColor(mView.getResources().getColor(R.color.color_5f5f5f));
            mView.getTvMainland().setBackgroundResource(R.drawable.mj_r4_efefef_bg);

            mView.isMainlandSelect = false;
            mView.isNonContinentalSelect = true;

        }
    }

}
