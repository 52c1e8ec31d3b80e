/*
 * Declares the typed holder for the activity_new_car_launch layout. It exposes fifteen views as
 * final fields, among them five RelativeLayouts, three TextViews, a GridView, a BGARefreshLayout,
 * a RecyclerView, an ImageView and a FunctionView. It also carries a bindable activity property of
 * type NewCarListActivity, which the subclass's setActivity writes and getActivity reads. The
 * static inflate and bind overloads resolve the binding by layout id, and those without a
 * component forward the default DataBindingComponent.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.car.NewCarListActivity;
import com.melvitra.kcwc.view.FunctionView;

public abstract class NewCarLaunchBinding extends ViewDataBinding {
    @Bindable
    protected NewCarListActivity activity;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView eventName;
    @NonNull
    public final RelativeLayout filterContent;
    @NonNull
    public final GridView filterGridView;
    @NonNull
    public final RelativeLayout filterLayout;
    @NonNull
    public final TextView msgText;
    @NonNull
    public final RelativeLayout navMenuLayout;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View split;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FunctionView functionButton;
    /**
     * The fifteen views arrive in this parameter order, which matches neither field order nor slot
     * order. Five RelativeLayouts share a type, as do three TextViews, so swapping two of them in
     * the subclass call would still compile and cast without error.
     */
    protected NewCarLaunchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout emptyLayout, TextView eventName, RelativeLayout filterContent, GridView filterGridView, RelativeLayout filterLayout, TextView msgText, RelativeLayout navMenuLayout, ImageView noDataImage, BGARefreshLayout refreshLayout, RecyclerView recyclerView, View split, RelativeLayout titleBar, ImageButton backButton, TextView titleText, FunctionView functionButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.eventName = eventName;
        this.filterContent = filterContent;
        this.filterGridView = filterGridView;
        this.filterLayout = filterLayout;
        this.msgText = msgText;
        this.navMenuLayout = navMenuLayout;
        this.noDataImage = noDataImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.split = split;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.functionButton = functionButton;
    }
    @Nullable
    public NewCarListActivity getActivity() {
        // Null before any setActivity call.
        return activity;
    }
    @NonNull
    public static NewCarLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewCarLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout id maps to a NewCarLaunchBinding subclass.
        return (NewCarLaunchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_car_launch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewCarLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewCarLaunchBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params are not resolved against a container.
        return (NewCarLaunchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_car_launch, null, false, bindingComponent);
    }
    public static NewCarLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewCarLaunchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_new_car_launch, or the cast fails.
        return (NewCarLaunchBinding)bind(bindingComponent, view, R.layout.activity_new_car_launch);
    }
    /**
     * The subclass only stores the reference, and setVariable calls this for its one accepted id.
     */
    public abstract void setActivity(@Nullable NewCarListActivity activity);
}
