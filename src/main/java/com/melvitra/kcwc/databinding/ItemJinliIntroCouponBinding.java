/*
 * Exposes the item_jinli_intro_coupon layout's cover, count, organisation-name, title and value
 * views, plus a bindable coupon model of type LotteryCouponModel.ListBean.CouponBean. Bindings are
 * created by inflating the layout or by attaching to an existing view, and every overload ends in
 * DataBindingUtil.inflate or the base-class bind, cast to this type. The abstract setter lets the
 * concrete class turn a stored coupon into text on the views it binds.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;

public abstract class ItemJinliIntroCouponBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    @android.databinding.Bindable
    protected LotteryCouponModel.ListBean.CouponBean coupon;

    /**
     * Stores the located views in parameter order. The subclass maps this order from its array
     * slots.
     */
    protected ItemJinliIntroCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView cover, TextView count, TextView orgName, TextView title
        , TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.count = count;
        this.orgName = orgName;
        this.title = title;
        this.value = value;
    }

    /**
     * Storing the coupon here must also schedule the text refresh.
     */
    public abstract void setCoupon(@Nullable LotteryCouponModel.ListBean.CouponBean coupon);

    @Nullable
    public LotteryCouponModel.ListBean.CouponBean getCoupon() {
        return coupon;
    }

    @NonNull
    public static ItemJinliIntroCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJinliIntroCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects both the file and the binding class, so the cast holds only for
        // this layout.
        return (ItemJinliIntroCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_jinli_intro_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJinliIntroCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJinliIntroCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached and must be attached by the caller.
        return (ItemJinliIntroCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_jinli_intro_coupon, null, false, bindingComponent);
    }

    public static ItemJinliIntroCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemJinliIntroCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_jinli_intro_coupon.
        return (ItemJinliIntroCouponBinding) bind(bindingComponent, view, R.layout.item_jinli_intro_coupon);
    }
}
