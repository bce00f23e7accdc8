/*
 * Binds HelpAddPersonInfoActivity's views. The constructor looks up six views by id and stores
 * them in the activity's fields, then routes clicks on back_icon, line_1, line_2 and tv_call to
 * the activity's onViewClicked, which tells them apart by view id. It keeps its own references to
 * those four clickable views so unbind can detach their listeners later. unbind must follow
 * construction exactly once: it nulls the activity's fields and the listeners, and a second call
 * throws.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpAddPersonInfoActivity_ViewBinding implements Unbinder {
    private HelpAddPersonInfoActivity target;

    private View viewBackIcon;
    private View viewLine1;
    private View viewLine2;
    private View viewTvCall;

    @UiThread
    public HelpAddPersonInfoActivity_ViewBinding(HelpAddPersonInfoActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity's
        // content view is set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAddPersonInfoActivity_ViewBinding(final HelpAddPersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception carrying the quoted description when the
        // id is missing or the view is not the expected class, so a layout without these ids stops
        // binding here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
        target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
        target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
        // All four clickable views share one handler on the activity; keeping each view in a field
        // is what lets unbind reach it later.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        viewBackIcon = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its
        // re-enable post has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        viewLine1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
        viewLine2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        viewTvCall = view;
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
        // The local copy lets the activity's fields be nulled after this.target is cleared;
        // clearing this.target first makes any repeat call hit the exception below.
        HelpAddPersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_name = null;
        target.tv_address = null;
        target.iv_userpic = null;
        target.tv_workType = null;
        target.tv_workway = null;

        // The anonymous listeners hold the final constructor parameter, so only removing them from
        // the views releases the activity; nulling this.target alone would not.
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewLine1.setOnClickListener(null);
        viewLine1 = null;
        viewLine2.setOnClickListener(null);
        viewLine2 = null;
        viewTvCall.setOnClickListener(null);
        viewTvCall = null;
    }
}
