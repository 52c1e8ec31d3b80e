/*
 * Typed handle on layout_roaddetail_arouse, exposing four views found by id: a container view, a
 * NestFullListView and two text views. It declares no bindable variable, so callers fill these
 * views directly through the public fields. The static factories inflate the layout or bind an
 * existing tree, then cast the result to this type.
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
 * Binding for layout_roaddetail_arouse.
 */
public abstract class RoadDetailArouseBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor from the view with the matching id.
     */
    @NonNull
    public final android.view.View attendLayout;

    /**
     * Typed as NestFullListView, so the view with this id must be one, or the subclass's cast
     * fails during construction.
     */
    @NonNull
    public final com.melvitra.kcwc.view.nestlistview.NestFullListView attendList;

    @NonNull
    public final android.widget.TextView consumeRewardText;

    @NonNull
    public final android.widget.TextView myRewardText;

    protected RoadDetailArouseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View attendLayout
            , com.melvitra.kcwc.view.nestlistview.NestFullListView attendList
            , android.widget.TextView consumeRewardText
            , android.widget.TextView myRewardText
            ) {
        // The subclass passes a localFieldCount of 0, since nothing observable is bound.
        super(bindingComponent, root, localFieldCount);
        this.attendLayout = attendLayout;
        this.attendList = attendList;
        this.consumeRewardText = consumeRewardText;
        this.myRewardText = myRewardText;
    }

    @NonNull
    public static RoadDetailArouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadDetailArouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the returned binding's root is already a child of root.
        return (RoadDetailArouseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_roaddetail_arouse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoadDetailArouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadDetailArouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_width and layout_height are not turned into
        // LayoutParams here.
        return (RoadDetailArouseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_roaddetail_arouse, null, false, bindingComponent);
    }

    public static RoadDetailArouseBinding bind(@NonNull View view) {
        // Wraps an existing view tree of this layout; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoadDetailArouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoadDetailArouseBinding) bind(bindingComponent, view, R.layout.layout_roaddetail_arouse);
    }
}
