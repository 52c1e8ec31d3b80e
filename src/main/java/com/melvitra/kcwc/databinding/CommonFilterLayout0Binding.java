/*
 * Gives typed access to the common_filter_layout0 layout, exposing a filter title text and a
 * filter image. A TagViewHolder is held as the bindable tagViewHolder property and is set through
 * an abstract setter. Creation goes through DataBindingUtil: inflate overloads with or without a
 * parent and component, and bind overloads for a view already inflated from this layout.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.TagViewHolder;

public abstract class CommonFilterLayout0Binding extends ViewDataBinding {
    @NonNull
    public final ImageView filterImg;
    @NonNull
    public final TextView filterTitle;
    /**
     * Bindable so that a notify call can target its id; it is null until set.
     */
    @Bindable
    protected TagViewHolder tagViewHolder;

    /**
     * The subclass passes the image first and the title second; the order matters because the
     * views come from slots in a looked-up array.
     */
    protected CommonFilterLayout0Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         ImageView filterImg, TextView filterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterImg = filterImg;
        this.filterTitle = filterTitle;
    }

    /**
     * Implemented by the subclass; callers use it rather than writing the field.
     */
    public abstract void setTagViewHolder(@Nullable TagViewHolder tagViewHolder);

    @Nullable
    public TagViewHolder getTagViewHolder() {
        return tagViewHolder;
    }

    @NonNull
    public static CommonFilterLayout0Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFilterLayout0Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if this layout id maps to a subclass of this type.
        return (CommonFilterLayout0Binding) DataBindingUtil.inflate(inflater, R.layout.common_filter_layout0,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonFilterLayout0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFilterLayout0Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Creates the view with no parent and without attaching it, so the caller adds it.
        return (CommonFilterLayout0Binding) DataBindingUtil.inflate(inflater, R.layout.common_filter_layout0, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view without inflating.
     */
    public static CommonFilterLayout0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonFilterLayout0Binding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's bind resolves the binding for this layout id, and the result is cast
        // to this type.
        return (CommonFilterLayout0Binding) bind(bindingComponent, view, R.layout.common_filter_layout0);
    }
}
