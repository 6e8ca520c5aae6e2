/*
 * Builds the two-tab collection screen. It fills the title array and the fragment list, then
 * creates a CommonNavigator whose adapter reads those titles. It binds the indicator to the
 * activity's view pager and finally installs a fragment adapter over the same list. Titles and
 * fragments pair by position, with apartments at 0 and rooms at 1, so tapping tab i shows page i.
 * initTabs appends to the fragments field on every call, so a second call would leave four
 * fragments behind two titles.
 */
package com.ralneno.rentinga.presenter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.base.adapter.BaseFragmentAdapter;
import com.ralneno.rentinga.ui.activity.MJCollectionListActivity;
import com.ralneno.rentinga.ui.fragment.MJApartmentCollectionPageFragment;
import com.ralneno.rentinga.ui.fragment.MJRoomCollectionPageFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MJCollectionPresenter extends BasePresenter<MJCollectionListActivity> {

    /**
     * Tab titles read by the navigator adapter; getCount reports 0 while this is still null.
     */
    private String[] CHANNELS = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public void initTabs() {
        List<String> tabNames = new ArrayList<>();
        tabNames.add("公寓收藏");
        tabNames.add("房间收藏");
        // Sized from the title list, here 2.
        CHANNELS = new String[tabNames.size()];
        fragments.add(MJApartmentCollectionPageFragment.newInstance());
        fragments.add(MJRoomCollectionPageFragment.newInstance());
        // Copies the titles in order; this order must match the order in which the fragments were
        // added above.
        for (int i = 0, j = tabNames.size(); i < j; i++) {
            CHANNELS[i] = tabNames.get(i);
        }
        CommonNavigator commonNavigator = new CommonNavigator(mView.getContext());
        // Adjust mode spreads the titles evenly across the navigator width instead of letting them
        // scroll.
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
                // index is final, so each title's click listener captures its own page position.
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setSelectedColor(mView.getResources().getColor(R.color.color_f5c146));
                simplePagerTitleView.setNormalColor(mView.getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.getView_pager().setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        mView.getMagic_indicator().setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator, so the
        // highlighted title follows swipes as well as taps.
        ViewPagerHelper.bind(mView.getMagic_indicator(), mView.getView_pager());

        // The adapter uses the activity's support fragment manager and the same list that defines
        // the tab count.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(mView.getSupportFragmentManager(), fragments);
        mView.getView_pager().setAdapter(baseFragmentAdapter);
    }
}
