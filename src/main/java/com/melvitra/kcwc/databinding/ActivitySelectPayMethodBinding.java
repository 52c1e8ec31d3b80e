/*
 * Gives typed access to the ten views of activity_select_pay_method and has no bindable variables.
 * The views are a title layout with close button and title text, price, order, pay, mark and
 * currency-key texts, a pay row and a commit button. Every static inflate and bind goes through
 * DataBindingUtil with that layout id. The returned concrete subclass supplies the views, and the
 * constructor assigns each final field once.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class ActivitySelectPayMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button commitButton;
    /**
     * Typed as a RelativeLayout rather than a button, so callers see only View and ViewGroup
     * methods on it.
     */
    @NonNull
    public final RelativeLayout payButton;
    @NonNull
    public final TextView rmbKeyText;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView markText;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView priceText;

    /**
     * Parameter order is not field order. The concrete subclass passes its slots in exactly this
     * sequence, so any reordering must be mirrored in its super call.
     */
    protected ActivitySelectPayMethodBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageButton closeButton, Button commitButton,
            RelativeLayout payButton, TextView rmbKeyText, TextView titleBarText,
            RelativeLayout titleLayout, TextView markText, TextView orderText,
            TextView payText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.commitButton = commitButton;
        this.payButton = payButton;
        this.rmbKeyText = rmbKeyText;
        this.titleBarText = titleBarText;
        this.titleLayout = titleLayout;
        this.markText = markText;
        this.orderText = orderText;
        this.payText = payText;
        this.priceText = priceText;
    }

    public static @NonNull
    ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component. With attachToRoot true and a non-null root, the new view is added to
        // root; with root null, no parent layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectPayMethodBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_pay_method, root, attachToRoot, bindingComponent);
    }

    /**
     * Detached result; the caller must attach the returned root.
     */
    public static @NonNull
    ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectPayMethodBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_pay_method, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_select_pay_method; the cast assumes that layout.
     */
    public static ActivitySelectPayMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectPayMethodBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectPayMethodBinding) bind(bindingComponent, view, R.layout.activity_select_pay_method);
    }
}
