/*
 * Wires the views of a DynamicDetailActivity layout into that activity's fields and sends clicks
 * on six views to its onViewClicked. The two-argument constructor looks up each required view
 * under the given root and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. The one-argument form uses the
 * window's decor view as the root, so the layout must already be set. unbind reverses this once:
 * it nulls the target's view fields, then detaches and drops each stored click view.
 */
package com.melvitra.kcwc.posting.refactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostRootView;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared and makes a second unbind throw.
   */
  private DynamicDetailActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewBtnBack;

  private View viewBtnMore;

  private View viewTvTitle;

  private View viewTvFollow;

  private View viewComAvatarIv;

  private View viewAskRl;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be inflated or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // handler in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling has
    // been reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and not kept here, since unbind
    // only has to null the target field.
    target.layoutDynamic = Utils.findRequiredViewAsType(source, R.id.layout_dynamic, "field 'layoutDynamic'", PostRootView.class);
    target.commentRb = Utils.findRequiredViewAsType(source, R.id.commentRb, "field 'commentRb'", RadioButton.class);
    target.commentRg = Utils.findRequiredViewAsType(source, R.id.commentRg, "field 'commentRg'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.layoutTitleUser = Utils.findRequiredViewAsType(source, R.id.layout_title_user, "field 'layoutTitleUser'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_avatarIv, "field 'comAvatarIv' and method 'onViewClicked'");
    target.comAvatarIv = Utils.castView(view, R.id.com_avatarIv, "field 'comAvatarIv'", AvatarBadgeView.class);
    viewComAvatarIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutLoading is bound as a plain View, so any view class under that id is accepted.
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    // askRl has no target field; it is looked up only to attach the click handler, so viewAskRl is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.askRl, "method 'onViewClicked'");
    viewAskRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleHeight is read from the dimension resource as whole pixels, rounded so that a non-zero
    // size gives at least one pixel.
    target.titleHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnMore = null;
    target.layoutDynamic = null;
    target.commentRb = null;
    target.commentRg = null;
    target.frameLayout = null;
    target.layoutAppBar = null;
    target.layoutTitleUser = null;
    target.tvFollow = null;
    target.comAvatarIv = null;
    target.layoutLoading = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewComAvatarIv.setOnClickListener(null);
    viewComAvatarIv = null;
    viewAskRl.setOnClickListener(null);
    viewAskRl = null;
  }
}
