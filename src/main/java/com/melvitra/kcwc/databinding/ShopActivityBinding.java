/*
 * Declares the binding for fragment_shop_activity: the app bar, coordinator and voucher title
 * views, a nested binding for an included header layout, and one bindable fragment reference. The
 * constructor registers the nested binding as contained, so this binding can track it. Reading the
 * fragment is done here, but storing it is left to the subclass. The static inflate and bind
 * overloads all resolve through DataBindingUtil with this layout id, using the default component
 * when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;

public abstract class ShopActivityBinding extends ViewDataBinding {

    /**
     * Null until setFragment stores a value, and getFragment returns it as it stands.
     */
    @Bindable
    protected ShopActivityFragment fragment;

    @NonNull
    public final FragmentShopOrgcarHeadBinding orgcarHead;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView voucherTitle;

    protected ShopActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldId, FragmentShopOrgcarHeadBinding orgcarHead, AppBarLayout appBar, CoordinatorLayout coordinator, TextView voucherTitle) {
        super(bindingComponent, root, localFieldId);
        this.orgcarHead = orgcarHead;
        // Registering the header as a contained binding lets its changes reach this binding's
        // onFieldChange. This must run after the field is assigned, because it receives
        // this.orgcarHead.
        setContainedBinding(this.orgcarHead);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.voucherTitle = voucherTitle;
    }

    @Nullable
    public ShopActivityFragment getFragment() {
        return fragment;
    }

    /**
     * Subclasses decide what storing the fragment triggers.
     */
    public abstract void setFragment(@Nullable ShopActivityFragment fragment);


    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflating this layout also inflates the included header, whose binding arrives already
        // built in the orgcarHead field.
        return (ShopActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is returned unattached and without container layout params.
        return (ShopActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity, null, false, bindingComponent);
    }

    public static ShopActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of fragment_shop_activity so that its tag matches this layout
        // id.
        return (ShopActivityBinding) bind(bindingComponent, view, R.layout.fragment_shop_activity);
    }
}
