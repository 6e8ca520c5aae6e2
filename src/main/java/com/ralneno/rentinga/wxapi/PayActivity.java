/*
 * Builds a WeChat Pay request from the starting intent's extras, hands it to the shared
 * MyApplication.api and closes at once. Only a failure to launch WeChat is posted from here; the
 * payment's outcome arrives through WXPayEntryActivity.
 */
package com.ralneno.rentinga.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付: 用服务端返回的签名参数调起微信; 调不起(如未安装微信)时按取消支付处理(MsgEvent 13)
 */
public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras holding the six signed fields under these keys; a missing
        // key leaves that field null.
        Bundle bundle = getIntent().getExtras();
        PayReq req = new PayReq();
        req.appId = bundle.getString("mAppId");
        req.partnerId = bundle.getString("mPartnerId");
        req.prepayId = bundle.getString("mPrepayId");
        req.nonceStr = bundle.getString("mNonceStr");
        req.timeStamp = bundle.getString("mTimeStamp");
        req.sign = bundle.getString("mSign");
        req.packageValue = "Sign=WXPay";
        // No WeChat installed, or a request the SDK refuses, is posted as EVENT_PAY_FAIL, the same
        // event a cancelled payment gets.
        if (!MyApplication.api.isWXAppInstalled() || !MyApplication.api.sendReq(req)) {
            EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_PAY_FAIL, ""));
        }
        finish();
    }
}
