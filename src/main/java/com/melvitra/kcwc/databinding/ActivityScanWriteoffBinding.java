/*
 * Gives typed access to the views of activity_scan_writeoff: an included empty-data binding, a
 * RecyclerView and a scanner ImageView. Every static inflate and bind goes through DataBindingUtil
 * with that layout id. Unlike the plain view fields, the included binding is registered as
 * contained inside this constructor itself. That tie therefore holds whichever subclass supplies
 * it.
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
import android.widget.ImageView;

import com.melvitra.kcwc.R;

public abstract class ActivityScanWriteoffBinding extends ViewDataBinding {
    @NonNull
    public final LayoutEmptydataBinding emptyDataBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView scannerImage;

    protected ActivityScanWriteoffBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LayoutEmptydataBinding emptyDataBinding,
            RecyclerView recyclerView, ImageView scannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.emptyDataBinding = emptyDataBinding;
        // Must follow the assignment above so that the binding just stored is the one registered.
        setContainedBinding(this.emptyDataBinding);
        this.recyclerView = recyclerView;
        this.scannerImage = scannerImage;
    }

    public static @NonNull
    ActivityScanWriteoffBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component. With attachToRoot true and a non-null root, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityScanWriteoffBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteoffBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_writeoff, root, attachToRoot, bindingComponent);
    }

    /**
     * Detached result; the caller must attach the returned root.
     */
    public static @NonNull
    ActivityScanWriteoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityScanWriteoffBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteoffBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_writeoff, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_scan_writeoff; the cast assumes that layout.
     */
    public static ActivityScanWriteoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanWriteoffBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteoffBinding) bind(bindingComponent, view, R.layout.activity_scan_writeoff);
    }
}
