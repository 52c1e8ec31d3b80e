/*
 * Holds the views of the fragment_limit_discount_details screen together with the five bindings of
 * its included layouts (head, intro, cars, organisations and bottom button) and a bindable
 * LimitDiscountDetailDialogFragment. The constructor stores each included binding and registers it
 * with setContainedBinding so this binding acts as its container. Static inflate and bind
 * overloads fill in the default DataBindingComponent when none is given and cast the
 * DataBindingUtil or ViewDataBinding.bind result to this type; a subclass implements setFragment
 * and getFragment reads the field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment;

public abstract class LimitDiscountDetailsBinding extends ViewDataBinding {
    /**
     * Binding for the included bottom-button layout; its own fragment variable is separate from
     * this class's field.
     */
    @NonNull
    public final LimitDiscountBottomButtonBinding bottomButton;
    @NonNull
    public final LimitDiscountCarsBinding carsBinding;
    @NonNull
    public final LimitDiscountHeadBinding headBinding;
    @NonNull
    public final LimitDiscountIntroBinding introBinding;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LimitDiscountOrgsBinding orgsBinding;
    @NonNull
    public final TextView regulationText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topLine;
    /**
     * Written by the subclass's setFragment; null until a fragment is set.
     */
    @Bindable
    protected LimitDiscountDetailDialogFragment fragment;

    /**
     * Parameter order fixes which views land in which fields: nestedScrollView becomes scrollView,
     * left becomes leftButton and right becomes rightButton.
     */
    protected LimitDiscountDetailsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LimitDiscountBottomButtonBinding bottomButton,
            LimitDiscountCarsBinding carsBinding, LimitDiscountHeadBinding headBinding,
            LimitDiscountIntroBinding introBinding, ImageView coverImage,
            LimitDiscountOrgsBinding orgsBinding, TextView regulationText,
            ConstraintLayout rootLayout, NestedScrollView nestedScrollView, ImageButton left,
            ImageButton right, TextView title, Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.bottomButton = bottomButton;
        // Each included binding is stored before it is registered, so setContainedBinding sees the
        // field's value; coverImage and the plain views need no such call.
        setContainedBinding(this.bottomButton);;
        this.carsBinding = carsBinding;
        setContainedBinding(this.carsBinding);;
        this.headBinding = headBinding;
        setContainedBinding(this.headBinding);;
        this.introBinding = introBinding;
        setContainedBinding(this.introBinding);;
        this.coverImage = coverImage;
        this.orgsBinding = orgsBinding;
        setContainedBinding(this.orgsBinding);;
        this.regulationText = regulationText;
        this.rootLayout = rootLayout;
        this.scrollView = nestedScrollView;
        this.leftButton = left;
        this.rightButton = right;
        this.titleText = title;
        this.topLine = topLine;
    }

    public abstract void setFragment(@Nullable LimitDiscountDetailDialogFragment fragment);

    @Nullable
    public LimitDiscountDetailDialogFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static LimitDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if this layout's binding is of this type.
        return (LimitDiscountDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LimitDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, leaving the caller to attach the root.
        return (LimitDiscountDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details, null, false, bindingComponent);
    }

    public static LimitDiscountDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LimitDiscountDetailsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout rather than inflating.
        return (LimitDiscountDetailsBinding)bind(bindingComponent, view, R.layout.fragment_limit_discount_details);
    }
}
