/*
 * Gives typed access to the one_pic_hw_view layout: a SimpleDraweeView picView, the
 * ConstraintLayout rootLayout, and an OnPicWithWHHolder variable. A subclass passes both views
 * from its mapped bindings into the constructor and implements setOnPicWithWHHolder, while
 * getOnPicWithWHHolder reads the protected field that setter writes. The static inflate and bind
 * overloads resolve R.layout.one_pic_hw_view through DataBindingUtil or ViewDataBinding and cast
 * to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;

public abstract class OnePicHwViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SimpleDraweeView picView;
    /**
     * In the subclass in this package this is bindings[0], the layout's root view, so it is the
     * same view getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @android.databinding.Bindable
    protected OnPicWithWHHolder holder;

    /**
     * The views must be passed as picView first and then rootLayout; each goes unchanged into its
     * final field.
     */
    protected OnePicHwViewBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount,
                                  SimpleDraweeView picView, ConstraintLayout rootLayout) {
        // Runs before the fields are set, so the base constructor cannot see either view.
        super(component, view, localFieldCount);
        this.picView = picView;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the last holder passed to setOnPicWithWHHolder, or null before any call.
     */
    @Nullable
    public OnPicWithWHHolder getOnPicWithWHHolder() {
        return holder;
    }

    /**
     * The implementation chooses whether storing a holder triggers a rebind; null is accepted.
     */
    public abstract void setOnPicWithWHHolder(@Nullable OnPicWithWHHolder Holder);

    @NonNull
    public static OnePicHwViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnePicHwViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return (OnePicHwViewBinding) DataBindingUtil.inflate(inflater, R.layout.one_pic_hw_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnePicHwViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnePicHwViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; the caller must attach getRoot() itself.
        return (OnePicHwViewBinding) DataBindingUtil.inflate(inflater, R.layout.one_pic_hw_view, null, false, bindingComponent);
    }

    public static OnePicHwViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OnePicHwViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding registered on this view or creates one; the cast assumes the view
        // was inflated from one_pic_hw_view.
        return (OnePicHwViewBinding)bind(bindingComponent, view, R.layout.one_pic_hw_view);
    }
}
