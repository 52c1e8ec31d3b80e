/*
 * Exposes the views of the item_jinli_lottery_list layout and a bindable
 * LotteryTicketListModel.ListBean item: address, time, title and denomination texts, a
 * RecyclerView of codes, and two SpecRectViews. A concrete subclass implements setItem. The
 * inflate overloads call DataBindingUtil.inflate with that layout, and bind wraps an existing view
 * of it. Overloads without a component use DataBindingUtil.getDefaultComponent(), and every result
 * is cast to this type.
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
import android.widget.TextView;

public abstract class LotteryTicketListItemBinding extends ViewDataBinding {
    /**
     * Passes the root and field count up, then stores the seven views in parameter order. Four are
     * TextViews and two are SpecRectViews, so arguments swapped within a type still compile and
     * attach the wrong view.
     */
    protected LotteryTicketListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView addressView, RecyclerView codesView, TextView timeView, TextView titleView, TextView denominationView, com.melvitra.kcwc.view.SpecRectView specRectView, com.melvitra.kcwc.view.SpecRectView secondSpecRectView) {
        super(bindingComponent, root, localFieldCount);
        this.addressView = addressView;
        this.codesView = codesView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.denominationView = denominationView;
        this.specRectView = specRectView;
        this.secondSpecRectView = secondSpecRectView;
    }
    @NonNull
    public final TextView addressView;
    @NonNull
    public final RecyclerView codesView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView denominationView;
    @NonNull
    public final com.melvitra.kcwc.view.SpecRectView specRectView;
    @NonNull
    public final com.melvitra.kcwc.view.SpecRectView secondSpecRectView;
    /**
     * List entry returned by getItem. It is null until assigned.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean mItem;

    /**
     * Implemented by the concrete binding, which decides how the title and denomination follow the
     * item. Null is allowed.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean item);
    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean getItem() {
        return mItem;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_jinli_lottery_list under root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_jinli_lottery_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and false, so the view is returned unattached.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_jinli_lottery_list, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    /**
     * Binds a view already inflated from item_jinli_lottery_list. The cast fails if that layout
     * maps to another binding class.
     */
    public static com.melvitra.kcwc.databinding.LotteryTicketListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketListItemBinding) bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_jinli_lottery_list);
    }

}
