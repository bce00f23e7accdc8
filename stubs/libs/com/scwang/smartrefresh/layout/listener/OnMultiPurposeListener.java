/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Refresh and load-more callbacks plus the header movement while pulling. */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
    /**
     * The header moved. percent is offset / headerHeight; header is null in the stand-in, which
     * draws no header view.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                        int headerHeight, int maxDragHeight);
}
