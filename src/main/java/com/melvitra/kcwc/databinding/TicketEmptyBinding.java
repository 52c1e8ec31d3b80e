/*
 * Declares the typed handle for fragment_my_ticket_empty. Inside emptyLayout it shows a no-data
 * image, a message, and action and retry texts, and it is bound to an EmptyHolder variable. The
 * static inflate overloads fill in the default DataBindingComponent, and a null, unattached parent
 * where none is given. All of them end in DataBindingUtil.inflate with this layout, and bind wraps
 * a view already inflated from it. The concrete subclass implements setEmptyHolder and the click
 * routing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.myticket.EmptyHolder;

public abstract class TicketEmptyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView retryText;
    // variables
    @Bindable
    protected EmptyHolder emptyHolder;

    /**
     * Parameters arrive in alphabetical order by name, not in layout order, and the subclass picks
     * each one from its slot array to match.
     */
    protected TicketEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView actionText, RelativeLayout emptyLayout, TextView messageText, ImageView noDataImage,
            TextView retryText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.noDataImage = noDataImage;
        this.retryText = retryText;
    }

    // methods
    public abstract void setEmptyHolder (@Nullable EmptyHolder emptyHolder);

    /**
     * Null until setEmptyHolder has been called.
     */
    @Nullable
    public  EmptyHolder getEmptyHolder () {
        return emptyHolder;
    }

    @NonNull()
    public static  TicketEmptyBinding inflate (@NonNull() LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root so the inflated view takes its layout params from that parent; attachToRoot
     * decides whether the view is also added to it.
     */
    @NonNull()
    public static  TicketEmptyBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull()
    public static  TicketEmptyBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_ticket_empty, null, false, bindingComponent);
    }

    @NonNull()
    public static  TicketEmptyBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_ticket_empty, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component to wrap a view that came from fragment_my_ticket_empty.
     */
    public static  TicketEmptyBinding bind (@NonNull() View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static  TicketEmptyBinding bind (@NonNull() View view, @Nullable() DataBindingComponent bindingComponent) {
        return (TicketEmptyBinding) bind(bindingComponent, view, R.layout.fragment_my_ticket_empty);
    }
}
