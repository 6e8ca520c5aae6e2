/*
 * Backs the personal information screen: it builds the two grouped item lists the screen shows,
 * loads and updates the logged-in user's profile through the server, and shows bottom pickers for
 * birthday and sex. Server results are written into the user cached by MJLoginHelper and saved.
 * The screen is then told to rebuild its list or redraw a row, and other listeners can be notified
 * through EventBus. Each network callback checks mView first, because a reply can arrive after the
 * view has detached. Binding an Alipay account takes two steps: reqAliLoginSignApi fetches a
 * signed string and starts the Alipay login, and the auth code it yields is then passed to
 * reqComPayService.
 */
package com.ralneno.rentinga.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJInfoItemModel;
import com.ralneno.rentinga.model.MJPersonInfoType;
import com.ralneno.rentinga.model.MJPersonalInfoModel;
import com.ralneno.rentinga.model.MJTripartiteLoginInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJPersonalInformationActivity;
import com.ralneno.rentinga.ui.alilogin.AuthResult;
import com.ralneno.rentinga.ui.alilogin.MJAliLoginUtils;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.SpecificDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息界面
 */
public class MJPersonalInformationPresenter extends BasePresenter<MJPersonalInformationActivity> {

    /**
     * Label resources for the personal information group. Index i here pairs with index i of
     * itemIds, and getInfoItemList loops over this array's length, so the two arrays must keep the
     * same length and order.
     */
    private Integer[] nameResIds = new Integer[]{
            R.string.nick_name_text,
            R.string.sex_text,
            R.string.phone_text,
            R.string.birthday_text,
    };
    /**
     *个人信息列表项ID
     */
    private int[] itemIds = {
            MJPersonInfoType.name,MJPersonInfoType.sex,MJPersonInfoType.phone,MJPersonInfoType.birthday
    };
    /**
     * Labels for the linked account group, paired by index with accountItemIds in the same way
     * nameResIds pairs with itemIds.
     */
    private Integer[] accountResIds = new Integer[]{
            R.string.We_chat_binding,
            R.string.zfb_binding,
            R.string.academic_accreditation,
    };

    private int[] accountItemIds = {
            MJPersonInfoType.WeChatBinding,MJPersonInfoType.zfbBinding,MJPersonInfoType.academicAccreditation
    };

    public MJPersonalInformationPresenter() {

    }

    /**
     *获取用户信息
     */
    public void reqUserInfoApi() {
        // Loads the current user's profile. On success, each field the screen shows is copied into
        // the cached MJUserDataModel, and the full model is attached as well, so reads through
        // getUserInfo see the same data.
        OkGoUtil.getInstance().get(ApiConfig.mj_userDetail_api, this, new MJCallback<ResponseModel<MJUserInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {

                // The reply can arrive after the screen is gone; in that case neither the view nor
                // the cached user is touched.
                if (mView == null) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    MJUserInfoModel userInfoModel = response.body().data;
                    if (userInfoModel != null) {
                        //保存用户信息
                        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                        userDataModel.setAvatarUrl(userInfoModel.getAvatarUrl());
                        userDataModel.setNickName(userInfoModel.getNickName());
                        userDataModel.setSex(userInfoModel.getSex());
                        userDataModel.setPhone(userInfoModel.getPhone());
                        userDataModel.setIdState(userInfoModel.isIdState());
                        userDataModel.setUsername(userInfoModel.getUsername());
                        userDataModel.setIdStep(userInfoModel.getIdStep());
                        userDataModel.setUserId(userInfoModel.getId());
                        userDataModel.setUserInfo(userInfoModel);
                        // The user is saved first, and only then is the view asked to rebuild its
                        // rows with the new values.
                        MJLoginHelper.getInstance().saveUser(userDataModel);

                        //获取数据后刷新数据
                        mView.initPersonalInfoData();
                    }
                } else {
                    // A failed status only shows the server's message, and only if one was sent;
                    // the cached user is left as it was.
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            // Error and finish add nothing beyond MJCallback's own handling; no progress dialog
            // was opened for this request.
            @Override
            public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void reqUpdateUserInfo(MJUserInfoModel userInfoModel) {

        // Without a view there is no dialog to show, so the request is not sent at all.
        if (mView == null) {
            return;
        }
        mView.showProgressDlg("");

        // Sends the whole model as JSON in a PUT. The success branch decides what changed by
        // checking which field is set, so callers fill only the field being changed.
        OkGoUtil.getInstance().put(ApiConfig.mj_register_user_api, this,new Gson().toJson(userInfoModel),new MJCallback<ResponseModel<MJUserInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
                if (mView == null) {
                    return;
                }
                // Only one change is applied locally per call, checked in this order: a non-empty
                // avatar URL, then a sex above 0, then a birthday above 0. For example, a model
                // with both an avatar URL and sex 2 stores only the avatar locally.
                if (response.body().status == HttpRequestCode.SUCCESS) {

                    MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                    if (userDataModel == null) return;
                    //修改头像地址
                    if (!TextUtils.isEmpty(userInfoModel.getAvatarUrl())) {
                        //保存本地
                        userDataModel.setAvatarUrl(userInfoModel.getAvatarUrl());
                        // Both the flat copy and the nested user info get the new avatar, so
                        // either read path returns it; listeners receive the URL through EventBus.
                        userDataModel.getUserInfo().setAvatarUrl(userInfoModel.getAvatarUrl());
                        EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_USER_HEAD_UPDATE_SUCCESS, userDataModel.getAvatarUrl()));
                    } else if (userInfoModel.getSex() > 0){
                        //修改性别
                        //保存本地
                        userDataModel.setSex(userInfoModel.getSex());
                        userDataModel.getUserInfo().setSex(userInfoModel.getSex());
                        // getHeaderLayoutCount is the adapter position of the first row after any
                        // header views, so this redraws that row rather than the whole list.
                        mView.getInfoAdapter().notifyItemChanged(mView.getInfoAdapter().getHeaderLayoutCount());
                        //发送通知
                        EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_SEX_UPDATE_SUCCESS, userDataModel.getSex()));
                    } else if (userInfoModel.getBirthday() > 0) {
                        //修改生日
                        //保存本地
                        userDataModel.getUserInfo().setBirthday(userInfoModel.getBirthday());
                        //刷新列表
                        mView.getInfoAdapter().notifyItemChanged(mView.getInfoAdapter().getHeaderLayoutCount());
                    }
                    //保存
                    MJLoginHelper.getInstance().saveUser(userDataModel);
                } else {
                    // On a failed status nothing is stored locally; the server's message is shown
                    // only when present.
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }

                // The dialog opened before the request is closed here on error and again in
                // onFinish, each time only if the view still exists.
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null) {
                    return;
                }

