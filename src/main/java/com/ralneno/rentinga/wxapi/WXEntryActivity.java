/*
 * Runs WeChat login in two halves: loginWeiXin sends the authorization request, and WeChat later
 * opens this activity, whose handleIntent call routes the reply to onResp. Both halves end in
 * deliver, which hands the code, or an empty string on any failure, to the one static listener.
 * The listener stays set after a delivery, so each later result goes to whichever listener was set
 * last.
 */
package com.ralneno.rentinga.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralneno.rentinga.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录/分享的回调页: 登录结果的 code 交给 setWXLoginInterface 设置的监听, 失败时为空串
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the listener outlives the short-lived activity instances that WeChat opens and
     * that finish at once.
     */
    private static MJWXLoginInterface mWXLoginInterface;

    public interface MJWXLoginInterface {
        void wxResult(String code);
    }

    /**
     * Callers set the listener right after this call, so a failure is reported on the next turn
     * of the main loop.
     */
    public static void loginWeiXin(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "rentinga_login";
        // Only a failed send is reported here; a request that was sent is answered later through
        // onResp.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver("");
                }
            });
        }
    }

    public static void setWXLoginInterface(MJWXLoginInterface wxLoginInterface) {
        mWXLoginInterface = wxLoginInterface;
    }

    private static void deliver(String code) {
        // Without a listener the result is dropped.
        if (mWXLoginInterface != null) {
            mWXLoginInterface.wxResult(code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest intent when WeChat reopens this activity.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            // Any error code, including a cancel or a denial, becomes an empty code. Other
            // response types, such as sharing, are ignored.
            deliver(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) baseResp).code : "");
        }
    }
}
