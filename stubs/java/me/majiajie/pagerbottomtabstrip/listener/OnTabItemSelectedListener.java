// Stand-in for me.majiajie.pagerbottomtabstrip (PagerBottomTabStrip): tab selection callbacks.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    /** The already selected tab was tapped again. */
    void onRepeat(int index);
}
