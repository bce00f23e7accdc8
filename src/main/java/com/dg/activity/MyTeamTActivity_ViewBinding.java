/*
 * Binds MyTeamTActivity's title text, RecyclerView and two clickable views from a root view, and
 * undoes those bindings on unbind. The constructor looks up each required view by id, keeps the
 * two clickable ones in fields so their listeners can be removed later, and sends both clicks to
 * the activity's single onViewClicked handler. unbind may run only once, after construction.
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

public class MyTeamTActivity_ViewBinding implements Unbinder {
  private MyTeamTActivity target;

  private View viewBackIcon;

  private View viewLine1;

  @UiThread
  public MyTeamTActivity_ViewBinding(MyTeamTActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamTActivity_ViewBinding(final MyTeamTActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    viewLine1 = view;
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
    MyTeamTActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call fails with the exception above instead of
    // clearing fields twice.
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
  }
}
