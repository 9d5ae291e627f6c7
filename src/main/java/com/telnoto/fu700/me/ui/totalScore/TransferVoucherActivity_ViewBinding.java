/*
 * Binds TransferVoucherActivity's icon and three text views from its layout, and sends clicks on
 * the select icon and the send button to the activity's onClick. The select icon is both stored in
 * mImageView and given a listener. The send button only gets a listener and is reachable later
 * only through btSendView. unbind nulls the fields, detaches both listeners and throws if run
 * twice.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class TransferVoucherActivity_ViewBinding implements Unbinder {
  private TransferVoucherActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity fields are cleared.
   */
  private View ivSelectIconView;
  private View btSendView;

  @UiThread
  public TransferVoucherActivity_ViewBinding(TransferVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferVoucherActivity_ViewBinding(final TransferVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if iv_selectIcon is missing, and castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_selectIcon, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.iv_selectIcon, "field 'mImageView'", ImageView.class);
    ivSelectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    // Only the listener is bound here; the activity has no field for the send button.
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferVoucherActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvTop = null;
    target.mTvMiddle = null;
    target.mTvBottom = null;
    target.mIcon = null;

    ivSelectIconView.setOnClickListener(null);
    ivSelectIconView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
