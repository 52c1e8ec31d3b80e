/*
 * Holds typed references to the views of the fragment_limit_discount_details_bottom_button layout,
 * including two clickable areas, plus a bindable LimitDiscountDetailDialogFragment. Static inflate
 * and bind overloads fill in the default DataBindingComponent when none is given, then hand the
 * layout resource to DataBindingUtil or ViewDataBinding.bind and cast the result to this type. A
 * subclass sets the view fields through the constructor and implements setFragment; getFragment
 * reads the field that setter writes.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment;

public abstract class LimitDiscountBottomButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyText;
    /**
     * Filled from the constructor's clickLeft argument.
     */
    @NonNull
    public final View secondaryClickArea;
    @NonNull
    public final TextView callText;
    /**
     * Filled from the constructor's clickRight argument.
     */
    @NonNull
    public final View primaryClickArea;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Written by the subclass's setFragment; null until a fragment is set.
     */
    @Bindable
    protected LimitDiscountDetailDialogFragment fragment;

    /**
     * Parameter order is fixed: clickLeft lands in secondaryClickArea and clickRight in
     * primaryClickArea, so a subclass must pass the areas in that order.
     */
    protected LimitDiscountBottomButtonBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView buyText, View clickLeft, TextView call, View clickRight,
            View div, ImageView icon, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.buyText = buyText;
        this.secondaryClickArea = clickLeft;
        this.callText = call;
        this.primaryClickArea = clickRight;
        this.divider = div;
        this.phoneIcon = icon;
        this.rootLayout = rootLayout;
    }

    public abstract void setFragment(@Nullable LimitDiscountDetailDialogFragment fragment);

    @Nullable
    public LimitDiscountDetailDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static LimitDiscountBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so both overloads behave alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (LimitDiscountBottomButtonBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_bottom_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LimitDiscountBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the returned root detached.
        return (LimitDiscountBottomButtonBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_bottom_button, null, false, bindingComponent);
    }

    public static LimitDiscountBottomButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LimitDiscountBottomButtonBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (LimitDiscountBottomButtonBinding)bind(bindingComponent, view, R.layout.fragment_limit_discount_details_bottom_button);
    }
}
