/*
 * Wires HomeHelpIdCardActivity to its layout. The constructor looks up each required view by id
 * and stores seven of them in the activity's fields. It also attaches debounced click listeners to
 * six views, and each listener forwards to the activity's single onViewClicked, which tells them
 * apart by view id. The listener views are kept here as well, so unbind can detach their listeners
 * later. Construct it once after the layout is set, and call unbind once when the views go away; a
 * second unbind throws.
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

public class HomeHelpIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses that to detect a repeat call.
     */
    private HomeHelpIdCardActivity target;
    /**
     * These views carry click listeners and are held only so unbind can clear them; tv_login is
     * also stored in the activity's field.
     */
    private View viewTvLogin;
    private View viewBackIcon;
    private View viewLine1;
    private View viewLine2;
    private View viewTv3;
    private View viewTv4;

    @UiThread
    public HomeHelpIdCardActivity_ViewBinding(HomeHelpIdCardActivity target) {
        // Binds against the window's decor view, so the activity's content must be set before this
        // runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeHelpIdCardActivity_ViewBinding(final HomeHelpIdCardActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        // The field iv_face_back is filled from the view with id iv_2; here the field name and the
        // id differ.
        target.iv_face_back = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_face_back'", ImageView.class);
        // tv_1 and tv_2 are bound as LinearLayout, so the cast fails if the layout uses another
        // view type for these ids.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", LinearLayout.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", LinearLayout.class);
        // A single lookup serves both the field and the click listener, and the description names
        // both uses so a missing view reports each of them.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        this.viewTvLogin = view;
        // Each listener passes the clicked view itself, so onViewClicked must branch on v.getId()
        // to know which control was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
        // back_icon, line_1, line_2, tv_3 and tv_4 are bound only for clicks; the activity gets no
        // field for them.
        View view2 = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        this.viewBackIcon = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        this.viewLine1 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
        this.viewLine2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        this.viewTv3 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        this.viewTv4 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeHelpIdCardActivity target = this.target;
        if (target != null) {
            // Cleared first, so a second call to unbind reaches the exception below instead of
            // touching nulled views.
            this.target = null;
            target.title = null;
            target.iv_1 = null;
            target.iv_face_back = null;
            target.tv_1 = null;
            target.tv_2 = null;
            target.tv_login = null;
            target.tv_zt = null;
            // Removing each listener drops the anonymous class and, with it, the reference it
            // captured to the activity.
            this.viewTvLogin.setOnClickListener(null);
            this.viewTvLogin = null;
            this.viewBackIcon.setOnClickListener(null);
            this.viewBackIcon = null;
            this.viewLine1.setOnClickListener(null);
            this.viewLine1 = null;
            this.viewLine2.setOnClickListener(null);
            this.viewLine2 = null;
            this.viewTv3.setOnClickListener(null);
            this.viewTv3 = null;
            this.viewTv4.setOnClickListener(null);
            this.viewTv4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
