/*
 * Wraps the fragment_exhibiton_tuku_filter_item layout, whose only bound view is a GridView,
 * together with a FilterGridViewHolder variable, and provides factories to inflate or bind it.
 * Subclasses resolve the grid, pass it to the protected constructor and implement setFilterHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.tuku.FilterGridViewHolder;

public abstract class FilterItemBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;
    // variables
    @Bindable
    protected FilterGridViewHolder filterHolder;

    protected FilterItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , GridView gridView
    ) {
        // The grid is stored as given; the subclass is responsible for resolving it.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
    public abstract void setFilterHolder(@Nullable  FilterGridViewHolder filterHolder);
    @Nullable
    public FilterGridViewHolder getFilterHolder() {
        return filterHolder;
    }
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on this layout yielding a subclass of this type.
        return (FilterItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibiton_tuku_filter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so the returned view is unattached.
        return (FilterItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibiton_tuku_filter_item, null, false, bindingComponent);
    }
    public static FilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the filter item layout.
        return (FilterItemBinding)bind(bindingComponent, view, R.layout.fragment_exhibiton_tuku_filter_item);
    }
}
