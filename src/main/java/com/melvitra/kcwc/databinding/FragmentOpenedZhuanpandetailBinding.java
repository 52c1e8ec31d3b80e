/*
 * Gives typed access to the web view, progress bar, error layout and empty-state views of the
 * fragment_opened_zhuanpandetail layout, and to a bindable RedpackZhuanpanFragment named fragment.
 * The static inflate and bind methods all end in DataBindingUtil.inflate or ViewDataBinding.bind
 * with that layout id, then cast the result. The protected constructor stores seven views in final
 * fields. The fragment variable is written only through the abstract setFragment and read with
 * getFragment.
 */
package com.melvitra.kcwc.databinding;

import com.melvitra.kcwc.view.webview.X5WebView;

public abstract class FragmentOpenedZhuanpandetailBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final X5WebView webView;
    @android.support.annotation.NonNull
    public final android.widget.TextView descTv;
    /**
     * The second empty-state text view, mapped from empty_desc1 while descTv comes from
     * empty_desc.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView desc1Tv;
    @android.support.annotation.NonNull
    public final android.widget.ImageView emptyImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout emptyLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout errorLayout;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.databinding.Bindable
    protected com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment fragment;
    protected FragmentOpenedZhuanpandetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , X5WebView webView, android.widget.TextView descTv, android.widget.TextView desc1Tv
        , android.widget.ImageView emptyImage, android.widget.LinearLayout emptyLayout
        , android.widget.RelativeLayout errorLayout, android.widget.ProgressBar progressBar
    ) {
        // Passes localFieldCount unchanged to ViewDataBinding before any view is stored.
        super(bindingComponent, root_, localFieldCount);
        this.webView = webView;
        this.descTv = descTv;
        this.desc1Tv = desc1Tv;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
    }
    /**
     * Declared nullable, so passing null clears the reference.
     */
    public abstract void setFragment(@android.support.annotation.Nullable com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment Fragment);
    @android.support.annotation.Nullable
    public com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment getFragment() {
        return fragment;
    }
    @android.support.annotation.NonNull
    public static FragmentOpenedZhuanpandetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentOpenedZhuanpandetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and false for attachToRoot, so the returned root is detached.
        return (FragmentOpenedZhuanpandetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_opened_zhuanpandetail, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentOpenedZhuanpandetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentOpenedZhuanpandetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params for the
        // inflated view.
        return (FragmentOpenedZhuanpandetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_opened_zhuanpandetail, root, attachToRoot, bindingComponent);
    }
    public static FragmentOpenedZhuanpandetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOpenedZhuanpandetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentOpenedZhuanpandetailBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_opened_zhuanpandetail);
    }
}
