/*
 * Connects a HelpInfoSurerActivity to its layout. The two-argument constructor looks up eight
 * ClearEditText fields, the title and the tv_login text, and routes taps on tv_login and back_icon
 * to the activity's onViewClicked. The one-argument constructor searches from the window's decor
 * view, so the activity's content must be set before it runs. unbind reverses the work by nulling
 * each injected field and detaching both listeners, and it may be called only once per binding.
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
import com.dg.view.ClearEditText;

public class HelpInfoSurerActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the activity; null marks the binding as already cleared.
     */
    private HelpInfoSurerActivity target;
    /**
     * Kept only so unbind can remove the listener set on tv_login; the next field does the same
     * for back_icon.
     */
    private View view2131297001;
    private View view2131296337;

    @UiThread
    public HelpInfoSurerActivity_ViewBinding(HelpInfoSurerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpInfoSurerActivity_ViewBinding(final HelpInfoSurerActivity target, View source) {
        this.target = target;

        View view;
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", ClearEditText.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", ClearEditText.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", ClearEditText.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", ClearEditText.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", ClearEditText.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", ClearEditText.class);
        target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", ClearEditText.class);
        target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", ClearEditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_login is looked up once as a plain view and then cast, because the same view is both
        // an injected field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        view2131297001 = view;
        // The debouncing listener collapses rapid repeated taps before they reach onViewClicked.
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
        HelpInfoSurerActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_6 = null;
        target.tv_7 = null;
        target.tv_8 = null;
        target.title = null;
        target.tv_login = null;

        // Detaching the listeners drops the anonymous classes' hold on the captured activity.
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
