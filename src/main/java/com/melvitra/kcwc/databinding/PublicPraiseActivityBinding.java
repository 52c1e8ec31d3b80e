/*
 * Declares the typed handle for the public_praise_activity layout: eleven view fields, among them
 * two RecyclerViews and six TextViews, plus a nullable @Bindable PublicPraiseIssueActivity
 * reference. Instances come from the static inflate and bind methods, which give the layout id to
 * DataBindingUtil and cast the result. The concrete subclass finds the views, hands them to the
 * protected constructor by position and implements setActivity.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity;

public abstract class PublicPraiseActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addPicList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View imgAddView;

  /**
   * A plain View, not a nested binding, so invalidating or executing this binding does not reach
   * anything inside it.
   */
  @NonNull
  public final View includeView;

  @NonNull
  public final ConstraintLayout rvNullLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView showTipView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Held for getActivity and assigned by the subclass's setActivity.
   */
  @Bindable
  protected PublicPraiseIssueActivity activity;

  /**
   * Arguments are assigned by position, so the order in which the subclass passes its slots
   * decides which view lands in which field.
   */
  protected PublicPraiseActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView addPicList, RecyclerView contentList, View imgAddView, View includeView,
      ConstraintLayout rvNullLayout, TextView sendButton, TextView showTipView, TextView textLabel,
      TextView textTip, TextView textView15, TextView textView16) {
    super(bindingComponent, root, localFieldCount);
    this.addPicList = addPicList;
    this.contentList = contentList;
    this.imgAddView = imgAddView;
    this.includeView = includeView;
    this.rvNullLayout = rvNullLayout;
    this.sendButton = sendButton;
    this.showTipView = showTipView;
    this.textLabel = textLabel;
    this.textTip = textTip;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  public abstract void setActivity(@Nullable PublicPraiseIssueActivity activity);

  @Nullable
  public PublicPraiseIssueActivity getActivity() {
    return activity;
  }

  @NonNull
  public static PublicPraiseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is also added to root; the cast needs
    // public_praise_activity to map to this class.
    return (PublicPraiseActivityBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PublicPraiseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller places the returned root view.
    return (PublicPraiseActivityBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_activity, null, false, bindingComponent);
  }

  public static PublicPraiseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PublicPraiseActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from public_praise_activity; nothing new is inflated.
    return (PublicPraiseActivityBinding)bind(bindingComponent, view, R.layout.public_praise_activity);
  }
}
