/*
 * Gives typed access to sixteen views of the fragment_my_ticket_item layout and to a bindable
 * MyTicketItemHolder named item. The static factories all use that layout id, take the default
 * DataBindingComponent when none is passed, and cast the library's result to this type. The
 * protected constructor takes the views in a fixed argument order and stores each in a final
 * field. item is written only through the abstract setItem.
 */
package com.melvitra.kcwc.databinding;

public abstract class MyTicketItemBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.TextView expireTv;
    @android.support.annotation.NonNull
    public final android.widget.ImageView appointmentLabel;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline leftLine;
    @android.support.annotation.NonNull
    public final android.widget.TextView limitCountTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderTitleTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView orgDescTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView priceTv;
    @android.support.annotation.NonNull
    public final com.melvitra.kcwc.view.SpecRectView specRectView;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView typeTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView type2Tv;
    @android.support.annotation.NonNull
    public final com.melvitra.kcwc.view.SpecRectView ticketInfoBg;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView ticketInfoRv;
    @android.support.annotation.NonNull
    public final android.view.View clickArea;
    @android.support.annotation.NonNull
    public final android.view.View topDiv;
    @android.support.annotation.NonNull
    public final android.widget.ImageView topGoIcon;
    @android.databinding.Bindable
    protected com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder item;
    /**
     * The sixteen views arrive in this exact order. Several share the TextView or View type, so a
     * mismatched order compiles but binds the wrong views.
     */
    protected MyTicketItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView expireTv, android.widget.ImageView appointmentLabel
        , android.support.constraint.Guideline leftLine, android.widget.TextView limitCountTv
        , android.widget.TextView orderTitleTv, android.widget.TextView orgDescTv
        , android.widget.TextView priceTv, com.melvitra.kcwc.view.SpecRectView specRectView
        , android.widget.TextView titleTv, android.widget.TextView typeTv, android.widget.TextView type2Tv
        , com.melvitra.kcwc.view.SpecRectView ticketInfoBg, android.support.v7.widget.RecyclerView ticketInfoRv
        , android.view.View clickArea, android.view.View topDiv, android.widget.ImageView topGoIcon
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.expireTv = expireTv;
        this.appointmentLabel = appointmentLabel;
        this.leftLine = leftLine;
        this.limitCountTv = limitCountTv;
        this.orderTitleTv = orderTitleTv;
        this.orgDescTv = orgDescTv;
        this.priceTv = priceTv;
        this.specRectView = specRectView;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
        this.type2Tv = type2Tv;
        this.ticketInfoBg = ticketInfoBg;
        this.ticketInfoRv = ticketInfoRv;
        this.clickArea = clickArea;
        this.topDiv = topDiv;
        this.topGoIcon = topGoIcon;
    }
    /**
     * Nullable, so a holder can be cleared by passing null.
     */
    public abstract void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder item);
    @android.support.annotation.Nullable
    public com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder getItem() {
        return item;
    }
    @android.support.annotation.NonNull
    public static MyTicketItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MyTicketItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (MyTicketItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_item, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyTicketItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MyTicketItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // attachToRoot true, the view is also added to root.
        return (MyTicketItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_ticket_item, root, attachToRoot, bindingComponent);
    }
    public static MyTicketItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyTicketItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from fragment_my_ticket_item instead of inflating a new
        // one.
        return (MyTicketItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_my_ticket_item);
    }
}
