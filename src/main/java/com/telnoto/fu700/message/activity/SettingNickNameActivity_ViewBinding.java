/*
 * Looks up SettingNickNameActivity's views by id into its fields and gives btn_left, tv_yaoqing
 * and dele debounced click listeners. Those three views are also kept, so unbind() can remove the
 * listeners after nulling the fields. Construction needs the activity's layout already set: each
 * required lookup fails when its id is absent or the view has the wrong type, and unbind() throws
 * if called twice.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

/**
 * Binds SettingNickNameActivity's views and sends clicks on btn_left, tv_yaoqing and dele to onViewClicked.
 */
public class SettingNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private SettingNickNameActivity target;

  private View viewBtnLeft;

  private View viewTvYaoqing;

  private View viewDele;

  @UiThread
  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNickNameActivity_ViewBinding(final SettingNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, so the same View object can receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onViewClicked'");
    target.tvYaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    viewTvYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dele, "field 'dele' and method 'onViewClicked'");
    target.dele = Utils.castView(view, R.id.dele, "field 'dele'", ImageView.class);
    viewDele = view;
    // dele passes its tap, along with the view itself, to the same handler as the other two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ed_setname is looked up last and gets no listener, but it must still exist as an EditText.
    target.edSetname = Utils.findRequiredViewAsType(source, R.id.ed_setname, "field 'edSetname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails at the check above rather than
    // touching fields already nulled.
    this.target = null;

    target.btnLeft = null;
    target.tvYaoqing = null;
    target.dele = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.edSetname = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvYaoqing.setOnClickListener(null);
    viewTvYaoqing = null;
    viewDele.setOnClickListener(null);
    viewDele = null;
  }
}
