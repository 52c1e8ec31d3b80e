/*
 * Holds the five views of frag_punch_costitem, a cover image and four text views, as final fields
 * assigned once in the protected constructor, with no bindable variables. The static inflate
 * overloads create the layout through DataBindingUtil, optionally into a parent, and bind wraps an
 * already inflated root. All of them return the concrete subclass cast to this type.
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

import com.melvitra.kcwc.R;

/**
 * Binding for frag_punch_costitem.
 */
public abstract class PunchCostItemBinding extends ViewDataBinding {

    /**
     * An image view from the Fresco drawee library; it is set once by the constructor and is never
     * null.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.TextView lotteryNameText;

    @NonNull
    public final android.widget.TextView prizeTotalText;

    @NonNull
    public final android.widget.TextView selectText;

    @NonNull
    public final android.widget.TextView titleText;

    protected PunchCostItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView coverImage
            , android.widget.TextView lotteryNameText
            , android.widget.TextView prizeTotalText
            , android.widget.TextView selectText
            , android.widget.TextView titleText
            ) {
        // Must run before the fields are set; it keeps the component and root and reserves
        // localFieldCount observed slots.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.lotteryNameText = lotteryNameText;
        this.prizeTotalText = prizeTotalText;
        this.selectText = selectText;
        this.titleText = titleText;
    }

    @NonNull
    public static PunchCostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchCostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return (PunchCostItemBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_costitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchCostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchCostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root view is neither attached nor given layout parameters from a
        // container.
        return (PunchCostItemBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_costitem, null, false, bindingComponent);
    }

    public static PunchCostItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchCostItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root view of a frag_punch_costitem layout for the cast to the binding type
        // to hold.
        return (PunchCostItemBinding) bind(bindingComponent, view, R.layout.frag_punch_costitem);
    }
}
