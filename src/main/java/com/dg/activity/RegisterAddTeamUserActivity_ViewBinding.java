/*
 * Wires the team-creation layout to RegisterAddTeamUserActivity with ButterKnife: it fills the
 * title, name-field and confirm fields and sends clicks on the confirm text and back icon to
 * onViewClicked. unbind undoes both steps, and a second call throws IllegalStateException.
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

public class RegisterAddTeamUserActivity_ViewBinding implements Unbinder {
    private RegisterAddTeamUserActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View viewTvLogin;
    private View viewBackIcon;

    @UiThread
    public RegisterAddTeamUserActivity_ViewBinding(RegisterAddTeamUserActivity target) {
        // Views are looked up inside the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterAddTeamUserActivity_ViewBinding(final RegisterAddTeamUserActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_bzName = Utils.findRequiredViewAsType(source, R.id.et_bzName, "field 'et_bzName'", EditText.class);
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        viewTvLogin = view;
        // The debouncing listener drops a rapid second tap, so one press cannot submit the team
        // twice.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterAddTeamUserActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.et_bzName = null;
        target.tv_login = null;

        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
    }
}
