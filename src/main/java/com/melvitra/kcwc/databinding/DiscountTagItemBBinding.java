/*
 * Abstract binding for a single-tag list item that exposes one TextView, tagText, and declares no
 * bindable variables. Every static inflate and bind overload resolves through DataBindingUtil with
 * the same layout id. When the caller gives no component, they use the default
 * DataBindingComponent. DiscountTagItemBBindingImpl supplies the view lookup.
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
 * Binding for listitem_newlimitdiscount_item_b.
 */
public abstract class DiscountTagItemBBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tagText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the subclass passes in the TextView it
     * found for tagText.
     */
    protected DiscountTagItemBBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView tagText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
    }

    @NonNull
    public static DiscountTagItemBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscountTagItemBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; with false, root only lends
        // its layout params.
        return (DiscountTagItemBBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_newlimitdiscount_item_b, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscountTagItemBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscountTagItemBBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the returned root is detached and has no parent layout params.
        return (DiscountTagItemBBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_newlimitdiscount_item_b, null, false, bindingComponent);
    }

    public static DiscountTagItemBBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscountTagItemBBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing tree rather than inflating; the view should be the root of this
        // layout.
        return (DiscountTagItemBBinding) bind(bindingComponent, view, R.layout.listitem_newlimitdiscount_item_b);
    }
}
