/*
 * Looks up each view that PonintOneFragment marks with @BindView in the given root and assigns it
 * to that field, and its unbind method sets all of those fields back to null. Each lookup is
 * required, so a missing id or a view of the wrong type makes the constructor fail. A binding can
 * be cleared only once: a second unbind call throws.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dg.R;
import com.dg.view.SmoothCheckBox;

public class PonintOneFragment_ViewBinding implements Unbinder {
    private PonintOneFragment fragment;

    @UiThread
    public PonintOneFragment_ViewBinding(PonintOneFragment fragment, View source) {
        this.fragment = fragment;
        // The quoted text names the field in the error raised when the view cannot be found or
        // cast.
        fragment.recyclerView = (ListView) Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", ListView.class);
        fragment.tv_jyib = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_jyib, "field 'tv_jyib'", TextView.class);
        fragment.et_price = (EditText) Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        fragment.ll_price_select = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
        fragment.tv_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        fragment.tv_gt = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gt, "field 'tv_gt'", TextView.class);
        fragment.tv_total = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        // The field is a plain View, so no type check is needed and the untyped lookup is used.
        fragment.id_view = Utils.findRequiredView(source, R.id.id_view, "field 'id_view'");
        fragment.tv_remark = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        fragment.multipleStatusView = (MultipleStatusView) Utils.findRequiredViewAsType(source, R.id.list_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        fragment.rl_root = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        fragment.line_jg = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.line_jg, "field 'line_jg'", LinearLayout.class);
        fragment.cb_select = (SmoothCheckBox) Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", SmoothCheckBox.class);
        fragment.ll_check = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    }

    /**
     * Clears the fragment reference first, so that any later call reaches the else branch.
     */
    @Override
    @CallSuper
    public void unbind() {
        PonintOneFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.recyclerView = null;
            fragment.tv_jyib = null;
            fragment.et_price = null;
            fragment.ll_price_select = null;
            fragment.tv_1 = null;
            fragment.tv_gt = null;
            fragment.tv_total = null;
            fragment.id_view = null;
            fragment.tv_remark = null;
            fragment.multipleStatusView = null;
            fragment.rl_root = null;
            fragment.line_jg = null;
            fragment.cb_select = null;
            fragment.ll_check = null;
        } else {
            // Reached when unbind is called a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
