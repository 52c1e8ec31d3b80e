/*
 * Holds the three view handles of the item_nearby_cash_coupon layout plus one bindable couponInfo
 * value, and offers static inflate and bind factories for that layout. The setter is abstract, so
 * the concrete class decides what assigning a new value does. The getter only reads the protected
 * field that the setter writes. Factories without a component argument use DataBindingUtil's
 * default one, and every factory casts its result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4CouponList;

public abstract class ItemNearbyCashCouponBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected ActivityInfoL4CouponList couponInfo;
    @NonNull
    public final SimpleDraweeView itemCouponCover;
    @NonNull
    public final TextView itemCouponPrice;
    @NonNull
    public final TextView itemCouponTitle;
    
    /**
     * Note the order: cover, then price, then title. The concrete subclass reads price from slot 3
     * and title from slot 2, so this order is what ties each slot to the right field.
     */
    protected ItemNearbyCashCouponBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView itemCouponCover
        , TextView itemCouponPrice
        , TextView itemCouponTitle
    ) {
        // The observed-field count is passed straight to the base class. The subclass supplies 0.
        super(bindingComponent, root, localFieldCount);
        this.itemCouponCover = itemCouponCover;
        this.itemCouponPrice = itemCouponPrice;
        this.itemCouponTitle = itemCouponTitle;
    }
    public abstract void setCouponInfo(@Nullable ActivityInfoL4CouponList couponInfo);
    @Nullable
    public ActivityInfoL4CouponList getCouponInfo() {
        // Returns the last value set, including null. It takes no lock.
        return couponInfo;
    }
    @NonNull
    public static ItemNearbyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new layout is added to root. root may be null.
        return (ItemNearbyCashCouponBinding)DataBindingUtil.inflate(inflater, R.layout.item_nearby_cash_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNearbyCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the returned root view.
        return (ItemNearbyCashCouponBinding)DataBindingUtil.inflate(inflater, R.layout.item_nearby_cash_coupon, null, false, bindingComponent);
    }
    public static ItemNearbyCashCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNearbyCashCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_nearby_cash_coupon.
        return (ItemNearbyCashCouponBinding)bind(bindingComponent, view, R.layout.item_nearby_cash_coupon);
    }
    
}
