/*
 * Drives the viewing-appointment screen: it loads an apartment's details into the view, checks the
 * form and posts a new appointment, and shows a bottom-sheet date-time picker. validationSubmit
 * reads name, sex, time and remarks from the view and only then calls reqCreateAppointmentApi,
 * which adds the logged-in user's id and phone number. The picked time reaches the view through
 * the onClickListenerInterface callback passed to showTimePopup, and the view's getTimeStamp must
 * be above zero before a submit goes out. Each network callback checks mView first, since the view
 * can be gone by the time the reply arrives.
 */
package com.ralneno.rentinga.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJMakeAnAppointmentActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.SpecificDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MJMapAnAppointmentPresenter extends BasePresenter<MJMakeAnAppointmentActivity> {

    /**
     * Requests one apartment's details by appending its id to the endpoint path and hands the data
     * to initApartmentData. On a non-success status only a non-empty server message is shown; an
     * empty message leaves the failure silent.
     */
    public void reqApartmentDetailApi(int apartmentId) {
        if (mView == null) return;
        mView.showProgressDlg("");
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_apartmentDetail_api + apartmentId, this, new MJCallback<ResponseModel<MJApartmentStoreDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                if (mView == null) return;
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.initApartmentData(response.body().data);
                } else if (!TextUtils.isEmpty(response.body().message)) {
                    mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                super.onError(response);
                if (mView == null) return;
                mView.dismissProgressDlg();
            }

            // The progress dialog is closed here rather than in onSuccess, so it goes away once
            // the request ends, whatever the outcome.
            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null) return;
                mView.dismissProgressDlg();
            }
        });
    }

    /**
     * Posts a new appointment as a JSON body built from the form values plus the logged-in user's
     * id and phone number. With no logged-in user the dialog is closed and nothing is sent, and no
     * message is shown. time is the picker's timestamp, which validationSubmit has already checked
     * is above zero.
     */
    public void reqCreateAppointmentApi(int apartmentId, String ApartmentName, String userName, int sex, long time, String contents) {
        if (mView == null) return;
        mView.showProgressDlg("正在提交");
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel == null) {
            mView.dismissProgressDlg();
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("apartmentId", apartmentId);
        paramsMap.put("apartmentName", ApartmentName);
        paramsMap.put("dateTime", time);
        paramsMap.put("phoneNum", userDataModel.getUserInfo().getPhone());
        paramsMap.put("sex", sex);
        // New appointments are always sent with state false.
        paramsMap.put("state", false);
        paramsMap.put("userId", userDataModel.getUserId());
        paramsMap.put("userName", userName);
        paramsMap.put("remarks", contents);
        OkGoUtil.getInstance().post(ApiConfig.mj_create_appointment_list_api, this, new Gson().toJson(paramsMap), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null) return;
                // Unlike the detail request, this request closes the dialog in onSuccess and
                // onError, because its onFinish below does not.
                mView.dismissProgressDlg();
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.submitSuccess(response.body().data);
                } else if (!TextUtils.isEmpty(response.body().message)) {
                    mView.showToast(response.body().message);
                }

            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView == null) return;
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Collects the form and validates it before submitting. The trimmed name must be non-empty and
     * the time must be above zero, checked in that order so only the first problem is shown.
     * Remarks may be empty.
     */
    public void validationSubmit() {
        int apartmentId = mView.getApartmentId();
        String ApartmentName = mView.getApartmentName();
        String userName = mView.getEditName().getText().toString().trim();
        RadioButton radioButton = mView.getActivity().findViewById(mView.getSexRadioGroup().getCheckedRadioButtonId());
        // Sex is 1 when the checked button reads 男 (male), 2 for 女 (female), and stays 0 for any
        // other label.
        int sex = 0;
        if (radioButton.getText().toString().equals("男")) {
            sex = 1;
        } else if (radioButton.getText().toString().equals("女")) {
            sex = 2;
        }
        long time = mView.getTimeStamp();
        String contents = mView.getEditContent().getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            mView.showToast("请输入您的姓名");
            return;
        }
        if (time <= 0) {
            mView.showToast("请选择看房时间");
            return;
        }
        reqCreateAppointmentApi(apartmentId, ApartmentName, userName, sex, time, contents);
    }


    /**
     * Opens a month/day/hour/minute picker limited to the rest of the current year and reports the
     * chosen Date through listenerInterface. If selectTime is given, it must be in yyyy-MM-dd
     * HH:mm form and that moment is preselected; an empty value preselects now.
     */
    public void showTimePopup(String selectTime, onClickListenerInterface listenerInterface) {
        Calendar selectedDate;
        int year = SpecificDateUtils.getInstance().getYear();
        int month = SpecificDateUtils.getInstance().getMonth();
        int day = SpecificDateUtils.getInstance().getDay();
        if (TextUtils.isEmpty(selectTime)) {
            selectedDate = Calendar.getInstance(); //系统当前时间
        } else {
            // If parsing fails, selectedDate stays null and the exception is only printed.
            selectedDate = null;
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                date = simpleDate.parse(selectTime);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
                SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
                // Each field is read back from the parsed date. Calendar months are zero-based, so
                // a month of 03 is set as index 2.
                int selectedYear = Integer.parseInt(yearFormat.format(date));
                int selectedMonth = Integer.parseInt(monthFormat.format(date));
                int selectedDay = Integer.parseInt(dayFormat.format(date));
                int selectedHour = Integer.parseInt(hourFormat.format(date));
                int selectedMinute = Integer.parseInt(minuteFormat.format(date));
                selectedDate = Calendar.getInstance();
                selectedDate.set(selectedYear, selectedMonth - 1, selectedDay, selectedHour, selectedMinute);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        // The range runs from 00:00 today to 23:59 on 31 December of the same year (month index
        // 11). SpecificDateUtils' month is treated as 1-based, hence month - 1.
        startDate.set(year, month - 1, day, 0, 0);
        endDate.set(year, 11, 31, 23, 59);


        // The listener forwards the picked Date unchanged. setType hides the year and seconds
        // columns, using the library's year-to-seconds order, so the picker shows month, day, hour
        // and minute.
        final TimePickerView timePicker = new TimePickerBuilder(mView, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listenerInterface.onSelectClick(date, v);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{false, true, true, true, true, false})
                .setOutSideCancelable(true)
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("约看时间")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_202c56))
                .isAlphaGradient(true)
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_202c56))
                .build();

        // The dialog is expected because isDialog(true) was set. The container is stretched to
        // full width and the window is anchored at the bottom with a slide animation and 30% dim
        // before it is shown.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            mDialog.show();
        }
    }

    /**
     * Picker callback: o is the selected Date and view is the view the library passes along.
     */
    public interface onClickListenerInterface {
        void onSelectClick(Object o, View view);
    }
}
