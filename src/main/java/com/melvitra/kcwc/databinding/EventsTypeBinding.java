/*
 * Gives typed access to the list and the SmartRefreshLayout of the activity_events_type layout,
 * with no bindable variables. The inflate overloads create that layout through DataBindingUtil,
 * using the default binding component unless one is passed. The bind overloads wrap a view tree
 * that already exists.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class EventsTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    protected EventsTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        // Both view references are set once here and never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static EventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the binding that DataBindingUtil creates for activity_events_type
        // being this type.
        return (EventsTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_events_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root has no parent and is not attached to anything.
        return (EventsTypeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_events_type, null, false, bindingComponent);
    }
    public static EventsTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventsTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_events_type, because the layout id is passed along with
        // it.
        return (EventsTypeBinding)bind(bindingComponent, view, R.layout.activity_events_type);
    }
}
