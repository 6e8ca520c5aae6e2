/*
 * Requests the list of open cities through the shared city handle and, on a success status, fills
 * the activity's labels view with the city names. It then preselects the label that matches the
 * application's current city. The view is reached through mView from BasePresenter, so
 * reqGetOpeningTheCityApi has to run while the activity is attached.
 */
package com.ralneno.rentinga.presenter;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJOpeningTheCityModel;
import com.ralneno.rentinga.net.interfaceHandle.MJOpeningTheCityHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.activity.MJChooseCityActivity;

import java.util.List;

public class MJChooseCityPresenter extends BasePresenter<MJChooseCityActivity> {

    public void reqGetOpeningTheCityApi() {
        MJOpeningTheCityHandle.getInstance().reqGetOpeningTheCityApi(this,
                new ICommonListener() {
                    @Override
                    public void onResult(int status, String message, Object data) {
                        if (status == HttpRequestCode.SUCCESS) {
                            // The callback's data is untyped, so it is cast here; on success the
                            // handle is relied on to deliver a list of city models.
                            List<MJOpeningTheCityModel> list =  (List<MJOpeningTheCityModel>) data;
                            // A null or empty list leaves the labels unchanged and skips the
                            // selection step.
                            if(list!=null && list.size()>0){
                                mView.getLabelsView().setLabels(list, new LabelsView.LabelTextProvider<MJOpeningTheCityModel>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label,
                                                                     int position,
                                                                     MJOpeningTheCityModel data) {
                                        return data.getName();
                                    }
                                });
                                // thisCity is compared with equals below, so it must be non-null
                                // whenever the list has entries.
                                String thisCity = MyApplication.getApplication().getThisCity();
                                // Linear search by exact name, and the first match wins: if the
                                // current city equals the name at index 2, label 2 is selected and
                                // the callback returns. When no name matches, no label is
                                // selected.
                                for (int i = 0; i < list.size(); i++) {
                                    if (thisCity.equals(list.get(i).getName())) {
                                        mView.getLabelsView().setSelects(i);
                                        return;
                                    }
                                }
                            }
                        }

                    }
                });
    }
}
