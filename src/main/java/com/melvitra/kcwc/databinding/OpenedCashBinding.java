/*
 * Gives typed access to the listitem__redpack_openedcash layout: address, price, second price and
 * title text views, a RelativeLayout named img, and a bindable OpenedGiftCashItem slot. Static
 * inflate and bind methods pass that layout id to DataBindingUtil or ViewDataBinding and cast the
 * result. A concrete subclass locates the views, passes them to the protected constructor in the
 * order address, img, price, price2, title, and implements setItem.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.OpenedGiftCashItem;

public abstract class OpenedCashBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView address;
    /**
     * A RelativeLayout rather than an image view, despite the name.
     */
    @NonNull
    public final RelativeLayout img;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView price2;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected OpenedGiftCashItem item;

    /**
     * Parameter order matters to the subclass, which passes array slots in this order rather than
     * in slot order.
     */
    protected OpenedCashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView address, RelativeLayout img, TextView price, TextView price2, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.img = img;
        this.price = price;
        this.price2 = price2;
        this.title = title;
    }

    @Nullable
    public OpenedGiftCashItem getItem() {
        return item;
    }

    /**
     * The subclass decides whether storing the item triggers a rebind.
     */
    public abstract void setItem(@Nullable OpenedGiftCashItem item);

    /**
     * Attaches the inflated view to root only when attachToRoot is true; DataBindingUtil's default
     * component may be null.
     */
    @NonNull
    public static OpenedCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenedCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_openedcash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OpenedCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent: the root is not attached and takes no layout params from a container.
     */
    @NonNull
    public static OpenedCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_openedcash, null, false, bindingComponent);
    }

    public static OpenedCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from listitem__redpack_openedcash.
     */
    public static OpenedCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OpenedCashBinding) bind(bindingComponent, view, R.layout.listitem__redpack_openedcash);
    }
}
