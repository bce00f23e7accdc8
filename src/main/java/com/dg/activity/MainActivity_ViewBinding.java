/*
 * Looks up MainActivity's drawer, content frame, four tab rows, list and team row inside a root
 * view and stores them in the activity's fields. unbind later clears those fields again. Binding
 * must happen after the layout is inflated, because every lookup is required, and unbind works
 * only once per binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searching from the window's decor view covers the whole inflated layout, so this form
        // works only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field if the id is absent or
        // the view has another class, so a layout change fails at bind time rather than as a later
        // null.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
        target.tv_creat_team = Utils.findRequiredViewAsType(source, R.id.tv_creat_team, "field 'tv_creat_team'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling target first makes a second unbind throw instead of silently doing
        // nothing.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawer = null;
        target.content = null;
        target.llHome = null;
        target.llCategory = null;
        target.llService = null;
        target.llMine = null;
        target.lv_list = null;
        target.tv_creat_team = null;
    }
}
