/*
 * Connects ExitFinshActivity's annotated members to its inflated views: it looks up the title view
 * and three clickable views. Each clickable view gets a debouncing listener that calls
 * target.onViewClicked. It keeps references to those three views only so unbind can detach their
 * listeners and release the activity. Construction must happen after the layout is set, and unbind
 * may run once.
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

public class ExitFinshActivity_ViewBinding implements Unbinder {
    private ExitFinshActivity target;

    private View backIconView;
    private View evaluateView;
    private View complaintView;

    @UiThread
    public ExitFinshActivity_ViewBinding(ExitFinshActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExitFinshActivity_ViewBinding(final ExitFinshActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or has the wrong type, and the error
        // message names the member.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap cannot start two
        // copies of the next screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaiate, "method 'onViewClicked'");
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ts, "method 'onViewClicked'");
        complaintView = view;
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
        ExitFinshActivity target = this.target;
        // A second unbind call fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Removing the listeners drops the anonymous classes' hold on the activity before the view
        // references are cleared.
        backIconView.setOnClickListener(null);
        backIconView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        complaintView.setOnClickListener(null);
        complaintView = null;
    }
}
