// Stand-in for net.lucode.hackware.magicindicator (MagicIndicator): keeps the indicator in step with a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // MagicIndicator's bind only adds the listener and does not push the current page like
        // this.
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