                mView.dismissProgressDlg();
            }
        });
    }
    /**
     * 获取列表数据
     */
    public List<MJPersonalInfoModel> getInfoItemList() {

        // Builds two groups in fixed order: personal information items first, then linked account
        // items. Each item gets an id, a label resolved from resources through the application
        // context, and empty content for the screen to fill from the user data.
        List<MJPersonalInfoModel> itemList = new ArrayList<>();

        //个人信息列表
        List<MJInfoItemModel> nameItemList = new ArrayList<>();
        for (int i = 0; i < nameResIds.length; i++) {
            MJInfoItemModel mjInfoItemModel = new MJInfoItemModel();
            // itemIds is read at the same index, so a shorter itemIds array would throw
            // ArrayIndexOutOfBoundsException here.
            mjInfoItemModel.setId(itemIds[i]);
            mjInfoItemModel.setName(MyApplication.getAppContext().getString(nameResIds[i]));
            mjInfoItemModel.setContent("");
            nameItemList.add(mjInfoItemModel);
        }

        //关联账号
        List<MJInfoItemModel> accountItemList = new ArrayList<>();
        for (int i = 0; i < accountResIds.length; i++) {
            MJInfoItemModel mjInfoItemModel = new MJInfoItemModel();
            mjInfoItemModel.setId(accountItemIds[i]);
            // accountItemIds is indexed by the same loop counter, so it must be at least as long
            // as accountResIds.
            mjInfoItemModel.setName(MyApplication.getAppContext().getString(accountResIds[i]));
            mjInfoItemModel.setContent("");
            accountItemList.add(mjInfoItemModel);
        }

        MJPersonalInfoModel mjPersonalInfoModel = new MJPersonalInfoModel();
        mjPersonalInfoModel.setList(nameItemList);

        MJPersonalInfoModel accountInfoModel = new MJPersonalInfoModel();
        accountInfoModel.setList(accountItemList);

        itemList.add(mjPersonalInfoModel);
        itemList.add(accountInfoModel);
        return itemList;
    }

