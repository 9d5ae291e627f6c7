/*
 * Connects SignActivity1's annotated view fields to the views in its layout through ButterKnife.
 * The constructor looks each view up by id in the source view and assigns it to the matching
 * field, failing if a view is missing or of the wrong type. unbind clears those fields and works
 * only once.
 */
package com.telnoto.fu700.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class SignActivity1_ViewBinding implements Unbinder {
  private SignActivity1 target;

  @UiThread
  public SignActivity1_ViewBinding(SignActivity1 target) {
    // This uses the window's decor view, so it must run after setContentView, as SignActivity1's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity1_ViewBinding(SignActivity1 target, View source) {
    this.target = target;

    target.gv_sign_rili = Utils.findRequiredViewAsType(source, R.id.gv_sign_rili, "field 'gv_sign_rili'", GridView.class);
    target.tv_sign_jifen = Utils.findRequiredViewAsType(source, R.id.tv_sign_jifen, "field 'tv_sign_jifen'", TextView.class);
    target.tv_sign_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tv_sign_day'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity1 target = this.target;
    // target is cleared before the fields are, so a second unbind call hits this exception and
    // never touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_sign_rili = null;
    target.tv_sign_jifen = null;
    target.tv_sign_day = null;
    target.tv_sign_date = null;
    target.ll_sign = null;
    target.iv_sign = null;
  }
}
