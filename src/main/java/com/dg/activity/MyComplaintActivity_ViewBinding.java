/*
 * Binds MyComplaintActivity to its layout. The constructor assigns the title, list, refresh
 * container and search box from a root view, forwards back-icon clicks to onViewClicked, and
 * unbind clears them once. The activity adds the adapter and refresh listeners to these fields
 * itself, so those calls need the fields already assigned here.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a second unbind throws.
   */
  private MyComplaintActivity target;

  private View backIconView;

  @UiThread
  public MyComplaintActivity_ViewBinding(MyComplaintActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplaintActivity_ViewBinding(final MyComplaintActivity target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view with id et_input is stored in clearEditText, and the lookup throws unless it is a
    // ClearEditText.
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'clearEditText'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    this.backIconView = view;
    // Only the back icon has a click binding here; rows and refresh gestures use listeners the
    // activity adds itself.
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
    MyComplaintActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.title = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.clearEditText = null;
      // Listener removal comes before the view reference is dropped, so the back icon no longer
      // points at the activity.
      this.backIconView.setOnClickListener(null);
      this.backIconView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
