/*
 * Wires ReleaseTotalScoreActivity's big text view and recycler view to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and unbind may run only once.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class ReleaseTotalScoreActivity_ViewBinding implements Unbinder {
  private ReleaseTotalScoreActivity target;

  @UiThread
  public ReleaseTotalScoreActivity_ViewBinding(ReleaseTotalScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTotalScoreActivity_ViewBinding(ReleaseTotalScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so the layout must hold both ids.
    target.mTextBig = Utils.findRequiredViewAsType(source, R.id.text_big, "field 'mTextBig'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_release, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTotalScoreActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBig = null;
    target.mRecyclerView = null;
  }
}
