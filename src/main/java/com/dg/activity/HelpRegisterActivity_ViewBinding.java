/*
 * Wires HelpRegisterActivity to its layout. The constructor injects et_user_name and title and
 * sends taps on tv_login and back_icon to onViewClicked. unbind nulls both fields and removes both
 * listeners. Here tv_login is only a click target, so it is never stored on the activity. The
 * one-argument constructor searches the decor view, so the content view must already be set.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpRegisterActivity_ViewBinding implements Unbinder {
    private HelpRegisterActivity target;
    /**
     * Click-target views are kept only so unbind can detach their listeners.
     */
    private View view2131297001;
    private View view2131296337;

    @UiThread
    public HelpRegisterActivity_ViewBinding(HelpRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpRegisterActivity_ViewBinding(final HelpRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131297001 = view;
        // The debounced listener turns a quick burst of taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296337 = view;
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
        HelpRegisterActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_user_name = null;
        target.title = null;

        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
