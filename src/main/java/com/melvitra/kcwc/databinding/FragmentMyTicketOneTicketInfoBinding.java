/*
 * Declares typed access to four views of the fragment_my_ticket_one_ticket_info layout, plus one
 * bindable variable, item, of type TicketInfoItemHolder. The static inflate and bind methods
 * resolve the layout id and the default DataBindingComponent, then cast the library's result to
 * this type. A new item goes through the abstract setItem, so the concrete subclass decides how it
 * marks bindings dirty and requests a rebind. getItem only returns the stored reference.
 */
package com.melvitra.kcwc.databinding;

public abstract class FragmentMyTicketOneTicketInfoBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.ImageView arrowIcon;
    @android.support.annotation.NonNull
    public final android.view.View split;
    @android.support.annotation.NonNull
    public final android.widget.TextView statusTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView ticketIdTv;
    @android.databinding.Bindable
    protected com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item;
    protected FragmentMyTicketOneTicketInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView arrowIcon, android.view.View split, android.widget.TextView statusTv
        , android.widget.TextView ticketIdTv
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.split = split;
        this.statusTv = statusTv;
        this.ticketIdTv = ticketIdTv;
    }
    /**
     * Declared nullable, so callers may clear the holder by passing null.
     */
    public abstract void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item);
    @android.support.annotation.Nullable
    public com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder getItem() {
        return item;
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketOneTicketInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketOneTicketInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root view.
        return (FragmentMyTicketOneTicketInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_one_ticket_info, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketOneTicketInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMyTicketOneTicketInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with attachToRoot false and
        // a non-null root, root only supplies layout params.
        return (FragmentMyTicketOneTicketInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_one_ticket_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyTicketOneTicketInfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyTicketOneTicketInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Gets the binding for an existing view of fragment_my_ticket_one_ticket_info instead of
        // inflating a new one.
        return (FragmentMyTicketOneTicketInfoBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_my_ticket_one_ticket_info);
    }
}
