/*
 * Abstract binding for listitem_ticket_fellowfooter, holding one TextView named textView. Static
 * factories inflate the layout or wrap an inflated root and cast the result. The overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for listitem_ticket_fellowfooter.
 */
public abstract class ListitemTicketFellowfooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    /**
     * textView is located by the concrete class before it calls this. localFieldCount is forwarded
     * as given.
     */
    protected ListitemTicketFellowfooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView textView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ListitemTicketFellowfooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemTicketFellowfooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds because this layout id resolves to a subclass of this type. root gives
        // layout parameters even when it is not attached.
        return (ListitemTicketFellowfooterBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_ticket_fellowfooter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemTicketFellowfooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemTicketFellowfooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the caller attaches the returned root view.
        return (ListitemTicketFellowfooterBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_ticket_fellowfooter, null, false, bindingComponent);
    }

    public static ListitemTicketFellowfooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListitemTicketFellowfooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an inflated listitem_ticket_fellowfooter tree gives a binding of this
        // type.
        return (ListitemTicketFellowfooterBinding) bind(bindingComponent, view, R.layout.listitem_ticket_fellowfooter);
    }
}
