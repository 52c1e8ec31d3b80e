/*
 * Exposes the item_jinli_home_top_ticket layout's coupon text view and a bindable coupon model,
 * and creates bindings by inflating the layout or by attaching to an existing view. Callers set
 * the model through the abstract setCoupon or through setVariable. All overloads end in
 * DataBindingUtil.inflate or the base-class bind, with the result cast to this type.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LotteryModel;

public abstract class ItemJinliHomeTopTicketBinding extends ViewDataBinding {
    /**
     * Text view on which the coupon is shown.
     */
    @NonNull
    public final TextView couponText;
    /**
     * Coupon model held for the row; it is null until setCoupon runs.
     */
    @android.databinding.Bindable
    protected LotteryModel.ListBean.CouponListsBean coupon;

    /**
     * Keeps the text view that the subclass located. Here that view is the layout root.
     */
    protected ItemJinliHomeTopTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView couponText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponText = couponText;
    }

    /**
     * The concrete class decides whether storing the value triggers a refresh.
     */
    public abstract void setCoupon(@Nullable LotteryModel.ListBean.CouponListsBean coupon);

    @Nullable
    public LotteryModel.ListBean.CouponListsBean getCoupon() {
        return coupon;
    }

    @NonNull
    public static ItemJinliHomeTopTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJinliHomeTopTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id both selects the file to inflate and selects which binding class is
        // created.
        return (ItemJinliHomeTopTicketBinding) DataBindingUtil.inflate(inflater, R.layout.item_jinli_home_top_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJinliHomeTopTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJinliHomeTopTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, so the caller adds it to a container.
        return (ItemJinliHomeTopTicketBinding) DataBindingUtil.inflate(inflater, R.layout.item_jinli_home_top_ticket, null, false, bindingComponent);
    }

    public static ItemJinliHomeTopTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemJinliHomeTopTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_jinli_home_top_ticket.
        return (ItemJinliHomeTopTicketBinding) bind(bindingComponent, view, R.layout.item_jinli_home_top_ticket);
    }
}
