/*
 * Connects EditCbProjectActivity to its layout, following ButterKnife's Unbinder contract. The
 * constructor looks up eight views by id under a root view and assigns them to the activity's
 * fields. It also puts debouncing click listeners on four ids, all of which call onViewClicked.
 * Those four views are not fields of the activity, so private references keep them for unbind.
 * unbind drops the target first, so a second call throws IllegalStateException, then nulls the
 * fields and detaches the listeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.kyleduo.switchbutton.SwitchButton;

public class EditCbProjectActivity_ViewBinding implements Unbinder {
  private EditCbProjectActivity target;

  /**
   * view2 is back_icon, view4 line_1, view3 line_unitname and view1 tv_login.
   */
  private View view2;

  private View view4;

  private View view3;

  private View view1;

  @UiThread
  public EditCbProjectActivity_ViewBinding(EditCbProjectActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCbProjectActivity_ViewBinding(final EditCbProjectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    target.et_bagName = Utils.findRequiredViewAsType(source, R.id.et_bagName, "field 'et_bagName'", EditText.class);
    target.et_bagSalary = Utils.findRequiredViewAsType(source, R.id.et_bagSalary, "field 'et_bagSalary'", EditText.class);
    target.tv_unitname = Utils.findRequiredViewAsType(source, R.id.tv_unitname, "field 'tv_unitname'", TextView.class);
    // The layout id sb_default goes into the field switchButton_1; the quoted text names the field
    // for the error message.
    target.switchButton_1 = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'switchButton_1'", SwitchButton.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // Bound as a TextView to match the field's declared type.
    target.et_bagName1 = Utils.findRequiredViewAsType(source, R.id.et_bagName1, "field 'et_bagName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's switch on view id decides what each of the four clicks does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_unitname, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view1 = view;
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
    EditCbProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at once.
    this.target = null;

    target.title = null;
    target.tv_projectName = null;
    target.et_bagName = null;
    target.et_bagSalary = null;
    target.tv_unitname = null;
    target.switchButton_1 = null;
    target.list_view = null;
    target.et_bagName1 = null;

    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
