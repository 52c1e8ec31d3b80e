/*
 * Exposes fragment_just_listview's plain View, ListView and SmartRefreshLayout as final fields,
 * with no bindable variables. Static inflate overloads fill in a default component or a null
 * parent and call DataBindingUtil.inflate with R.layout.fragment_just_listview. Bind overloads map
 * an already inflated tree, and both cast the result to this type.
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
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class FragmentJustListviewBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Parameters follow alphabetical field order. emptyView accepts any View, so a subclass
     * passing the ListView or the refresh layout there by mistake still compiles.
     */
    protected FragmentJustListviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View emptyView, ListView listView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentJustListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJustListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a root with no parent, which the caller must add.
        return (FragmentJustListviewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_just_listview, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentJustListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJustListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root. With false, a non-null root only applies its
        // layout params.
        return (FragmentJustListviewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_just_listview, root, attachToRoot, bindingComponent);
    }

    public static FragmentJustListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentJustListviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_just_listview layout, since this layout id
        // chooses the binding class.
        return (FragmentJustListviewBinding)bind(bindingComponent, view, R.layout.fragment_just_listview);
    }
}
