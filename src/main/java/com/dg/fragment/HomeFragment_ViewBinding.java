/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view in
 * source by id, checks its type and stores it in the matching fragment field. It also wires the
 * toolbar and the site-selection row to the fragment's onViewClicked through debounced click
 * listeners. unbind undoes all of this by nulling the fragment's fields and detaching both
 * listeners, and it may run only once per binding. The constructor must have completed first,
 * since unbind dereferences the two saved views.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.CircleProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call
     * and throw.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the click listener set on each view; the fragment has a
     * toolbar field but no field for the site-selection row.
     */
    private View toolbarView;
    private View lineSelectSiteView;

    /**
     * Must run on the UI thread. Every lookup is required: if an id is absent from source, or the
     * view has the wrong class, Butter Knife's Utils throws, and the quoted description names the
     * field or method that could not be bound.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Scratch variable reused for the two views that get click listeners.
        View view;
        target.tv_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Fetched once as a plain View so the same instance serves both the typed toolbar field
        // and the click listener; castView then performs the type check.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
        target.toolbar = (Toolbar) Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        toolbarView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners in this binding call the same onViewClicked, which therefore has
                // to tell the toolbar and the site row apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tv_site_name1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_site_name1, "field 'tv_site_name1'", TextView.class);
        target.tv_time = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_site_name = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
        target.chart1 = (BarChart) Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
        target.chart2 = (BarChart) Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
        target.kq_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.kq_1, "field 'kq_1'", TextView.class);
        target.kq_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.kq_2, "field 'kq_2'", TextView.class);
        target.parallax = (ImageView) Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
        target.tv_gz_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gz_1, "field 'tv_gz_1'", TextView.class);
        target.tv_gz_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gz_2, "field 'tv_gz_2'", TextView.class);
        target.tv_person_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_person_1, "field 'tv_person_1'", TextView.class);
        target.tv_person_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_person_2, "field 'tv_person_2'", TextView.class);
        target.tv_pont_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pont_1, "field 'tv_pont_1'", TextView.class);
        target.tv_pont_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pont_2, "field 'tv_pont_2'", TextView.class);
        target.tv_pont_3 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pont_3, "field 'tv_pont_3'", TextView.class);
        target.circle_1 = (CircleProgress) Utils.findRequiredViewAsType(source, R.id.circle_1, "field 'circle_1'", CircleProgress.class);
        target.circle_2 = (CircleProgress) Utils.findRequiredViewAsType(source, R.id.circle_2, "field 'circle_2'", CircleProgress.class);
        target.circle_3 = (CircleProgress) Utils.findRequiredViewAsType(source, R.id.circle_3, "field 'circle_3'", CircleProgress.class);
        target.tv_pnum_3 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pnum_3, "field 'tv_pnum_3'", TextView.class);
        target.tv_pnum_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pnum_2, "field 'tv_pnum_2'", TextView.class);
        target.tv_pnum_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pnum_1, "field 'tv_pnum_1'", TextView.class);
        target.tv_online = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        // The site-selection row is bound only for clicks, so the view is kept just in
        // lineSelectSiteView for later cleanup.
        view = Utils.findRequiredView(source, R.id.line_select_site, "method 'onViewClicked'");
        lineSelectSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the fragment's view references so they do not outlive the layout; an override must
     * still reach this body, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated call fails at the check above rather than
        // running again.
        this.target = null;

        target.tv_1 = null;
        target.tv_2 = null;
        target.refreshLayout = null;
        target.toolbar = null;
        target.scrollView = null;
        target.tv_site_name1 = null;
        target.tv_time = null;
        target.tv_site_name = null;
        target.chart1 = null;
        target.chart2 = null;
        target.kq_1 = null;
        target.kq_2 = null;
        target.parallax = null;
        target.tv_gz_1 = null;
        target.tv_gz_2 = null;
        target.tv_person_1 = null;
        target.tv_person_2 = null;
        target.tv_pont_1 = null;
        target.tv_pont_2 = null;
        target.tv_pont_3 = null;
        target.circle_1 = null;
        target.circle_2 = null;
        target.circle_3 = null;
        target.tv_pnum_3 = null;
        target.tv_pnum_2 = null;
        target.tv_pnum_1 = null;
        target.tv_online = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, which they
        // captured through the final target parameter.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        lineSelectSiteView.setOnClickListener(null);
        lineSelectSiteView = null;
    }
}
