/*
 * Gives typed access to the listitem__redpack_openedcard layout: a Fresco SimpleDraweeView image,
 * a title text view and a bindable OpenedGiftCardItem slot. Static inflate and bind methods pass
 * that layout id to DataBindingUtil or ViewDataBinding and cast the result to this type. A
 * concrete subclass hands its located views to the protected constructor and implements setItem.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.OpenedGiftCardItem;

public abstract class OpenedCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SimpleDraweeView img;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected OpenedGiftCardItem item;

    /**
     * Views arrive already located by the subclass; localFieldCount tells ViewDataBinding how many
     * observable fields it may track.
     */
    protected OpenedCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView img, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.title = title;
    }

    @Nullable
    public OpenedGiftCardItem getItem() {
        return item;
    }

    /**
     * The subclass decides whether storing the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable OpenedGiftCardItem item);

    /**
     * Adds the inflated view to root only when attachToRoot is true; uses DataBindingUtil's
     * default component, which may be null.
     */
    @NonNull
    public static OpenedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_openedcard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OpenedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static OpenedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_openedcard, null, false, bindingComponent);
    }

    public static OpenedCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from listitem__redpack_openedcard.
     */
    public static OpenedCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OpenedCardBinding) bind(bindingComponent, view, R.layout.listitem__redpack_openedcard);
    }
}
