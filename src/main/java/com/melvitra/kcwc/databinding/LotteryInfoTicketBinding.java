/*
 * Typed binding for the item_lottery_info_ticket layout, holding its coverView image, its
 * denominationView text and a bindable CouponListsBean item. Static inflate overloads create the
 * tree through DataBindingUtil with this layout id, while bind overloads wrap one already
 * inflated. The shorter overloads supply the default DataBindingComponent. getItem returns the
 * value last given to the subclass's setItem, or null before any.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for item_lottery_info_ticket.
 */
public abstract class LotteryInfoTicketBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverView;

    /**
     * Found by id in the layout and handed in by the subclass; the ticket binding code shown sets
     * no text on it.
     */
    @NonNull
    public final android.widget.TextView denominationView;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryInfoModel.CouponListsBean item;

    /**
     * The view arguments follow the order the subclass reads them from its mapped array: cover
     * first, then denomination.
     */
    protected LotteryInfoTicketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView coverView
            , android.widget.TextView denominationView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.denominationView = denominationView;
    }

    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryInfoModel.CouponListsBean item);

    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryInfoModel.CouponListsBean getItem() {
        return item;
    }

    @NonNull
    public static LotteryInfoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates all inflation to DataBindingUtil; attachToRoot true adds the view to root,
        // false uses root only for layout parameters.
        return (LotteryInfoTicketBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryInfoTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller places the returned root view.
        return (LotteryInfoTicketBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_ticket, null, false, bindingComponent);
    }

    public static LotteryInfoTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryInfoTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LotteryInfoTicketBinding) bind(bindingComponent, view, R.layout.item_lottery_info_ticket);
    }
}
