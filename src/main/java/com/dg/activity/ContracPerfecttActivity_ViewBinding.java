/*
 * Wires a ContracPerfecttActivity's view fields to the views in its layout, routes clicks on nine
 * of those views to the activity's single onViewClicked handler, and undoes all of it on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument constructor
 * looks up each required id under the given root. Each clickable view is also held in a private
 * field here so that unbind can detach its listener. unbind clears the target first, so it can run
 * only once per binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ContracPerfecttActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ContracPerfecttActivity target;

  /**
   * Only views that get a click listener have a slot here, because unbind needs them again to
   * remove that listener; views bound only to a field need no slot.
   */
  private View lineSalaryDayView;

  private View lineSelectUnitView;

  private View lineTypeView;

  private View lineTimeStartView;

  private View lineEndTimeView;

  private View lineWorkScheduleView;

  private View loginView;

  private View lineContractDateView;

  private View backIconView;

  /**
   * Uses the decor view as the search root, so every id is looked up across the activity's whole
   * window content.
   */
  @UiThread
  public ContracPerfecttActivity_ViewBinding(ContracPerfecttActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every activity field before the constructor returns, so the activity must have its
   * layout set before this runs and must not read these fields earlier.
   */
  @UiThread
  public ContracPerfecttActivity_ViewBinding(final ContracPerfecttActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn, before that view is stored in
    // its own field.
    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.et_jiaAddress = Utils.findRequiredViewAsType(source, R.id.et_jiaAddress, "field 'et_jiaAddress'", TextView.class);
    target.tv_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    target.line_show_time = Utils.findRequiredViewAsType(source, R.id.line_show_time, "field 'line_show_time'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.et_contract_content = Utils.findRequiredViewAsType(source, R.id.et_contract_content, "field 'et_contract_content'", EditText.class);
    target.et_contract_contentand = Utils.findRequiredViewAsType(source, R.id.et_contract_contentand, "field 'et_contract_contentand'", EditText.class);
    // The tv_workSchedule field is filled from the view with id tv_workType, so that id must stay
    // in the layout under that name.
    target.tv_workSchedule = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workSchedule'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.line_salaryDay, "field 'line_salaryDay' and method 'onViewClicked'");
    target.line_salaryDay = Utils.castView(view, R.id.line_salaryDay, "field 'line_salaryDay'", LinearLayout.class);
    lineSalaryDayView = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the activity must
    // tell the sources apart by view id; the debouncing listener drops a rapid repeat tap so the
    // handler does not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_salaryDay = Utils.findRequiredViewAsType(source, R.id.tv_salaryDay, "field 'tv_salaryDay'", TextView.class);
    // The tv_salaryStandard field is typed EditText and is taken from the id et_salaryStandard.
    target.tv_salaryStandard = Utils.findRequiredViewAsType(source, R.id.et_salaryStandard, "field 'tv_salaryStandard'", EditText.class);
    target.et_others = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'et_others'", EditText.class);
    target.tv_cotvntractDate = Utils.findRequiredViewAsType(source, R.id.tv_cotvntractDate, "field 'tv_cotvntractDate'", TextView.class);
    target.et_workAddress = Utils.findRequiredViewAsType(source, R.id.et_workAddress, "field 'et_workAddress'", TextView.class);
    target.line_work_type = Utils.findRequiredViewAsType(source, R.id.line_work_type, "field 'line_work_type'", LinearLayout.class);
    // From here on, the views are click sources only and have no activity field; this binding
    // holds the only stored reference to them.
    view = Utils.findRequiredView(source, R.id.line_select_unit, "method 'onViewClicked'");
    lineSelectUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_type, "method 'onViewClicked'");
    lineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time_start, "method 'onViewClicked'");
    lineTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_end_time, "method 'onViewClicked'");
    lineEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_workSchedule, "method 'onViewClicked'");
    lineWorkScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id tv_login is held as loginView; a click on it reaches the same onViewClicked
    // as the rest.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_contractDate, "method 'onViewClicked'");
    lineContractDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContracPerfecttActivity target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so that the activity stops holding its views once
    // the binding is released.
    target.tv_name = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.title = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_unit = null;
    target.et_jiaAddress = null;
    target.tv_contract_type = null;
    target.line_show_time = null;
    target.tv_start = null;
    target.tv_endTime = null;
    target.et_contract_content = null;
    target.et_contract_contentand = null;
    target.tv_workSchedule = null;
    target.line_salaryDay = null;
    target.tv_salaryDay = null;
    target.tv_salaryStandard = null;
    target.et_others = null;
    target.tv_cotvntractDate = null;
    target.et_workAddress = null;
    target.line_work_type = null;

    // Each anonymous listener captures the activity, so it is removed before the reference is
    // dropped; otherwise the views would keep the activity reachable.
    lineSalaryDayView.setOnClickListener(null);
    lineSalaryDayView = null;
    lineSelectUnitView.setOnClickListener(null);
    lineSelectUnitView = null;
    lineTypeView.setOnClickListener(null);
    lineTypeView = null;
    lineTimeStartView.setOnClickListener(null);
    lineTimeStartView = null;
    lineEndTimeView.setOnClickListener(null);
    lineEndTimeView = null;
    lineWorkScheduleView.setOnClickListener(null);
    lineWorkScheduleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    lineContractDateView.setOnClickListener(null);
    lineContractDateView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
