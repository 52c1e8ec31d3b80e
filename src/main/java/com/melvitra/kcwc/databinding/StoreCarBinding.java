/*
 * Declares the typed handle for the store car screen. It holds a title bar with a back icon and
 * cancel and confirm texts, a refresh layout around a car RecyclerView, a divider, and an included
 * empty-data layout that carries its own binding. The StoreCarActivity model sits in a bindable
 * field that the subclass's setActivity writes. Static inflate overloads end in DataBindingUtil
 * calls for the same layout, defaulting the binding component when none is given. bind wraps a
 * view already inflated from that layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.see.orgcar.StoreCarActivity;

public abstract class StoreCarBinding extends android.databinding.ViewDataBinding {
    protected StoreCarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.view.View bottomDivider, android.widget.TextView cancelText, android.widget.TextView confirmText, com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyDataView, android.support.v7.widget.RecyclerView carList, cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout, android.widget.ImageButton titleLeftIconfont, android.support.constraint.ConstraintLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.emptyDataView = emptyDataView;
        // Registers the included binding as a child of this one, so its rebinds run inside this
        // binding's pass instead of on their own schedule.
        setContainedBinding(this.emptyDataView);
        this.carList = carList;
        this.refreshLayout = refreshLayout;
        this.titleLeftIconfont = titleLeftIconfont;
        this.titleLayout = titleLayout;
    }
    /**
     * Clicks in the subclass read this field at click time, so it can be replaced after the
     * listeners are attached.
     */
    @Bindable
    protected StoreCarActivity mActivity;

    public abstract void setActivity(@Nullable StoreCarActivity activity);
    @Nullable
    public StoreCarActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyDataView;
    @NonNull
    public final android.support.v7.widget.RecyclerView carList;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageButton titleLeftIconfont;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleLayout;
    @NonNull
    public static StoreCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StoreCarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_store_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StoreCarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_store_car, null, false, bindingComponent);
    }
    public static StoreCarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does not inflate; the view must be the root of that layout for the cast to hold.
     */
    public static StoreCarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StoreCarBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_store_car);
    }
}
