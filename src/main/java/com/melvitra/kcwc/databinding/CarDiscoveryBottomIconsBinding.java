/*
 * Declares typed fields for the six views of car_discovery_bottom_icons, plus static helpers that
 * inflate that layout or bind an existing view of it. Helpers without a DataBindingComponent use
 * DataBindingUtil's default one and delegate, so each path ends in a call keyed by the same layout
 * id.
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
import android.widget.ImageView;

public abstract class CarDiscoveryBottomIconsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView undoCardBtn;
    /**
     * Filled from the constructor's dislikeBtn parameter; field and parameter names differ here,
     * as they do for loveIv and likeIv.
     */
    @NonNull
    public final android.widget.ImageView dislikeIv;
    /**
     * Receives the favouriteBtn argument.
     */
    @NonNull
    public final android.widget.ImageView loveIv;
    @NonNull
    public final android.widget.ImageView likeIv;
    @NonNull
    public final android.widget.Space spaceView;
    /**
     * Typed as a plain View, so callers get no widget-specific methods from it.
     */
    @NonNull
    public final View overlayLayout;
    /**
     * Four ImageView parameters come first, so swapping any two still compiles; subclasses must
     * keep the declared order of undo, dislike, favourite, like.
     */
    protected CarDiscoveryBottomIconsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView undoCardBtn
        , android.widget.ImageView dislikeBtn
        , android.widget.ImageView favouriteBtn
        , android.widget.ImageView likeBtn
        , android.widget.Space spaceView
        , View overlayLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.undoCardBtn = undoCardBtn;
        this.dislikeIv = dislikeBtn;
        this.loveIv = favouriteBtn;
        this.likeIv = likeBtn;
        this.spaceView = spaceView;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public static CarDiscoveryBottomIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryBottomIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching; the caller places the root.
        return DataBindingUtil.<CarDiscoveryBottomIconsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_discovery_bottom_icons, null, false, bindingComponent);
    }
    @NonNull
    public static CarDiscoveryBottomIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryBottomIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CarDiscoveryBottomIconsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_discovery_bottom_icons, root, attachToRoot, bindingComponent);
    }
    public static CarDiscoveryBottomIconsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarDiscoveryBottomIconsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from car_discovery_bottom_icons.
        return (CarDiscoveryBottomIconsBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.car_discovery_bottom_icons);
    }
}
