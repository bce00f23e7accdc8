/*
 * Connects SalaryStatisticsActivity's annotated fields and its single click handler to layout
 * views, and undoes that in unbind. The constructor binds the title, both tab rows, the month
 * label and the view pager, throwing if any id is missing. Clicks on the two tab rows, the month
 * label, the back icon and the down arrow go to onViewClicked through debouncing listeners. Each
 * of those five clicked views is kept in its own field so unbind can remove its listener. unbind
 * nulls the activity's view fields and the target, so a second call throws.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class SalaryStatisticsActivity_ViewBinding implements Unbinder {
    private SalaryStatisticsActivity target;

    private View viewTab1;
    private View viewTab2;
    private View viewSelectTime;
    private View viewBackIcon;
    private View viewDown;

    @UiThread
    public SalaryStatisticsActivity_ViewBinding(SalaryStatisticsActivity target) {
        // Searches from the decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalaryStatisticsActivity_ViewBinding(final SalaryStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The tab rows, like the month label, are both fields and click sources. Each is found
        // once, cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tab_1_layout, "field 'relativeLayout1' and method 'onViewClicked'");
        target.relativeLayout1 = Utils.castView(view, R.id.tab_1_layout, "field 'relativeLayout1'", LinearLayout.class);
        viewTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_2_layout, "field 'relativeLayout2' and method 'onViewClicked'");
        target.relativeLayout2 = Utils.castView(view, R.id.tab_2_layout, "field 'relativeLayout2'", LinearLayout.class);
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onViewClicked'");
        target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is bound only as a field. Swipes are handled by the activity's page listener,
        // not here.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        viewBackIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_down has no field in the activity. Only its click is bound, and the stored view lets
        // unbind detach it.
        view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
        viewDown = view;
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
        SalaryStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.title = null;
        target.relativeLayout1 = null;
        target.relativeLayout2 = null;
        target.tv_select_time = null;
        target.view_pager = null;

        // Removing each listener drops the anonymous listeners, which hold the activity.
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewDown.setOnClickListener(null);
        viewDown = null;
    }
}
