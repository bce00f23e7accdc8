/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * A FrameLayout around one content view (its first child). Pulling down past the header height
 * while the content is at its top starts a refresh; pulling up past the footer height while the
 * content is at its bottom starts a load-more. The content follows the finger at half speed and
 * stays shifted while a refresh or load-more runs, until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int headerHeight = SmartUtil.dp2px(100);
    private final int footerHeight = SmartUtil.dp2px(60);
    private final int maxDragHeight = (int) (headerHeight * 2.5f);
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean flagN;
    private int state = STATE_NONE;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private float downY;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise. */
    private int dragDirection;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(@NonNull OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            // The content snaps back to zero at once in this stub, while the library animates it
            // back after a short delay.
            moveContent(0, false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success argument is ignored in this stub; the library uses it to choose between the
        // footer's success and failure display.
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            moveContent(0, false);
        }
        return this;
    }

    /** Posted, as in the library, so a listener set later in the same pass still receives it. */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        post(() -> {
            if (state == STATE_NONE && enableRefresh) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout N(boolean flag) {
        flagN = flag;
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader)) {
                return child;
            }
        }
        return null;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        // The content jumps straight to the header height in this stub, while the library animates
        // the header open.
        moveContent(headerHeight, false);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        moveContent(-footerHeight, false);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void moveContent(int newOffset, boolean dragging) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        // Negative offsets (the footer pulled up) are not reported in this stub; the library
        // reports them through a separate footer-moving callback.
        if (multiPurposeListener != null && newOffset >= 0) {
            multiPurposeListener.onHeaderMoving(null, dragging, 1f * newOffset / headerHeight,
                    newOffset, headerHeight, maxDragHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NONE || content == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        int pulled = (int) ((ev.getY() - downY) * DRAG_RATE);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection > 0) {
                    moveContent(Math.max(0, Math.min(pulled, maxDragHeight)), true);
                } else {
                    moveContent(Math.min(0, Math.max(pulled, -maxDragHeight)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && direction > 0 && offset >= headerHeight) {
                    startRefresh();
                } else if (up && direction < 0 && -offset >= footerHeight) {
                    startLoadMore();
                } else {
                    moveContent(0, false);
                }
                return true;
            default:
                return true;
        }
    }
}
