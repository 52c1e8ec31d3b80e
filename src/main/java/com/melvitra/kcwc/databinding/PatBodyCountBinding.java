/*
 * Base type for the pat_body_count layout binding, exposing one count TextView and a bindable
 * DataCountHolder. Static inflate overloads build the layout through DataBindingUtil and cast the
 * result to this type. bind wraps an already inflated view. A subclass implements
 * setDataCountHolder.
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
import com.melvitra.kcwc.me.patnewcar.DataCountHolder;

public abstract class PatBodyCountBinding extends ViewDataBinding {
    /**
     * Holder value; it stays null until a subclass setter stores one.
     */
    @android.databinding.Bindable
    protected DataCountHolder dataCountHolder;
    @NonNull
    public final TextView countText;
    /**
     * The count view is located by the subclass and passed in already cast.
     */
    protected PatBodyCountBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
    }
    /**
     * The implementation decides whether setting the holder also schedules a view refresh.
     */
    public abstract void setDataCountHolder(@Nullable DataCountHolder dataCountHolder);
    @Nullable
    public DataCountHolder getDataCountHolder() {
        return dataCountHolder;
    }
    @NonNull
    public static PatBodyCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PatBodyCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root lets the inflater apply layout params from that parent even when
        // attachToRoot is false.
        return (PatBodyCountBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pat_body_count, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PatBodyCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PatBodyCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach getRoot() to a container itself.
        return (PatBodyCountBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pat_body_count, null, false, bindingComponent);
    }
    public static PatBodyCountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PatBodyCountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view should be the root inflated from pat_body_count so the lookup by layout id yields
        // this type.
        return (PatBodyCountBinding)bind(bindingComponent, view, R.layout.pat_body_count);
    }
}
