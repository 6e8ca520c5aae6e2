// Stand-in for me.majiajie.pagerbottomtabstrip (PagerBottomTabStrip): the library's own tab kind; the app only names its class.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Abstract here, while the library's NormalItemView is a concrete tab that draws its own icon and
 * title.
 */
public abstract class NormalItemView extends BaseTabItem {
    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
