/*
 * Connects the fragment's list, search box and two add panels to the views found by id in the
 * given root. Each lookup is a required one, so a missing id or wrong view type throws during
 * construction, and unbind clears all four fields.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Only binds fields; the fragment sets its own click listeners in initView.
   */
  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", ListView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'clearEditText'", ClearEditText.class);
    target.line_add = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'line_add'", LinearLayout.class);
    target.line_add_bz = Utils.findRequiredViewAsType(source, R.id.line_add_bz, "field 'line_add_bz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.clearEditText = null;
    target.line_add = null;
    target.line_add_bz = null;
  }
}
