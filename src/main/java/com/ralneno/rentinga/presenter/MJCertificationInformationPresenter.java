/*
 * Drives the student-certification form: it opens bottom pickers for document type, education
 * level and a year-month date, each reporting the chosen value through onClickListenerInterface,
 * and sets up the agreement link and the input limits on edit fields. Photo submission runs as a
 * chain: selectPic asks for camera and storage permission and startCamera opens the Matisse
 * chooser. Once the activity hands back a path, LuBanCompressImage compresses it, UploadImage
 * uploads it on a pool thread, and reqAuthenticationData posts the model carrying the returned
 * image URL. The two option pickers share the selectPosition field, and every network or
 * background callback checks mView for null before touching the view.
 */
package com.ralneno.rentinga.presenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.studentCertification.MJCertificationInformationActivity;
import com.ralneno.rentinga.utils.GlideEngine;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.utils.SpecificDateUtils;
import com.ralneno.rentinga.utils.aliUploadImage.IProgressListener;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;
import com.ralneno.rentinga.views.MyClickableSpan;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Methods read colors, windows and context from mView; the picker, agreement and input helpers use
 * it without a null check, so they need an attached view.
 */
public class MJCertificationInformationPresenter extends BasePresenter<MJCertificationInformationActivity> {
    /**
     * Index preselected in the options picker being built; it is set from the caller's current
     * text before setSelectOptions reads it.
     */
    private int selectPosition;

    /**
     * 证件类型
     */
    public void showCertificatesPopup(String positionStr, onClickListenerInterface listenerInterface) {
        // The keyboard is closed only if InputMethodUtils reports it open, before the picker is
        // shown over the activity's content.
        hideInputMethod();

        // The list is final so the selection callback can map the returned index back to its
        // label.
        final List<String> list = new ArrayList<>();
        list.add("身份证");
        list.add("护照");
        list.add("台湾居民往来大陆通行证");
        list.add("港澳居民来往内地通行证");

        // selectPosition is a field shared with the education picker, so it starts again at the
        // first entry. If positionStr matches no entry, the picker opens there.
        selectPosition = 0;
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            String name = list.get(i);
            if (name.equals(positionStr)) {
                selectPosition = i;
                break;
            }
        }

