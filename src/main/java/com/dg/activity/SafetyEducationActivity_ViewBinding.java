/*
 * Binds SafetyEducationActivity's nine view fields (two tab layouts, two tab labels, two
 * underlines, the search box, the title and the pager) under a root view, plus the back-icon
 * click. unbind nulls them all and detaches the listener. The one-argument constructor searches
 * the window's decor view. Each lookup throws if the id is missing or the view has the wrong type.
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

public class SafetyEducationActivity_ViewBinding implements Unbinder {
    private SafetyEducationActivity target;

    private View backIconView;

    @UiThread
    public SafetyEducationActivity_ViewBinding(SafetyEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyEducationActivity_ViewBinding(final SafetyEducationActivity target, View source) {
        this.target = target;

        View view;
        // Every field bound here must exist in the layout, or construction fails at that line.
        target.tab_1_layout = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'tab_1_layout'", RelativeLayout.class);
        target.tab_2_layout = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'tab_2_layout'", RelativeLayout.class);
        target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
        target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
        target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
        target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Only the back icon gets a listener here; the tab layouts get theirs from bindListeners
        // in the activity.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafetyEducationActivity target = this.target;
        // target is nulled just after the check, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the activity from holding views after unbind.
        target.tab_1_layout = null;
        target.tab_2_layout = null;
        target.tab_1 = null;
        target.tab_2 = null;
        target.tv_line_1 = null;
        target.tv_line_2 = null;
        target.et_input = null;
        target.title = null;
        target.viewPager = null;

        // Detaching the listener drops the last reference from this view to the activity.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
