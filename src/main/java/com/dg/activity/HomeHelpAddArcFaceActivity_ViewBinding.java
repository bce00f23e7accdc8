/*
 * Wires HomeHelpAddArcFaceActivity's views. The constructor looks up tv_username and each id in
 * CLICK_IDS, failing at once when one is missing from the layout. unbind undoes both, and a
 * binding can be cleared only once.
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

/**
 * ButterKnife binding of HomeHelpAddArcFaceActivity (its @BindView and @OnClick): tv_username,
 * and five clickable views that all go to onViewClicked.
 */
public class HomeHelpAddArcFaceActivity_ViewBinding implements Unbinder {
  /**
   * clickViews is indexed in the same order, so a new click target needs only its id added here.
   */
  private static final int[] CLICK_IDS = {R.id.iv_finsh, R.id.iv_select, R.id.iv_switch, R.id.line_finsh, R.id.iv_register};

  private HomeHelpAddArcFaceActivity target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public HomeHelpAddArcFaceActivity_ViewBinding(HomeHelpAddArcFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHelpAddArcFaceActivity_ViewBinding(final HomeHelpAddArcFaceActivity target, View source) {
    this.target = target;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // One debouncing listener serves all five views, so a quick second tap on any of them is
    // ignored. onViewClicked receives the clicked view to switch on.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHelpAddArcFaceActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_username = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Listeners are removed so the views no longer reach the activity after unbinding.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
