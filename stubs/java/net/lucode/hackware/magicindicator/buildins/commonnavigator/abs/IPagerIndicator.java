// Stand-in for net.lucode.hackware.magicindicator (MagicIndicator): the mark that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** The pager is offset of the way from the title from to the title to. */
    void onPageScrolled(View from, View to, float offset);
}
