/*
 * Wires ContractpdfLookActivity to its inflated layout. The constructor writes the title TextView
 * and the PDFView into the activity's fields and routes back_icon taps to onViewClicked. unbind
 * clears both fields and the listener, and it fails if called a second time.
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
import com.github.barteksc.pdfviewer.PDFView;

public class ContractpdfLookActivity_ViewBinding implements Unbinder {
  private ContractpdfLookActivity target;

  private View backIconView;

  @UiThread
  public ContractpdfLookActivity_ViewBinding(ContractpdfLookActivity target) {
    // Lookups run against the decor view, so the activity's layout must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractpdfLookActivity_ViewBinding(final ContractpdfLookActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractpdfLookActivity target = this.target;
    // target is nulled first so that a repeated unbind is caught here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pdfView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
