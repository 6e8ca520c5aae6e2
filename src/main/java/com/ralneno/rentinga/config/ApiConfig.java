/*
 * Holds the app's web page URLs, service endpoint URLs and a JSON media type as static constants,
 * each built by string concatenation during class initialization. Page URLs extend a fixed site
 * root, while service URLs extend a host taken from the rentinga.host system property, with a
 * default chosen by the domainName flag. Six service prefixes append a service name to that host,
 * and each endpoint constant appends its path to one prefix. Static initializers run in textual
 * order, so the host and prefix fields must stay above every constant that reads them, or those
 * constants would see null and produce URLs starting with "null".
 */
package com.ralneno.rentinga.config;

import okhttp3.MediaType;

public class ApiConfig {

    /**
     * Picks the default host when rentinga.host is unset: true gives the apis host, false the test
     * host. It is read only once, while host initializes, so changing it afterwards alters no URL.
     */
    private static boolean domainName = true;

    /**
     * Site root for the page constants below, which append paths with no leading slash, so the
     * trailing slash here is required; without it, "about" would fuse onto the domain name.
     */
    public static final String mojoLife = "http://www.rentapp.example/";
    // 新的建议协议
    public static final String mj_user_service_agreement = mojoLife + "policy";
    // me页面 的关于我们
    public static final String mj_about_us = mojoLife+ "about";
    // 新的隐私协议
    public static final String mj_user_private_agreement = mojoLife + "private";
    // 合同规则
    public static final String mj_contractTerms = mojoLife + "contractTerms";
    // 优惠券活动
    public static final String mj_couponActivity = mojoLife + "couponActivity";
    // 优惠券优惠规则
    public static final String mj_coupon_rule = mojoLife + "couponRule";
    // 个人认证规则
    public static final String mj_authStatement_rule = mojoLife + "authStatement";

    /**
     * System.getProperty falls back to the default only when the property is unset, so setting
     * rentinga.host before this class loads redirects all six service prefixes, while the page
     * URLs above stay on the site root.
     */
    private static String host = System.getProperty("rentinga.host", domainName ? "https://apis.rentapp.example" : "https://test.rentapp.example");

    /**
     * Prefixes end without a slash and endpoint paths start with one, so user plus
     * "/apis/user/register" gives the host followed by /user-info-service/apis/user/register.
     */
    private static String user = host + "/user-info-service";
    private static String apartment = host + "/apartment-service";
    private static String room = host + "/room-service";
    private static String file = host + "/file-service";
    private static String pay = host + "/pay-service";

    /**
     * Declared apart from the other prefixes but built the same way from host, and before any
     * order endpoint reads it.
     */
    private static String order = host + "/order-service";

    // 版本更新APP
    public static final String mj_app_version_update = file + "/apis/mojoapp/check?version=";
    /**
     * Several constants, like these send-message paths, end in a slash, so a value the caller
     * appends becomes the last path segment; the version-check URL instead ends in "version=" for
     * a query value.
     */
    public static final String mj_login_sendMsg_api = user + "/apis/user/login/SendMsg/";
    public static final String mj_register_sendMsg_api = user + "/apis/user/register/SendMsg/";
    public static final String mj_reset_pwd_api = user + "/apis/user/resetpassword/SendMsg/";
    public static final String mj_delete_account_code_api = user + "/apis/user/delete/SendMsg/";
    public static final String mj_delete_account_api = user + "/apis/user/delete/";

    public static final String mj_authn_sendMsg_api = user + "/apis/user/authn/SendMsg/";
    /**
     * mj_register_user_api below concatenates the same prefix and path, so both constants hold an
     * identical URL.
     */
    public static final String mj_register_api = user + "/apis/user/register";
    public static final String mj_loginByMsg_api = user + "/apis/user/loginByMsg";
    public static final String mj_loginByPwd_api = user + "/apis/user/loginByPwd";
    // 补充校区之类的接口
    public static final String mj_register_user_api = user + "/apis/user/register";
    public static final String mj_userDetail_api = user + "/apis/user/userdetail";

