/*
 * On create, the application stores static references to itself and its context. It then registers
 * activity stack tracking, configures OkGo networking and registers the WeChat API, all on the
 * main thread. Next it starts a background thread with its own Looper that installs ZIMFacade,
 * unless both emulator checks are true, and initializes the Baidu map SDK. The remaining methods
 * read and write preferences through SpUtil under fixed keys. The city and coordinate getters
 * return fixed defaults when the stored value is empty.
 */
package com.ralneno.rentinga;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.utils.CheckIsSimulator;
import com.ralneno.rentinga.utils.SpUtil;
import com.ralneno.rentinga.wxapi.AppConst;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null for code running before Application.onCreate.
     */
    private static Context mAppContext;
    private static MyApplication application;
    public static IWXAPI api; //IWXAPI 是第三方app和微信通信的openapi接口
    @Override
    public void onCreate() {
        super.onCreate();
        // These are set first so later steps can use them, for example getUserAgent calling
        // getAppContext during initOkGo.
        application = this;
        mAppContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());
        initOkGo();
        initLog();
        initWXAPI();
        //在子线程中初始化 ZIM（模拟器上跳过）和百度地图
        new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this thread a message queue. Looper.loop does not return
                // while the looper runs, so the thread stays alive after initMap.
                Looper.prepare();
                boolean isPhone = CheckIsSimulator.isFeatures();
                boolean isNotPhone = CheckIsSimulator.checkIsNotRealPhone();
                // ZIMFacade is skipped only when both checks return true; either check alone still
                // installs it.
                if (isPhone && isNotPhone) {

                } else {
                    initZIMFacade();
                }
                // Runs on this background thread after the ZIM step, so map initialization is not
                // guaranteed to be finished when onCreate returns.
                initMap();
                Looper.loop();
            }
        }.start();
    }
    /**
     * 记录切换城市
     */
    public void setSwitchCity(boolean change) {
        SpUtil.put("isSwitch", change);
    }
    /**
     * 是否切换城市
     */
    public boolean isSwitchCity() {
        // The cast expects a Boolean under this key. The false default covers a missing key.
        return (Boolean) (SpUtil.get("isSwitch", false));
    }
    public void setThisCity(String thisCity) {
        SpUtil.put("city", thisCity);
    }
    public String getThisCity() {
        String thisCity = (String) (SpUtil.get("city", ""));
        // TextUtils.isEmpty treats null as empty too, so both a missing and a blank value return
        // 上海.
        return TextUtils.isEmpty(thisCity) ? "上海" : thisCity;
    }
    /**
     * 存储经度
     */
    public void setLongitude(String longitude) {
        SpUtil.put("longitude", longitude);
    }
    public String getLongitude() {
        String longitude = (String) (SpUtil.get("longitude", ""));
        // Coordinates are kept as strings. An empty value returns the fixed default string, not a
        // parsed number.
        return TextUtils.isEmpty(longitude) ? "121.4805390" : longitude;
    }
    /**
     * 存储维度
     */
    public void setLatitude(String latitude) {
        SpUtil.put("latitude", latitude);
    }
    public String getLatitude() {
        String latitude = (String) (SpUtil.get("latitude", ""));
        return TextUtils.isEmpty(latitude) ? "31.2359290" : latitude;
    }
    /**
     * 设置是否禁以了定位功能
     */
    public void setProhibit(boolean prohibit) {
        if (prohibit) {
            // getProhibit returns this marker when prohibited. An empty string means not
            // prohibited or never set.
            SpUtil.put("positionPre", "禁止了");
        } else {
            SpUtil.put("positionPre", "");
        }
    }
    public String getProhibit() {
        return (String) (SpUtil.get("positionPre", ""));
    }
    //更新用户token
    public void setUserToken(String userToken) {
        SpUtil.put("mj_token", userToken);
    }
    public String getUserToken() {
        return (String) (SpUtil.get("mj_token", ""));
    }
    public static Context getAppContext() {
        return mAppContext;
    }
    public static MyApplication getApplication() {
        return application;
    }
    private void initMap() {
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
    private static class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // 堆栈管理
            if (activity instanceof MainTabActivity) {

            } else {
                AppManager.getInstance().addActivity(activity);
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {

        }
        @Override
        public void onActivityResumed(Activity activity) {

        }
        @Override
        public void onActivityPaused(Activity activity) {

        }
        @Override
        public void onActivityStopped(Activity activity) {

        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof MainTabActivity) {

            } else {
                // Removal is skipped when the stack is null or empty. MainTabActivity is never
                // removed because it was never added.
                if (AppManager.getInstance().getActivityStack() == null || AppManager.getInstance().getActivityStack().size() <= 0) {
                    return;
                } else {
                    AppManager.getInstance().removeActivity(activity);
                }
            }
        }
    }
    //初始化网络请求
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies under the "OkGo" tag at INFO.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //timeout
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", getUserAgent());
        OkGo.getInstance().init(this) //必须调用初始化
                .setOkHttpClient(builder.build()) //建议设置OkHttpClient，不设置会使用默认的
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)     //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)//全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
                .addCommonHeaders(headers);//全局公共头
    }
    /**
     * 获取userAgent，非可见ASCII字符转为\\uXXXX形式
     */
    private String getUserAgent() {
        // Below API 17, or when WebSettings throws, the http.agent system property is used
        // instead.
        String userAgent = null;
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(getAppContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        // userAgent must be non-null here, or length() throws NullPointerException.
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Stores the instance in the static api field, and registration reuses the same app id as
     * creation.
     */
    private void initWXAPI() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mAppContext, AppConst.WEIXIN_APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(AppConst.WEIXIN_APP_ID);
    }
    /**
     * 初始化ZIMFacade
     */
    private void initZIMFacade() {
        // Uses the application context stored in onCreate. It is called only from the background
        // thread started there.
        ZIMFacade.install(mAppContext);
    }
    private void initLog() {
    }
}
