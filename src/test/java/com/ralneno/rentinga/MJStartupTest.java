/*
 * Robolectric tests cover the app's start. MJStartupPageActivity picks the privacy guide or the
 * main tabs from SpUtil's isFirst flag, whose default is true. Agreeing on the guide stores false,
 * and the second launch in the same test then goes straight to MainTabActivity. The first test
 * also clicks through the four bottom tabs, taking screenshots, and delivers a location fix to set
 * the app's city. Refusing consent finishes the guide and stores nothing.
 */
package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.ralneno.rentinga.ui.MJPrivacyGuidePageActivity;
import com.ralneno.rentinga.ui.activity.MJStartupPageActivity;
import com.ralneno.rentinga.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launcher -> privacy guide with its consent popup -> agree -> the four tabs; a second
 * launch goes straight to the tabs; refusing finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MJStartupTest extends TestSupport {

    @Test
    public void firstLaunchAsksConsentThenOpensTabs() {
        TestSupport.server();
        MJStartupPageActivity start = Robolectric.buildActivity(MJStartupPageActivity.class).setup().get();
        // On a first launch the start page opens the privacy guide and finishes itself.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MJPrivacyGuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The guide is built from the intent the start page sent.
        MJPrivacyGuidePageActivity guide = Robolectric.buildActivity(MJPrivacyGuidePageActivity.class, next).setup().get();
        // The consent popup shows 使用提示 once it is up, and only then is the screenshot taken.
        TestSupport.waitFor(() -> TestSupport.texts(guide.getWindow().getDecorView()).contains("使用提示"));
        TestSupport.screenshot(guide, "1-privacy-guide");

        View agree = guide.findViewById(R.id.tvConfirm);
        assertEquals("同意", ((TextView) agree).getText().toString());
        agree.performClick();
        Intent tabs = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), tabs.getComponent().getClassName());
        // Agreeing stores isFirst as false; the default true would mean nothing was stored.
        assertFalse((Boolean) SpUtil.get("isFirst", true));

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(main.getWindow().getDecorView()).contains("首页"));
        TestSupport.screenshot(main, "2-main-tabs");

        // The bottom strip switches the four tabs: Home, Map, Life, My.
        ViewGroup strip = main.findViewById(R.id.bottom_tab);
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] names = {"首页", "地图", "生活", "我的"};
        // Walks from the last tab down to the first, so each click lands on a page other than the
        // one just shown, including the click on tab 0.
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], ((TextView) strip.getChildAt(i).findViewById(R.id.tabTv)).getText().toString());
            strip.getChildAt(i).performClick();
            TestSupport.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            TestSupport.screenshot(main, "3-tab-" + i);
        }

        // The tabs start the location client, so the city can come from a fix.
        BDLocation fix = new BDLocation();
        fix.setCity("北京");
        // deliverFix hands the fix to the location client the tabs started, and the city becomes
        // the app's current city.
        LocationClient.deliverFix(fix);
        assertEquals("北京", MyApplication.getApplication().getThisCity());

        // A second launch goes straight to the tabs.
        MJStartupPageActivity again = Robolectric.buildActivity(MJStartupPageActivity.class).setup().get();
        // isFirst is now false, so this launch skips the guide.
        assertEquals(MainTabActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentFinishes() {
        TestSupport.server();
        // The guide is built without the launcher's intent; the refusal path needs none.
        MJPrivacyGuidePageActivity guide = Robolectric.buildActivity(MJPrivacyGuidePageActivity.class).setup().get();
        TextView refuse = guide.findViewById(R.id.tvCancel);
        assertEquals("不同意", refuse.getText().toString());
        refuse.performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // isFirst still reads its default true, so a later launch would ask for consent again.
        assertTrue((Boolean) SpUtil.get("isFirst", true));
    }
}
