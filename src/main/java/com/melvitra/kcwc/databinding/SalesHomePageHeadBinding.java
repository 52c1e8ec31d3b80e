/*
 * Declares handles for the head section: a cover image and a brand logo as Fresco
 * SimpleDraweeView, a CustomTextView title and a TextView caption. It also holds two bindable
 * variables, headPresenter and fragment, with getters here and setters left to the subclass.
 * Static inflate and bind helpers return this type for the head layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.salsehomepage.model.AvatarHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SalesHomePageHeadBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView coverView;
    @NonNull
    public final SimpleDraweeView brandLogoView;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final TextView upPicDesView;
    /**
     * Both bindable fields start null and are written only through the abstract setters.
     */
    @android.databinding.Bindable
    protected AvatarHolder headPresenter;
    @android.databinding.Bindable
    protected SalesHomePageFragment fragment;

    /**
     * Handles are stored as passed; the subclass maps slots to them.
     */
    protected SalesHomePageHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView coverView
        , SimpleDraweeView brandLogoView
        , CustomTextView titleView
        , TextView upPicDesView) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.brandLogoView = brandLogoView;
        this.titleView = titleView;
        this.upPicDesView = upPicDesView;
    }
    public abstract void setHeadPresenter(@Nullable AvatarHolder HeadPresenter);
    @Nullable
    public AvatarHolder getHeadPresenter() {
        return headPresenter;
    }
    public abstract void setFragment(@Nullable SalesHomePageFragment Fragment);
    @Nullable
    public SalesHomePageFragment getFragment() {
        return fragment;
    }
    @NonNull
    public static SalesHomePageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return (SalesHomePageHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller places the view.
        return (SalesHomePageHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_head, null, false, bindingComponent);
    }
    public static SalesHomePageHeadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SalesHomePageHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the head layout.
        return (SalesHomePageHeadBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_home_page_head);
    }
}
