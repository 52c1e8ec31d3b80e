/*
 * Gives typed access to the two views of activity_sale_goods_classify, a SmartRefreshLayout and a
 * RecyclerView, and has no bindable variables. Every static inflate or bind goes through
 * DataBindingUtil with that layout id. The library returns the concrete subclass, which supplies
 * both views to the constructor, and each final field is set there once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class ActivitySaleGoodsClassifyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both fields are assigned before the instance is returned to any caller; localFieldCount goes
     * straight to the parent.
     */
    protected ActivitySaleGoodsClassifyBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static @NonNull
    ActivitySaleGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component. With attachToRoot true and a non-null root, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivitySaleGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaleGoodsClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sale_goods_classify, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the returned root is detached and gets no parent layout params; the
     * caller must attach it.
     */
    public static @NonNull
    ActivitySaleGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivitySaleGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaleGoodsClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sale_goods_classify, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_sale_goods_classify; the cast assumes that layout.
     */
    public static ActivitySaleGoodsClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleGoodsClassifyBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaleGoodsClassifyBinding) bind(bindingComponent, view, R.layout.activity_sale_goods_classify);
    }
}
