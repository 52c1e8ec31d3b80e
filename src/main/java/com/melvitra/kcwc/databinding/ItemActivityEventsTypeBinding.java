/*
 * Base type for the item_activity_events_type layout binding. An image view and a text view are
 * exposed as final fields. An ActivityEventsTypeModel is held as a bindable variable with an
 * abstract setter and a concrete getter. Static factories inflate the layout or bind an existing
 * view and return the result cast to this type. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;

public abstract class ItemActivityEventsTypeBinding extends ViewDataBinding {
    /**
     * Protected so the implementing class's setter can write it directly. getActivityEventsType
     * reads it back.
     */
    @Bindable
    protected ActivityEventsTypeModel activityEventsType;
    @NonNull
    public final ImageView itemActivityLogo;
    @NonNull
    public final TextView itemActivityName;

    protected ItemActivityEventsTypeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView itemActivityLogo, TextView itemActivityName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemActivityLogo = itemActivityLogo;
        this.itemActivityName = itemActivityName;
    }

    /**
     * Implemented by the concrete binding, which decides whether setting the model also schedules
     * a rebind.
     */
    public abstract void setActivityEventsType(@Nullable ActivityEventsTypeModel activityEventsType);
    @Nullable
    public ActivityEventsTypeModel getActivityEventsType() {
        return activityEventsType;
    }

    @NonNull
    public static ItemActivityEventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityEventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the item view is added to root. With it false, root only
        // supplies layout parameters.
        return (ItemActivityEventsTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_activity_events_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActivityEventsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityEventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates a detached view tree for callers that attach the view themselves.
        return (ItemActivityEventsTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_activity_events_type,null, false, bindingComponent);
    }

    public static ItemActivityEventsTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemActivityEventsTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from item_activity_events_type. The cast assumes the view
        // came from that layout.
        return (ItemActivityEventsTypeBinding)bind(bindingComponent, view, R.layout.item_activity_events_type);
    }
}
