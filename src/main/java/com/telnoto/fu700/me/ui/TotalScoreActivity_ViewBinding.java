/*
 * Connects TotalScoreActivity's ten annotated view fields to the views in its layout through
 * ButterKnife, and routes clicks on the tv_detail view to the activity's onClick. The constructor
 * looks every view up by id in the source view, failing if one is missing or of the wrong type. It
 * keeps the clickable view so that unbind can detach its listener as well as clear the fields.
 * unbind may be called only once.
 */
package com.telnoto.fu700.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class TotalScoreActivity_ViewBinding implements Unbinder {
  private TotalScoreActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvDetailView;

  @UiThread
  public TotalScoreActivity_ViewBinding(TotalScoreActivity target) {
    // The decor view holds the content view, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalScoreActivity_ViewBinding(final TotalScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", RelativeLayout.class);
    target.mTxtMyWallet = Utils.findRequiredViewAsType(source, R.id.txt_my_wallet, "field 'mTxtMyWallet'", RelativeLayout.class);
    target.mTxtHehuoren = Utils.findRequiredViewAsType(source, R.id.txt_my_hehuoren, "field 'mTxtHehuoren'", RelativeLayout.class);
    target.mTxtGongxiang = Utils.findRequiredViewAsType(source, R.id.txt_my_gongxiang, "field 'mTxtGongxiang'", RelativeLayout.class);
    target.iv_trigleOne = Utils.findRequiredViewAsType(source, R.id.iv_trigleOne, "field 'iv_trigleOne'", ImageView.class);
    target.iv_trigleTwo = Utils.findRequiredViewAsType(source, R.id.iv_trigleTwo, "field 'iv_trigleTwo'", ImageView.class);
    target.iv_trigleThree = Utils.findRequiredViewAsType(source, R.id.iv_trigleThree, "field 'iv_trigleThree'", ImageView.class);
    target.iv_trigleFour = Utils.findRequiredViewAsType(source, R.id.iv_trigleFour, "field 'iv_trigleFour'", ImageView.class);
    // No type is checked here because only setOnClickListener from View is needed.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier click is still
    // being handled, so one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so the listener keeps its own
        // reference to the activity.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalScoreActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewpage = null;
    target.mTxtMoney = null;
    target.mTxtMyWallet = null;
    target.mTxtHehuoren = null;
    target.mTxtGongxiang = null;
    target.iv_trigleOne = null;
    target.iv_trigleTwo = null;
    target.iv_trigleThree = null;
    target.iv_trigleFour = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
