/*
 * Exposes the single RecyclerView of the just_one_rv layout and has no bindable data. Instances
 * come from the inflate overloads, which either use a given parent and attach flag or inflate
 * detached, or from bind on an existing view. Overloads without a binding component use
 * DataBindingUtil's default one. Every path ends in DataBindingUtil with the just_one_rv resource
 * and a cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class JustOneRvBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Keeps the list view that the concrete subclass resolved from the inflated hierarchy.
     */
    protected JustOneRvBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static JustOneRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and continues as the four-argument overload does.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JustOneRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because just_one_rv maps to this binding class. With attachToRoot
        // true, the result is already a child of root.
        return (JustOneRvBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.just_one_rv, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static JustOneRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component. The caller must attach the returned root
        // view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JustOneRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false attach return the root view unattached.
        return (JustOneRvBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.just_one_rv, null, false, bindingComponent);
    }

    public static JustOneRvBinding bind(@NonNull View view) {
        // Binds an existing just_one_rv root using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JustOneRvBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the just_one_rv root, or the cast to this type fails.
        return (JustOneRvBinding) bind(bindingComponent,
                view, R.layout.just_one_rv);
    }
}
