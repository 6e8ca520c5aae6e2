/*
 * Declares integer event codes, each a distinct value from 0 to 23, naming app-wide events such as
 * login, logout, payment results, favorite updates and city switches.
 */
package com.ralneno.rentinga.config;

/**
 * As compile-time int constants these are inlined into any class that reads them, so renumbering
 * one needs a rebuild of its users, and two events sharing a value could not be told apart; the
 * next free value is 24.
 */
public class EventCfg {
    // 地图初始化~成功
    public static final int EVENT_MAP_STATUS_UPDATE = 0;
    // 注册成功
    public static final int EVENT_REGISTER_SUCCESS = 1;
    // 登录成功
    public static final int EVENT_LOGIN_UPDATE_SUCCESS = 2;
    // 更新昵称成功
    public static final int EVENT_USER_NICKNAME_UPDATE_SUCCESS = 3;
    // 更新头像成功
    public static final int EVENT_USER_HEAD_UPDATE_SUCCESS = 4;
    // 退出成功
    public static final int EVENT_LOGOUT = 5;
    // 实名认证信息更新成功
    public static final int EVENT_REAL_NAME_SUCCESS = 6;
    // 登录失效,需要重新登录
    public static final int EVENT_LOGIN_EXPIRED = 7;
    // 修改性别成功
    public static final int EVENT_SEX_UPDATE_SUCCESS = 8;
    // 隐私协议
    public static final int EVENT_PRIVACY_AGREEMENT = 9;
    // 用户协议
    public static final int EVENT_USER_AGREEMENT = 10;
    // 更新实名认证成功
    public static final int EVENT_REAL_NAME_OK = 11;
    // 支付成功
    public static final int EVENT_PAY_SUCCESS = 12;
    // 支付失败
    public static final int EVENT_PAY_FAIL = 13;
    // 返回首页
    public static final int EVENT_BACK_HOME = 14;
    // 更新房间收藏状态成功
    public static final int EVENT_ROOM_COLLECTION_STATUS_UPDATE = 15;
    // 更新公寓收藏状态成功
    public static final int EVENT_APARTMENT_COLLECTION_STATUS_UPDATE = 16;
    // 授权声明
    public static final int EVENT_AUTHORIZATION_STATEMENT = 17;
    // 开启客服系统
    public static final int EVENT_ONLINE_SERVICE = 18;
    // 显示退出账号成功
    public static final int EVENT_LOGOUT_SUCCEEDED = 19;
    // 显示学生认证成功
    public static final int EVENT_STUDENT_CERTIFICATION_SUCCESS = 20;
    //显示绑定手机成功
    public static final int EVENT_BINDING_PHONE_SUCCESS = 21;
    //显示提现成功
    public static final int EVENT_WITHDRAWAL_SUCCESS = 22;
    //切换城市成功
    public static final int EVENT_SWITCH_CITIES_SUCCESS = 23;

}
