/*
 * Inherits the handleIntent-then-finish flow of WXEntryActivity but replaces onResp, so only a
 * PayResp is acted on and the login listener never hears from it. ERR_OK posts EVENT_PAY_SUCCESS,
 * and any other code, including a cancel, posts EVENT_PAY_FAIL.
 */
package com.ralneno.rentinga.wxapi;

import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页: 支付成功发 MsgEvent 12, 取消或失败发 13; 收到回调的方式与 WXEntryActivity 相同
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof PayResp) {
            EventBus.getDefault().post(new MsgEvent<>(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? EventCfg.EVENT_PAY_SUCCESS : EventCfg.EVENT_PAY_FAIL, ""));
        }
    }
}
