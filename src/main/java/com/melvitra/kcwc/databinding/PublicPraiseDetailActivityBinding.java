/*
 * Declares the typed handle for public_praise_detail_activity, whose one non-view field,
 * detailInclude, is a child binding that the constructor registers as contained. Instances come
 * from the static inflate and bind methods, which pass this layout id to DataBindingUtil. The
 * concrete subclass finds the views, passes them by position and supplies the child binding from
 * its include slot.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * Binding for public_praise_detail_activity: fifteen view fields plus detailInclude, a nested binding
 * for an included layout. No bindable variable is declared.
 */
public abstract class PublicPraiseDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyInfo;

  /**
   * Filled from the carFriendEvaluationList parameter, while scoreList is filled from
   * evaluateList.
   */
  @NonNull
  public final RecyclerView evaluationList;

  @NonNull
  public final TextView carName;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final TextView evaluateTextTip;

  /**
   * Filled from the guanzhuButton parameter.
   */
  @NonNull
  public final ImageView followButton;

  /**
   * Filled from the headRoot parameter.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the cornerImage parameter.
   */
  @NonNull
  public final ImageView chosenTag;

  /**
   * detailInclude is a binding object, not a view. Its views are reached through it.
   */
  @NonNull
  public final PublicPraiseDetailActivityBinding2 detailInclude;

  /**
   * Filled from the picsList parameter.
   */
  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View titleRoot;

  /**
   * Filled from the updateTimeView parameter.
   */
  @NonNull
  public final TextView createTime;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Parameter names differ from the fields they fill: carDesView becomes buyInfo, guanzhuButton
   * becomes followButton and overAll becomes detailInclude. Only position links an argument to its
   * field, so any reordering here must be matched in the subclass.
   */
  protected PublicPraiseDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView carDesView, RecyclerView carFriendEvaluationList, TextView carNameView,
      RecyclerView evaluateList, TextView evaluateTextTip, ImageView guanzhuButton,
      ConstraintLayout headRoot, ImageView cornerImage, PublicPraiseDetailActivityBinding2 overAll,
      RecyclerView picsList, ConstraintLayout rootLayout, View titleRoot, TextView updateTimeView,
      SimpleDraweeView userIconView, TextView userNameView) {
    super(bindingComponent, root, localFieldCount);
    this.buyInfo = carDesView;
    this.evaluationList = carFriendEvaluationList;
    this.carName = carNameView;
    this.scoreList = evaluateList;
    this.evaluateTextTip = evaluateTextTip;
    this.followButton = guanzhuButton;
    this.contentLayout = headRoot;
    this.chosenTag = cornerImage;
    this.detailInclude = overAll;
    // Registers detailInclude as a child so a rebind it requests goes through this binding. It sits
    // after the assignment because it reads the field.
    setContainedBinding(this.detailInclude);
    this.albumList = picsList;
    this.rootLayout = rootLayout;
    this.titleRoot = titleRoot;
    this.createTime = updateTimeView;
    this.userIcon = userIconView;
    this.userName = userNameView;
  }

  @NonNull
  public static PublicPraiseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is also added to root; the cast relies on this
    // layout id mapping to this class.
    return (PublicPraiseDetailActivityBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PublicPraiseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so parent layout params are skipped and the caller adds the root.
    return (PublicPraiseDetailActivityBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity, null, false, bindingComponent);
  }

  public static PublicPraiseDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PublicPraiseDetailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating one.
    return (PublicPraiseDetailActivityBinding)bind(bindingComponent, view, R.layout.public_praise_detail_activity);
  }
}
