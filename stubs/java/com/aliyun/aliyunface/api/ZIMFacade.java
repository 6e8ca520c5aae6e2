// Stand-in for com.aliyun.aliyunface.api.ZIMFacade (Aliyun face verification): there is no camera or identity service here, so a face is not verified unless a test sets the result.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZIMFacade {

    /** Any code but 1000 means "not verified". */
    public static final int CODE_NOT_VERIFIED = 1001;

    private static volatile int verifyResult = CODE_NOT_VERIFIED;

    ZIMFacade() {
    }

    /** Nothing to load: there is no verification engine. */
    public static void install(Context context) {
    }

    /** For tests only: the code the following verifications answer. */
    public static void setVerifyResult(int code) {
        verifyResult = code;
    }

    /** This device and app, as JSON. */
    public static String getMetaInfos(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("platform", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceModel", Build.MODEL);
        info.put("deviceBrand", Build.BRAND);
        info.put("appName", context.getPackageName());
        try {
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            info.put("appVersion", "");
        }
        return new JSONObject(info).toString();
    }

    /** Answers once, on the main thread, with the current result code. */
    public void verify(String zimId, boolean useMsgBox, ZIMCallback callback) {
        // zimId and useMsgBox are ignored and no capture screen opens, unlike the SDK's verify;
        // the answer is the last code given to setVerifyResult, 1001 unless set.
        ZIMResponse response = new ZIMResponse();
        response.code = verifyResult;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
