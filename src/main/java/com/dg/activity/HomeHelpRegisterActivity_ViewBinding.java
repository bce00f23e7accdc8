/*
 * Binds HomeHelpRegisterActivity's et_user_name and title fields and routes taps on tv_login and
 * back_icon through debounced listeners to onViewClicked. unbind releases them once and throws on
 * a second call.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeHelpRegisterActivity_ViewBinding implements Unbinder {
    private HomeHelpRegisterActivity target;
    private View viewTvLogin;
    private View viewBackIcon;

    @UiThread
    public HomeHelpRegisterActivity_ViewBinding(HomeHelpRegisterActivity target) {
        // The decor view must already contain the content layout, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeHelpRegisterActivity_ViewBinding(final HomeHelpRegisterActivity target, View source) {
        this.target = target;
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // In this binding tv_login is a click target only; the activity has no field for it, so
        // only the view is kept.
        View view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        this.viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        this.viewBackIcon = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeHelpRegisterActivity target = this.target;
        // A null target means unbind has already run.
        if (target != null) {
            this.target = null;
            target.et_user_name = null;
            target.title = null;
            // Clearing the listeners drops the references they hold to the activity, before the
            // views themselves are released.
            this.viewTvLogin.setOnClickListener(null);
            this.viewTvLogin = null;
            this.viewBackIcon.setOnClickListener(null);
            this.viewBackIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
