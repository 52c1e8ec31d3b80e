/*
 * Abstract binding for one car-brand row on a customer detail screen. It exposes a drawee logo, a
 * name text and a model text as final fields and has no bindable variable. The static factories
 * inflate or bind item_customer_detail_car_brand, let the library create the concrete subclass,
 * and cast it to this type.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class ItemCustomerDetailCarBrandBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView logoSdv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView modelTv;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------

    protected ItemCustomerDetailCarBrandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView logoSdv, TextView nameTv, TextView modelTv) {
        // The three views are final and assigned only here, so a subclass must pass each of them
        // into this constructor.
        super(bindingComponent, root, localFieldCount);
        this.logoSdv = logoSdv;
        this.nameTv = nameTv;
        this.modelTv = modelTv;
    }

    @NonNull
    public static ItemCustomerDetailCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the process-wide default component, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerDetailCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resolving to a subclass of this type. attachToParent
        // decides whether the root is added to the parent.
        return (ItemCustomerDetailCarBrandBinding) DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_brand, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCustomerDetailCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerDetailCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the row comes back detached and its layout_ attributes are
        // not resolved against a parent.
        return (ItemCustomerDetailCarBrandBinding) DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_brand, null, false, bindingComponent);
    }

    public static ItemCustomerDetailCarBrandBinding bind(@NonNull View view) {
        // For a view already inflated from this layout. The default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomerDetailCarBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which concrete binding to build around the existing
        // view.
        return (ItemCustomerDetailCarBrandBinding) bind(bindingComponent, view, R.layout.item_customer_detail_car_brand);
    }

}
