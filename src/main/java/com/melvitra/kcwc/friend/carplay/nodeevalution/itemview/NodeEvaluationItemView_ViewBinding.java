/*
 * Connects the annotated fields of NodeEvaluationItemView to the views of its inflated layout and
 * sends clicks on avatar, name and praise to onViewClicked. The constructor finds each required id
 * under source, casts it to the type of its field, and reads dp15 in pixels into margins. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind nulls
 * every bound field and can run only once.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.ClickSpanTextView;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

public class NodeEvaluationItemView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which makes a second unbind throw.
   */
  private NodeEvaluationItemView target;

  /**
   * Kept only so that unbind can remove the avatar click listener.
   */
  private View avatarView;

  private View nameView;

  private View praiseView;

  @UiThread
  public NodeEvaluationItemView_ViewBinding(NodeEvaluationItemView target) {
    // Uses the target as the tree to search, because the row inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public NodeEvaluationItemView_ViewBinding(final NodeEvaluationItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", AvatarBadgeView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
    target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", ImageView.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", SimpleDraweeView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MyRatingBarNoclick.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ClickSpanTextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'btnPraise' and method 'onViewClicked'");
    target.btnPraise = Utils.castView(view, R.id.btn_praise, "field 'btnPraise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", TextView.class);
    target.labelGolden = Utils.findRequiredViewAsType(source, R.id.label_golden, "field 'labelGolden'", ImageView.class);

    // Resolves dp15 to pixels for the current screen density, so margins holds pixels, not dp.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.margins = res.getDimensionPixelSize(R.dimen.dp15);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeEvaluationItemView target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references from the target into its view tree.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvAge = null;
    target.layoutSex = null;
    target.ivModel = null;
    target.ivMaster = null;
    target.ivBrandLogo = null;
    target.ratingbar = null;
    target.tvContent = null;
    target.layoutMiddle = null;
    target.tvDate = null;
    target.btnPraise = null;
    target.btnComment = null;
    target.labelGolden = null;

    // The listeners are removed so that these views no longer call back into the target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
