/*
 * Hosts four fragments in a swipe-disabled pager driven by a bottom tab bar, and sets the status
 * bar font colour for the selected page. initView builds the fragment list and adapter, then
 * initNavigationBar links the tabs to the pager and initLocation starts location callbacks that
 * store the city through MyApplication. A "reset" extra opens page index 3. Logout events restart
 * this activity with that extra set, so the new instance lands on that page. Back key presses go
 * through DoubleClickExitHelper.
 */
package com.ralneno.rentinga;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.base.adapter.BaseFragmentAdapter;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.mainFragment.MJHomeFragment;
import com.ralneno.rentinga.mainFragment.MJLifeFragment;
import com.ralneno.rentinga.mainFragment.MJMyFragment;
import com.ralneno.rentinga.mainFragment.MJNewMapFragment;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MainPresenter;
import com.ralneno.rentinga.ui.DoubleClickExitHelper;
import com.ralneno.rentinga.utils.AutoUpdate;
import com.ralneno.rentinga.utils.PackageUtils;
import com.ralneno.rentinga.utils.map.LocationHelper;
import com.ralneno.rentinga.views.NoScrollViewPager;
import com.ralneno.rentinga.widgets.BottomItemView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseActivity<MainPresenter> {


    /**
     * These fields are assigned by MainTabActivity_ViewBinding, so they cannot be private.
     */
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_tab)
    PageNavigationView mPageNavigationView;

    DoubleClickExitHelper doubleClick = new DoubleClickExitHelper(this);
    private List<Fragment> fragments = null;
    private BaseFragmentAdapter adapter = null;
    /**
     * True only when the launching Intent carries reset=true, in which case initNavigationBar
     * opens index 3.
     */
    private boolean reset = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the activity is launched without extras, which leaves
        // reset false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reset = extras.getBoolean("reset");
        }
        // This order defines page indexes 0 to 3. The tab order in initNavigationBar,
        // setCurrentItem(3), setCurrentItem(0) and onRepeat's case 1 all rely on it.
        fragments = new ArrayList<>();
        fragments.add(MJHomeFragment.newInstance());
        fragments.add(MJNewMapFragment.newInstance());
        fragments.add(MJLifeFragment.newInstance());
        fragments.add(MJMyFragment.newInstance());
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        // Keeps up to two pages alive on each side of the current one. From page 0, pages 1 and 2
        // stay loaded while page 3 may be destroyed.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // initNavigationBar must run after the fragments and adapter are set, because it reads
        // fragments by the pager's current item.
        initNavigationBar();
        initLocation();
    }

    @Override
    protected void initData() {
        super.initData();
        AutoUpdate.getInstance(context, activity)
                .requestVersionData(PackageUtils.getVersionName(MyApplication.getAppContext()), false);
    }

    private void initNavigationBar() {
        // Tab order must match the fragment list order in initView.
        NavigationController mNavigationController = mPageNavigationView.custom()
                .addItem(newItem(R.drawable.sh_tab_home_icon, R.drawable.sh_tab_home_checked_icon, "首页"))
                .addItem(newItem(R.drawable.sh_tab_shop_icon, R.drawable.sh_tab_shop_checked_icon, "地图"))
                .addItem(newItem(R.drawable.sh_tab_case_icon, R.drawable.sh_tab_case_checked_icon, "生活"))
                .addItem(newItem(R.drawable.sh_tab_my_icon, R.drawable.sh_tab_my_checked_icon, "我的"))
                .build();

        mNavigationController.setupWithViewPager(viewPager);
        // With reset the pager starts on index 3, the MJMyFragment page. The home-page check below
        // then fails, and no status bar change is made here.
        if (reset) {
            viewPager.setCurrentItem(3);
        }
        // Only a home start page gets a dark status bar font at this point; other start pages are
        // left unchanged.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof MJHomeFragment) {
            mImmersionBar = ImmersionBar.with(activity).statusBarDarkFont(true);
            mImmersionBar.init();
        }
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Looks the fragment up by viewPager.getCurrentItem(), not by index. MJMyFragment
                // gets a light font and every other page a dark one.
                Fragment fragment = fragments.get(viewPager.getCurrentItem());
                if (fragment instanceof MJMyFragment) {
                    mImmersionBar = ImmersionBar.with(activity).statusBarDarkFont(false);
                } else {
                    mImmersionBar = ImmersionBar.with(activity).statusBarDarkFont(true);
                }
                mImmersionBar.init();
            }

            @Override
            public void onRepeat(int index) {
                // Reselecting tab 1 posts EVENT_MAP_STATUS_UPDATE with an empty string. Repeats on
                // other tabs do nothing.
                switch (index) {
                    case 1:
                        EventBus.getDefault().post(new MsgEvent(EventCfg.EVENT_MAP_STATUS_UPDATE, ""));
                        break;
                }
            }
        });
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        BottomItemView bottomItemView = new BottomItemView(this);
        bottomItemView.initialize(drawable, checkedDrawable, text);
        bottomItemView.setTextDefaultColor(R.color.color_AEAEAE);
        bottomItemView.setTextCheckedColor(R.color.color_202c56);//#202c56
        return bottomItemView;
    }

    private void initLocation() {
        LocationHelper locationHelper = new LocationHelper(context);
        locationHelper.startClient();
        //定位回调
        locationHelper.setListener(new LocationHelper.onGetLoc() {
            @Override
            public void handleLocData(BDLocation location) {//百度定位
                // Each callback overwrites the stored city. MyApplication.getThisCity falls back
                // to 上海 when the stored value is empty.
                MyApplication.getApplication().setThisCity(location.getCity());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to DoubleClickExitHelper, and its result is returned as this
        // method's result. All other keys get default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return doubleClick.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msg) {
        switch (msg.code) {
            // Both logout events start a fresh MainTabActivity with reset=true and then finish
            // this one, so the new instance opens on page index 3.
            case EventCfg.EVENT_LOGOUT:
            case EventCfg.EVENT_LOGOUT_SUCCEEDED:
                Bundle bundle = new Bundle();
                bundle.putBoolean("reset", true);
                goToActivity(MainTabActivity.class, bundle);
                finish();
                break;
            case EventCfg.EVENT_BACK_HOME:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }
}
