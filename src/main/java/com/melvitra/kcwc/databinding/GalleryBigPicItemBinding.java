/*
 * Holds the views of one gallery picture page from activity_gallery_big_pic_fragment_item: a
 * zoomable PhotoView, car name, description, poster name and address texts, and two
 * ConstraintLayouts. It also holds a nested UserHeadIconBinding for an included layout and a
 * bindable StoreCarPicItemHolder. Static factories inflate or bind that layout. The concrete
 * subclass fills the views through the constructor and implements setItemHolder, while
 * getItemHolder returns whatever was last stored.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.dealer.gallery.StoreCarPicItemHolder;

import uk.co.senab.photoview.PhotoView;

public abstract class GalleryBigPicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final View picBottom;

  /**
   * Null until setItemHolder or setVariable stores a holder.
   */
  @Bindable
  protected StoreCarPicItemHolder itemHolder;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView posterName;

  /**
   * The binding of the included user_head_icon layout, not a View; its views sit inside
   * infoLayout.
   */
  @NonNull
  public final UserHeadIconBinding userHeadIcon;

  protected GalleryBigPicItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView carName, TextView description, ConstraintLayout itemLayout,
      PhotoView photo, View picBottom, ConstraintLayout infoLayout, TextView posterName,
      UserHeadIconBinding userHeadIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.carName = carName;
    this.description = description;
    this.itemLayout = itemLayout;
    this.photo = photo;
    this.picBottom = picBottom;
    this.infoLayout = infoLayout;
    this.posterName = posterName;
    this.userHeadIcon = userHeadIcon;
    // Registers this binding as the container of the nested one, so rebinds the nested binding
    // requests are routed through this binding.
    setContainedBinding(this.userHeadIcon);
  }

  /**
   * Each implementation decides whether storing a holder refreshes any view; the one for this
   * layout only stores it.
   */
  public abstract void setItemHolder(@Nullable StoreCarPicItemHolder itemHolder);

  @Nullable
  public StoreCarPicItemHolder getItemHolder() {
    return itemHolder;
  }

  @NonNull
  public static GalleryBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (GalleryBigPicItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallery_big_pic_fragment_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GalleryBigPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return (GalleryBigPicItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallery_big_pic_fragment_item, null, false, bindingComponent);
  }

  public static GalleryBigPicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryBigPicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (GalleryBigPicItemBinding)bind(bindingComponent, view, R.layout.activity_gallery_big_pic_fragment_item);
  }
}
