/*
 * Declares the typed view handles and the bindable HomeListItem for the
 * item_recomend_please_play_my_like layout, along with the static entry points that create or
 * attach a binding for it. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default component and delegates. The overloads that take a component are
 * therefore the only ones that name the layout id and cast the result. The constructor only stores
 * the views the subclass extracts, and setItem is abstract so the subclass decides how storing an
 * item marks the binding dirty.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.RoundRatioImageView;

public abstract class RecommendPlayMyLikeBinding extends ViewDataBinding {
  @NonNull
  public final AvatarBadgeView avatarBadgeView;

  @NonNull
  public final ImageView comMoreIv;

  @NonNull
  public final LinearLayout flMiddle;

  @NonNull
  public final TextView homecomCommentTv;

  @NonNull
  public final TextView homecomLikeTv;

  @NonNull
  public final TextView homecomShareNumTv;

  @NonNull
  public final RoundRatioImageView ivHorizontal;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlFun;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected HomeListItem item;

  /**
   * The parameter order is fixed by this signature, not by the layout, so a subclass must pass
   * each view in exactly this position. Many parameters are TextView, so a swap among them still
   * compiles.
   */
  protected RecommendPlayMyLikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AvatarBadgeView avatarBadgeView, ImageView comMoreIv,
      LinearLayout flMiddle, TextView homecomCommentTv, TextView homecomLikeTv,
      TextView homecomShareNumTv, RoundRatioImageView ivHorizontal, LinearLayout llHeader,
      RelativeLayout rlFun, TextView tvActiveName, TextView tvActiveTime, TextView tvTitle,
      TextView tvSign, TextView tvSignCount, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBadgeView = avatarBadgeView;
    this.comMoreIv = comMoreIv;
    this.flMiddle = flMiddle;
    this.homecomCommentTv = homecomCommentTv;
    this.homecomLikeTv = homecomLikeTv;
    this.homecomShareNumTv = homecomShareNumTv;
    this.ivHorizontal = ivHorizontal;
    this.llHeader = llHeader;
    this.rlFun = rlFun;
    this.tvActiveName = tvActiveName;
    this.tvActiveTime = tvActiveTime;
    this.tvTitle = tvTitle;
    this.tvSign = tvSign;
    this.tvSignCount = tvSignCount;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract: the subclass stores the item, raises its own dirty flag and schedules the refresh.
   */
  public abstract void setItem(@Nullable HomeListItem item);

  @Nullable
  public HomeListItem getItem() {
    return item;
  }

  @NonNull
  public static RecommendPlayMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params even when attachToRoot is false;
    // only attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendPlayMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RecommendPlayMyLikeBinding)DataBindingUtil.inflate(inflater, R.layout.item_recomend_please_play_my_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecommendPlayMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendPlayMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This passes a null parent with attachToRoot false, so the returned root is detached, has no
    // parent layout params, and must be added to a hierarchy by the caller.
    return (RecommendPlayMyLikeBinding)DataBindingUtil.inflate(inflater, R.layout.item_recomend_please_play_my_like, null, false, bindingComponent);
  }

  public static RecommendPlayMyLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecommendPlayMyLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses an already inflated view as the layout root instead of inflating a new one, and casts
    // the library's result to this type.
    return (RecommendPlayMyLikeBinding)bind(bindingComponent, view, R.layout.item_recomend_please_play_my_like);
  }
}
