/*
 * Declares typed handles for the tickets layout: two text buttons, a RecyclerView and the
 * TicketListViewHolder kept in mHolder. The static inflate and bind overloads resolve a
 * DataBindingComponent, using the default when none is given. They then delegate to
 * DataBindingUtil, which creates the concrete subclass. That subclass fills the three final fields
 * through the protected constructor and implements setHolder.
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

import com.melvitra.kcwc.R;

public abstract class TicketsBinding extends ViewDataBinding {

    @NonNull
    public final TextView collapseButton;

    @NonNull
    public final TextView showMoreButton;

    @NonNull
    public final RecyclerView ticketList;

    /**
     * Null until setHolder runs; the subclass reads it when a button is tapped, not while binding.
     */
    @Bindable
    protected com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder mHolder;

    protected TicketsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView collapseButton
        , TextView showMoreButton
        , RecyclerView ticketList
    ) {
        // The subclass passes 0 here because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.collapseButton = collapseButton;
        this.showMoreButton = showMoreButton;
        this.ticketList = ticketList;
    }

    @Nullable
    public com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder getHolder() {
        return mHolder;
    }
    public abstract void setHolder (@Nullable com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder holder);


    @NonNull
    public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
            // attachToRoot true adds the inflated view to root, while false uses root only for
            // layout params.
            return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_tickets, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static TicketsBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // No parent, so the inflated root has no container layout params until it is added
            // somewhere.
            return DataBindingUtil.inflate(inflater,  R.layout.fragment_shop_home_tickets, null, false, bindingComponent);
        }
    public static TicketsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TicketsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id fixes which binding class is created, so the cast matches a view of this
        // layout.
        return (TicketsBinding)bind(bindingComponent, view,  R.layout.fragment_shop_home_tickets);
    }
}
