/*
 * Gives fragments the same skeleton as the activity base. onAttach captures the host. The first
 * onCreateView inflates getLayoutId, binds views, attaches a presenter and runs
 * initBeForContentView, initDataRequest, initToolBar, initView, initData and initListener once;
 * later calls reuse the kept view. EventBus registration follows the view, being made in
 * onCreateView and removed in onDestroyView, while ButterKnife unbinding waits for onDestroy.
 * Navigation, toast and progress helpers work through the activity and context stored in onAttach.
 */
package com.ralneno.rentinga.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.mvp.IView;
import com.ralneno.rentinga.loading.MDialogConfig;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.utils.DisplayUtil;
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
 * 用于拓展的BaseFragment, 让项目中的Fragment继承BaseFragment, 便于添加基本功能
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    /**
     * Stored in onAttach and used by every navigation helper and by setToolBar.
     */
    protected Activity activity;

    /**
     * Attached on the first inflation only, so a reused view keeps the same presenter.
     */
    protected P mPresenter;

    /**
     * Kept across view recreation, so the fragment inflates at most once per instance.
     */
    protected View rootView;

    /**
     * Released in onDestroy, not in onDestroyView.
     */
    protected Unbinder unbinder;

    protected Toolbar toolbar;

    protected Context context;

    /**
     * Built on the first showProgressDlg call and reused after that.
     */
    private MDialogConfig dialogConfig;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation. On the first call the view is inflated and
        // every hook runs once. On later calls the bound fields still point into the cached view,
        // which is removed from its old parent, since a View with a parent cannot be added again.
        // If getLayoutId() <= 0, this returns null.
        if (rootView == null && getLayoutId() > 0) {
            initBeForContentView();
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Bound fields point into rootView and keep doing so while the view is reused.
            unbinder = ButterKnife.bind(this, rootView);
            if (null == mPresenter) {
                mPresenter = TUtil.getT(this, 0);
            }
            if (null != mPresenter) {
                mPresenter.attachView(this);
            }
            //初始化网络数据
            initDataRequest();
            //初始化toolbar
            initToolBar();
            //初始化view及数据
            initView();
            initData();
            initListener();
        } else {
            if (rootView != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        }
        // This runs on every onCreateView, including the reuse path, and is balanced by the
        // unregister in onDestroyView. EventBus throws if an object registers twice, so the two
        // calls must stay paired.
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound only with the fragment itself, so that answers that arrive while the view is
        // away still find the kept rootView's views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Always returns 0, whether or not a toolbar was set up.
     */
    protected int initToolBar() {

        if (getToolbarId() == 0) {
            return 0;
        }
        setToolBar(getToolbarId());
        return 0;
    }

    protected int initToolBar(int toolbarId) {

        if (toolbarId == 0) {
            return 0;
        }
        setToolBar(toolbarId);
        return 0;
    }


    private void setToolBar(int toolBarId) {
        // Stores the found view in the field as well, so subclasses can reach the toolbar later.
        Toolbar toolbar = findView(toolBarId);
        this.toolbar = toolbar;
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        // Unlike the activity base, this applies whenever a toolbar is found on API 21 and later,
        // with no immersive check. With a 24dp status bar, for example, both the toolbar and its
        // content view become 50dp plus 24dp tall, and the content is padded down 24dp. The view
        // must be a SimToolbar.
        if (toolbar != null && VersionAdUtil.isLOLLIPOP()) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(50) + ScreenUtil.getInstance().getStatusBarHeight(context);

            View view = ((SimToolbar) toolbar).getContentView();
            ViewGroup.LayoutParams contentParams = view.getLayoutParams();
            contentParams.height = DisplayUtil.dip2px(50) + ScreenUtil.getInstance().getStatusBarHeight(context);
            view.setPadding(0, ScreenUtil.getInstance().getStatusBarHeight(context), 0, 0);
        }

        SimToolbar simToolbar = (SimToolbar) toolbar;
        if (simToolbar != null) {
            simToolbar.getCusLeftRl().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back cancels the requests tagged with this fragment, then finishes the whole
                    // host activity.
                    OkGo.getInstance().cancelTag(BaseFragment.this);
                    ((Activity) context).finish();
                }
            });
        }
    }


    @Override
    public Context getContext() {
        // Returns the context stored in onAttach, which stays set after detach, whereas Fragment's
        // own version returns null then.
        return context;
    }

    /**
     * 跳转对应的Activity
     *
     * @param clazz
     */
    protected void goToActivity(Class<?> clazz) {

        goToActivity(clazz, null);
    }

    /**
     * 跳转对应的activity
     *
     * @param clazz activity
     */
    protected void goToNoAnimActivity(Class<?> clazz) {


        goToActivity(clazz, null);
        //正向覆盖动画，Activity 的创建
        //反向覆盖动画，Activity的销毁
        activity.overridePendingTransition(0, 0);

    }

    /**
     * 跳转对应的Activity
     *
     * @param clazz
     */
    protected void goToAnimActivity(Class<?> clazz) {

        goToActivity(clazz, null);
        //正向覆盖动画，Activity 的创建
        //反向覆盖动画，Activity的销毁
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * 跳转对应的activity
     *
     * @param clazz  activity
     * @param bundle extras scope
     */
    protected void goToActivity(Class<?> clazz, Bundle bundle) {

        // The start goes through the host activity, which launches the target with the host as the
        // source.
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        activity.startActivity(intent);
    }

    protected void goToNoAnimActivity(Class<?> clazz, Bundle bundle) {

        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }


    /**
     * 跳转对应的Activity 然后销毁
     *
     * @param clazz  activity
     */
    protected void gotoAtThenKill(Class<?> clazz) {

        goToActivity(clazz);
        // Finishes the host activity, not just this fragment.
        activity.finish();
    }

    /**
     * 跳转对应的Activity 然后销毁
     *
     * @param clazz  activity
     * @param bundle extras scope
     */
    protected void gotoAtThenKill(Class<?> clazz, Bundle bundle) {

        goToActivity(clazz, bundle);
        activity.finish();
    }


    /**
     * 跳转对应的Activity并等待返回结果
     *
     * @param clazz
     */
    protected void gotoAtForResult(Class<?> clazz, int requestCode) {

        gotoAtForResult(clazz, requestCode, null);
    }


    /**
     * 跳转对应的Activity并且可以传递数据
     *
     * @param clazz  activity
     * @param bundle extras scope
     */
    protected void gotoAtForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so onActivityResult is delivered to this
        // fragment.
        startActivityForResult(intent, requestCode);
    }


    /**
     * 通过ID查找View
     *
     * @param viewId
     * @return
     */
    protected <T extends View> T findView(int viewId) {
        // Searches only inside rootView, so it can be used only after the first inflation.
        return rootView.findViewById(viewId);
    }

    /**
     * 设置自定义的Toast
     *
     * @param content
     */
    public void showToast(String content) {

        // The WeakReference is read at once, so the toast is shown on the stored context.
        Toasty.custom((Context) new WeakReference(this.context).get(),
                content, R.mipmap.ic_launcher,
                R.color.color_202c56, 0, false, true).show();
    }

    public void showProgressDlg(String content) {
        if (dialogConfig == null) {
            dialogConfig = new MDialogConfig.Builder().isCanceledOnTouchOutside(true).build();
        }
        MProgressDialog.showProgress((Context) new WeakReference(this.context).get(), content, dialogConfig);
    }

    public void dismissProgressDlg() {
        // Closes the dialog through the same static helper that showProgressDlg used.
        MProgressDialog.dismissProgress();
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
     * Empty by default. Subclasses override it to react to MsgEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(MsgEvent msgEvent) {

    }

    /**
     * 初始化数据之前的函数，如参数等
     */
    protected void initBeForContentView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化网络数据
     */
    protected void initDataRequest() {

    }

    /**
     * 初始化事件
     */
    protected void initListener() {

    }

    /**
     * Off by default, unlike the activity base, so a fragment subscribes only if it overrides
     * this.
     */
    protected boolean isNeedEventBus() {
        return false;
    }
}
