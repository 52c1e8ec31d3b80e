/*
 * Exposes the four views of frag_punch_record: two plain Views, a month TextView and a
 * RecyclerView. It also offers inflate and bind factories that return this type. Every factory
 * passes R.layout.frag_punch_record to DataBindingUtil or ViewDataBinding and casts the result.
 * The overloads without a component fall back to the default one, which may be null.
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
 * Binding for frag_punch_record.
 */
public abstract class PunchRecordBinding extends ViewDataBinding {

    /**
     * addBtn and reduceBtn are typed as View, so callers get click handling but no button-specific
     * API without a cast.
     */
    @NonNull
    public final android.view.View addBtn;

    @NonNull
    public final android.widget.TextView monthTv;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View reduceBtn;

    /**
     * Arguments are assigned by position to fields of the same name, so a subclass must supply
     * them in this order, after the root and field count.
     */
    protected PunchRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View addBtn
            , android.widget.TextView monthTv
            , android.support.v7.widget.RecyclerView recyclerView
            , android.view.View reduceBtn
            ) {
        super(bindingComponent, root, localFieldCount);
        this.addBtn = addBtn;
        this.monthTv = monthTv;
        this.recyclerView = recyclerView;
        this.reduceBtn = reduceBtn;
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only lends layout parameters.
        return (PunchRecordBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, as happens when the caller adds the view itself later.
        return (PunchRecordBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_record, null, false, bindingComponent);
    }

    public static PunchRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the view's existing binding belongs to another
        // layout.
        return (PunchRecordBinding) bind(bindingComponent, view, R.layout.frag_punch_record);
    }
}
