// Stand-in for com.scwang.smartrefresh.layout (SmartRefreshLayout 1.x): the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading, RefreshFinish
}
