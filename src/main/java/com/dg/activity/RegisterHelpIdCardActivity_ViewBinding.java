/*
 * Wires RegisterHelpIdCardActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * also gives six views a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by nulling the activity's fields and detaching the listeners from the views it kept, and it
 * may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterHelpIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private RegisterHelpIdCardActivity target;

    /**
     * Each View field keeps one clicked view so unbind can detach its listener.
     */
    private View view2131296337;

    private View view2131297001;

    private View view2131296926;

    private View view2131296927;

    private View view2131296599;

    private View view2131296605;

    @UiThread
    public RegisterHelpIdCardActivity_ViewBinding(RegisterHelpIdCardActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterHelpIdCardActivity_ViewBinding(final RegisterHelpIdCardActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with a message naming the field when the id is missing from
        // the layout.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.iv_face_back = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_face_back'", ImageView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", LinearLayout.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", LinearLayout.class);
        // tv_login is looked up once and serves both as the field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        view2131296599 = view;
        // Repeated rapid clicks are filtered before doClick, which passes the view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        view2131296927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        RegisterHelpIdCardActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners means the activity and the views no longer refer to
        // each other after unbind.
        target.title = null;
        target.iv_1 = null;
        target.iv_face_back = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_login = null;
        target.tv_zt = null;

        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296927.setOnClickListener(null);
        view2131296927 = null;
    }
}
