package com.ralneno.rentinga.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.model.MsgEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页: 支付成功发 MsgEvent 12, 取消或失败发 13
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof PayResp) {
            EventBus.getDefault().post(new MsgEvent<>(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? 12 : 13, ""));
        }
    }
}