    //app启动相关接口(系统级配置接口)
    public static final String mj_system_system_para_api = file + "/apis/system/systempara";
    //首页推荐
    public static final String mj_apartment_getRecommendApartment_api = apartment + "/apis/apartment/getRecommendApartment/Default/";
    //筛选页的数据
    public static final String mj_apartment_apartmentDetail_api = apartment + "/apis/apartment/apartmentDetail/";
    //预约列表
    public static final String mj_appointment_list_api = user + "/apis/user/appointment/";
    //发起预约
    public static final String mj_create_appointment_list_api = user + "/apis/user/appointment/appointment";
    //用户(用户详情)对单个公寓的收藏
    public static final String mj_apartment_favorite_api = apartment + "/apis/apartment/favorite/update/";
    //获取用户(用户详情)对单个公寓的收藏状态
    public static final String mj_apartment_favorite_fetch_api = apartment + "/apis/apartment/favorite/fetch/";
    //公寓收藏列表
    public static final String mj_apartment_favorite_list_api = apartment + "/apis/apartment/favorite/";
    //用户(用户详情)对单个房间的收藏
    public static final String mj_room_favorite_api = room + "/apis/room/favorite/update/";
    //获取用户(用户详情)对单个房间的收藏状态
    public static final String mj_room_favorite_fetch_api = room + "/apis/room/favorite/fetch/";
    //房间收藏列表
    public static final String mj_room_favorite_list_api = room + "/apis/room/favorite/";
    //基本筛选条件
    public static final String mj_roomSelections_type_api = room + "/apis/room/roomSelections/";
    //房间详情
    public static final String mj_room_details_data_api = room + "/apis/room/roomDetail/";
    // 客服聊天title-文件转换
    public static final String mj_multipartFile_api = file + "/apis/multipartFile/mojoapp/getfiles/";
    // 租房助手
    public static final String mj_getRecommendApartment_api = apartment + "/apis/apartment/getRecommendApartment/Sort";
    // 租房助手三期
    public static final String mj_getRecommendApartment_v2_api = apartment + "/apis/apartment/getRecommendApartment/v2/Sort";
    //APP的SDK获取签名
    public static final String mj_commompayservice_sign_api = pay + "/commompayservice/getSign/";
    //支付用的:到店消费 -分期
    public static final String mj_roomPayDetail_api = room + "/apis/roompay/roomPayDetail/";
    //房间详情(选择选项后重新请求)
    public static final String mj_room_select_api = room + "/apis/room/roomSelect/";
    //Order订单
    public static final String mj_create_order_api = order + "/apis/Order/Order";
    //mj_room_pay_result_api 此接口还用于缴费状态的查询
    public static final String mj_room_pay_result_api = room + "/apis/roompay/roomPayResult/";
    //查询用户支付方式
    public static final String mj_getRoomPayMethod_api = room + "/apis/roompay/roomPayMethod/";
    //个人的订单
    public static final String mj_my_order_api = order + "/apis/order/user/";

    //更新订单状态
    public static final String mj_update_order_state_api = order + "/apis/order/orderstate/";

    //重置密码
    public static final String mj_resetPassword_api = user + "/apis/user/resetPasswordByMsg";

    //支付宝登录授权sign
    public static final String mj_ali_login_api = pay + "/alipayservice/login/getSign";
    //支付宝登录sign
    public static final String mj_ali_alipayservice_login_api = pay + "/alipayservice/applogin/";
    //三方登录--微信
    public static final String mj_tripartite_login_api = user + "/apis/user/loginByThirdPart";

    //文章类型的接口
    public static final String mj_art_activity_api = file + "/apis/mojoArticle/all/";
    //公寓认证
    public static final String mj_authentication_api = user + "/apis/user/mojo/authentication";
    //合同列表
    public static final String mj_user_contract_list_api = user + "/apis/contract/user/state/";
    //合同详情
    public static final String mj_user_contract_detail_api = user + "/apis/contract/contractDetail/";

    //销售登录的接口
    public static final String mj_commompayservice_login_api = pay + "/commompayservice/login/";
    /**
     * Uses the user prefix, so facilities are served by user-info-service rather than the
     * apartment or room service.
     */
    public static final String mj_facilities_api = user + "/apis/user/facilities/";
    //new 学信验证 new!!!!
    public static final String mj_xuexin_code_verification_api = user + "/apis/user/mojo/authentication/student/xuexin/";
    /**
     * Parsed once at class initialization; the charset parameter makes okhttp encode string
     * request bodies created with this type as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    //热门搜索词
    public static final String mj_hotsearchWords_api = apartment + "/apis/hotSearchWords/getwords/hotSearchWords";

    /**
     * Extends the pay-result path with refund/ and sits on the room service, not the pay service,
     * like the other roompay endpoints.
     */
    public static final String mj_back_cash_api = room + "/apis/roompay/roomPayResult/refund/";
    //new 订单的详情 new!!!!
    public static final String mj_order_details_api = order + "/apis/order/orderDetail/";
    //new 图片上传阿里云服务器 new!!!!
    public static final String mj_multipart_file = file + "/apis/multipartFile/id/url";
    //阿里云的人脸识别 new!!!!
    public static final String mj_ali_face_recognition_api = file + "/apis/aliyun/human/recognition";
    //记录用户号码
    public static final String mj_record_phone_api = file + "/apis/mojoapp/statistics/phone/create";
    //new 用户钱包余额 new!!!!
    public static final String mj_wallet_info_api = pay + "/commompayservice/wallet/getwallet/";
    //new 用户钱包收支详情 new!!!!
    public static final String mj_wallet_income_expenditure_api = pay + "/commompayservice/walletbudget/sort";
    //new 提现申请创建 new!!!!
    public static final String mj_createRefundList_api = pay + "/commompayservice/refundList/createRefundList";
    //new 企业合作 new!!!!
    public static final String mj_enterprise_cooperation_api = user + "/apis/user/enterprise/enterprise";
    //new 提现记录 new!!!!
    public static final String mj_withdrawal_record_api = pay + "/commompayservice/refundList/sort";
    //开城的信息
    public static final String mj_opening_the_city_api = file + "/apis/menu/location/location";
}