/** --------------------------------------------------时间选择器-------------------------------------------------   */

    /**
     * 显示选择时间弹框
     */
    public void showDatePopup(String selectDate, onClickListenerInterface listenerInterface) {
        // The picker's upper bound is December 31 of the year returned by SpecificDateUtils; the
        // lower bound is January 1, 1900.
        int iYear = SpecificDateUtils.getInstance().getYear();
        Calendar calendar;
        // With no earlier birthday, the wheel opens at the current time.
        if (TextUtils.isEmpty(selectDate)) {
            calendar = Calendar.getInstance();
        } else {
            // If selectDate does not parse as yyyy-MM-dd, the exception is only printed and
            // calendar stays null when it is handed to setDate.
            calendar = null;
            try {
                //解析已选日期作为默认显示时间
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(selectDate);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                int selectYear = Integer.parseInt(yearFormat.format(date));
                int selectMonth = Integer.parseInt(monthFormat.format(date));
                int selectDay = Integer.parseInt(dayFormat.format(date));
                calendar = Calendar.getInstance();
                // Calendar months start at 0, so the parsed month is reduced by one. For
                // 1995-03-08 this sets year 1995, month 2, day 8, which is shown as March 8.
                calendar.set(selectYear, selectMonth - 1, selectDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //获取最大时间范围
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January; month 11 on the next line is December.
        startDate.set(1900,0,1);
        endDate.set(iYear, 11, 31);
        // The chosen Date is passed unchanged to the caller's listener as its Object argument.
        TimePickerView pvTime = new TimePickerBuilder(mView, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listenerInterface.onSelectClick(date,v);
            }
        }).setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setItemVisibleCount(6)//显示6个的滚轮
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("生日")//标题文字
                .setTitleSize(17)//标题文字大小
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))//标题文字颜色
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))//取消按钮文字颜色
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_202c56))//确定按钮文字颜色
                .isAlphaGradient(true)
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_202c56))
                .build();

        // With isDialog(true) the picker is hosted in a dialog. Its container is set to full width
        // with zero side margins at the bottom, and the window slides in from the bottom with a
        // light dim, so the picker sits as a bottom sheet. The dialog is shown here directly.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            mDialog.show();
        }
    }

    /**
     *选择回调接口
     */
    public interface onClickListenerInterface {
        /**
         * 选中事件回调
         * @param object
         * @param v
         */
        void onSelectClick(Object object,View v);
    }

    /**
     * 性别弹框
     * @param sex 性别
     */
    public void showSexPopup(String sex, onClickListenerInterface listenerInterface) {
        // The current sex is placed first so the wheel starts on it; with no value, 男 comes first.
        List<String> options1Items = new ArrayList<>();

        if (TextUtils.isEmpty(sex)) {
            options1Items.add("男");
            options1Items.add("女");
        } else {
            // Any non-empty value other than 男 takes the else branch and puts 女 first.
            if (sex.equals("男")) {
                options1Items.add("男");
                options1Items.add("女");
            } else {
                options1Items.add("女");
                options1Items.add("男");
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list, so the listener receives the label text, not a
                // fixed code; the order swap above does not change what is returned.
                listenerInterface.onSelectClick(options1Items.get(options1),v);
            }
        })
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_202c56))
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setCyclic(true, true, true)
                .setItemVisibleCount(3)//显示几个
                .setOutSideCancelable(true)//是否能触摸外面取消
                .setTitleText("性别")//标题文字
                .setTitleSize(17)//标题文字大小
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))//标题文字颜色
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))//取消按钮文字颜色
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_202c56))//确定按钮文字颜色
                .build();

        // Items are set after build and before show, so the wheel has data when it appears.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 获取阿里登录签名
     */
    public void reqAliLoginSignApi() {

        if (mView == null) {
            return;
        }
        // Fetches the signed auth string that the Alipay login needs before it can start.
        OkGoUtil.getInstance().get(ApiConfig.mj_ali_login_api, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {

                if (mView == null) {
                    return;
                }

                // A success status with an empty signed string still counts as a failure and shows
                // a fixed message.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    String authInfo = response.body().data;
                    if (!TextUtils.isEmpty(authInfo)) {
                        //请求成功后调用
                        MJAliLoginUtils aliLoginUtils = new MJAliLoginUtils(mView.getActivity());
                        // The login is started and the result listener is attached on the same
                        // helper. When a non-empty auth code comes back, it is sent to
                        // reqComPayService with 1 as aliOrWxLogin.
                        aliLoginUtils.aliPayLogin(authInfo);
                        //阿里登录回调
                        aliLoginUtils.setAliLoginInterface(new MJAliLoginUtils.MJAliLoginInterface() {
                            @Override
                            public void AliResult(AuthResult authResult) {
                                //获取成功后判断并请求通用登录接口
                                if (!TextUtils.isEmpty(authResult.getAuthCode())) {
                                    reqComPayService(authResult.getAuthCode(), 1);
                                }
                            }
                        });
                    } else {
                        mView.showToast("获取配置失败1002");
                    }

                } else if (!TextUtils.isEmpty(response.body().message)) {
                    mView.showToast(response.body().message);
                }

            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 通用登录接口
     *
     * @param authCode 阿里回调回来的授权码
     */
    public void reqComPayService(String authCode, int aliOrWxLogin) {
        // The progress dialog is shown only if a view is attached, but the request is sent either
        // way.
        if (mView != null) {
            mView.showProgressDlg("");
        }
        // The path appends the provider value, a slash and the auth code. With aliOrWxLogin 1 and
        // code abc, the request goes to the base path followed by 1/abc.
        OkGoUtil.getInstance().get(ApiConfig.mj_commompayservice_login_api + aliOrWxLogin + "/" + authCode, this, new MJCallback<ResponseModel<MJTripartiteLoginInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJTripartiteLoginInfoModel>> response) {

                if (mView == null) {
                    return;
                }

                // The dialog is closed before the status is checked, so it goes away on both
                // outcomes.
                mView.dismissProgressDlg();

                // The returned data goes back to the view with the same aliOrWxLogin value, so the
                // view can tell which provider the result belongs to. A failed status shows a
                // fixed message instead of the server's.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    //回传三方登录数据
                    mView.getTripartiteLoginData(response.body().data, aliOrWxLogin);

                } else {
                    mView.showToast("获取配置失败1003");
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJTripartiteLoginInfoModel>> response) {
                super.onError(response);
                // A network error also closes the dialog; onFinish leaves it alone.
                if (mView != null) {
                    mView.dismissProgressDlg();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
