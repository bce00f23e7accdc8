/*
 * Stand-in for multiple-status-view 1.x (com.classic.common), written for this project.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A RelativeLayout whose children from the layout are its content. showEmpty hides them and shows
 * a centred "no data" view; showContent brings them back and hides the empty view.
 */
public class MultipleStatusView extends RelativeLayout {

    private TextView emptyView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the empty view in place of the content. */
    public final void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showOnly(emptyView);
    }

    /** Shows the content children and hides the empty view. */
    public final void showContent() {
        showOnly(null);
    }

    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == emptyView;
            boolean visible = statusView == null ? !isStatus : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
