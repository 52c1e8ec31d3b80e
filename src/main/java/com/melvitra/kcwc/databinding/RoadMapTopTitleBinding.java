/*
 * Declares the binding type for the fragment_road_map_top_title layout. It holds the layout's
 * secondaryIcon ImageView and primaryButton ImageButton, plus two bindable variables, activity and
 * flag, whose setters are left to a subclass. Every static inflate and bind overload ends in the
 * binding library with that single layout id and casts the result to this type. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;

public abstract class RoadMapTopTitleBinding extends ViewDataBinding {

    /**
     * These protected fields are read by the getters below and written by the subclass setters.
     */
    @Bindable
    protected Boolean flag;
    @Bindable
    protected RoadMapActivity activity;

    @NonNull
    public final android.widget.ImageView secondaryIcon;
    @NonNull
    public final android.widget.ImageButton primaryButton;

    @Nullable
    public RoadMapActivity getActivity() {
        return activity;
    }
    public abstract void setActivity(@Nullable RoadMapActivity activity);
    @Nullable
    public Boolean getFlag() {
        return flag;
    }
    public abstract void setFlag(@Nullable Boolean flag);

    /**
     * Subclasses pass in the views they looked up. localFieldCount goes to the base class as the
     * number of observed fields it tracks.
     */
    protected RoadMapTopTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView secondaryIcon, android.widget.ImageButton primaryButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryIcon = secondaryIcon;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public static RoadMapTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * returned without a parent.
     */
    @NonNull
    public static RoadMapTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable DataBindingComponent bindingComponent) {
        return (RoadMapTopTitleBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_top_title
            , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoadMapTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadMapTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated view has no parent and takes no layout
        // parameters from one.
        return (RoadMapTopTitleBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_top_title
            , null, false, bindingComponent);
    }

    public static RoadMapTopTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of an inflated fragment_road_map_top_title layout. The cast
     * assumes the binding the library finds for that layout is of this type.
     */
    public static RoadMapTopTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoadMapTopTitleBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_top_title);
    }
}
