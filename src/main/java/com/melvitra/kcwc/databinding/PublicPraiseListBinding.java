/*
 * Holds typed handles for the views of the activity_publicpraise_list layout, including an
 * included PinfenAndPaiMinBinding as header, plus static factories that create or attach a binding
 * for it. Overloads without a DataBindingComponent pass DataBindingUtil's default component to
 * their sibling. Each factory casts the DataBindingUtil or ViewDataBinding result to this type. No
 * bindable variable is declared here, so callers work with the exposed views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PublicPraiseListBinding extends ViewDataBinding {
    /**
     * Binding of an included layout; its views are reached through this object rather than as
     * fields of this class.
     */
    @NonNull
    public final PinfenAndPaiMinBinding header;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final com.melvitra.kcwc.view.MyGridView gridView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final com.melvitra.kcwc.view.nestlistview.NestFullListView nestListView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider;

    /**
     * localFieldCount goes to ViewDataBinding; header must be assigned before setContainedBinding
     * uses it.
     */
    protected PublicPraiseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PinfenAndPaiMinBinding header, cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout, ImageView imageView, com.melvitra.kcwc.view.MyGridView gridView, TextView titleText, android.support.v7.widget.RecyclerView recyclerView, LinearLayout contentLayout, com.melvitra.kcwc.view.nestlistview.NestFullListView nestListView, LinearLayout footerLayout, TextView emptyText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        // Registers header as a child of this binding, so a rebind requested on header is routed
        // through this binding.
        setContainedBinding(this.header);
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.gridView = gridView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.nestListView = nestListView;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    @NonNull
    public static PublicPraiseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params and the caller adds the
        // returned root view.
        return (PublicPraiseListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_publicpraise_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublicPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree is detached and gets no parent layout params.
        return (PublicPraiseListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_publicpraise_list, null, false, bindingComponent);
    }

    public static PublicPraiseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublicPraiseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from activity_publicpraise_list; the layout id selects which
        // binding class is created.
        return (PublicPraiseListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_publicpraise_list);
    }
}
