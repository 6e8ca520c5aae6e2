/*
 * Gives every screen a shared lifecycle skeleton. onCreate locks portrait, styles the status bar,
 * inflates getLayoutId, sets up the toolbar, binds views, attaches a presenter and registers on
 * EventBus, then calls initCreate, initView, initData and initListener in that order. onDestroy
 * cancels tagged OkGo requests, detaches the presenter and unregisters from the bus. Subclasses
 * steer this through getToolbarId, isNeedImmersive and isNeedEventBus, and they get helpers for
 * starting activities, toasts and a progress dialog.
 */
package com.ralneno.rentinga.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.mvp.IView;
import com.ralneno.rentinga.loading.MDialogConfig;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.activity.MJDepositBookingActivity;
import com.ralneno.rentinga.ui.activity.MJPaymentSuccessfulActivity;
import com.ralneno.rentinga.ui.activity.MJSignUpInfoActivity;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.utils.RomUtils;
import com.ralneno.rentinga.utils.ScreenUtil;
import com.ralneno.rentinga.utils.TUtil;
import com.ralneno.rentinga.utils.VersionAdUtil;
import com.ralneno.rentinga.widgets.SimToolbar;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于拓展的BaseActivity, 让项目中的Activity继承BaseActivity, 便于添加基本功能
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    /**
     * Set to this in onCreate. setActivity can replace it, and initStatusBar and goToAnimActivity
     * act on whatever it holds.
     */
    protected Activity activity;

    /**
     * Filled by setToolBar. It is null when no toolbar id is given or the id is not found in the
     * layout.
     */
    protected Toolbar toolbar;

    /**
     * Created only when isNeedImmersive returns true.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * A subclass may assign this before onCreate reaches the presenter step. If TUtil.getT also
     * leaves it null, attachView and detachView are skipped.
     */
    protected P mPresenter;

    protected Context context;

    /**
     * Built on the first showProgressDlg call and reused after that.
     */
    private MDialogConfig dialogConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // onResume checks this again and restores portrait if the orientation was changed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        // Without immersive mode, API 23 and later asks for dark status-bar icons, and API 21 to
        // 22 paints the bar black instead, because the light-status-bar flag only exists from API
        // 23.
        if (!isNeedImmersive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            }
        }

        // Runs before setContentView, since window features have to be requested before content is
        // set.
        initBeForContentView();
        initImmersive();
        // A layout id of 0 or less skips inflation, toolbar setup and ButterKnife binding, so
        // those views stay unbound.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // Toolbar lookup and ButterKnife.bind both search the inflated layout, so they must
            // follow setContentView.
            initToolBar();
            ButterKnife.bind(this);
        }
        if (null == mPresenter) {
            mPresenter = TUtil.getT(this, 0);
        }
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }

        // Registration is paired with the unregister in onDestroy, and both call isNeedEventBus.
        // An override must therefore return the same value for the activity's whole life.
        // onBaseMessageEvent supplies the @Subscribe method that EventBus requires on a registered
        // object.
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }

        // These hooks run after the presenter and the bus are ready, so subclasses can use both
        // inside them.
        initCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no callbacks arrive after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        if (null != mPresenter) {
            mPresenter.detachView(this);
        }
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Context getContext() {
        // The WeakReference is created and read at once, so this returns context itself.
        return new WeakReference<>(context).get();
    }

    public Activity getActivity() {
        return new WeakReference<>(this).get();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initImmersive() {
        if (isNeedImmersive()) {
            initStatusBar();
        }
    }

    /**
     * 设置statusbar的状态
     */
    private void initStatusBar() {
        //此处可以定制每个页面状态栏颜色的操作，可根据实际情况完成配置
        if (this instanceof MJSignUpInfoActivity || this instanceof MJSignUpStepActivity || this instanceof MJPaymentSuccessfulActivity || this instanceof MJDepositBookingActivity) {
            mImmersionBar = ImmersionBar.with(activity).statusBarDarkFont(false);
        } else {
            mImmersionBar = ImmersionBar.with(activity).statusBarDarkFont(true);
        }
        // init applies the configured bar settings to the window.
        mImmersionBar.init();
    }

    protected void initToolBar() {

        // Returning 0 from getToolbarId means the screen has no toolbar.
        if (getToolbarId() == 0) {
            return;
        }
        setToolBar(getToolbarId());
    }

    protected void initToolBar(int toolbarId) {

        if (toolbarId == 0) {
            return;
        }
        setToolBar(toolbarId);
    }


    public void setToolBar(int toolBarId) {
        // If the id is missing, findView returns null and setSupportActionBar(null) clears the
        // action bar.
        toolbar = findView(toolBarId);

        setSupportActionBar(toolbar);
        // In immersive mode the toolbar grows by the status-bar height and its content is padded
        // down by the same amount. With a 24dp bar, for example, it becomes 50dp plus 24dp tall
        // and its content starts 24dp down. The view must be a SimToolbar, because the casts here
        // and below throw for a plain Toolbar.
        if (isNeedImmersive() && toolbar != null && VersionAdUtil.isLOLLIPOP()) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(50) + ScreenUtil.getInstance().getStatusBarHeight(context);

            View view = ((SimToolbar) toolbar).getContentView();
            layoutParams.height = DisplayUtil.dip2px(50) + ScreenUtil.getInstance().getStatusBarHeight(context);
            view.setPadding(0, ScreenUtil.getInstance().getStatusBarHeight(context), 0, 0);
        }

        SimToolbar simToolbar = (SimToolbar) toolbar;
        if (simToolbar != null) {
            // The left area acts as back: it cancels this activity's tagged requests, then
            // finishes the screen.
            simToolbar.getCusLeftRl().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.getInstance().cancelTag(BaseActivity.this);
                    ((Activity) context).finish();
                }
            });
        }
    }

    /**
     * 获取toolbarId
     *
     * @return
     */
    protected int getToolbarId() {
        return 0;
    }

    /**
     * Off by default. When true, ImmersionBar styles the status bar and setToolBar stretches the
     * toolbar beneath it.
     */
    protected boolean isNeedImmersive() {
        return false;
    }

    /**
     * On by default, so every activity subscribes unless it overrides this.
     */
    protected boolean isNeedEventBus() {
        return true;
    }

    /**
     * 为跳转、访问相关的方法创建基类方法，调用方式更方便
     */

    /***
     * 跳转对应的Activity
     *
     * @param clazz
     */
    public void goToActivity(Class<?> clazz) {

        goToActivity(clazz, null);
    }

    /***
     * 跳转对应的Activity
     *
     * @param clazz  activity
     * @param bundle extras scope
     */
    protected void goToActivity(Class<?> clazz, Bundle bundle) {

        // A null bundle starts the target with no extras.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /***
     * 跳转对应的Activity 然后销毁
     *
     * @param clazz
     */
    protected void gotoAtThenKill(Class<?> clazz) {

        // Finishing right after the start removes this screen from the back stack, so Back does
        // not return to it.
        goToActivity(clazz);
        finish();
    }

    /***
     * 跳转对应的Activity并使用渐变动画
     *
     * @param clazz
     */
    protected void goToAnimActivity(Class<?> clazz) {

        goToActivity(clazz, null);
        // overridePendingTransition must follow startActivity directly to replace that start's
        // default transition with the fade.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /***
     * 跳转对应的Activity 然后销毁
     *
     * @param clazz activity
     */
    protected void gotoAtThenKill(Class<?> clazz, Bundle bundle) {

        goToActivity(clazz, bundle);
        finish();
    }

    /***
     * 跳转对应的Activity并等待返回结果
     *
     * @param clazz
     */
    public void gotoAtForResult(Class<?> clazz, int requestCode) {

        gotoAtForResult(clazz, requestCode, null);
    }

    /***
     * 跳转对应的Activity并且可以传递数据
     *
     * @param clazz  activity
     * @param bundle extras scope
     */
    protected void gotoAtForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * findViewById
     *
     * @param viewId
     * @param <T>
     * @return
     */
    protected <T extends View> T findView(int viewId) {
        // The generic return lets callers assign without a cast. A wrong target type fails with
        // ClassCastException at the assignment.
        return findViewById(viewId);
    }

    /**
     * 设置自定义的Toast
     *
     * @param content
     */
    public void showToast(String content) {
        // The WeakReference is read at once, so the toast is shown on context itself.
        Toasty.custom((Context) new WeakReference(this.context).get(),
                content, R.mipmap.ic_launcher,
                R.color.color_202c56, 0,
                false, true).show();

        // On Huawei ROMs, if a password field has focus and the soft keyboard is open, the
        // keyboard is hidden after the toast appears. The input types are compared for exact
        // equality, so TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD matches, but the same value
        // with any extra flag added does not.
        if (RomUtils.isHuawei()) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                View view = activity.getWindow().getDecorView().findFocus();
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                            editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                            editText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                            editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
                        //是密码框
                        if (InputMethodUtils.isOpenInputMethod(this)) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // hideSoftInputFromWindow with flags 0 closes the keyboard attached to
                            // this window's decor view.
                            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                }
            }
        }
    }

    public void showProgressDlg(String content) {
        if (dialogConfig == null) {
            // Touching outside the dialog cancels it.
            dialogConfig = new MDialogConfig.Builder().isCanceledOnTouchOutside(true).build();
        }
        MProgressDialog.showProgress((Context) new WeakReference(this.context).get(), content, dialogConfig);
    }

    public void dismissProgressDlg() {
        // Closes the dialog opened by showProgressDlg through the same static MProgressDialog
        // helper.
        MProgressDialog.dismissProgress();
    }

    /**
     * Empty by default. Subclasses override it to react to MsgEvent posts, which arrive on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(MsgEvent msgEvent) {

    }

    /**
     * 初始化之前设置相应的参数，如取消默认标题等
     */
    protected void initBeForContentView() {
    }

    /**
     * 初始化相关数据
     *
     * @param savedInstanceState
     */
    protected void initCreate(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化事件
     */
    protected void initListener() {
    }
}
