/*
 * Binds EssayDetailActivity's annotated fields to views found under a source view. Clicks on the
 * back button, avatar layout, follow button and more button are routed to the activity's
 * onViewClicked through ButterKnife's DebouncingOnClickListener. Construction runs on the UI
 * thread and must finish before the activity touches those fields. unbind nulls every field,
 * detaches every listener and may run only once.
 */
package com.melvitra.kcwc.posting.refactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CaterpillarIndicator;

public class EssayDetailActivity_ViewBinding implements Unbinder {
  private EssayDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View backButtonView;

  private View imgLayoutView;

  private View tvFollowView;

  private View btnMoreView;

  @UiThread
  public EssayDetailActivity_ViewBinding(EssayDetailActivity target) {
    // With no source given, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssayDetailActivity_ViewBinding(final EssayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing, so a layout
    // without any one of these ids fails here.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before assigning it.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores a click that closely follows one it has just accepted,
    // before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatarSdv = Utils.findRequiredViewAsType(source, R.id.avatarSdv, "field 'avatarSdv'", SimpleDraweeView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgLayout, "field 'imgLayout' and method 'onViewClicked'");
    target.imgLayout = Utils.castView(view, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CaterpillarIndicator.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // Bound as a plain View to match the field's type, so no cast is needed.
    target.layoutTitleUserInfo = Utils.findRequiredView(source, R.id.layout_title_user_info, "field 'layoutTitleUserInfo'");
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.avatarSdv = null;
    target.ivVip = null;
    target.imgLayout = null;
    target.tvTitle = null;
    target.tvFollow = null;
    target.btnMore = null;
    target.layoutTitle = null;
    target.indicator = null;
    target.layoutTitleBar = null;
    target.vpContent = null;
    target.tvNickname = null;
    target.layoutTitleUserInfo = null;
    target.layoutAppBar = null;

    // Listeners are detached so these views stop holding references back into the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
