/*
 * Holds the single RecyclerView of R.layout.fragment_key_statistic_child and provides static
 * inflate and bind factories for that layout. Factories that take no DataBindingComponent forward
 * to their twins with DataBindingUtil.getDefaultComponent(). The twins pass the layout id to
 * DataBindingUtil or to ViewDataBinding.bind and cast the result to this type.
 * KeyStatisticChildBindingImpl supplies recordList through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class KeyStatisticChildBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recordList;

    /**
     * recordList is set once here. KeyStatisticChildBindingImpl passes the view with id child_tabs
     * from slot 1, and localFieldCount 0.
     */
    protected KeyStatisticChildBinding(DataBindingComponent bindingComponent,
                                       android.view.View root,
                                       int localFieldCount,
                                       android.support.v7.widget.RecyclerView recordList) {
        super(bindingComponent, root, localFieldCount);
        this.recordList = recordList;
    }

    @NonNull
    public static KeyStatisticChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root. With false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyStatisticChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (KeyStatisticChildBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_key_statistic_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KeyStatisticChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyStatisticChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a root that has no parent layout
        // parameters, so the caller must attach it.
        return (KeyStatisticChildBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_key_statistic_child, null, false, bindingComponent);
    }

    public static KeyStatisticChildBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static KeyStatisticChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view's binding is of this type, so the view must come from
        // fragment_key_statistic_child.
        return (KeyStatisticChildBinding) bind(bindingComponent, view, R.layout.fragment_key_statistic_child);
    }
}
