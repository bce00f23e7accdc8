/*
 * Wires RecruitManagerActivity to its views: the RecyclerView and the title are looked up by id
 * into the activity's fields, and the back and add-recruit views forward their clicks to
 * onViewClicked. Those two clicked views are kept only so unbind can remove their listeners, and
 * unbind nulls every field it set and may be called once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RecruitManagerActivity_ViewBinding implements Unbinder {
  private RecruitManagerActivity target;

  private View viewBackIcon;

  private View viewAddRecruit;

  @UiThread
  public RecruitManagerActivity_ViewBinding(RecruitManagerActivity target) {
    // Starting from the decor view lets the lookup reach any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitManagerActivity_ViewBinding(final RecruitManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // The debouncing listener drops a second tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrecruit, "method 'onViewClicked'");
    viewAddRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    RecruitManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the bound views so the activity stops holding them after unbinding.
    target.recyclerView = null;
    target.title = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewAddRecruit.setOnClickListener(null);
    viewAddRecruit = null;
  }
}
