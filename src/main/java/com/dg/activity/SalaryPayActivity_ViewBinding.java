/*
 * Connects SalaryPayActivity's annotated fields and its click handler to views in the layout, and
 * undoes that again in unbind. The constructor looks up the title, the recycler view and the month
 * label, throwing if any id is missing. Clicks on the label, the back icon and the month row all
 * go to onViewClicked through debouncing listeners. The three clicked views are kept so unbind can
 * remove their listeners. unbind also nulls the activity's view fields and may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SalaryPayActivity_ViewBinding implements Unbinder {
    private SalaryPayActivity target;

    private View viewSelectTime;
    private View viewBackIcon;
    private View viewLineSelectTime;

    @UiThread
    public SalaryPayActivity_ViewBinding(SalaryPayActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalaryPayActivity_ViewBinding(final SalaryPayActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        // tv_select_time is both a bound field and a click source. It is found once, then cast for
        // the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onViewClicked'");
        target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        viewBackIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_select_time, "method 'onViewClicked'");
        viewLineSelectTime = view;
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
        SalaryPayActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.tv_select_time = null;

        // Removing each listener drops the anonymous listeners, which hold the activity.
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewLineSelectTime.setOnClickListener(null);
        viewLineSelectTime = null;
    }
}
