/*
 * Exposes the two views of the layout_emptydata layout: a CustomTextView used as a refresh button
 * and a TextView for the empty message. It has no bindable data, so callers only use it to reach
 * those views. Instances come from inflate, with or without a parent and attach flag, or from bind
 * on an existing root. Overloads with no binding component use DataBindingUtil's default one.
 * Every path ends in DataBindingUtil with the layout_emptydata resource and a cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class LayoutEmptydataBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView emptyRefreshButton;

    @NonNull
    public final TextView emptyText;

    /**
     * Stores the two views handed in by the subclass. The order is the refresh button first, then
     * the text view.
     */
    protected LayoutEmptydataBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomTextView emptyRefreshButton, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyRefreshButton = emptyRefreshButton;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutEmptydataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then continues as the four-argument overload does.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptydataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because layout_emptydata maps to this binding class.
        return (LayoutEmptydataBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.layout_emptydata, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static LayoutEmptydataBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptydataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false attach return the root unattached.
        return (LayoutEmptydataBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.layout_emptydata, null, false, bindingComponent);
    }

    public static LayoutEmptydataBinding bind(@NonNull View view) {
        // Binds an existing layout_emptydata root using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptydataBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the layout_emptydata root, or the cast to this type fails.
        return (LayoutEmptydataBinding) bind(bindingComponent,
                view, R.layout.layout_emptydata);
    }
}
