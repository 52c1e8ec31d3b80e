/*
 * Exposes the views of the fragment_shop_home_evaluate_item layout: one evaluation entry with
 * name, star rating, content text, picture list and picture count, time, answer text and divider.
 * It also holds two nested bindings for the included user head icon and sex-and-age layouts. The
 * constructor registers both nested bindings as contained by this one, and the subclass forwards
 * invalidation, pending checks and binding passes to them. One bindable
 * EvaluateListViewHolder.ItemViewHolder is written by the subclass's setItem and read by getItem,
 * and the static inflate and bind methods create the subclass from the layout id.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.EmojiTextView;

public abstract class ShopHomeEvaluateItemBinding extends ViewDataBinding {

  @Bindable
  protected EvaluateListViewHolder.ItemViewHolder mItem;

  @NonNull
  public final CustomTextView ans;

  @NonNull
  public final RatingBar commentStar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final View div;

  @NonNull
  public final TextView name;

  @NonNull
  public final CustomTextView picCount;

  @NonNull
  public final RecyclerView picRv;

  /**
   * A binding of the included layout, not a view; its views are reached through it, and its root
   * through getRoot.
   */
  @NonNull
  public final SexAndAgeViewBinding sexAndAgeView;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserHeadIconBinding userHeadIcon;

  protected ShopHomeEvaluateItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView ans, RatingBar commentStar, EmojiTextView content, View div,
      TextView name, CustomTextView picCount, RecyclerView picRv, SexAndAgeViewBinding sexAndAgeView,
      TextView time, UserHeadIconBinding userHeadIcon) {
    // The subclass passes 2: local field 0 watches userHeadIcon and local field 1 watches
    // sexAndAgeView.
    super(bindingComponent, root, localFieldCount);
    this.ans = ans;
    this.commentStar = commentStar;
    this.content = content;
    this.div = div;
    this.name = name;
    this.picCount = picCount;
    this.picRv = picRv;
    this.sexAndAgeView = sexAndAgeView;
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.sexAndAgeView);
    this.time = time;
    this.userHeadIcon = userHeadIcon;
    setContainedBinding(this.userHeadIcon);
  }

  public abstract void setItem(@Nullable EvaluateListViewHolder.ItemViewHolder item);

  @Nullable
  public EvaluateListViewHolder.ItemViewHolder getItem() {
    return mItem;
  }

  @NonNull
  public static ShopHomeEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflation builds the whole tree, including both included layouts, which the subclass wraps
    // in their own bindings.
    return (ShopHomeEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_evaluate_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopHomeEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller adds the root view itself.
    return (ShopHomeEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_evaluate_item, null, false, bindingComponent);
  }

  public static ShopHomeEvaluateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopHomeEvaluateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated tree of this layout, including its two includes.
    return (ShopHomeEvaluateItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_evaluate_item);
  }
}
