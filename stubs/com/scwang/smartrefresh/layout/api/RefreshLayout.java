// Stand-in for the pull-to-refresh library's layout interface, the type its listeners receive;
// SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
