/*
 * Holds typed references to the six views of the roadbook_pop_arouse layout and offers static
 * factories that inflate or bind it. Each factory goes through DataBindingUtil with
 * R.layout.roadbook_pop_arouse and casts the result to this type; RoadbookPopArouseBindingImpl is
 * the subclass that fills these fields. All fields are final and set once in the constructor, and
 * no variable is declared, so callers only read views from it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public abstract class RoadbookPopArouseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView moreButton;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.RelativeLayout root;

    /**
     * _root is the inflated top view given to ViewDataBinding. The separate parameter root fills
     * the field root, and RoadbookPopArouseBindingImpl passes bindings[0], cast to RelativeLayout,
     * for it.
     */
    protected RoadbookPopArouseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.ImageView closeButton
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView moreButton
        , android.widget.TextView priceText
        , android.widget.RelativeLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.moreButton = moreButton;
        this.priceText = priceText;
        this.root = root;
    }

    @NonNull
    public static RoadbookPopArouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadbookPopArouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RoadbookPopArouseBinding)DataBindingUtil.inflate(inflater, R.layout.roadbook_pop_arouse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadbookPopArouseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadbookPopArouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached, and the caller
        // must add it to a hierarchy.
        return (RoadbookPopArouseBinding)DataBindingUtil.inflate(inflater, R.layout.roadbook_pop_arouse, null, false, bindingComponent);
    }
    public static RoadbookPopArouseBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadbookPopArouseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No @NonNull here. The cast relies on the view having been inflated from
        // roadbook_pop_arouse.
        return (RoadbookPopArouseBinding)bind(bindingComponent, view, R.layout.roadbook_pop_arouse);
    }
}
