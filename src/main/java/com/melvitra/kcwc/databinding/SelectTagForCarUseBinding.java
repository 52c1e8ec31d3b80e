/*
 * Typed handle on the select_tag_for_car_use layout, exposing its text view and its selector view
 * as final fields so callers need no id lookups. Every static factory ends in DataBindingUtil with
 * this layout's id. The overloads without a DataBindingComponent pass the default component on to
 * the full overload. The layout declares no variables, so this binding only carries view
 * references.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for select_tag_for_car_use.
 */
public abstract class SelectTagForCarUseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.view.View selectBtn;

    /**
     * Subclasses call this with views already pulled from the inflated tree. localFieldCount is
     * how many observable fields the binding watches.
     */
    protected SelectTagForCarUseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView contentText
            , android.view.View selectBtn
            ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.selectBtn = selectBtn;
    }

    @NonNull
    public static SelectTagForCarUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectTagForCarUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.select_tag_for_car_use, not a general one.
        return (SelectTagForCarUseBinding) DataBindingUtil.inflate(inflater, R.layout.select_tag_for_car_use, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectTagForCarUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectTagForCarUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container, and the caller must add it somewhere itself.
        return (SelectTagForCarUseBinding) DataBindingUtil.inflate(inflater, R.layout.select_tag_for_car_use, null, false, bindingComponent);
    }

    public static SelectTagForCarUseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectTagForCarUseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from this layout, because its tags are what locate
        // contentText and selectBtn.
        return (SelectTagForCarUseBinding) bind(bindingComponent, view, R.layout.select_tag_for_car_use);
    }
}
