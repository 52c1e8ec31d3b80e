/*
 * Gives typed access to the views of the fragment_daka_list layout and holds one bindable
 * DakaListFragment variable. Callers get an instance only through the static inflate and bind
 * overloads, which pass this layout's id to DataBindingUtil. The concrete subclass stores the
 * fragment through setDakaListFragment and does the rebinding. Each view field is set once in the
 * constructor and never reassigned.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaListFragment;

public abstract class FragmentDakaListBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and read as is by getDakaListFragment, so it stays null
   * until a fragment is set.
   */
  @android.databinding.Bindable
  protected DakaListFragment dakaListFragment;

  @NonNull
  public final RecyclerView carListRecycler;

  @NonNull
  public final LayoutEmptydataExhibitonBinding emptyDataLayout;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  protected FragmentDakaListBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView carListRecycler, LayoutEmptydataExhibitonBinding emptyDataLayout,
      ImageView addImage, BGARefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.carListRecycler = carListRecycler;
    this.emptyDataLayout = emptyDataLayout;
    // Registers the included empty-data binding as a child of this one; it runs after the
    // assignment because it uses the stored field.
    setContainedBinding(this.emptyDataLayout);
    this.addImage = addImage;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setDakaListFragment(@Nullable DakaListFragment dakaListFragment);

  @Nullable
  public DakaListFragment getDakaListFragment() {
    return dakaListFragment;
  }

  @NonNull
  public static FragmentDakaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component configured on DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDakaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_daka_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDakaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDakaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself, and
    // the root's layout params are not resolved against a parent.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_daka_list, null, false, bindingComponent);
  }

  public static FragmentDakaListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDakaListBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only if the view is the root of a fragment_daka_list layout.
    return (FragmentDakaListBinding)bind(bindingComponent, view, R.layout.fragment_daka_list);
  }
}
