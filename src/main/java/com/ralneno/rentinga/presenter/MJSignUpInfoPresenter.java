/*
 * Drives the signing-info screen: it sets up two grid lists, one for choosing a pay plan and one
 * for pay methods, and sends GET requests for apartment detail, the room pay plan, pay methods and
 * the amount calculation. Each successful result is handed to a matching method on the activity.
 * setTimeCalculation writes start and end dates, in Unix seconds, into the activity's order model
 * and shows the lease range. submitOrder checks that model and sends the user to login when no
 * user id is set. Otherwise it asks for confirmation before reqCreateOrderApi posts the model as
 * JSON. Callbacks return early once the view is gone.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPayChoiceAdapter;
import com.ralneno.rentinga.adapter.MJPayMetHodAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MJPayAmountDetailsModel;
import com.ralneno.rentinga.model.MJPayMethodModel;
import com.ralneno.rentinga.model.MJPayWayModel;
import com.ralneno.rentinga.model.MJRoomPayProgrammeModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJSignUpInfoActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MJSignUpInfoPresenter extends BasePresenter<MJSignUpInfoActivity> {

    private MJPayChoiceAdapter choiceAdapter;
    private MJPayMetHodAdapter payMetHodAdapter;

    public void initPayProgramme(){
        // Thirty spans let the lookup below split each row: positions 0 and 1 take 17 + 13 = 30,
        // filling the first row, and every later item takes 10, so they sit three to a row (3 × 10
        // = 30).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mView.getContext(), 30);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mView.getChoiceRecyclerView().setLayoutManager(gridLayoutManager);
        choiceAdapter=new MJPayChoiceAdapter(R.layout.mj_item_time_money_layout,new ArrayList<>());
        mView.getChoiceRecyclerView().setAdapter(choiceAdapter);

        //使用GridLayoutManager设置的每个item占据多个位置的时候，需要用到GridLayoutManager.SpanSizeLookup；
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position==0){
                    //第一个item占据17个位置
                    return 17;
                }else if (position==1){
                    //第二个item占据13个位置
                    return 13;
                }else {
                    //其余的item占据10个位置
                    return 10;
                }
            }
        });
    }

    public MJPayChoiceAdapter getChoiceAdapter() {
        return choiceAdapter;
    }

    public void initPayMethod(){
        // Pay methods are laid out three per row, each item taking one span.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mView.getContext(),3);
        mView.getMethodRecyclerView().setLayoutManager(gridLayoutManager);
        payMetHodAdapter=new MJPayMetHodAdapter(R.layout.mj_item_pay_method_text_layout,new ArrayList<>());
        mView.getMethodRecyclerView().setAdapter(payMetHodAdapter);
    }

    public MJPayMetHodAdapter getPayMetHodAdapter() {
        return payMetHodAdapter;
    }

    public void reqApartmentDetailApi(int apartmentId){
        if (mView==null){
            return;
        }
        // The apartment id is appended straight onto the API path, e.g. id 12 gives the base path
        // followed by "12".
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_apartmentDetail_api+apartmentId, this, new MJCallback<ResponseModel<MJApartmentStoreDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.getApartmentDetailsData(response.body().data);
                }else if(!TextUtils.isEmpty(response.body().message)){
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

    public void reqRoomPayDetail(int id){
        // A non-success status is ignored here, with no toast, unlike reqApartmentDetailApi.
        OkGoUtil.getInstance().get(ApiConfig.mj_roomPayDetail_api+id, this, new MJCallback<ResponseModel<MJRoomPayProgrammeModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJRoomPayProgrammeModel>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.getRoomPayProgrammeData(response.body().data);
                }
            }
        });
    }

    public void reqPayMethodApi(int payType){
        OkGoUtil.getInstance().get(ApiConfig.mj_getRoomPayMethod_api+payType, this, new MJCallback<ResponseModel<List<MJPayMethodModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJPayMethodModel>>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.getPayMethodListData(response.body().data);
                }
            }
        });
    }

    public void reqPayCalculationApi(int id,int method,int step){
        // Path segments are id/method/step, e.g. id 5, method 2, step 1 give the base path plus
        // "5/2/1".
        OkGoUtil.getInstance().get(ApiConfig.mj_room_pay_result_api +id+"/"+method+"/"+step, this, new MJCallback<ResponseModel<MJPayAmountDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJPayAmountDetailsModel>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.getPayCalculationData(response.body().data);
                }
            }
        });
    }

    public void reqCreateOrderApi(MJOrderModel model){
        // The dialog is shown with no null check on mView, so the view must still be attached;
        // onError and onFinish hide it again.
        mView.showProgressDlg("");
        // The whole order model is serialized by Gson and sent as the POST body.
        OkGoUtil.getInstance().post(ApiConfig.mj_create_order_api, this, new Gson().toJson(model), new MJCallback<ResponseModel<MJOrderModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJOrderModel>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.createOrderSuccess(response.body().data);
                }else if(!TextUtils.isEmpty(response.body().message)){
                    mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJOrderModel>> response) {
                super.onError(response);
                if (mView==null){
                    return;
                }
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView==null){
                    return;
                }
                mView.dismissProgressDlg();
            }
        });
    }

    /**
     * 设置时间计算
     * @param model
     */
    public void setTimeCalculation(MJPayWayModel model){
        if (mView==null){
            return;
        }
        // The start is the current moment; it is stored as seconds since the epoch (milliseconds /
        // 1000), and the same calendar is then moved forward to get the end.
        Calendar calendar= Calendar.getInstance();
        String startTime = TimeUtils.getDataString(calendar.getTime());
        mView.getSaveData().setStartDate(calendar.getTime().getTime()/1000);
        // The scale must be non-null. For "月" the unit is added as months, and for "天" as days,
        // e.g. unit 30 with "天" puts the end 30 days after the start. Any other scale leaves the
        // end equal to the start.
        if (model.getScale().equals("月")){
            calendar.add(calendar.MONTH,model.getUnit());
        }else if (model.getScale().equals("天")){
            calendar.add(calendar.DAY_OF_YEAR,model.getUnit());
        }
        String endTime= TimeUtils.getDataString(calendar.getTime());
        // The visible term is the start and end date strings joined by " 至 ".
        mView.getTvLeaseTerm().setText(startTime+" 至 "+endTime);
        mView.getSaveData().setEndDate(calendar.getTime().getTime()/1000);
    }

    /**
     * 每3位添加千分位分隔符
     * @param num
     * @return
     */
    public String format(int num) {
        // Groups digits in threes, e.g. 1234567 becomes "1,234,567"; the grouping symbol comes
        // from the default locale's format symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(num);
    }

    /**
     * 提交订单：未登录时先跳转登录，已登录则确认后创建订单
     */
    public void submitOrder(){
        if (mView==null){
            return;
        }
        MJOrderModel orderModel = mView.getSaveData();
        // A missing model or an order category of zero or below stops here with the error toast,
        // before the login check is reached.
        if (orderModel==null || orderModel.getOrderCategory()<=0){
            mView.showToast("获取配置失败1007");
            return;
        }
        if (orderModel.getUserId()<=0){
            // With no positive user id, the login screen is opened for a result with
            // REQUEST_LOGIN_CODE, and no order is created on this call.
            mView.gotoAtForResult(MJLoginActivity.class,MJRequestCodeCfg.REQUEST_LOGIN_CODE);
            return;
        }
        // The order is created only when the popup reports 1. The same model object read above is
        // sent, so any changes made to it before confirming are included.
        showMJConfirmCustomPopup(new onClickListener() {
            @Override
            public void showDialogListener(int numberType) {
                if (numberType==1){
                    reqCreateOrderApi(orderModel);
                }
            }
        });
    }

    /**
     * 创建订单确认弹窗
     */
    private void showMJConfirmCustomPopup(final onClickListener mOnClickListener){
        MJConfirmCustomPopup popup = new MJConfirmCustomPopup(mView.getContext(),"提示",
                "即将创建签约流程订单,请确认信息是否正确！","确定了","再看下");
        new XPopup.Builder(mView.getContext()).asCustom(popup).show();

        popup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int numberType) {
                // Every code is passed on, not only 1, so callers must filter for the confirm code
                // themselves.
                if (mOnClickListener!=null){
                    mOnClickListener.showDialogListener(numberType);
                }
            }
        });
    }

    public interface onClickListener{
        /**
         * 点击事件
         * @param numberType  1确认
         */
        void showDialogListener(int numberType);
    }
}
