/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The refresh layout as its listeners see it; only the calls this app makes. */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(@NonNull OnMultiPurposeListener listener);

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore(boolean success);

    /** Starts a refresh as if the user had pulled, which calls the refresh listener. */
    boolean autoRefresh();

    /**
     * Obfuscated member whose real name is unknown. MyComplaintActivity calls N(true) at the start
     * of each pull-to-refresh; the stand-in only records the flag.
     */
    RefreshLayout N(boolean flag);
}
