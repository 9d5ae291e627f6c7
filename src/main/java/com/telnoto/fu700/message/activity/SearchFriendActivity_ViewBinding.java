/*
 * Binds SearchFriendActivity's widgets by id under a root view and sends clicks on the back,
 * search and create views to the activity's onViewClicked through debouncing listeners. The
 * constructor must run on the UI thread after the layout is inflated. Any required id that is
 * missing, or a view of the wrong class, throws at bind time. unbind clears every bound field and
 * detaches the three listeners. It may succeed only once; a second call throws.
 */
package com.telnoto.fu700.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoto.fu700.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewBtnLeft;

  private View viewTvSreach;

  private View viewCreat;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only to build
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next views get no click handler, so findRequiredViewAsType looks them up and casts them
    // in one step.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.rcFriend = Utils.findRequiredViewAsType(source, R.id.rc_friend, "field 'rcFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sreach, "field 'tvSreach' and method 'onViewClicked'");
    target.tvSreach = Utils.castView(view, R.id.tv_sreach, "field 'tvSreach'", TextView.class);
    viewTvSreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.creat, "field 'creat' and method 'onViewClicked'");
    target.creat = Utils.castView(view, R.id.creat, "field 'creat'", Button.class);
    viewCreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creategroup = Utils.findRequiredViewAsType(source, R.id.creategroup, "field 'creategroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // Guards against a double unbind, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.layoutHead = null;
    target.searchEdit = null;
    target.rcFriend = null;
    target.tvSreach = null;
    target.edName = null;
    target.creat = null;
    target.creategroup = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvSreach.setOnClickListener(null);
    viewTvSreach = null;
    viewCreat.setOnClickListener(null);
    viewCreat = null;
  }
}
