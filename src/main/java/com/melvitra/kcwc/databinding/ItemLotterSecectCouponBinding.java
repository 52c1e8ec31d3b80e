/*
 * Gives typed access to the item_lotter_secect_coupon layout: it exposes thirteen views as final
 * fields and holds one LotteryCouponModel.ListBean. The views include two containers, decrease,
 * delete and increase controls, a Fresco SimpleDraweeView cover, several text views and an
 * EditText count. Its static factories inflate or bind that layout through DataBindingUtil.
 * ItemLotterSecectCouponBindingImpl locates every view, implements setItem, and copies the coupon
 * title into itemTitle and itemTitleAlt. getItem returns the stored value, which may be null.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;

abstract public class ItemLotterSecectCouponBinding extends android.databinding.ViewDataBinding {

   /**
    * Among the views exposed here, only itemTitle and itemTitleAlt are written by the subclass.
    * The rest are handed out for callers to set up themselves.
    */
   @NonNull
   public final RelativeLayout containerSelect;

   @NonNull
   public final RelativeLayout containerSelectAdd;

   @NonNull
   public final TextView itemActionDecrease;

   @NonNull
   public final ImageView itemActionDelete;

   @NonNull
   public final TextView itemActionIncrease;

   /**
    * A Fresco drawee view. No image is bound to it in the subclass.
    */
   @NonNull
   public final SimpleDraweeView itemCover;

   @NonNull
   public final TextView itemNum;

   @NonNull
   public final TextView itemTime;

   /**
    * Receives item.coupon.title, or null if the item or its coupon is null.
    */
   @NonNull
   public final TextView itemTitle;

   /**
    * Receives the same title string as itemTitle whenever the subclass runs a pass.
    */
   @NonNull
   public final TextView itemTitleAlt;

   @NonNull
   public final TextView itemValue;

   @NonNull
   public final TextView itemValueKey;

   /**
    * An editable count field; it is not filled from the model.
    */
   @NonNull
   public final EditText valueCount;

/**
 * Holds the value last passed to setItem; it is null until then.
 */
@android.databinding.Bindable protected LotteryCouponModel.ListBean mItem;

/**
 * The subclass passes the thirteen views in this order and cannot skip any. localFieldCount is
 * zero.
 */
protected ItemLotterSecectCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, RelativeLayout containerSelect
, RelativeLayout containerSelectAdd
, TextView itemActionDecrease
, ImageView itemActionDelete
, TextView itemActionIncrease
, SimpleDraweeView itemCover
, TextView itemNum
, TextView itemTime
, TextView itemTitle
, TextView itemTitleAlt
, TextView itemValue
, TextView itemValueKey
, EditText valueCount
) {
// Each field below is assigned once from its parameter, in declaration order.
super(bindingComponent, root_, localFieldCount);
 this.containerSelect = containerSelect;
 this.containerSelectAdd = containerSelectAdd;
 this.itemActionDecrease = itemActionDecrease;
 this.itemActionDelete = itemActionDelete;
 this.itemActionIncrease = itemActionIncrease;
 this.itemCover = itemCover;
 this.itemNum = itemNum;
 this.itemTime = itemTime;
 this.itemTitle = itemTitle;
 this.itemTitleAlt = itemTitleAlt;
 this.itemValue = itemValue;
 this.itemValueKey = itemValueKey;
 this.valueCount = valueCount;
}
/**
 * The subclass stores the value, sets a dirty bit and requests a rebind.
 */
public abstract void setItem(@Nullable LotteryCouponModel.ListBean Item);

@Nullable
public LotteryCouponModel.ListBean getItem() {
return mItem;
}

    @NonNull
    public static ItemLotterSecectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLotterSecectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to
        // item_lotter_secect_coupon.
        return (ItemLotterSecectCouponBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_lotter_secect_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLotterSecectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLotterSecectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and false, so the returned view is detached.
        return (ItemLotterSecectCouponBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_lotter_secect_coupon, null, false, bindingComponent);
    }
    public static ItemLotterSecectCouponBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLotterSecectCouponBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding for a view that was already inflated from this layout.
        return (ItemLotterSecectCouponBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_lotter_secect_coupon);
    }

}
