/*
 * Gives typed access to the check_ticketcontact_item layout: a ConstraintLayout root, a name text,
 * a selection image and an included user-head-icon layout exposed as its own binding. The
 * protected constructor stores these and registers the included binding as contained. The
 * viewHolder property is set through an abstract setter that a subclass supplies. The static
 * inflate and bind overloads create or wrap the layout through DataBindingUtil.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ContactAdapter;

public abstract class CheckTicketContactItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contactLayout;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final ImageView selectStatusImg;
    /**
     * The included layout arrives as a whole binding rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final UserHeadIconBinding userHeadIcon;
    @Bindable
    protected ContactAdapter.ViewHolder viewHolder;

    protected CheckTicketContactItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout contactLayout, TextView contactName, ImageView selectStatusImg,
                                            UserHeadIconBinding userHeadIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactLayout = contactLayout;
        this.contactName = contactName;
        this.selectStatusImg = selectStatusImg;
        this.userHeadIcon = userHeadIcon;
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this parent instead of being scheduled on their own.
        setContainedBinding(this.userHeadIcon);
    }

    /**
     * Left to the subclass, which decides whether setting the holder marks anything dirty. Callers
     * use this setter rather than writing the field.
     */
    public abstract void setViewHolder(@Nullable ContactAdapter.ViewHolder viewHolder);

    @Nullable
    public ContactAdapter.ViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static CheckTicketContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckTicketContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Every overload ends here or in the two-argument inflate with the same layout id; only
        // the parent, the attach flag and the component vary.
        return (CheckTicketContactItemBinding) DataBindingUtil.inflate(inflater, R.layout.check_ticketcontact_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CheckTicketContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckTicketContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the row is created detached, and the caller must
        // add it to a parent.
        return (CheckTicketContactItemBinding) DataBindingUtil.inflate(inflater, R.layout.check_ticketcontact_item, null, false, bindingComponent);
    }

    /**
     * Uses the same default component that inflate uses.
     */
    public static CheckTicketContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckTicketContactItemBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The result is cast, so a view from another layout would yield a different binding type
        // and the cast would throw.
        return (CheckTicketContactItemBinding) bind(bindingComponent, view, R.layout.check_ticketcontact_item);
    }
}
