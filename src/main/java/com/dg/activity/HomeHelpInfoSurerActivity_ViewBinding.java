/*
 * Binds HomeHelpInfoSurerActivity's fields to its layout. The eight ClearEditText fields, the
 * title and tv_login are looked up by id. tv_login and back_icon get debounced listeners that both
 * call onViewClicked. unbind nulls those fields, detaches both listeners and may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class HomeHelpInfoSurerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HomeHelpInfoSurerActivity target;
    private View viewTvLogin;
    private View viewBackIcon;

    @UiThread
    public HomeHelpInfoSurerActivity_ViewBinding(HomeHelpInfoSurerActivity target) {
        // Uses the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeHelpInfoSurerActivity_ViewBinding(final HomeHelpInfoSurerActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing from the layout or the view is not a
        // ClearEditText, so the layout and this class must change together.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", ClearEditText.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", ClearEditText.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", ClearEditText.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", ClearEditText.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", ClearEditText.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", ClearEditText.class);
        target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", ClearEditText.class);
        target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", ClearEditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_login is both a field and a click target, so it is looked up once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        this.viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back_icon has no field; only its view is kept, so unbind can remove the listener.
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
        HomeHelpInfoSurerActivity target = this.target;
        if (target != null) {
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
            // Detaching the listeners means the views no longer hold the activity through the
            // listener objects.
            this.viewTvLogin.setOnClickListener(null);
            this.viewTvLogin = null;
            this.viewBackIcon.setOnClickListener(null);
            this.viewBackIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
