/*
 * Binds MonthCalendarDetialActivity's title, list and two text views. It attaches debounced click
 * listeners to the back icon and the time-selection row, both forwarding to onViewClicked. The two
 * clickable views are kept so unbind can detach their listeners; unbind then nulls every bound
 * field and may be called only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class MonthCalendarDetialActivity_ViewBinding implements Unbinder {
    private MonthCalendarDetialActivity target;

    private View backIconView;
    private View lineSelectTimeView;

    @UiThread
    public MonthCalendarDetialActivity_ViewBinding(MonthCalendarDetialActivity target) {
        // The decor-view form finds views anywhere in the window, so it needs the content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthCalendarDetialActivity_ViewBinding(final MonthCalendarDetialActivity target, View source) {
        this.target = target;

        View view;
        // Any id missing from the layout, or bound to a view of the wrong class, stops binding
        // with an exception naming the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_je = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tv_je'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_select_time, "method 'onViewClicked'");
        lineSelectTimeView = view;
        // The debouncing listener filters a fast burst of taps on this row, so one burst does not
        // ask the picker to show repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthCalendarDetialActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.tv_je = null;
        target.tv_data = null;

        // Removing the listeners drops the captured activity reference these views held.
        backIconView.setOnClickListener(null);
        backIconView = null;
        lineSelectTimeView.setOnClickListener(null);
        lineSelectTimeView = null;
    }
}
