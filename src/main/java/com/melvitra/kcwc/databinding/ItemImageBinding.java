/*
 * Exposes the item_image layout's image view and more-count text view, and creates bindings by
 * inflating that layout or by attaching to an existing view. It has no bound variable, so callers
 * use it only to reach the two views. All overloads end in DataBindingUtil.inflate or the
 * base-class bind, and the result is cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.RoundRatioImageView;

public abstract class ItemImageBinding extends ViewDataBinding {
    /**
     * Ratio-sized image view from the layout.
     */
    @NonNull
    public final RoundRatioImageView image;
    /**
     * Text view from the layout; nothing in this binding writes to it.
     */
    @NonNull
    public final TextView moreCount;

    /**
     * Stores the views that the subclass located. _localFieldCount is passed through unchanged.
     */
    protected ItemImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundRatioImageView image, TextView moreCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.moreCount = moreCount;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on item_image being registered as a data-binding layout.
        return (ItemImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root.
        return (ItemImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, null, false, bindingComponent);
    }

    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_image for the layout-id lookup to match.
        return (ItemImageBinding) bind(bindingComponent, view, R.layout.item_image);
    }
}
