// Stand-in for com.scwang.smartrefresh.layout (SmartRefreshLayout 1.x): the layout as handed to listeners and headers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
