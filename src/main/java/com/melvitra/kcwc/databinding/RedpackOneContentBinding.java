/*
 * Holds typed references to the views of fragment_redpackone_content: a RecyclerView, a title
 * TextView and an ImageView. It also holds a bindable RedpackPrizeViewHolder and provides static
 * factories that inflate or bind that layout. Each factory delegates to DataBindingUtil or
 * ViewDataBinding.bind with R.layout.fragment_redpackone_content and casts the result. When no
 * component is given, it substitutes DataBindingUtil.getDefaultComponent().
 * RedpackOneContentBindingImpl fills the fields and implements setData.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.open.RedpackPrizeViewHolder;

public abstract class RedpackOneContentBinding extends ViewDataBinding {
    @Bindable
    protected RedpackPrizeViewHolder data;
    @NonNull
    public final RecyclerView contentRv;
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final ImageView decorImage;
    protected RedpackOneContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView contentRv, TextView contentTitle, ImageView decorImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentRv = contentRv;
        this.contentTitle = contentTitle;
        this.decorImage = decorImage;
    }

    /**
     * setVariable with variable id 50 also ends up here.
     */
    public abstract void setData(@Nullable RedpackPrizeViewHolder ViewHolder);

    @Nullable
    public RedpackPrizeViewHolder getData() {
        return data;
    }

    @NonNull
    public static RedpackOneContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (RedpackOneContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedpackOneContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false inflates the view detached and without parent layout params.
        return (RedpackOneContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone_content, null, false, bindingComponent);
    }
    public static RedpackOneContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RedpackOneContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated fragment_redpackone_content layout.
        return (RedpackOneContentBinding)bind(bindingComponent, view, R.layout.fragment_redpackone_content);
    }
}
