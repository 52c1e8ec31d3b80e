/*
 * Declares the typed handle for fragment_my_ticket_bottom: a left Button, two TextViews, and a
 * bindable BottomViewHolder that the concrete subclass stores and calls on clicks. The four
 * inflate overloads and two bind overloads all resolve the layout through DataBindingUtil. The
 * shorter forms fill in the default DataBindingComponent, and the forms without a parent pass a
 * null, unattached parent.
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
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.myticket.BottomViewHolder;

public abstract class TicketBottomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button leftButton;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView rightText;
    // variables
    @Bindable
    protected BottomViewHolder bottomViewHolder;

    /**
     * Stores the views the subclass resolved. The fields are final, so each one is fixed for the
     * life of the binding.
     */
    protected TicketBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button leftButton, TextView moreText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.moreText = moreText;
        this.rightText = rightText;
    }

    // methods
    public abstract void setBottomViewHolder (@Nullable BottomViewHolder bottomViewHolder);

    /**
     * Returns whatever was last passed to setBottomViewHolder, or null before any call.
     */
    @Nullable
    public  BottomViewHolder getBottomViewHolder () {
        return bottomViewHolder;
    }

    @NonNull()
    public static  TicketBottomBinding inflate (@NonNull() LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull()
    public static  TicketBottomBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so LayoutInflater does not apply the layout params declared on
     * the layout's root against any parent.
     */
    @NonNull()
    public static  TicketBottomBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketBottomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_ticket_bottom, null, false, bindingComponent);
    }

    /**
     * Every other inflate overload ends here. With attachToRoot true, the inflated view is added
     * to root during inflation.
     */
    @NonNull()
    public static  TicketBottomBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketBottomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_ticket_bottom, root, attachToRoot, bindingComponent);
    }

    public static  TicketBottomBinding bind (@NonNull() View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the binder which concrete binding to build for the given view.
     */
    public static  TicketBottomBinding bind (@NonNull() View view, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketBottomBinding) bind(bindingComponent, view, R.layout.fragment_my_ticket_bottom);
    }
}
