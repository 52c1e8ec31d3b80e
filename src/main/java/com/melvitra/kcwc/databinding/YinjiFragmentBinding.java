/*
 * Declares the binding type for the fragment_road_map_yinji_fragment layout. It exposes only a
 * recyclerView and one bindable variable, a DynamicSetDataFragment. getFragment reads the
 * protected field, while setFragment is abstract for a subclass. The static inflate and bind
 * overloads pass this layout id to the binding library and cast the result, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.friend.carplay.roadbook.map.view.DynamicSetDataFragment;

public abstract class YinjiFragmentBinding extends ViewDataBinding {

    /**
     * Stays null until setFragment is called on the subclass.
     */
    @Bindable
    protected DynamicSetDataFragment fragment;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public DynamicSetDataFragment getFragment() {
        return fragment;
    }
    public abstract void setFragment(@Nullable DynamicSetDataFragment fragment);

    /**
     * recyclerView is taken from the caller and kept final, so it stays the same view for the
     * binding's lifetime.
     */
    protected YinjiFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static YinjiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static YinjiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable DataBindingComponent bindingComponent) {
        return (YinjiFragmentBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_yinji_fragment
            , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YinjiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YinjiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attachment, so the returned root view has no parent.
        return (YinjiFragmentBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_yinji_fragment
            , null, false, bindingComponent);
    }

    public static YinjiFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static YinjiFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an inflated fragment_road_map_yinji_fragment
        // layout.
        return (YinjiFragmentBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_yinji_fragment);
    }
}
