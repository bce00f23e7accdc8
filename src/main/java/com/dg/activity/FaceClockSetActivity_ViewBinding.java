/*
 * Butter Knife binding for FaceClockSetActivity. The constructor looks up each bound view under
 * the given root, assigns it to the activity's field, and routes clicks on five views to
 * onViewClicked. It keeps those five views so unbind can later detach their listeners and null
 * every field.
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

public class FaceClockSetActivity_ViewBinding implements Unbinder {

    private FaceClockSetActivity target;
    private View downloadView;
    private View backIconView;
    private View jcsetView;
    private View downloadMapView;
    private View loginView;

    @UiThread
    public FaceClockSetActivity_ViewBinding(FaceClockSetActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceClockSetActivity_ViewBinding(final FaceClockSetActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are found and type-checked in one call; the quoted text
        // names the field in the error raised if the id is absent.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_face_num = Utils.findRequiredViewAsType(source, R.id.tv_face_num, "field 'tv_face_num'", TextView.class);
        target.tv_tbcg = Utils.findRequiredViewAsType(source, R.id.tv_tbcg, "field 'tv_tbcg'", TextView.class);
        target.tv_mapsucess = Utils.findRequiredViewAsType(source, R.id.tv_mapsucess, "field 'tv_mapsucess'", TextView.class);
        target.tv_map_num = Utils.findRequiredViewAsType(source, R.id.tv_map_num, "field 'tv_map_num'", TextView.class);
        // Views with both a field and a click handler are found once, cast, and then kept in a
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
        target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
        downloadView = view;
        // DebouncingOnClickListener ignores further clicks until the reset it posts after a click
        // has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_map, "field 'tv_download_map' and method 'onViewClicked'");
        target.tv_download_map = Utils.castView(view, R.id.tv_download_map, "field 'tv_download_map'", TextView.class);
        downloadMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_xm_set = Utils.findRequiredViewAsType(source, R.id.tv_xm_set, "field 'tv_xm_set'", TextView.class);
        target.tv_area_set = Utils.findRequiredViewAsType(source, R.id.tv_area_set, "field 'tv_area_set'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jcset, "field 'tv_jcset' and method 'onViewClicked'");
        target.tv_jcset = Utils.castView(view, R.id.tv_jcset, "field 'tv_jcset'", TextView.class);
        jcsetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back_icon has a click handler but no field, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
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
        FaceClockSetActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.title = null;
        target.tv_face_num = null;
        target.tv_tbcg = null;
        target.tv_mapsucess = null;
        target.tv_map_num = null;
        target.tv_download = null;
        target.tv_download_map = null;
        target.tv_xm_set = null;
        target.tv_area_set = null;
        target.tv_jcset = null;
        target.tv_login = null;

        // Removing the listeners drops the anonymous listeners, each of which holds target.
        downloadView.setOnClickListener(null);
        downloadView = null;
        downloadMapView.setOnClickListener(null);
        downloadMapView = null;
        jcsetView.setOnClickListener(null);
        jcsetView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
