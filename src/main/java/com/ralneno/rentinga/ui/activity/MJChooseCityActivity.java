/*
 * Lets the user pick a city from a label list and hands the choice to application-wide settings
 * when the screen closes. initView shows the application's current city, and initData asks the
 * presenter to load the selectable cities, which it can place through getLabelsView. The change
 * listener records each selection in the fields below. finish reads those fields and, only after
 * more than one change event, stores the city and coordinates in MyApplication and posts a switch
 * event on the default EventBus.
 */
package com.ralneno.rentinga.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJOpeningTheCityModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJChooseCityPresenter;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择客户所在城市
 */
public class MJChooseCityActivity extends BaseActivity<MJChooseCityPresenter> {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.labels)
    LabelsView labelsView;
    /**
     * Counts change events whose city name is non-empty, both selections and deselections; finish
     * compares it with 1 and resets it after committing.
     */
    private int switchNumber = 0;
    private String selectCity;
    /**
     * These start at 0 and keep the last selected coordinates; a deselection clears neither them
     * nor selectCity.
     */
    private double selectLongitude=0, selectLatitude=0;
    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) this.toolbar;
        simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
        simToolbar.setCusMainTitle(getString(R.string.choose_city));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_choose_city;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        tvCity.setText(MyApplication.getApplication().getThisCity());
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        //标签选择被改变的监听
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Each label's data is cast to the city model, so the list must be filled with
                // such models.
                MJOpeningTheCityModel model = (MJOpeningTheCityModel) data;
                if(!TextUtils.isEmpty(model.getName()) ){
                    if (isSelect) {
                        tvCity.setText(model.getName());
                        selectCity=model.getName();
                        selectLongitude=model.getLongtitude();
                        selectLatitude=model.getLatitude();
                    }
                    switchNumber++;
                }
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqGetOpeningTheCityApi();
    }

    public LabelsView getLabelsView() {
        return labelsView;
    }

    @Override
    public void finish() {
        // Example: one event leaves the count at 1, so nothing is saved; a second event makes it
        // 2, so the latest stored city and coordinates are committed, with the coordinates turned
        // into strings.
        if (switchNumber > 1) {
            MyApplication.getApplication().setSwitchCity(true);
            MyApplication.getApplication().setThisCity(selectCity);
            MyApplication.getApplication().setLongitude(String.valueOf(selectLongitude));
            MyApplication.getApplication().setLatitude(String.valueOf(selectLatitude));
            MJOpeningTheCityModel model=new MJOpeningTheCityModel();
            model.setLongtitude(selectLongitude);
            model.setLatitude(selectLatitude);
            EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_SWITCH_CITIES_SUCCESS, model));
            switchNumber = 0;
        }
        super.finish();
    }
}
