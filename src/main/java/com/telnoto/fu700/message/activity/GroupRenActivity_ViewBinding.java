/*
 * Looks up GroupRenActivity's toolbar and member list by id into its fields and gives btn_left a
 * debounced click listener; unbind() clears the fields and the listener, and throws if called a
 * second time.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

/**
 * Binds GroupRenActivity's views; a click on btn_left calls onViewClicked(), which takes no
 * argument.
 */
public class GroupRenActivity_ViewBinding implements Unbinder {
  private GroupRenActivity target;

  /**
   * Only btn_left has its view kept, since it is the only view with a listener to remove in
   * unbind().
   */
  private View viewBtnLeft;

  @UiThread
  public GroupRenActivity_ViewBinding(GroupRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRenActivity_ViewBinding(final GroupRenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcChengyuan = Utils.findRequiredViewAsType(source, R.id.rc_chengyuan, "field 'rcChengyuan'", RecyclerView.class);
    // btn_left has no field in the activity; the view is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRenActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcChengyuan = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
