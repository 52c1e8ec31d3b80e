/*
 * Declares the binding for the search layout: three typed views and a bindable SearchBar that
 * subclasses store through setListener(). The static factories inflate or bind R.layout.search
 * through DataBindingUtil and cast to this type, so callers get the subclass, such as
 * SearchBindingImpl. The views are final and set once in the constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.SearchBar;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final View cover;

    @NonNull
    public final CustomTextView searchBg;

    @NonNull
    public final EditText searchEdit;

    /**
     * The only bindable state, written by setListener() in the subclass and read by getListener().
     */
    @Bindable
    protected SearchBar listener;

    protected SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View cover
        , CustomTextView searchBg
        , EditText searchEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.searchBg = searchBg;
        this.searchEdit = searchEdit;
    }
    public abstract void setListener(@Nullable SearchBar listener);
    @Nullable
    public SearchBar getListener() {
        return listener;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchBinding)DataBindingUtil.inflate(inflater, R.layout.search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and attachToRoot false return a detached view.
        return (SearchBinding)DataBindingUtil.inflate(inflater, R.layout.search, null, false, bindingComponent);
    }
    public static SearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No @NonNull here. The cast assumes a view inflated from the search layout.
        return (SearchBinding)bind(bindingComponent, view, R.layout.search);
    }
}
