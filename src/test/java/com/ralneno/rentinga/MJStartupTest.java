package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralneno.rentinga.ui.MJPrivacyGuidePageActivity;
import com.ralneno.rentinga.ui.activity.MJStartupPageActivity;
import com.ralneno.rentinga.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launcher -> privacy guide with its consent popup -> agree -> the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MJStartupTest {

    @Test
    public void firstLaunchAsksConsentThenOpensTabs() {
        TestSupport.server();
        MJStartupPageActivity start = Robolectric.buildActivity(MJStartupPageActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MJPrivacyGuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MJPrivacyGuidePageActivity guide = Robolectric.buildActivity(MJPrivacyGuidePageActivity.class, next).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(guide.getWindow().getDecorView()).contains("使用提示"));
        TestSupport.screenshot(guide, "1-privacy-guide");

        View agree = guide.findViewById(R.id.tvConfirm);
        assertEquals("同意", ((android.widget.TextView) agree).getText().toString());
        agree.performClick();
        Intent tabs = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), tabs.getComponent().getClassName());
        assertFalse((Boolean) SpUtil.get("isFirst", true));

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(main.getWindow().getDecorView()).contains("首页"));
        TestSupport.screenshot(main, "2-main-tabs");
    }
}