        // Cyclic scrolling wraps from the last entry to the first, and the picker is placed in the
        // activity's content view.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into list, so the listener receives the label text, not the
                // position.
                String str = list.get(options1);
                listenerInterface.onSelectClick(str, v);
            }
        }).setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_f5c146)) //设置选中项文字颜色
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setCyclic(true, true, true)
                .setItemVisibleCount(4)
                .setOutSideCancelable(true)
                .setSelectOptions(selectPosition)
                .setTitleText("证件类型")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))   // 标题文字颜色
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))  // 取消按钮文字颜色、
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_f5c146))  // 提交按钮文字颜色、
                .build();

        // Only one level of options is supplied, so only options1 carries a value in the callback.
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    /**
     * 学历
     */
    public void showEducationPopup(String positionStr, onClickListenerInterface listenerInterface) {
        hideInputMethod();

        final List<String> list = new ArrayList<>();
        list.add("硕士研究生");
        list.add("博士研究生");
        list.add("本科");
        list.add("专科");
        list.add("成人");

        // For example, positionStr "本科" selects index 2; a non-empty string that matches no label
        // leaves selectPosition at its earlier value.
        if (!TextUtils.isEmpty(positionStr)) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                String name = list.get(i);
                if (name.equals(positionStr)) {
                    selectPosition = i;
                    break;
                }
            }
        } else {
            // With no current value the picker opens on index 2, the third label in list.
            selectPosition = 2;
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = list.get(options1);
                listenerInterface.onSelectClick(str, v);
            }
        }).setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_f5c146)) //设置选中项文字颜色
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setCyclic(true, true, true)
                .setItemVisibleCount(4)
                .setOutSideCancelable(true)
                .setSelectOptions(selectPosition)
                .setTitleText("学历")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))   // 标题文字颜色
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))  // 取消按钮文字颜色、
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_f5c146))  // 提交按钮文字颜色、
                .build();

        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    /**
     * 时间
     */
    public void showDatePopup(String content, onClickListenerInterface listenerInterface) {
        hideInputMethod();

        // Current year, used as the last selectable year of the range.
        int year = SpecificDateUtils.getInstance().getYear();

        //弹出时间条
        Calendar selectDate = null;
        // An empty content opens the picker on today; otherwise content is parsed with the
        // year-month pattern below.
        if (TextUtils.isEmpty(content)) {
            selectDate = Calendar.getInstance();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                Date date = sdf.parse(content);
                SimpleDateFormat forYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat forMonth = new SimpleDateFormat("MM");
                // Year and month are read back by formatting the parsed Date; MM yields 1 to 12,
                // one above Calendar's zero-based month.
                int selectYear = Integer.parseInt(forYear.format(date));
                int selectMonth = Integer.parseInt(forMonth.format(date));
                // For "2020年03月", selectMonth is 3, Calendar month 3 is April, and day 0 rolls
                // back to 31 March 2020, so the wheel lands on the stored month.
                selectDate = Calendar.getInstance();
                // 第0天即上个月的最后一天，对应所选月份
                selectDate.set(selectYear, selectMonth, 0);
            } catch (ParseException e) {
                // On a parse failure selectDate stays null and is passed to setDate as is.
                e.printStackTrace();
            }
        }

        //可选日期范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Day 0 of Calendar month 1 (February) rolls back to 31 January 2010, the earliest
        // selectable month.
        startDate.set(2010, 1, 0);
        // Month 11 is December, so the range ends on 31 December of the current year.
        endDate.set(year, 11, 31);

        // The picker is built as a dialog, and setType turns on only the year and month columns.
        TimePickerView timePickerView = new TimePickerBuilder(mView, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For this picker the listener receives a Date rather than a String.
                listenerInterface.onSelectClick(date, v);
            }
        }).setDate(selectDate)//指定选中日期
                .setRangDate(startDate, endDate) // 设置范围
                .isDialog(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(true)
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("生日")
                .setTitleSize(17)
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_f5c146))
                .isAlphaGradient(true)
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_f5c146))//年月日字体颜色
                .build();

        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // The container is stretched to full width at the bottom with no side margins, so the
            // dialog sits along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            // The picker is shown only when the library returned a dialog; otherwise this method
            // displays nothing.
            mDialog.show();
        }
    }

    /**
     * 初始化用户信息授权书
     */
    public void initAgreement(TextView content) {
        SpannableString agreement = new SpannableString("《用户授权声明》");
        // The span covers offsets 0 to 8, the whole eight-character label, so a tap anywhere on it
        // reaches MyClickableSpan.
        agreement.setSpan(new MyClickableSpan("《用户授权声明》", mView.getContext()), 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置点击

        // setText followed by append puts the plain prefix first and the clickable label after it.
        content.setText("我已阅读并同意");
        content.append(agreement);
        // A transparent highlight keeps the pressed span from showing a colored background.
        content.setHighlightColor(mView.getResources().getColor(R.color.color_transparent));
        // Without LinkMovementMethod the TextView would not route taps to the clickable span.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 编辑框设置禁止输入空字符串
     */
    public void setEditTextInputSpace(EditText editText) {
        // Returning "" discards the inserted text; returning null keeps the input as typed.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space or one newline is dropped; text such
                // as "a b" inserted in one piece passes unchanged.
                if (source.equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        };
        // setFilters replaces the field's whole filter array, so any filter set earlier, such as a
        // length limit, is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 防止edittext长按/复制/全选
     */
    public void disableCopyAndPaste(final EditText editText) {
        // A null field returns at once with nothing changed.
        if (editText == null)
            return;

        try {
            // Returning true consumes the long press, so the selection menu it would open never
            // starts.
            editText.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            // 设置不可粘贴复制
            editText.setLongClickable(false);
            // On every touch-down the cursor and selection handles are switched off again through
            // reflection; returning false lets normal touch handling such as focus and cursor
            // placement go on.
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            // Returning false from onCreateActionMode cancels the selection action mode, so no
            // copy, cut or select-all menu appears.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reaches the private Editor behind TextView through reflection and clears its insertion and
     * selection controller flags; any failure, such as a field missing on a given platform
     * version, is caught and printed, leaving the handles as they were.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            // 通过反射关闭插入和选择控制器，使选择手柄不再显示
            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘方法
     */
    private void hideInputMethod() {
        if (InputMethodUtils.isOpenInputMethod(mView)) {
            InputMethodUtils.hideInputMethod(mView);
        }
    }

    /**
     * 选择图片
     */
    public void selectPic() {
        // RxPermissions emits one Boolean, true only when both camera and storage permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(mView);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startCamera();
                        } else {
                            mView.showToast("禁用了权限");
                        }
                    }
                });
    }

    /**
     * 打开相册（可拍照）
     */
    private void startCamera() {
        // Opens the Matisse chooser with the camera tile enabled; captured photos are written
        // through the app's FileProvider authority, and at most one image can be picked.
        SelectionCreator creator = Matisse.from(mView.getActivity())
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG), true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ralneno.rentinga.fileprovider"))
                .theme(R.style.Matisse_Dracula)
                .countable(true) //true:选中后显示数字;false:选中后显示对号
                .maxSelectablePerMediaType(1, 1) // 图片上传个数；只能选择一张图片
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return new HashSet<MimeType>() {{
                            add(MimeType.PNG);
                            add(MimeType.JPEG);
                        }};
                    }

                    // Returning null for every item rejects nothing, so each PNG or JPEG stays
                    // selectable.
                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        return null;
                    }
                })
                .gridExpectedSize(mView.getContext().getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideEngine());

        // The chosen image comes back to the activity's result handler under
        // REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
        creator.forResult(MJCertificationInformationActivity.REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    /**
     * 采用LuBan压缩后上传
     */
    public void LuBanCompressImage(final String uri, final MJAuthenticationModel model) {
        // This progress dialog is dismissed only on the error paths of compression and upload, or
        // once the authentication request is answered or fails.
        mView.showProgressDlg("");
        // ignoreBy(100) leaves files of 100 KB or less uncompressed; on success the output file
        // goes to UploadImage, which continues the chain.
        Luban.with(mView.getContext())
                .load(uri)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are kept out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        UploadImage(file.getPath(), model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be gone when compression fails, so it is checked
                        // before use.
                        if (mView == null)
                            return;
                        mView.dismissProgressDlg();
                        mView.showToast("获取配置失败1008");
                    }
                }).launch();
    }

    /**
     * Runs the blocking OSS upload on a pool thread and posts each outcome back with
     * HttpUtils.runOnUiThread, since toasts, the dialog and the next request all touch the view.
     * On success the URL is stored in the model before reqAuthenticationData sends it.
     */
    private void UploadImage(final String path, MJAuthenticationModel model) {
        if (mView == null)
            return;

        ThreadPoolProxyFactory.getNorPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                String upUrl = null;
                if (!TextUtils.isEmpty(path)) {
                    // 上传图片
                    upUrl = OssAlyHelper.getInstance().syncProgressPutObject(null, path, new IProgressListener() {
                        @Override
                        public void loadProgress(long progress, long max) {
                        }
                    });

                    // An empty URL from syncProgressPutObject counts as a failed upload.
                    if (TextUtils.isEmpty(upUrl)) {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mView == null)
                                    return;

                                mView.showToast("上传失败");
                                mView.dismissProgressDlg();
                            }
                        });
                    } else {
                        // upUrl is assigned twice, so it is copied to a local the inner Runnable
                        // can capture.
                        String finalUpUrl = upUrl;
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mView == null)
                                    return;

                                // The URL is written into the caller's model object, so it travels
                                // in the JSON body of the next request.
                                model.setAboardImgs(finalUpUrl);
                                reqAuthenticationData(model);
                            }
                        });
                    }
                } else {
                    // An empty path skips the upload and reports failure instead.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mView == null)
                                return;

                            mView.showToast("获取配置失败1009");
                            mView.dismissProgressDlg();
                        }
                    });
                }
            }
        });
    }

    /**
     * 学生身份验证接口
     */
    public void reqAuthenticationData(MJAuthenticationModel model) {
        if (mView == null)
            return;

        // When reached through UploadImage, the dialog opened by LuBanCompressImage is still up at
        // this point.
        mView.showProgressDlg("");
        // The model is serialized with Gson and sent as the JSON body.
        OkGoUtil.getInstance().post(ApiConfig.mj_authentication_api, this,
                new Gson().toJson(model), new MJCallback<ResponseModel<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<String>> response) {
                        if (mView == null)
                            return;

                        mView.dismissProgressDlg();
                        // Boolean.parseBoolean is true only for the text "true" in any letter
                        // case; null or any other data yields false.
                        boolean isSuccess = Boolean.parseBoolean(response.body().data);
                        mView.getAuthenticationData(isSuccess);

                        // The result goes to the view before status is checked, so
                        // getAuthenticationData runs even for a non-success status; a message is
                        // toasted only if non-empty.
                        if (response.body().status != HttpRequestCode.SUCCESS) {
                            if (!TextUtils.isEmpty(response.body().message))
                                mView.showToast(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<String>> response) {
                        super.onError(response);
                        if (mView == null)
                            return;
                        mView.dismissProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 只验证学信网验证码接口
     */
    public void reqXxCodeVerification(String code) {
        // The code is appended to the endpoint path, and no progress dialog is shown for this
        // check.
        OkGoUtil.getInstance().get(ApiConfig.mj_xuexin_code_verification_api + code, this,
                new MJCallback<ResponseModel<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<String>> response) {
                        if (mView == null)
                            return;

                        boolean isSuccess = Boolean.parseBoolean(response.body().data);
                        // Only a false result changes the view: the hint turns red with an error
                        // text and is disabled, while a true result leaves the field untouched.
                        if (!isSuccess) {
                            mView.getTvXueXin().setTextColor(mView.getResources().getColor(R.color.color_red));
                            mView.getTvXueXin().setText("输入的学信网在线验证码不正确!");
                            mView.getTvXueXin().setEnabled(false);
                            mView.getViewXxLine().setBackgroundColor(mView.getResources().getColor(R.color.color_f5c146));
                        }
                    }
                });
    }

    /**
     * Shared callback for all three pickers: obj is the label String from the options pickers and
     * a Date from the date picker.
     */
    public interface onClickListenerInterface {
        void onSelectClick(Object obj, View v);
    }
}
