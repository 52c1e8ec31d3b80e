/*
 * Holds typed references to the seven views of the roadbook_pop_jingli layout and offers static
 * factories that inflate or bind that layout. Each factory goes through DataBindingUtil with
 * R.layout.roadbook_pop_jingli and casts the result to this type; RoadbookPopJingliBindingImpl is
 * the subclass that supplies the views. All fields are final and set once in the constructor, and
 * no variable is declared, so the binding only exposes views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class RoadbookPopJingliBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final TextView descText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView moreButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout root;

    /**
     * root is the inflated top view for ViewDataBinding. root2 fills the field root, and
     * RoadbookPopJingliBindingImpl passes bindings[0], cast to RelativeLayout, for it.
     */
    protected RoadbookPopJingliBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button confirmButton
        , android.widget.ImageView closeButton
        , TextView descText
        , LinearLayout contentLayout
        , android.widget.TextView moreButton
        , TextView titleText
        , RelativeLayout root2
    ) {
        // The superclass must be constructed first; after that, the view fields are assigned in
        // the order of the parameters.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.descText = descText;
        this.contentLayout = contentLayout;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.root = root2;
    }

    @NonNull
    public static RoadbookPopJingliBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadbookPopJingliBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RoadbookPopJingliBinding)DataBindingUtil.inflate(inflater, R.layout.roadbook_pop_jingli, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadbookPopJingliBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadbookPopJingliBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and attachToRoot false return a detached view, which the caller must add
        // itself.
        return (RoadbookPopJingliBinding)DataBindingUtil.inflate(inflater, R.layout.roadbook_pop_jingli, null, false, bindingComponent);
    }
    public static RoadbookPopJingliBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadbookPopJingliBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No @NonNull here. The cast relies on the view having been inflated from
        // roadbook_pop_jingli.
        return (RoadbookPopJingliBinding)bind(bindingComponent, view, R.layout.roadbook_pop_jingli);
    }
}
