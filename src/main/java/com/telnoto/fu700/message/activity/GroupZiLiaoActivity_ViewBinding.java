/*
 * Fills GroupZiLiaoActivity's view fields from its layout and routes eight clickable views to one
 * onViewClicked handler. Each lookup fails if its id is missing or the view has another type, and
 * every clickable view is also kept in a private field. unbind() nulls the activity's fields and
 * then uses those kept views to remove the listeners. The activity's layout must be in place
 * before construction, and unbind() may be called only once.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;
import com.telnoto.fu700.view.CircleImageView;

/**
 * Binds GroupZiLiaoActivity's views and sends clicks on iv_back, groups, qunName, iv_add, more,
 * addgroup, update and updatename to onViewClicked. unbind() undoes all of it.
 */
public class GroupZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it to tell whether bindings are still
   * live.
   */
  private GroupZiLiaoActivity target;

  /**
   * Each of these eight fields pairs with one listener set in the constructor and is cleared in
   * unbind().
   */
  private View viewIvBack;

  private View viewGroups;

  private View viewQunName;

  private View viewIvAdd;

  private View viewMore;

  private View viewUpdate;

  private View viewAddgroup;

  private View viewUpdatename;

  @UiThread
  public GroupZiLiaoActivity_ViewBinding(GroupZiLiaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupZiLiaoActivity_ViewBinding(final GroupZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    viewIvBack = view;
    // Each clickable view gets its own listener object, but all of them forward the tapped view to
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.ivBj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'ivBj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.groups, "field 'groups' and method 'onViewClicked'");
    target.groups = Utils.castView(view, R.id.groups, "field 'groups'", RelativeLayout.class);
    viewGroups = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // profile_image must be a CircleImageView in the layout, or the cast fails.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qunName, "field 'qunName' and method 'onViewClicked'");
    target.qunName = Utils.castView(view, R.id.qunName, "field 'qunName'", RelativeLayout.class);
    viewQunName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RelativeLayout.class);
    target.chengyuan = Utils.findRequiredViewAsType(source, R.id.chengyuan, "field 'chengyuan'", TextView.class);
    // img1 to img3 are three separate required views; none may be missing from the layout.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircleImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircleImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    // iv_add is clickable and typed as a CircleImageView, unlike the other clickable views.
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", CircleImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    // update is bound as a LinearLayout, the only clickable view of that type here.
    target.update = Utils.castView(view, R.id.update, "field 'update'", LinearLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    // addgroup and updatename are TextViews that take clicks.
    view = Utils.findRequiredView(source, R.id.addgroup, "field 'addgroup' and method 'onViewClicked'");
    target.addgroup = Utils.castView(view, R.id.addgroup, "field 'addgroup'", TextView.class);
    viewAddgroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_titleContainer, "field 'rlTitleContainer'", RelativeLayout.class);
    target.edUpdate = Utils.findRequiredViewAsType(source, R.id.ed_update, "field 'edUpdate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updatename, "field 'updatename' and method 'onViewClicked'");
    target.updatename = Utils.castView(view, R.id.updatename, "field 'updatename'", TextView.class);
    viewUpdatename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupZiLiaoActivity target = this.target;
    // Throws on a repeated call, because target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind() hit the check above.
    this.target = null;

    // Nulling every bound field lets the old views be collected even if the activity object lives
    // on.
    target.ivBack = null;
    target.ivBj = null;
    target.groups = null;
    target.profileImage = null;
    target.tvShopName = null;
    target.tvId = null;
    target.set = null;
    target.qunName = null;
    target.ivPic = null;
    target.chengyuan = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.ivAdd = null;
    target.more = null;
    target.update = null;
    target.rlTitleBar = null;
    target.addgroup = null;
    target.rlTitleContainer = null;
    target.edUpdate = null;
    target.updatename = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled just
    // above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGroups.setOnClickListener(null);
    viewGroups = null;
    viewQunName.setOnClickListener(null);
    viewQunName = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAddgroup.setOnClickListener(null);
    viewAddgroup = null;
    viewUpdatename.setOnClickListener(null);
    viewUpdatename = null;
  }
}
