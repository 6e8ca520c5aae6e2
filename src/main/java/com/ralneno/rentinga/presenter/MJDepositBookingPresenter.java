/*
 * Drives the deposit-booking screen: it builds the check-in date picker, the lease-term picker,
 * the payment-method grid and the initial labels. Each choice is written into the order object
 * returned by the view's getSaveData, with start and end dates kept as epoch seconds. Picking a
 * check-in date derives the end date from the current lease length. Picking a lease recomputes the
 * end date from the stored start date, requests cash-back data and rebuilds the payment methods,
 * so initPayMethod must run first to create the adapter that callback reuses. Submitting validates
 * the order, sends users without an id to login, asks for confirmation and then posts the order.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPayMetHodAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MJPayMethodModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJDepositBookingActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MJDepositBookingPresenter extends BasePresenter<MJDepositBookingActivity> {
    /**
     * Created only in initPayMethod; the lease-term callback swaps its data in place, so it must
     * exist before any lease is picked.
     */
    private MJPayMetHodAdapter payMetHodAdapter;
    /**
     * Lease length in months used by the check-in picker to derive the end date; the default of 12
     * matches the "12个月" label set by initLeaseTerm.
     */
    private int selectMonth = 12;
    /**
     * Initial wheel index shared by both pickers; when a passed label matches no entry, the value
     * left by whichever picker ran last is reused.
     */
    private int selectPosition = 0;
    /**
     * Start-of-stay candidates in epoch seconds, index-aligned with the check-in labels built in
     * showCheckInDatePopup so the chosen wheel index maps straight to a timestamp.
     */
    private List<Long> selectTimeStamp = new ArrayList<Long>();
    /**
     * Lease lengths looked up by wheel index; entries are appended on every lease popup, but the
     * first twelve are always 1 to 12, so index n yields n + 1.
     */
    private List<Integer> month = new ArrayList<Integer>();
    private String[] name = {"全额付清", "付六押一", "付三押一", "付一押一"};
    /**
     * Payment-method codes, parallel to name by index (the pay-in-full label maps to 0, the last
     * label to 1); the lease callback replaces both arrays together, so later reads see the last
     * lease's set.
     */
    private int[] id = {0, 3, 2, 1};

    public MJDepositBookingPresenter() {
    }

    /**
     * 查询返现信息
     */
    public void reqBackCashApi(int roomId, int lease) {
        // The response is handed to the view unchanged; the path is the room id followed by the
        // lease length in months, e.g. room 42 with a 6-month lease ends in "42/6".
        if (mView == null) return;
        OkGoUtil.getInstance().get(ApiConfig.mj_back_cash_api + roomId + "/" + lease, this,
                new MJCallback<ResponseModel<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<String>> response) {
                        mView.getBackCashData(response.body().data);
                    }
                });
    }

    /**********************调用查询公寓详情API**********************/
    public void reqApartmentDetailApi(int id) {
        if (mView == null) {
            return;
        }
        // The apartment id is appended directly to the endpoint path; only a SUCCESS status
        // delivers data, and any other status just shows the server's message if it has one.
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_apartmentDetail_api + id, this,
                new MJCallback<ResponseModel<MJApartmentStoreDetailsModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.body().status == HttpRequestCode.SUCCESS) {
                            mView.getApartmentDetailsData(response.body().data);
                        } else {
                            if (!TextUtils.isEmpty(response.body().message))
                                mView.showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**********************提交申请租房信息**********************/
    private void reqCreateOrderApi(MJOrderModel model) {
        // The dialog is dismissed both in onError and in onFinish, so it closes whether or not the
        // request succeeds.
        mView.showProgressDlg("");
        OkGoUtil.getInstance().post(ApiConfig.mj_create_order_api, this,
                new Gson().toJson(model),
                new MJCallback<ResponseModel<MJOrderModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJOrderModel>> response) {
                        if (mView == null) {
                            return;
                        }
                        // On success the created order from the server is passed to the view;
                        // otherwise a non-empty server message is shown as a toast and the dialog
                        // still closes in onFinish.
                        if (response.body().status == HttpRequestCode.SUCCESS) {
                            mView.createOrderSuccess(response.body().data);
                        } else {
                            if (!TextUtils.isEmpty(response.body().message))
                                mView.showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<MJOrderModel>> response) {
                        super.onError(response);
                        if (mView == null) {
                            return;
                        }
                        mView.dismissProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mView == null) {
                            return;
                        }
                        mView.dismissProgressDlg();
                    }
                });
    }

    /**
     * Entry point for the submit action: checks that every field the order needs is present,
     * requires a logged-in user, then confirms before sending.
     */
    public void submitOrder() {
        if (mView == null) {
            return;
        }
        MJOrderModel orderModel = mView.getSaveData();
        // Rejects a missing order or any unset field; payMethod may be 0 because 0 is the
        // pay-in-full code, while the other numeric fields must be positive.
        if (orderModel == null || orderModel.getOrderCategory() <= 0 ||
                orderModel.getStartDate() <= 0 || orderModel.getEndDate() <= 0 ||
                TextUtils.isEmpty(orderModel.getApartmentName()) || orderModel.getRoomId() <= 0 ||
                orderModel.getTotalPrice() <= 0 ||
                orderModel.getPayMethod() < 0 || orderModel.getApartmentId() <= 0) {
            mView.showToast("获取配置失败,请重新提交");
            return;
        }
        // A non-positive user id is treated as not logged in, so the login screen is opened for a
        // result instead of sending the order.
        if (orderModel.getUserId() <= 0) {
            mView.gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
            return;
        }
        showMJConfirmCustomPopup(new MJSignUpInfoPresenter.onClickListener() {
            @Override
            public void showDialogListener(int type) {
                // Type 1 is the confirm choice from the popup; any other type leaves the order
                // unsent.
                if (type == 1) {
                    reqCreateOrderApi(orderModel);
                }
            }
        });
    }

    /**
     * Callback through which the pickers report the chosen label and the picker's view back to the
     * screen.
     */
    public interface onClickListenerInterface {
        void onSelectClick(Object o, View v);
    }

    /****************************入住日期**********************************/
    public void showCheckInDatePopup(String str, final onClickListenerInterface listenerInterface) {
        // Builds fifteen options from today through fourteen days ahead, each labelled
        // "yyyy-MM-dd" plus a tab and the weekday name.
        List<String> checkInData = new ArrayList<>();
        // Cleared each time so the timestamp list stays index-aligned with the fresh label list.
        selectTimeStamp.clear();
        for (int i = 0; i < 15; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, i);
            // Calendar.getInstance carries the current time of day, so each stored start keeps
            // that time rather than midnight.
            selectTimeStamp.add(calendar.getTime().getTime() / 1000);
            String dateTime = TimeUtils.getDataString(calendar.getTime(), "yyyy-MM-dd");
            String[] weeks = new String[]{"星期日", "星期一", "星期二",
                    "星期三", "星期四", "星期五", "星期六"};
            String week_time = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendarTime = Calendar.getInstance();
                calendarTime.setTime(format.parse(dateTime));
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the Sunday-first weeks array; if parsing fails the weekday is left empty.
                week_time = weeks[calendarTime.get(Calendar.DAY_OF_WEEK) - 1];
            } catch (ParseException e) {
                e.printStackTrace();
            }
            checkInData.add(dateTime + "\t" + week_time);
        }
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0, len = checkInData.size(); i < len; i++) {
                // Matches with contains, so passing only the date part of a label (e.g.
                // "yyyy-MM-dd" without the weekday) still preselects that day.
                if (checkInData.get(i).contains(str)) {
                    selectPosition = i;
                    break;
                }
            }
        } else {
            selectPosition = 0;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mView.getSaveData().setStartDate(selectTimeStamp.get(options1));
                Calendar calendar = Calendar.getInstance();
                // The stored seconds are multiplied by 1000L to get milliseconds, then selectMonth
                // calendar months are added and the result is divided back to seconds for the end
                // date.
                calendar.setTimeInMillis(mView.getSaveData().getStartDate() * 1000L);
                calendar.add(Calendar.MONTH, selectMonth);
                mView.getSaveData().setEndDate(calendar.getTime().getTime() / 1000);
                listenerInterface.onSelectClick(checkInData.get(options1), v);
            }
        }).setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_202c56))
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setCyclic(false, false, false)
                .setItemVisibleCount(4)
                .setOutSideCancelable(true)
                .setSelectOptions(selectPosition)
                .setTitleText("入住时间")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_202c56))
                .build();
        pvOptions.setPicker(checkInData);//一级选择器
        pvOptions.show();
    }


    /*****************选择租期******************/
    public void showLeaseTermPopup(String str, final onClickListenerInterface listenerInterface) {
        // Offers 1 to 12 months; a previous choice is preselected only when the passed text equals
        // a label exactly, such as "6个月".
        final List<String> leaseData = new ArrayList();
        for (int i = 1; i < 13; i++) {
            leaseData.add(i + "个月");
            month.add(i);
        }
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0, len = leaseData.size(); i < len; i++) {
                if (leaseData.get(i).equals(str)) {
                    selectPosition = i;
                    break;
                }
            }
        } else {
            selectPosition = 0;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stored in selectMonth so a later check-in pick derives its end date from this
                // lease length.
                int leaseMonths = month.get(options1);
                selectMonth = leaseMonths;
                reqBackCashApi(mView.getSaveData().getRoomId(),leaseMonths);
                Calendar calendar = Calendar.getInstance();
                // Recomputes the end date from the current start date, e.g. a 3-month pick moves
                // the end to three calendar months after the stored start.
                calendar.setTimeInMillis(mView.getSaveData().getStartDate() * 1000L);
                calendar.add(Calendar.MONTH, leaseMonths);
                mView.getSaveData().setEndDate(calendar.getTime().getTime() / 1000);

                // shorter leases offer fewer payment methods
                String leaseTerm = leaseData.get(options1);
                if (leaseTerm.equals("1个月") || leaseTerm.equals("2个月")){
                    name = new String[]{"全额付清","付一押一"};
                    id = new int[]{0,1};
                }else if (leaseTerm.equals("3个月") || leaseTerm.equals("4个月") || leaseTerm.equals("5个月")){
                    name = new String[]{"全额付清","付三押一","付一押一"};
                    id = new int[]{0,2,1};
                }else {
                    name = new String[]{"全额付清","付六押一","付三押一","付一押一"};
                    id = new int[]{0,3,2,1};
                }
                List<MJPayMethodModel> payMethodModels = new ArrayList<>();
                // Rebuilds the option list from the freshly assigned parallel arrays; the first
                // entry is always pay in full with code 0, which is why 0 is stored as the pay
                // method below.
                for (int i = 0, len = name.length; i < len; i++) {
                    MJPayMethodModel methodModel = new MJPayMethodModel();
                    methodModel.setId(id[i]);
                    methodModel.setName(name[i]);
                    payMethodModels.add(methodModel);
                }
                payMethodModels.get(0).setSelect(true);
                mView.getSaveData().setPayMethod(0);
                // The adapter's list is cleared before the new one is set, then the grid is
                // redrawn.
                payMetHodAdapter.getData().clear();
                payMetHodAdapter.setNewData(payMethodModels);
                payMetHodAdapter.notifyDataSetChanged();
                listenerInterface.onSelectClick(leaseTerm, v);
            }
        }).setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_202c56))
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setCyclic(false, false, false)
                .setItemVisibleCount(4)
                .setOutSideCancelable(true)
                .setSelectOptions(selectPosition)
                .setTitleText("租期时间")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_202c56))
                .build();
        pvOptions.setPicker(leaseData);//一级选择器
        pvOptions.show();
    }

    /**
     * Builds the payment grid from the current name and id arrays, selects the first entry and
     * stores its code on the order; it must run before showLeaseTermPopup, whose callback needs
     * the adapter it creates.
     */
    public void initPayMethod() {
        List<MJPayMethodModel> payMethodModels = new ArrayList<>();
        for (int i = 0, len = name.length; i < len; i++) {
            MJPayMethodModel methodModel = new MJPayMethodModel();
            methodModel.setId(id[i]);
            methodModel.setName(name[i]);
            payMethodModels.add(methodModel);
        }
        payMethodModels.get(0).setSelect(true);
        mView.getSaveData().setPayMethod(payMethodModels.get(0).getId());

        // Three columns, so four methods wrap onto a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mView.getContext(), 3);
        mView.getMethodRecyclerView().setLayoutManager(gridLayoutManager);
        payMetHodAdapter = new MJPayMetHodAdapter(R.layout.mj_item_pay_method_text_layout, payMethodModels);
        mView.getMethodRecyclerView().setAdapter(payMetHodAdapter);
    }

    public MJPayMetHodAdapter getPayMetHodAdapter() {
        return payMetHodAdapter;
    }

    /**
     * Shows today's date and weekday as the default entry time; the date string is reparsed as
     * "yyyy-MM-dd" only to derive the weekday, which stays empty if parsing fails.
     */
    public void initEntryTime() {
        String dateTime = TimeUtils.getDataString(Calendar.getInstance().getTime());
        String[] weeks = new String[]{"星期日", "星期一", "星期二",
                "星期三", "星期四", "星期五", "星期六"};
        String week_time = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(format.parse(dateTime));
            week_time = weeks[calendarTime.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mView.getTvEntryTime().setText(dateTime + "\t" + week_time);
    }


    public void initLeaseTerm() {
        // Matches the default selectMonth of 12 and the picker label text, so opening the lease
        // picker with this text preselects the 12-month entry.
        mView.getTvLeaseTerm().setText("12" + "个月");
    }

    public void initDownPayment() {
        // The (int) cast drops any fractional part of the deposit before it is shown as both the
        // amount due and the deposit.
        mView.getTvAmountDue().setText("¥"+(int) mView.getRoomModelData().getSecurityDeposit());
        mView.getTvDepositPrice().setText("¥"+(int) mView.getRoomModelData().getSecurityDeposit());
    }


    /*************************确认信息*******************************/
    private void showMJConfirmCustomPopup(final MJSignUpInfoPresenter.onClickListener mOnClickListener) {
        // Arguments are the title, the message and then the two button labels passed to the popup.
        MJConfirmCustomPopup mjConfirmCustomPopup = new MJConfirmCustomPopup(mView.getContext(), "提示",
                "即将提交定金流程订单,请确认信息是否正确！", "确定了", "再看下");
        new XPopup.Builder(mView.getContext())
                .asCustom(mjConfirmCustomPopup)
                .show();
        // The listener is attached after show but before any button can be pressed; the button's
        // type is forwarded unchanged when a listener was given.
        mjConfirmCustomPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int type) {
                if (mOnClickListener != null)
                    mOnClickListener.showDialogListener(type);
            }
        });
    }

}
