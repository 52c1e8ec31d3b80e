/*
 * Gives typed access to the seventeen views of the activity_pat_new_car_item layout and holds a
 * bindable PatNewCarItemViewHolder. The static inflate overloads create the layout, optionally
 * attached to a parent, and the bind overloads wrap a view already inflated from it. Each overload
 * lacking a DataBindingComponent supplies DataBindingUtil's default, and every result is cast to
 * this type. The constructor copies each view reference into a final field, while assigning the
 * holder is left to a concrete subclass through the abstract setter.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patnewcar.PatNewCarItemViewHolder;

/**
 * Abstract: ViewDataBinding's executeBindings and this class's holder setter are supplied by a
 * layout-specific subclass.
 */
public abstract class PatNewCarItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final FrameLayout seventhFrame;
    @NonNull
    public final FrameLayout eighthFrame;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final TextView twelfthText;
    @NonNull
    public final TextView thirteenthText;
    /**
     * Null until a subclass stores a holder; the getter returns whatever was last stored.
     */
    @Bindable
    protected PatNewCarItemViewHolder newCarItemViewHolder;

    /**
     * Views arrive by position, and eleven of them share the TextView type, so two swapped
     * arguments compile but store the wrong views.
     */
    protected PatNewCarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView titleText, TextView subtitleText, FrameLayout firstFrame,
                                   FrameLayout secondFrame, TextView thirdText, FrameLayout thirdFrame,
                                   TextView fourthText, FrameLayout fourthFrame, TextView fifthText,
                                   TextView sixthText, FrameLayout seventhFrame, FrameLayout eighthFrame,
                                   TextView ninthText, TextView tenthText, TextView eleventhText,
                                   TextView twelfthText, TextView thirteenthText) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdText = thirdText;
        this.thirdFrame = thirdFrame;
        this.fourthText = fourthText;
        this.fourthFrame = fourthFrame;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhFrame = seventhFrame;
        this.eighthFrame = eighthFrame;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
    }

    /**
     * Implementations decide whether storing a holder also schedules a rebind.
     */
    public abstract void setNewCarItemViewHolder(@Nullable PatNewCarItemViewHolder newCarItemViewHolder);

    @Nullable
    public PatNewCarItemViewHolder getNewCarItemViewHolder() {
        return newCarItemViewHolder;
    }

    @NonNull
    public static PatNewCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatNewCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root supplies layout parameters only, as
        // LayoutInflater does.
        return (PatNewCarItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_new_car_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatNewCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatNewCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return (PatNewCarItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_new_car_item, null, false, bindingComponent);
    }

    public static PatNewCarItemBinding bind(@NonNull View view) {
        // Uses the default component for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatNewCarItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_pat_new_car_item instead of inflating one.
        return (PatNewCarItemBinding) bind(bindingComponent, view, R.layout.activity_pat_new_car_item);
    }
}
