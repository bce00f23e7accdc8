/*
 * Connects the activity's layout to its fields and click handler, and undoes that connection. The
 * constructor looks up eight views by id and assigns them to the activity's fields. It also routes
 * clicks on four other views to onViewClicked. unbind clears the same fields and listeners, and it
 * may run once per binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.kyleduo.switchbutton.SwitchButton;

public class AddCbProjectActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear its fields; null after unbind.
     */
    private AddCbProjectActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewBackIcon;
    private View viewLine1;
    private View viewLineUnitname;
    private View viewTvLogin;

    @UiThread
    public AddCbProjectActivity_ViewBinding(AddCbProjectActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCbProjectActivity_ViewBinding(final AddCbProjectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is absent or the view is not of the given class; the
        // string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
        target.et_bagName = Utils.findRequiredViewAsType(source, R.id.et_bagName, "field 'et_bagName'", EditText.class);
        target.et_bagSalary = Utils.findRequiredViewAsType(source, R.id.et_bagSalary, "field 'et_bagSalary'", EditText.class);
        target.tv_unitname = Utils.findRequiredViewAsType(source, R.id.tv_unitname, "field 'tv_unitname'", TextView.class);
        target.switchButton_1 = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'switchButton_1'", SwitchButton.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        // Bound as TextView to match the field's declared type, even though the id reads like an
        // edit field.
        target.et_bagName1 = Utils.findRequiredViewAsType(source, R.id.et_bagName1, "field 'et_bagName1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        viewBackIcon = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // cannot trigger onViewClicked twice.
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
        view = Utils.findRequiredView(source, R.id.line_unitname, "method 'onViewClicked'");
        viewLineUnitname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewTvLogin = view;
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
        AddCbProjectActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_projectName = null;
        target.et_bagName = null;
        target.et_bagSalary = null;
        target.tv_unitname = null;
        target.switchButton_1 = null;
        target.list_view = null;
        target.et_bagName1 = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks.
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewLine1.setOnClickListener(null);
        viewLine1 = null;
        viewLineUnitname.setOnClickListener(null);
        viewLineUnitname = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
    }
}
