/*
 * Defines the typed handle for the pat base layout. The title bar, head, tag row, body count and
 * empty-data area are each an included binding. The refresh layout, recycler view and add button
 * are views, and there is one bindable BasePatActivity reference. A subclass supplies these
 * through the protected constructor, which registers the five child bindings as contained in this
 * one, and implements setActivity. The static methods inflate or bind the layout through
 * DataBindingUtil.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patcommon.BasePatActivity;

public abstract  class ActivityPatBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.melvitra.kcwc.databinding.TitlebarPatBinding titleBar;
    @NonNull
    public final com.melvitra.kcwc.databinding.PatTagBinding tagLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final com.melvitra.kcwc.databinding.PatHeadBinding headLayout;
    @NonNull
    public final android.widget.ImageView actionAdd;
    @NonNull
    public final com.melvitra.kcwc.databinding.PatBodyCountBinding patBodyCount;
    @NonNull
    public final com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyData;
    /**
     * Written by the subclass's setActivity and read back by getActivity; null until set.
     */
    @android.databinding.Bindable
    protected BasePatActivity activity;

    /**
    * This constructor will be used by subclasses.
    */
    protected ActivityPatBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView actionAdd_
        , com.melvitra.kcwc.databinding.PatBodyCountBinding patBodyCount_
        , com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyData_
        , com.melvitra.kcwc.databinding.PatHeadBinding headLayout_
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout_
        , android.support.v7.widget.RecyclerView recyclerView_
        , com.melvitra.kcwc.databinding.PatTagBinding tagLayout_
        , com.melvitra.kcwc.databinding.TitlebarPatBinding titleBar_
        ) {
        // localFieldCount sizes the base class's table of observed fields. The concrete subclass
        // passes 5, one per child binding.
        super(bindingComponent, root, localFieldCount);
        // The argument order (add button, body count, empty data, head, refresh layout, recycler
        // view, tag, title bar) differs from the field order above. Callers must follow the
        // parameter list.
        this.actionAdd = actionAdd_;
        this.patBodyCount = patBodyCount_;
        // Each included binding is marked as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.patBodyCount);
        this.emptyData = emptyData_;
        setContainedBinding(this.emptyData);
        this.headLayout = headLayout_;
        setContainedBinding(this.headLayout);
        this.refreshLayout = refreshLayout_;
        this.recyclerView = recyclerView_;
        this.tagLayout = tagLayout_;
        setContainedBinding(this.tagLayout);
        this.titleBar = titleBar_;
        setContainedBinding(this.titleBar);
    }

    /**
     * Abstract, so each concrete binding decides how the new activity is recorded.
     */
    public abstract void setActivity(@Nullable BasePatActivity Activity);


    @Nullable
    public BasePatActivity getActivity() {
        // Returns the last stored activity, or null.
        return activity;
    }

    @NonNull
    public static ActivityPatBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPatBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root is added to root only when attachToRoot is true.
        return (ActivityPatBaseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pat_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPatBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPatBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches the returned root.
        return (ActivityPatBaseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pat_base, null, false, bindingComponent);
    }
    public static ActivityPatBaseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPatBaseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the pat base layout.
        return (ActivityPatBaseBinding)bind(bindingComponent, view, R.layout.activity_pat_base);
    }
}
