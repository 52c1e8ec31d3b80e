/*
 * Declares the binding type for the fragment_road_map_counselor_item layout: title, name and list
 * views, plus two bindable variables, a CounselorInfo item and its CounselorItems handler. The
 * subclass implements both setters, and the getters return the stored fields. Static inflate and
 * bind helpers go through DataBindingUtil with this layout's id and cast the result.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems;

public abstract class RoadMapCounselorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nameView;

  /**
   * List view inside the item; this class only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Item to display; null until setItemData is called.
   */
  @Bindable
  protected CounselorItems.CounselorInfo mItemData;

  /**
   * Receives taps on the title; null until setHandler is called.
   */
  @Bindable
  protected CounselorItems mHandler;

  protected RoadMapCounselorItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView nameView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
  }

  public abstract void setItemData(@Nullable CounselorItems.CounselorInfo mItemData);

  @Nullable
  public CounselorItems.CounselorInfo getItemData() {
    return mItemData;
  }

  public abstract void setHandler(@Nullable CounselorItems mHandler);

  @Nullable
  public CounselorItems getHandler() {
    return mHandler;
  }

  @NonNull
  public static RoadMapCounselorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapCounselorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapCounselorItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_counselor_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapCounselorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapCounselorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return (RoadMapCounselorItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_counselor_item, null, false, bindingComponent);
  }

  public static RoadMapCounselorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapCounselorItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the cast holds only for a view of this
    // layout.
    return (RoadMapCounselorItemBinding)bind(bindingComponent, view, R.layout.fragment_road_map_counselor_item);
  }
}
