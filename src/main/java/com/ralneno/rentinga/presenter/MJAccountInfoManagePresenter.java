/*
 * Builds the rows for an account-info screen. getList makes one model per entry of labelResIds, in
 * array order, and gives each model only a name, read from string resources through the
 * application context.
 */
package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.model.MJActInfoManageModel;
import com.ralneno.rentinga.ui.activity.MJAccountInfoManageActivity;

import java.util.ArrayList;
import java.util.List;

public class MJAccountInfoManagePresenter extends BasePresenter<MJAccountInfoManageActivity> {


    /**
     * The order of ids here is the order of the rows; with four ids, getList returns four models.
     */
    private Integer[] labelResIds = {R.string.text_user_name, R.string.text_phone, R.string.text_login_pwd, R.string.text_cancellation_pwd};

    public List<MJActInfoManageModel> getList() {
        List<MJActInfoManageModel> list = new ArrayList<>();
        int length = labelResIds.length;
        for (int i = 0; i < length; i++) {
            MJActInfoManageModel model = new MJActInfoManageModel();
            model.setName(MyApplication.getAppContext().getString(labelResIds[i]));
            list.add(model);
        }
        return list;
    }
}
