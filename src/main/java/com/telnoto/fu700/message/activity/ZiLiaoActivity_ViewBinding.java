/*
 * Fills ZiLiaoActivity's sixteen view fields from a view tree and routes clicks on iv_back and
 * addfriend to the activity's onViewClicked, and unbind clears everything again. Every lookup is
 * required, so a layout missing any of these ids fails in the constructor. ivBack and ivPic are
 * cast to RelativeLayout, so the layout must declare them with that type or castView throws. Only
 * the two clickable views are kept in fields, because unbind needs them to remove their listeners.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;
import com.telnoto.fu700.view.CircleImageView;

/**
 * Holds the bound activity and the two views that carry click listeners.
 */
public class ZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private ZiLiaoActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewIvBack;

  private View viewAddfriend;

  @UiThread
  public ZiLiaoActivity_ViewBinding(ZiLiaoActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiLiaoActivity_ViewBinding(final ZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views pass their own view to onViewClicked, so the activity tells them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup with the type check, for fields that
    // need no listener.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_titleContainer, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivBj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'ivBj'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    // Bound as the circular-clipping image view, so the layout must use that class at
    // profile_image.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_age, "field 'tvDetailAge'", TextView.class);
    target.tvDetailId = Utils.findRequiredViewAsType(source, R.id.tv_detail_Id, "field 'tvDetailId'", TextView.class);
    target.tvDetailConstellation = Utils.findRequiredViewAsType(source, R.id.tv_detail_constellation, "field 'tvDetailConstellation'", TextView.class);
    target.tvDetailPlace = Utils.findRequiredViewAsType(source, R.id.tv_detail_place, "field 'tvDetailPlace'", TextView.class);
    target.tvDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_detail_sex, "field 'tvDetailSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addfriend, "field 'addfriend' and method 'onViewClicked'");
    target.addfriend = Utils.castView(view, R.id.addfriend, "field 'addfriend'", TextView.class);
    viewAddfriend = view;
    // Same debouncing rule as the back button: quick repeat taps are dropped until the main looper
    // runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", TextView.class);
    target.gexing = Utils.findRequiredViewAsType(source, R.id.gexing, "field 'gexing'", TextView.class);
    target.aihao = Utils.findRequiredViewAsType(source, R.id.aihao, "field 'aihao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiLiaoActivity target = this.target;
    // A second unbind throws instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity holds no views after unbinding.
    target.ivBack = null;
    target.rlTitleContainer = null;
    target.ivPic = null;
    target.rlTitleBar = null;
    target.ivBj = null;
    target.tvShopName = null;
    target.profileImage = null;
    target.tvDetailAge = null;
    target.tvDetailId = null;
    target.tvDetailConstellation = null;
    target.tvDetailPlace = null;
    target.tvDetailSex = null;
    target.addfriend = null;
    target.live = null;
    target.gexing = null;
    target.aihao = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddfriend.setOnClickListener(null);
    viewAddfriend = null;
  }
}
