/*
 * Declares the abstract binding type for the activity_ticket_anima layout, exposing two views as
 * plain View fields and a bindable TicketAnimaHandler. The subclass maps the views and implements
 * setHandler. The inflate and bind overloads all reach data-binding calls keyed to
 * R.layout.activity_ticket_anima, using DataBindingUtil.getDefaultComponent() where no component
 * is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.anim.TicketAnimaHandler;

public abstract class TicketAnimaBinding extends ViewDataBinding {
    /**
     * Typed as View, so callers must cast before using anything specific to the widget's class.
     */
    @NonNull
    public final View radioZero;
    @NonNull
    public final View radioOne;
    /**
     * Null until setHandler is called; the subclass stores it without rebinding.
     */
    @android.databinding.Bindable
    protected TicketAnimaHandler handler;

    protected TicketAnimaBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, View radioZero, View radioOne) {
        super(bindingComponent, root, localFieldCount);
        this.radioZero = radioZero;
        this.radioOne = radioOne;
    }

    @NonNull
    public static TicketAnimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketAnimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the layout id to map to a subclass of this type, otherwise
        // ClassCastException.
        return (TicketAnimaBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_ticket_anima, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TicketAnimaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketAnimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and false give a detached root view without parent layout params.
        return (TicketAnimaBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_ticket_anima, null, false, bindingComponent);
    }

    public static TicketAnimaBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TicketAnimaBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_ticket_anima, since the layout id picks the binding
        // class.
        return (TicketAnimaBinding) bind(bindingComponent, view, R.layout.activity_ticket_anima);
    }

    public abstract void setHandler(@Nullable TicketAnimaHandler handler);

    @Nullable
    public TicketAnimaHandler getHandler() {
        return handler;
    }
}
