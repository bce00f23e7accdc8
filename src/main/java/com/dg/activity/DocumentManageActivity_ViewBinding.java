/*
 * Connects DocumentManageActivity's annotated fields to views found under a root view, and sends
 * back-icon taps to onViewClicked through a listener that collapses rapid repeat taps. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses this by
 * nulling each field and detaching the click listener, and it may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class DocumentManageActivity_ViewBinding implements Unbinder {
    private DocumentManageActivity target;

    private View backIconView;

    @UiThread
    public DocumentManageActivity_ViewBinding(DocumentManageActivity target) {
        // Uses the whole window as the search root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentManageActivity_ViewBinding(final DocumentManageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // without any of these views fails at bind time, not on first use.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
        target.tab_1_layout = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'tab_1_layout'", RelativeLayout.class);
        target.tab_2_layout = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'tab_2_layout'", RelativeLayout.class);
        target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
        target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
        target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
        target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Only the back icon gets a click handler here; its view is kept so unbind can detach the
        // listener later.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentManageActivity target = this.target;
        // Clearing target first makes a second unbind fail at once rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;
        target.tab_1_layout = null;
        target.tab_2_layout = null;
        target.tab_1 = null;
        target.tab_2 = null;
        target.tv_line_1 = null;
        target.tv_line_2 = null;
        target.title = null;
        target.viewPager = null;

        // Removing the listener stops the back icon from keeping a reference to the activity after
        // unbinding.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
