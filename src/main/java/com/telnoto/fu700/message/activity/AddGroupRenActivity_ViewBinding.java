/*
 * Connects AddGroupRenActivity to its views: the constructor finds each view by id and stores it
 * in the activity's field, and unbind() reverses every step. The constructor must run after the
 * activity's layout is set, because each lookup is required and fails when its id is absent or the
 * view has another type.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

/**
 * Binds AddGroupRenActivity's views and sends clicks on btn_left and tv_yaoqing to onViewClicked.
 */
public class AddGroupRenActivity_ViewBinding implements Unbinder {
  private AddGroupRenActivity target;

  /**
   * Kept so unbind() can detach the listener from the same view after the activity's field has
   * been cleared.
   */
  private View viewBtnLeft;

  private View viewTvYaoqing;

  @UiThread
  public AddGroupRenActivity_ViewBinding(AddGroupRenActivity target) {
    // With no view given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupRenActivity_ViewBinding(final AddGroupRenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been released
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can branch on which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onViewClicked'");
    target.tvYaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    viewTvYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addfriendlist = Utils.findRequiredViewAsType(source, R.id.addfriendlist, "field 'addfriendlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupRenActivity target = this.target;
    // A second unbind() fails fast instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.layoutHead = null;
    target.tvYaoqing = null;
    target.addfriendlist = null;

    // Removing the listeners stops their inner classes, which capture target, from keeping the
    // activity reachable after unbind.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvYaoqing.setOnClickListener(null);
    viewTvYaoqing = null;
  }
}
