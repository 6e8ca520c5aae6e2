/*
 * Builds the wallet detail screen with three tabs, all, income and expense. initTabs creates one
 * page fragment per tab tagged with its index, gives the MagicIndicator a navigator with titles
 * and a line indicator, and binds the indicator and the ViewPager both ways. CHANNELS and
 * fragments are filled there and read later by the navigator and the fragment adapter. Each call
 * appends three more fragments while CHANNELS is replaced.
 */
package com.ralneno.rentinga.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.base.adapter.BaseFragmentAdapter;
import com.ralneno.rentinga.ui.fragment.MJWalletDetailsFragment;
import com.ralneno.rentinga.ui.fragment.MJWalletViewPageFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 钱包明细
 */
public class MJWalletDetailsPresenter extends BasePresenter<MJWalletDetailsFragment> {

    /**
     * Null until initTabs runs; the navigator adapter reports 0 tabs while it is null.
     */
    private String[] CHANNELS = null;
    /**
     * Page i in this list belongs to title CHANNELS[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化tab
     */
    public void initTabs() {
        List<String> strings = new ArrayList<String>();
        strings.add("全部");
        strings.add("收入");
        strings.add("支出");

        CHANNELS = new String[strings.size()];
        for (int i = 0, size = strings.size(); i < size; i++) {
            CHANNELS[i] = strings.get(i);
            Bundle bundle = new Bundle();
            // tabId carries the index: 0 for 全部, 1 for 收入, 2 for 支出.
            bundle.putInt("tabId", i);
            fragments.add(MJWalletViewPageFragment.newInstance(bundle));
        }
        final CommonNavigator commonNavigator = new CommonNavigator(mView.getContext());
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index stays within 0 to CHANNELS.length - 1 because getCount bounds it.
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setSelectedColor(mView.getResources().getColor(R.color.color_f5c146));
                simplePagerTitleView.setNormalColor(mView.getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager; the binding below carries the pager's
                        // movement back to the indicator.
                        mView.getView_pager().setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // A radius of 1dp is half the 2dp line height, so both ends are fully rounded.
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // Accelerated start and decelerated end make the line stretch ahead and then catch
                // up as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mView.getResources().getColor(R.color.color_f5c146));
                return indicator;
            }
        });
        mView.getMagic_indicator().setNavigator(commonNavigator);
        // Forwards page scroll and selection to the indicator, so the highlight follows swipes.
        ViewPagerHelper.bind(mView.getMagic_indicator(), mView.getView_pager());
        // Pages are managed by the activity's support fragment manager.
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(mView.getActivity().getSupportFragmentManager(), fragments);
        mView.getView_pager().setAdapter(fragmentAdapter);
    }
}
