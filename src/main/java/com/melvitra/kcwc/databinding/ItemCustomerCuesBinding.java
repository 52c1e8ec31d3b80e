/*
 * Abstract binding for a customer cue entry. It holds an icon image, an item container and a name
 * text, plus the bindable DataItem variable. The Impl subclass implements setItem and applies the
 * item to the views. The static inflate and bind factories create the concrete instance for
 * item_customer_cues and cast it to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.DataItem;

public abstract class ItemCustomerCuesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final TextView nameTv;

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @Bindable
    protected DataItem mItem;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------

    protected ItemCustomerCuesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconIv, LinearLayout itemRoot, TextView nameTv) {
        // The base class is given the count of observable local fields the subclass tracks, then
        // the three views are stored once as final fields.
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.itemRoot = itemRoot;
        this.nameTv = nameTv;
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    public abstract void setItem(@Nullable DataItem item);

    @Nullable
    public DataItem getItem() {
        // Returns the item last stored by the subclass's setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static ItemCustomerCuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the process-wide default component, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerCuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on item_customer_cues resolving to a subclass of this type.
        // attachToParent decides whether the root is added to the parent.
        return (ItemCustomerCuesBinding) DataBindingUtil.inflate(inflater, R.layout.item_customer_cues, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCustomerCuesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerCuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the root is returned detached and its layout_ attributes
        // are not resolved against a parent.
        return (ItemCustomerCuesBinding) DataBindingUtil.inflate(inflater, R.layout.item_customer_cues, null, false, bindingComponent);
    }

    public static ItemCustomerCuesBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomerCuesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding the library builds around the existing view.
        return (ItemCustomerCuesBinding) bind(bindingComponent, view, R.layout.item_customer_cues);
    }

}
