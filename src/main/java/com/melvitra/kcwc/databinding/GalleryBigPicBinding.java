/*
 * Keeps the three views of activity_gallery_big_pic_fragment (a ViewPager for pictures, a count
 * TextView and a back ImageView) and supplies static factories to inflate or bind that layout.
 * Each factory goes through DataBindingUtil or ViewDataBinding.bind with the same layout id and
 * casts the result. A concrete subclass fills the final fields through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class GalleryBigPicBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewPager picViewPager;

  /**
   * The parameter order is back button, pager, count text, which differs from the field
   * declaration order, so a subclass must pass the views in this order.
   */
  protected GalleryBigPicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ViewPager picViewPager, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.picViewPager = picViewPager;
    this.countText = countText;
  }

  @NonNull
  public static GalleryBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static GalleryBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (GalleryBigPicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallery_big_pic_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GalleryBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller has to attach getRoot() itself.
   */
  @NonNull
  public static GalleryBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (GalleryBigPicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallery_big_pic_fragment, null, false, bindingComponent);
  }

  public static GalleryBigPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the library returns a binding of another type for this
   * view.
   */
  public static GalleryBigPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (GalleryBigPicBinding)bind(bindingComponent, view, R.layout.activity_gallery_big_pic_fragment);
  }
}
