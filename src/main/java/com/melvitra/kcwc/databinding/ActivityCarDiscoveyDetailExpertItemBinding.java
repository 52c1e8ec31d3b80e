/*
 * Holds typed references to the views of the activity_car_discovey_detail_expert_item layout, plus
 * one bindable ExpertOfCarDisDetail value that a concrete subclass turns into view updates.
 * Callers get an instance from an inflate or bind overload, never from the constructor. Every
 * overload passes through DataBindingUtil with this one layout resource, and the overloads without
 * a component fill in DataBindingUtil's default component. The view fields are fixed when the
 * binding is built. The model is supplied later through the abstract setter and read back through
 * the getter.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail;

public abstract class ActivityCarDiscoveyDetailExpertItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;


    /**
     * Marked Bindable so the data binding library treats it as an observable property. Only the
     * subclass setter writes it, and it stays null until that setter runs.
     */
    @android.databinding.Bindable
    protected ExpertOfCarDisDetail expertOfCarDisDetail;


    /**
     * Receives views the concrete subclass has already found in the inflated hierarchy. Each
     * argument is stored unchecked in the field of the same name, so the subclass must pass them
     * in exactly this order.
     */
    protected ActivityCarDiscoveyDetailExpertItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView nameText, SimpleDraweeView avatarImage, View divider, ConstraintLayout rootLayout,
            TextView titleText, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Left abstract so the concrete subclass can store the value and schedule a rebind of the
     * views. Null is accepted and clears the model.
     */
    public abstract void setExpertOfCarDisDetail(@Nullable ExpertOfCarDisDetail expertOfCarDisDetail);

    @Nullable
    public ExpertOfCarDisDetail getExpertOfCarDisDetail() {
        return expertOfCarDisDetail;
    }

    @NonNull
    public static ActivityCarDiscoveyDetailExpertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload but with the default binding component, so any custom
        // binding adapters set globally apply here.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarDiscoveyDetailExpertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a general ViewDataBinding. The cast succeeds only because the
        // resource passed is the layout that maps to this binding type.
        return (ActivityCarDiscoveyDetailExpertItemBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.activity_car_discovey_detail_expert_item, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ActivityCarDiscoveyDetailExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarDiscoveyDetailExpertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment. The returned root view is detached, and any
        // layout parameters on the layout's root element are not resolved against a parent.
        return (ActivityCarDiscoveyDetailExpertItemBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.activity_car_discovey_detail_expert_item, null, false, bindingComponent);
    }

    public static ActivityCarDiscoveyDetailExpertItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarDiscoveyDetailExpertItemBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that must already be the root of this layout. A view from another layout
        // does not produce this binding type, and the cast then fails.
        return (ActivityCarDiscoveyDetailExpertItemBinding) bind(bindingComponent,
                view, R.layout.activity_car_discovey_detail_expert_item);
    }
}
