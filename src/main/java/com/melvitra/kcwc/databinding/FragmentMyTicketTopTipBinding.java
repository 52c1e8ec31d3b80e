/*
 * Exposes the single tipTv view of the fragment_my_ticket_top_tip layout and a bindable
 * TicketInfoItemHolder named item. The factories inflate or bind that layout and cast the result,
 * using the default DataBindingComponent when none is given. Writes to item are left to a subclass
 * through the abstract setItem, and getItem returns whatever was last stored.
 */
package com.melvitra.kcwc.databinding;

public abstract class FragmentMyTicketTopTipBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.TextView tipTv;
    @android.databinding.Bindable
    protected com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item;
    protected FragmentMyTicketTopTipBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView tipTv
    ) {
        super(bindingComponent, root_, localFieldCount);
        // Assigned once here; because the field is final, a different view needs a new binding.
        this.tipTv = tipTv;
    }
    public abstract void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item);
    @android.support.annotation.Nullable
    public com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder getItem() {
        return item;
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketTopTipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketTopTipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the root is returned detached.
        return (FragmentMyTicketTopTipBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_top_tip, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketTopTipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketTopTipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMyTicketTopTipBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_top_tip, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyTicketTopTipBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyTicketTopTipBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to an existing view from fragment_my_ticket_top_tip without inflating.
        return (FragmentMyTicketTopTipBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_my_ticket_top_tip);
    }
}
