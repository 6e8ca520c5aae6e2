/*
 * Requests a signed payment order from the common pay service for Alipay or WeChat Pay and hands
 * the result to the payment fragment. It also builds the list of payment channels offered for
 * selection. Both request methods serialise the pay model to JSON with Gson and post it to the
 * same sign endpoint. They differ only in the channel number appended to the URL and in the type
 * of the returned data. Their callbacks close the fragment's loading state on success and on
 * error.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJPayModel;
import com.ralneno.rentinga.model.MJPaymentChannelsModel;
import com.ralneno.rentinga.model.MJWXPayModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.signUpShepFragment.MJCompletePaymentFragment;

import java.util.ArrayList;
import java.util.List;

public class MJCompletePaymentPresenter extends BasePresenter<MJCompletePaymentFragment> {
    /**
     * icon and name are parallel arrays indexed by channel, WeChat at 0 and Alipay at 1; getList
     * loops over icon's length and reads name at the same index, so both must stay the same
     * length.
     */
    private Integer[] icon = {
            R.mipmap.mj_wx_pay_icon,
            R.mipmap.mj_ali_pay_icon
    };
    private Integer[] name = {
            R.string.text_wx_pay,
            R.string.text_ali_pay
    };

    /**
     * 支付宝支付
     */
    public void reqAliPaySignApi(MJPayModel model){
        String json = new Gson().toJson(model);
        OkGoUtil.getInstance()
                .post(ApiConfig.mj_commompayservice_sign_api+1,this,json,new MJCallback<ResponseModel<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<String>> response) {
                        if(null==mView){
                            return;
                        }
                        mView.closeLoading();
                        // A transport-level success can still carry a failed status; in that case
                        // the server message is toasted only if it is non-empty.
                        if (response.body().status == HttpRequestCode.SUCCESS) {
                            mView.getSignData(response.body().data);
                        }else {
                            if (!TextUtils.isEmpty(response.body().message)) {
                                mView.showToast(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<String>> response) {
                        // There is no onFinish override here, so loading is closed on error after
                        // the base callback's own handling.
                        super.onError(response);
                        if(null!=mView){
                            mView.closeLoading();
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    public void reqWxSignApi(MJPayModel model){
        String json = new Gson().toJson(model);
        OkGoUtil.getInstance()
                .post(ApiConfig.mj_commompayservice_sign_api+2, this, json, new MJCallback<ResponseModel<MJWXPayModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJWXPayModel>> response) {
                        if(null==mView){
                            return;
                        }
                        mView.closeLoading();
                        if (response.body().status == HttpRequestCode.SUCCESS) {
                            mView.getWxPayData(response.body().data);
                        }else {
                            if (!TextUtils.isEmpty(response.body().message)) {
                                mView.showToast(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<MJWXPayModel>> response) {
                        super.onError(response);
                        if(null!=mView){
                            mView.closeLoading();
                        }
                    }
        });
    }

    /**
     * Creates one channel model per icon entry and resolves each name from the application
     * context. Only index 0 starts selected, so the result is WeChat selected followed by Alipay
     * unselected.
     */
    public List<MJPaymentChannelsModel> getList() {
        List<MJPaymentChannelsModel> paymentChannelsModelList = new ArrayList<>();
        for (int i = 0, j = icon.length; i < j; i++) {
            MJPaymentChannelsModel model = new MJPaymentChannelsModel();
            model.setIcon(icon[i]);
            if (i == 0) {
                model.setSelect(true);
            } else {
                model.setSelect(false);
            }
            model.setName(MyApplication.getAppContext().getString(name[i]));
            paymentChannelsModelList.add(model);
        }
        return paymentChannelsModelList;
    }

    /**
     * End 1700 and start 1000 give 700000; an end before the start gives a negative result.
     */
    public long calDateDifferent(long endTime , long startTime){
        /* 用结束减去开始 然后乘以1000 */
        return (endTime - startTime) * 1000;
    }

}
