/*
 * Starts an Alipay auth with the given auth info string and returns the parsed AuthResult to a
 * registered MJAliLoginInterface. The blocking SDK call runs on a pool thread, and delivery
 * happens on the main looper, so the listener can touch views.
 */
package com.ralneno.rentinga.ui.alilogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;

import java.util.Map;

/**
 * Alipay login: runs AuthTask.authV2 on a pool thread and hands the result to the listener on the
 * main thread, so the listener may be set after aliPayLogin.
 */
public class MJAliLoginUtils {
    private final Activity activity;
    /**
     * Read only when the result is posted, so whatever listener is set at that moment receives it.
     */
    private MJAliLoginInterface aliLoginInterface;

    public MJAliLoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void aliPayLogin(final String authInfo) {
        ThreadPoolProxyFactory.getNorPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the user finishes in Alipay, which is why it runs off the
                // main thread.
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                final AuthResult authResult = new AuthResult(result);
                // The result is posted to the main looper so the callback runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        aliLoginInterface.AliResult(authResult);
                    }
                });
            }
        });
    }

    public void setAliLoginInterface(MJAliLoginInterface aliLoginInterface) {
        this.aliLoginInterface = aliLoginInterface;
    }

    public interface MJAliLoginInterface {
        void AliResult(AuthResult authResult);
    }
}
