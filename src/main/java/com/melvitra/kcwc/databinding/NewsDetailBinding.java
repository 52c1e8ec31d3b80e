/*
 * Declares the typed holder for the activity_newsdetail layout. It exposes an ImageView, a plain
 * View named placeholder, a WebView and a nested ActivityNewsdetailTitleBinding for an included
 * layout. A bindable activity property of type ExhibitNewsDetailActivity is written by the
 * subclass's setActivity and read back through getActivity. The static inflate and bind overloads
 * resolve the binding by layout id, and those without a component forward the default
 * DataBindingComponent.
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
import android.webkit.WebView;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;

public abstract class NewsDetailBinding extends ViewDataBinding {
    @Bindable
    protected ExhibitNewsDetailActivity activity;
    /**
     * This field is a binding, not a view, so the included layout's views are reached through its
     * own fields.
     */
    @NonNull
    public final ActivityNewsdetailTitleBinding titleBar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View placeholder;
    @NonNull
    public final WebView webView;
    /**
     * titleBar is passed as a ready binding object rather than as a cast view.
     */
    protected NewsDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ActivityNewsdetailTitleBinding titleBar, ImageView image, View placeholder, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registers the nested binding with this one as its container. It reads this.titleBar, so
        // it must follow that assignment.
        setContainedBinding(this.titleBar);
        this.image = image;
        this.placeholder = placeholder;
        this.webView = webView;
    }
    @Nullable
    public ExhibitNewsDetailActivity getActivity() {
        // Null until setActivity runs.
        return activity;
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout id maps to a NewsDetailBinding subclass.
        return (NewsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_newsdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        return (NewsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_newsdetail, null, false, bindingComponent);
    }
    public static NewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_newsdetail, or the cast fails.
        return (NewsDetailBinding)bind(bindingComponent, view, R.layout.activity_newsdetail);
    }
    /**
     * Only the subclass defines how the value is stored.
     */
    public abstract void setActivity(@Nullable ExhibitNewsDetailActivity activity);
}
