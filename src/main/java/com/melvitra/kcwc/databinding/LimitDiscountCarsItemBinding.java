/*
 * Abstract typed handle on the car list item layout. It holds six views from that layout as final
 * fields, plus the bindable item that an implementation's setItemViewHolder fills in and
 * getItemViewHolder reads back. The inflate overloads all funnel into DataBindingUtil.inflate with
 * the same layout resource. Those without a component pass the default component, and those
 * without a parent inflate detached. The bind overloads wrap a view already inflated from that
 * layout, and each result is cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class LimitDiscountCarsItemBinding extends ViewDataBinding {

    /**
     * Null until setItemViewHolder stores a value. The implementation's click handler reads it
     * afresh on every tap.
     */
    @android.databinding.Bindable
    protected CarsHolder.ItemViewHolder item;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CustomTextView moreButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView typeText;

    /**
     * Views arrive in a fixed parameter order, and a subclass must unpack its bindings array to
     * match it. The binding component, root and local field count go straight to ViewDataBinding.
     */
    protected LimitDiscountCarsItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView moreImage
        , TextView nameText
        , CustomTextView moreButton
        , TextView priceText
        , ConstraintLayout rootLayout
        , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreImage = moreImage;
        this.nameText = nameText;
        this.moreButton = moreButton;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.typeText = typeText;
    }
    /**
     * The implementation stores the holder, raises its item dirty bit and requests a rebind.
     * setVariable routes id 50 here.
     */
    public abstract void setItemViewHolder(@Nullable CarsHolder.ItemViewHolder ItemViewHolder);
    @Nullable
    public CarsHolder.ItemViewHolder getItemViewHolder() {
        return item;
    }

    @NonNull
    public static LimitDiscountCarsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountCarsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return (LimitDiscountCarsItemBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_cars_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LimitDiscountCarsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the four-argument form but with no parent, so the view comes back detached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountCarsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return (LimitDiscountCarsItemBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_cars_item, null, false, bindingComponent);
    }
    public static LimitDiscountCarsItemBinding bind(@NonNull android.view.View view) {
        // Uses the default component, like the parameterless inflate.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LimitDiscountCarsItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view instead of inflating a new one. The layout id selects which
        // binding type is built for it.
        return (LimitDiscountCarsItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_cars_item);
    }
}
