/*
 * Declares the typed binding for publicpraise_list_header, with four text views and a bindable
 * view holder. Static inflate and bind overloads resolve a missing DataBindingComponent to the
 * default and pass this layout's resource to DataBindingUtil, so every overload returns the same
 * binding class. The constructor stores the views it is handed. A concrete subclass supplies those
 * views from mapped slots and implements setViewHolder.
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
 * Binding for publicpraise_list_header.
 */
public abstract class PinfenAndPaiMinBinding extends ViewDataBinding {

    /**
     * The four text views are filled by the concrete class from slots 1 to 4, in the order
     * textView1 to textView4.
     */
    @NonNull
    public final android.widget.TextView textView1;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @Bindable
    protected com.melvitra.kcwc.cardiscovery.praise.list.PinfenAndPaiMinViewHolder viewHolder;

    /**
     * Each view argument is stored as is; the concrete subclass casts them from the mapped array
     * before calling this constructor.
     */
    protected PinfenAndPaiMinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView textView1
            , android.widget.TextView textView2
            , android.widget.TextView textView3
            , android.widget.TextView textView4
            ) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Implementations store the holder, mark it pending and notify listeners of the property
     * change.
     */
    public abstract void setViewHolder(@Nullable com.melvitra.kcwc.cardiscovery.praise.list.PinfenAndPaiMinViewHolder viewHolder);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.praise.list.PinfenAndPaiMinViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static PinfenAndPaiMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PinfenAndPaiMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PinfenAndPaiMinBinding) DataBindingUtil.inflate(inflater, R.layout.publicpraise_list_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PinfenAndPaiMinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PinfenAndPaiMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is returned detached, and the
        // caller must attach it.
        return (PinfenAndPaiMinBinding) DataBindingUtil.inflate(inflater, R.layout.publicpraise_list_header, null, false, bindingComponent);
    }

    public static PinfenAndPaiMinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PinfenAndPaiMinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout by naming its resource, then casts the shared
        // result type to this class.
        return (PinfenAndPaiMinBinding) bind(bindingComponent, view, R.layout.publicpraise_list_header);
    }
}
