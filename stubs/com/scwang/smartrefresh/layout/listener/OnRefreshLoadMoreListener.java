// Stand-in for the pull-to-refresh library's refresh-and-load-more listener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout layout);

    void onRefresh(@NonNull RefreshLayout layout);
}
