/*
 * Binds SafeEducationActivity's title and counter fields to views under a root view. The back icon
 * and the edit button both get click handlers that call onViewClicked, which tells them apart by
 * view id. unbind clears the fields and both listeners and refuses a second call. The pager is not
 * bound here; the activity finds it itself in initView.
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

public class SafeEducationActivity_ViewBinding implements Unbinder {
    private SafeEducationActivity target;

    private View backIconView;

    private View editView;

    @UiThread
    public SafeEducationActivity_ViewBinding(SafeEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeEducationActivity_ViewBinding(final SafeEducationActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The local view variable is reused; editView keeps the reference that unbind needs to
        // detach this listener.
        view = Utils.findRequiredView(source, R.id.eiit, "method 'onViewClicked'");
        editView = view;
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
        SafeEducationActivity target = this.target;
        // target is nulled straight after this check, so only the first unbind call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_text = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
        // Both click listeners are detached so that neither keeps the activity reachable.
        editView.setOnClickListener(null);
        editView = null;
    }
}
