/*
 * Gives typed access to the two views of the activity_ask_show layout, a RecyclerView and a
 * SmartRefreshLayout, and builds the binding through static inflate and bind factories. Each
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_ask_show, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the view references
 * through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class ActivityAskShowBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass passes in views it has already located; both fields are final, so the references
     * stay fixed for the life of the binding.
     */
    protected ActivityAskShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    @NonNull
    public static ActivityAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout resolves to a binding of this type; with attachToRoot true
        // the inflated view is also added to root.
        return (ActivityAskShowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAskShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (ActivityAskShowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_show, null, false, bindingComponent);
    }
    public static ActivityAskShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAskShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view tree already inflated from activity_ask_show instead of inflating a new
        // one.
        return (ActivityAskShowBinding)bind(bindingComponent, view, R.layout.activity_ask_show);
    }
}
