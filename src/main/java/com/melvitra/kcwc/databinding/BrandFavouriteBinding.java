/*
 * Gives typed access to three views of the brand-favourite customer detail layout and holds one
 * nullable Boolean flag for it. The static inflate overloads build the layout through
 * DataBindingUtil, either into a parent or detached. The bind overloads wrap a view that is
 * already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). setFavourite is abstract and left to a subclass, which
 * stores the value in mFavourite for getFavourite to read back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class BrandFavouriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carEvents;

  @NonNull
  public final TextView carEventsNum;

  @NonNull
  public final LinearLayout frameEvent;

  /**
   * Written by the subclass setter and read back by getFavourite. It stays null until a value is
   * set, and null may be stored.
   */
  @Bindable
  protected Boolean mFavourite;

  /**
   * The three views arrive already found in the inflated tree. localFieldCount passes to the base
   * class unchanged.
   */
  protected BrandFavouriteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView carEvents, TextView carEventsNum, LinearLayout frameEvent) {
    super(bindingComponent, root, localFieldCount);
    this.carEvents = carEvents;
    this.carEventsNum = carEventsNum;
    this.frameEvent = frameEvent;
  }

  public abstract void setFavourite(@Nullable Boolean favourite);

  @Nullable
  public Boolean getFavourite() {
    return mFavourite;
  }

  @NonNull
  public static BrandFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast ties this overload to body_customer_detail_brand_favourite: the binding
   * DataBindingUtil returns for that layout must extend this class.
   */
  @NonNull
  public static BrandFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (BrandFavouriteBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_brand_favourite, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BrandFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static BrandFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (BrandFavouriteBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_brand_favourite, null, false, bindingComponent);
  }

  public static BrandFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same layout id to look up the binding for a view inflated from that layout.
   */
  public static BrandFavouriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (BrandFavouriteBinding)bind(bindingComponent, view, R.layout.body_customer_detail_brand_favourite);
  }
}
