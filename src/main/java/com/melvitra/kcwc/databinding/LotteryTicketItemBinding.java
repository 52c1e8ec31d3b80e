/*
 * Exposes the four views of the item_jinli_lottery_ticket layout and a bindable
 * LotteryTicketListModel.ListBean.CodesBean item: a small image, a divider view, a status text and
 * a ticket id text. A concrete subclass implements setItem. The inflate and bind overloads all
 * resolve to that layout, use DataBindingUtil.getDefaultComponent() when no component is given,
 * and cast the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LotteryTicketItemBinding extends ViewDataBinding {
    /**
     * Stores the views in this parameter order after passing the root and field count up.
     * statusView and ticketIdView are both TextViews, so a swapped argument would compile and bind
     * the wrong text.
     */
    protected LotteryTicketItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView smallQrView, View splitView, TextView statusView, TextView ticketIdView) {
        super(bindingComponent, root, localFieldCount);
        this.smallQrView = smallQrView;
        this.splitView = splitView;
        this.statusView = statusView;
        this.ticketIdView = ticketIdView;
    }
    /**
     * Code entry returned by getItem. It is null until assigned.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CodesBean mItem;
    @NonNull
    public final ImageView smallQrView;
    @NonNull
    public final View splitView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView ticketIdView;

    /**
     * Abstract, so the subclass decides what a new code entry triggers. Null is accepted.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CodesBean item);
    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CodesBean getItem() {
        return mItem;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches the inflated ticket view to root only when attachToRoot is true.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_jinli_lottery_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and returns the view detached.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_jinli_lottery_ticket, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing item_jinli_lottery_ticket view. The cast throws if that layout is bound to
     * another class.
     */
    public static com.melvitra.kcwc.databinding.LotteryTicketItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.LotteryTicketItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_jinli_lottery_ticket);
    }

}
