/*
 * Connects SelectPayActivity to its layout by storing eleven views into the activity's fields.
 * Clicks on the four check images, the protocol text and the pay button all go to the activity's
 * single onClick, which receives the clicked view. Views that get a listener are also kept in
 * private fields so unbind can detach those listeners later. Binding happens once in the
 * constructor; unbind then nulls the activity fields, removes the listeners and may not be called
 * a second time.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  /**
   * These views are held here as well as in the activity because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View ivCheck1View;
  private View ivCheck2View;
  private View ivCheck3View;
  private View ivCheck4View;
  private View tvProtocolView;
  private View btImmediatePayView;

  @UiThread
  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, naming the field and
    // method from this description string. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_check1, "field 'mIvCheck1' and method 'onClick'");
    target.mIvCheck1 = Utils.castView(view, R.id.iv_check1, "field 'mIvCheck1'", ImageView.class);
    ivCheck1View = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread runs
    // its posted reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check2, "field 'mIvCheck2' and method 'onClick'");
    target.mIvCheck2 = Utils.castView(view, R.id.iv_check2, "field 'mIvCheck2'", ImageView.class);
    ivCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check3, "field 'mIvCheck3' and method 'onClick'");
    target.mIvCheck3 = Utils.castView(view, R.id.iv_check3, "field 'mIvCheck3'", ImageView.class);
    ivCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check4, "field 'mIvCheck4' and method 'onClick'");
    target.mIvCheck4 = Utils.castView(view, R.id.iv_check4, "field 'mIvCheck4'", ImageView.class);
    ivCheck4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The next three views are plain field bindings with no click handling, so unbind only has to
    // null them.
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'mPayMoney'", TextView.class);
    target.ll_protocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPayWhatName = Utils.findRequiredViewAsType(source, R.id.payWhat, "field 'mPayWhatName'", TextView.class);
    target.mSelectCityContainer = Utils.findRequiredViewAsType(source, R.id.rl_selectcity_container, "field 'mSelectCityContainer'", RelativeLayout.class);
    target.mSelectCity = Utils.findRequiredViewAsType(source, R.id.selectCity, "field 'mSelectCity'", TextView.class);
    // The pay button gets a listener but no activity field, so this private reference is the only
    // way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.bt_ImmediatePay, "method 'onClick'");
    btImmediatePayView = view;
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
    SelectPayActivity target = this.target;
    // This guard makes unbind one-shot: target is cleared right after, so a second call throws
    // rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck1 = null;
    target.mIvCheck2 = null;
    target.mIvCheck3 = null;
    target.mIvCheck4 = null;
    target.mPayMoney = null;
    target.ll_protocol = null;
    target.cb_protocol = null;
    target.mTvProtocol = null;
    target.mPayWhatName = null;
    target.mSelectCityContainer = null;
    target.mSelectCity = null;

    // Setting each listener to null stops the views from holding anonymous listeners that
    // reference the activity.
    ivCheck1View.setOnClickListener(null);
    ivCheck1View = null;
    ivCheck2View.setOnClickListener(null);
    ivCheck2View = null;
    ivCheck3View.setOnClickListener(null);
    ivCheck3View = null;
    ivCheck4View.setOnClickListener(null);
    ivCheck4View = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btImmediatePayView.setOnClickListener(null);
    btImmediatePayView = null;
  }
}
