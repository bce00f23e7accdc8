/*
 * Binds AddTeamUserActivity's title, name input and confirm views into its fields and attaches
 * onViewClicked to the confirm and back views. The one-argument constructor uses the window's
 * decor view as the search root. The confirm view is both a field and a click target, so it is
 * found once and then cast. unbind nulls the activity's fields and detaches both listeners, and
 * throws if called twice.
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

public class AddTeamUserActivity_ViewBinding implements Unbinder {
    private AddTeamUserActivity target;
    private View loginView;
    private View backView;

    @UiThread
    public AddTeamUserActivity_ViewBinding(AddTeamUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTeamUserActivity_ViewBinding(final AddTeamUserActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView; the description string names
        // the field for that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_bzName = Utils.findRequiredViewAsType(source, R.id.et_bzName, "field 'et_bzName'", EditText.class);
        // Found once and cast after, so the same view object serves as the field and the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backView = view;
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
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled below.
        AddTeamUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding views after unbinding.
        target.title = null;
        target.et_bzName = null;
        target.tv_login = null;

        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
