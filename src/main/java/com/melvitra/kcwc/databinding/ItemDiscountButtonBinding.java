/*
 * Declares the typed view fields and the DiscountButtonHolder presenter slot for the discount
 * buttons layout, plus static factories that return a binding for it.
 * FragmentExhibitionDiscountDetailsButtonsBinding supplies cancelButton, the buttonBar root and
 * applyButton, and implements setPresenter. inflate builds a new view tree from
 * fragment_exhibition_discount_details_buttons, and bind wraps one that already exists.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder;

public abstract class ItemDiscountButtonBinding extends ViewDataBinding {

    /**
     * Only the subclass setter writes this field. It is read when a click happens and may be null.
     */
    @android.databinding.Bindable
    protected DiscountButtonHolder mPresenter;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ConstraintLayout buttonBar;
    @NonNull
    public final TextView applyButton;

    /**
     * The three views are stored as received. The subclass must pass them in this exact order,
     * because two of them are TextViews.
     */
    protected ItemDiscountButtonBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , ConstraintLayout buttonBar
        , TextView applyButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.applyButton = applyButton;
    }
    public abstract void setPresenter(@Nullable DiscountButtonHolder presenter);
    @Nullable
    public DiscountButtonHolder getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ItemDiscountButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ItemDiscountButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDiscountButtonBinding)android.databinding.DataBindingUtil.<ItemDiscountButtonBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_buttons, root, attachToRoot, bindingComponent);    }
    @NonNull
    public static ItemDiscountButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ItemDiscountButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach step, so the returned view is detached.
        return (ItemDiscountButtonBinding)android.databinding.DataBindingUtil.<ItemDiscountButtonBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_buttons, null, false, bindingComponent);    }
    public static ItemDiscountButtonBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }
    public static ItemDiscountButtonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the given view.
        return (ItemDiscountButtonBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_buttons);
    }
}
