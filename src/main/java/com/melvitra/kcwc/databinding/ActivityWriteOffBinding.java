/*
 * Gives typed access to the views of the activity_write_off layout: a title bar with back icon,
 * title and record text, plus a map view. It declares no bindable variables, so an instance only
 * hands callers these view references. The static factories either inflate the layout or wrap an
 * existing root, in both cases through DataBindingUtil.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;

public abstract class ActivityWriteOffBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTitleBar;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view once. The fields are final, so they keep the same view objects for the life
     * of the binding.
     */
    protected ActivityWriteOffBinding(android.databinding.DataBindingComponent component, View root_, int localFieldCount
            , ImageView ivBack
            , RelativeLayout layoutTitleBar
            , MapView map
            , TextView tvRecord
            , TextView tvTitle
    ) {
        super(component, root_, localFieldCount);
        this.ivBack = ivBack;
        this.layoutTitleBar = layoutTitleBar;
        this.map = map;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
    }


    //------------------------------------------------------------------
    // INFLATE
    //------------------------------------------------------------------
    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. Call the four-argument overload to supply a
        // different one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root_, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // With attachToRoot false the root is not added to root_, which then only supplies layout
        // parameters.
        return (ActivityWriteOffBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_write_off, root_, attachToRoot, component);
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller is responsible for adding the returned root to a
        // hierarchy.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityWriteOffBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_write_off, null, false, component);
    }


    //-----------------------------------------------------------------
    // BIND
    //-----------------------------------------------------------------
    public static ActivityWriteOffBinding bind(@NonNull View root_) {
        // Wraps an already inflated view instead of inflating a second copy.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWriteOffBinding bind(@NonNull View root_, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes root_ came from activity_write_off.
        return (ActivityWriteOffBinding) bind(component, root_, R.layout.activity_write_off);
    }

}
