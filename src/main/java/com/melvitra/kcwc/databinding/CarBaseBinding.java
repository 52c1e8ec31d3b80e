/*
 * Gives typed access to the views of the customer car-base layout. These are text fields, a
 * SimpleDraweeView image, three ThreeFloorView widgets, a RecyclerView and several LinearLayout
 * frames. It also holds one nullable Boolean visibility flag. The static inflate overloads create
 * the layout through DataBindingUtil, and bind wraps an already inflated view. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). setVisible is abstract and
 * getVisible returns what the subclass stored, so the visible state lives only in mVisible.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.potentialcustomertrack.ThreeFloorView;

public abstract class CarBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView carBuyPurpose;

  @NonNull
  public final TextView carLicenseCity;

  @NonNull
  public final TextView carMark;

  @NonNull
  public final TextView carPurchase;

  @NonNull
  public final TextView careCar;

  @NonNull
  public final TextView competitorCar;

  @NonNull
  public final RecyclerView customerCarInfo;

  @NonNull
  public final LinearLayout frameCarBase;

  @NonNull
  public final LinearLayout frameCarHide;

  @NonNull
  public final LinearLayout frameCarInfo;

  @NonNull
  public final TextView noCarLike;

  @NonNull
  public final TextView noCarPurchase;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final LinearLayout sexLl;

  /**
   * Typed as the app's own ThreeFloorView, so the view the subclass casts into this slot must be
   * that class.
   */
  @NonNull
  public final ThreeFloorView stepBorrowIntent;

  @NonNull
  public final ThreeFloorView stepBuyIntent;

  @NonNull
  public final ThreeFloorView stepExchangeIntent;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userCompanyPosition;

  @NonNull
  public final SimpleDraweeView userLogo;

  @NonNull
  public final TextView userName;

  /**
   * Holds the last value passed to the subclass setter. It is null until then, and null is
   * allowed.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Parameters run in alphabetical order of the field names, not layout order, so each view must
   * be passed in exactly this position. Two TextViews swapped would still compile but fill the
   * wrong fields.
   */
  protected CarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView ageText,
      TextView carBuyPurpose, TextView carLicenseCity, TextView carMark, TextView carPurchase,
      TextView careCar, TextView competitorCar, RecyclerView customerCarInfo,
      LinearLayout frameCarBase, LinearLayout frameCarHide, LinearLayout frameCarInfo,
      TextView noCarLike, TextView noCarPurchase, ImageView sexIv, LinearLayout sexLl,
      ThreeFloorView stepBorrowIntent, ThreeFloorView stepBuyIntent,
      ThreeFloorView stepExchangeIntent, TextView useTime, TextView userAddress,
      TextView userCompanyPosition, SimpleDraweeView userLogo, TextView userName) {
    // localFieldCount goes straight to the base class; this class keeps no observable fields of
    // its own.
    super(bindingComponent, root, localFieldCount);
    this.ageText = ageText;
    this.carBuyPurpose = carBuyPurpose;
    this.carLicenseCity = carLicenseCity;
    this.carMark = carMark;
    this.carPurchase = carPurchase;
    this.careCar = careCar;
    this.competitorCar = competitorCar;
    this.customerCarInfo = customerCarInfo;
    this.frameCarBase = frameCarBase;
    this.frameCarHide = frameCarHide;
    this.frameCarInfo = frameCarInfo;
    this.noCarLike = noCarLike;
    this.noCarPurchase = noCarPurchase;
    this.sexIv = sexIv;
    this.sexLl = sexLl;
    this.stepBorrowIntent = stepBorrowIntent;
    this.stepBuyIntent = stepBuyIntent;
    this.stepExchangeIntent = stepExchangeIntent;
    this.useTime = useTime;
    this.userAddress = userAddress;
    this.userCompanyPosition = userCompanyPosition;
    this.userLogo = userLogo;
    this.userName = userName;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static CarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the root is added to the given parent; the binding is returned in
    // both cases.
    return (CarBaseBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_car_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent and not attached, so the caller places the root view itself.
    return (CarBaseBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_car_base, null, false, bindingComponent);
  }

  public static CarBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from body_customer_detail_car_base. The cast assumes
   * that layout.
   */
  public static CarBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (CarBaseBinding)bind(bindingComponent, view, R.layout.body_customer_detail_car_base);
  }
}
