/*
 * Declares the typed binding for item_pat_exhibition_select, with a cover image view, a date text
 * view and a bindable exhibition model. Static factories inflate or attach the layout through
 * DataBindingUtil. The constructor only stores the views it is given; a concrete subclass supplies
 * them and implements setExhibition. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent and forwards to the overload that names the layout resource,
 * so every path ends in a single DataBindingUtil call.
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
 * Binding for item_pat_exhibition_select.
 */
public abstract class PatExhibitionSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemExhibitionCover;

    @NonNull
    public final android.widget.TextView itemExhibitionDate;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.ExhibitionModel exhibition;

    protected PatExhibitionSelectItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView itemExhibitionCover
            , android.widget.TextView itemExhibitionDate
            ) {
        super(bindingComponent, root, localFieldCount);
        this.itemExhibitionCover = itemExhibitionCover;
        this.itemExhibitionDate = itemExhibitionDate;
    }

    /**
     * Implementations must store the model and schedule a rebind so that hasPendingBindings and
     * getExhibition reflect it.
     */
    public abstract void setExhibition(@Nullable com.melvitra.kcwc.mvp.model.ExhibitionModel exhibition);

    @Nullable
    public com.melvitra.kcwc.mvp.model.ExhibitionModel getExhibition() {
        return exhibition;
    }

    @NonNull
    public static PatExhibitionSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatExhibitionSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PatExhibitionSelectItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_pat_exhibition_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatExhibitionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatExhibitionSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot set to false yields a detached tree, so the caller must
        // add getRoot() to a container itself.
        return (PatExhibitionSelectItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_pat_exhibition_select, null, false, bindingComponent);
    }

    public static PatExhibitionSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatExhibitionSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated by naming this layout's resource, then casts the
        // shared result type to this class.
        return (PatExhibitionSelectItemBinding) bind(bindingComponent, view, R.layout.item_pat_exhibition_select);
    }
}
