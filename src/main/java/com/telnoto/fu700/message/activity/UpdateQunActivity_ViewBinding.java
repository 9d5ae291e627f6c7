/*
 * Fills UpdateQunActivity's toolbar, tvDetail and edUpdate fields from a view tree and wires
 * clicks on the first two to the activity, and unbind undoes all of it. The one-argument
 * constructor roots the lookup at the activity's decor view, so it must run after the content view
 * has been set. The two view fields keep the click targets so that unbind can detach their
 * listeners. An instance can be unbound only once.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

/**
 * Binds UpdateQunActivity's views and sends clicks on toolbar and tv_detail to onViewClicked.
 */
public class UpdateQunActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private UpdateQunActivity target;

  private View viewToolbar;

  private View viewTvDetail;

  @UiThread
  public UpdateQunActivity_ViewBinding(UpdateQunActivity target) {
    // Searching from the decor view covers the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateQunActivity_ViewBinding(final UpdateQunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and puts the quoted field and method text
    // into that error.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    // The debouncing listener ignores further clicks until the main looper runs its re-enable
    // post, so two quick taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUpdate = Utils.findRequiredViewAsType(source, R.id.ed_update, "field 'edUpdate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateQunActivity target = this.target;
    // Clearing target first means a repeated unbind fails here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDetail = null;
    target.edUpdate = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous
    // listeners.
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
