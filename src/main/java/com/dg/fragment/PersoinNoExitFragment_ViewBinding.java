/*
 * Connects the fragment's recyclerView field to the view with id recyclerView inside source, and
 * releases it on unbind. Binding fails at once if that view is absent or has a different type.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class PersoinNoExitFragment_ViewBinding implements Unbinder {
  private PersoinNoExitFragment target;

  @UiThread
  public PersoinNoExitFragment_ViewBinding(PersoinNoExitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoinNoExitFragment target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
