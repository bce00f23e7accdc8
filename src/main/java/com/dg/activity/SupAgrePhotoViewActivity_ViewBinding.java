/*
 * Wires a SupAgrePhotoViewActivity to its layout. The constructor looks up the title and tv_text
 * views by id and stores them in the activity's fields. It also routes clicks on the back icon to
 * the activity's onViewClicked through a debouncing listener. unbind undoes all of this once and
 * clears its own target, so a second call throws.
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

public class SupAgrePhotoViewActivity_ViewBinding implements Unbinder {
  private SupAgrePhotoViewActivity target;

  private View backIconView;

  @UiThread
  public SupAgrePhotoViewActivity_ViewBinding(SupAgrePhotoViewActivity target) {
    // The window's decor view is used as the search root, so the views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupAgrePhotoViewActivity_ViewBinding(final SupAgrePhotoViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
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
    SupAgrePhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_text = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
