/*
 * Declares the typed handle for the star list screen layout: a RecyclerView, a back button and two
 * text views, with no model variable. Each static inflate overload ends in one DataBindingUtil
 * call for the same layout. Overloads without a component use DataBindingUtil's default one. bind
 * wraps a view already inflated from that layout instead of inflating.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class StarZhBinding extends android.databinding.ViewDataBinding {
    /**
     * Views arrive already located by the subclass, in this parameter order; localFieldCount is
     * passed on to the base class unchanged.
     */
    protected StarZhBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.support.v7.widget.RecyclerView starsList, android.widget.ImageButton backButton, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.starsList = starsList;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final android.support.v7.widget.RecyclerView starsList;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public static StarZhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StarZhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StarZhBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_star_zh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StarZhBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StarZhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StarZhBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_star_zh, null, false, bindingComponent);
    }
    public static StarZhBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does not inflate; the view must be the root of that layout for the cast to hold.
     */
    public static StarZhBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StarZhBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_star_zh);
    }
}
