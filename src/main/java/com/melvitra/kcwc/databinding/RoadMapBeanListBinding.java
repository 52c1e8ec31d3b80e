/*
 * Declares the binding type for the fragment_road_map_bean_list layout. The layout holds four user
 * head icons, text, background and guideline views, and a BeenRootViewHolder variable. The four
 * icons are nested UserHeadIconBinding objects, and the constructor registers each one as
 * contained in this binding. Static inflate and bind helpers resolve the layout through
 * DataBindingUtil and cast to this type, while the subclass supplies setViewHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.BeenRootViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RoadMapBeanListBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrowsView;

  @NonNull
  public final CustomTextView bgView;

  @NonNull
  public final TextView countView;

  /**
   * A nested binding for an included head icon layout rather than a plain view; the icon's own
   * views are reached through it.
   */
  @NonNull
  public final UserHeadIconBinding headIconFirst;

  @NonNull
  public final UserHeadIconBinding headIconSecond;

  @NonNull
  public final UserHeadIconBinding headIconThird;

  @NonNull
  public final UserHeadIconBinding headIconFourth;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Receives taps on the root; null until setViewHolder is called.
   */
  @Bindable
  protected BeenRootViewHolder mViewHolder;

  /**
   * The four head icon arguments are whatever the subclass maps from its slots, in the order First
   * to Fourth.
   */
  protected RoadMapBeanListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView arrowsView, CustomTextView bgView, TextView countView,
      UserHeadIconBinding headIconFirst, UserHeadIconBinding headIconSecond,
      UserHeadIconBinding headIconThird, UserHeadIconBinding headIconFourth, TextView moreView,
      Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowsView = arrowsView;
    this.bgView = bgView;
    this.countView = countView;
    this.headIconFirst = headIconFirst;
    // setContainedBinding makes this binding the parent of the included one, so a rebind the child
    // requests is routed through this binding.
    setContainedBinding(this.headIconFirst);
    this.headIconSecond = headIconSecond;
    setContainedBinding(this.headIconSecond);
    this.headIconThird = headIconThird;
    setContainedBinding(this.headIconThird);
    this.headIconFourth = headIconFourth;
    setContainedBinding(this.headIconFourth);
    this.moreView = moreView;
    this.rightGuideline = rightGuideline;
  }

  public abstract void setViewHolder(@Nullable BeenRootViewHolder mViewHolder);

  @Nullable
  public BeenRootViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static RoadMapBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapBeanListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_bean_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapBeanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return (RoadMapBeanListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_bean_list, null, false, bindingComponent);
  }

  public static RoadMapBeanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapBeanListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the cast holds only for a view of this
    // layout.
    return (RoadMapBeanListBinding)bind(bindingComponent, view, R.layout.fragment_road_map_bean_list);
  }
}
