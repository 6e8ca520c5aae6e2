/*
 * Keeps the logged-in user for the whole process in one shared instance, cached in memory and
 * stored as JSON under "SP_USER" through SpUtil. getUser loads the stored copy on first use,
 * saveUser writes both copies, logout clears both and empties the app's token, and isLogin is true
 * whenever getUser finds a user.
 */
package com.ralneno.rentinga.ui.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.utils.SpUtil;

public class MJLoginHelper {

    private volatile static MJLoginHelper instance = null;

    private MJLoginHelper() {
        super();
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when called from
     * several threads.
     */
    public static MJLoginHelper getInstance() {
        if (instance == null) {
            synchronized (MJLoginHelper.class) {
                if (instance == null) {
                    instance = new MJLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Null means not yet loaded or logged out; getUser then reads storage.
     */
    private MJUserDataModel user = null;

    /**
     * 获取用户信息
     */
    public MJUserDataModel getUser() {
        if (user != null) {
            return user;
        }
        String string = (String) SpUtil.get("SP_USER", "");
        if (TextUtils.isEmpty(string)) {
            // Empty storage yields null and leaves the cache unset.
            return null;
        }
        user = JSON.parseObject(string, MJUserDataModel.class);
        return user;
    }

    /**
     * 保存用户信息
     */
    public void saveUser(MJUserDataModel user) {
        this.user = user;
        SpUtil.put("SP_USER", JSON.toJSONString(user));
    }

    /**
     * 退出登录
     */
    public void logout() {
        SpUtil.remove("SP_USER");
        MyApplication.getApplication().setUserToken("");
        this.user = null;
    }


    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        MJUserDataModel user = getUser();
        if (user != null) {
            return true;
        }
        return false;
    }


}
