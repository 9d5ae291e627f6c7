/*
 * Binds TouXiangActivity's single image view by id under the given root and nulls it on unbind. No
 * listeners are attached, so unbind only clears the field.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class TouXiangActivity_ViewBinding implements Unbinder {
  private TouXiangActivity target;

  @UiThread
  public TouXiangActivity_ViewBinding(TouXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouXiangActivity_ViewBinding(TouXiangActivity target, View source) {
    this.target = target;

    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouXiangActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang = null;
  }
}
