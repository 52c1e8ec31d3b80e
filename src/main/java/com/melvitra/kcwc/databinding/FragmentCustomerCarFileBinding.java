/*
 * Declares the typed handle for the fragment_customer_car_file layout: seventeen views as public
 * final fields plus one bindable Boolean, enabled. A subclass fills the views through the
 * protected constructor and implements setEnabled. In FragmentCustomerCarFileEditBinding that
 * setter stores the value, marks it dirty and requests a rebind, and getEnabled reads the stored
 * value back. The static inflate and bind methods go through DataBindingUtil for that layout, cast
 * to this type and use the default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentCustomerCarFileBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bookTimeLayout;
    @NonNull
    public final RelativeLayout carBuyLayout;
    @NonNull
    public final RelativeLayout colorBuyLayout;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final RelativeLayout numLayout;
    @NonNull
    public final RelativeLayout salerLayout;
    @NonNull
    public final RelativeLayout takeTimeLayout;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView valueBookTime;
    @NonNull
    public final TextView valueCarBuy;
    @NonNull
    public final TextView valueColorBuy;
    @NonNull
    public final TextView remarkLabel;
    @NonNull
    public final TextView remarkHint;

    /**
     * Protected so the subclass setter can write it. It stays null until setEnabled is called,
     * since neither constructor assigns it.
     */
    @android.databinding.Bindable
    protected Boolean enabled;
    @NonNull
    public final TextView valueSaler;
    @NonNull
    public final TextView valueTakeTime;

    /**
     * Arguments are stored one to one. The six RelativeLayouts and seven TextViews share types, so
     * a subclass that passes two of them in swapped order still compiles.
     */
    protected FragmentCustomerCarFileBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                             int localFieldCount, RelativeLayout bookTimeLayout,
                                             RelativeLayout carBuyLayout,
                                             RelativeLayout colorBuyLayout,
                                             ImageView editIcon, RelativeLayout numLayout,
                                             RelativeLayout salerLayout,
                                             RelativeLayout takeTimeLayout, EditText remarkEdit,
                                             Switch enableSwitch, ScrollView scrollView,
                                             TextView valueBookTime, TextView valueCarBuy,
                                             TextView valueColorBuy, TextView remarkLabel, TextView remarkHint, TextView valueSaler,
                                             TextView valueTakeTime) {
        super(bindingComponent, root, localFieldCount);
        this.bookTimeLayout = bookTimeLayout;
        this.carBuyLayout = carBuyLayout;
        this.colorBuyLayout = colorBuyLayout;
        this.editIcon = editIcon;
        this.numLayout = numLayout;
        this.salerLayout = salerLayout;
        this.takeTimeLayout = takeTimeLayout;
        this.remarkEdit = remarkEdit;
        this.enableSwitch = enableSwitch;
        this.scrollView = scrollView;
        this.valueBookTime = valueBookTime;
        this.valueCarBuy = valueCarBuy;
        this.valueColorBuy = valueColorBuy;
        this.remarkLabel = remarkLabel;
        this.remarkHint = remarkHint;
        this.valueSaler = valueSaler;
        this.valueTakeTime = valueTakeTime;
    }

    /**
     * Implementations store the value in enabled, which is the field getEnabled returns.
     */
    public abstract void setEnabled(@Nullable Boolean enable);

    /**
     * Returns the stored Boolean as it is, null included.
     */
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @NonNull
    public static FragmentCustomerCarFileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerCarFileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (FragmentCustomerCarFileBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_customer_car_file
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomerCarFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerCarFileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the returned root is not attached to any container.
        return (FragmentCustomerCarFileBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_customer_car_file,
                null, false, bindingComponent);
    }

    public static FragmentCustomerCarFileBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerCarFileBinding bind(@NonNull View view,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The fragment_customer_car_file layout id is passed along with the view, so the view is
        // expected to come from that layout.
        return (FragmentCustomerCarFileBinding) bind(bindingComponent, view, R.layout.fragment_customer_car_file)
                ;
    }
}
