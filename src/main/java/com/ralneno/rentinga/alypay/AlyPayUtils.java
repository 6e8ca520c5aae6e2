/*
 * Runs an Alipay payment on a pooled worker thread and reports the outcome through EventBus. The
 * signed order string goes to PayTask.payV2 and the returned map is wrapped in PayResult.
 * EVENT_PAY_SUCCESS is posted only when resultStatus equals "9000"; any other status posts
 * EVENT_PAY_FAIL.
 */
package com.ralneno.rentinga.alypay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付
 */
public class AlyPayUtils {

    public void startPay(final Activity activity, final String Sign) {

        // PayTask.payV2 waits for the payment flow to finish, so the call is kept off the main
        // thread.
        ThreadPoolProxyFactory.getNorPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(Sign, true);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // A null status, which happens when the map lacks the key or payV2 returns null,
                // falls into the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new MsgEvent(EventCfg.EVENT_PAY_SUCCESS,""));
                } else {
                    EventBus.getDefault().post(new MsgEvent(EventCfg.EVENT_PAY_FAIL,""));
                }
            }
        });


    }
}
