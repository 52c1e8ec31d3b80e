/*
 * Gives typed access to the two views of the activity_personal_sale_car layout, a TabLayout from
 * the app's view package and a ViewPager. Callers get instances only through the static inflate or
 * bind methods, which hand the layout resource to DataBindingUtil and cast the result. The
 * concrete subclass fills both final fields once through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

public abstract class ActivityPersonalSaleCarBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * ActivityPersonalSaleCarBindingImpl passes 0 for localFieldCount because nothing in the
     * layout is observed.
     */
    protected ActivityPersonalSaleCarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the new tree joins root;
     * otherwise root only provides layout parameters.
     */
    @NonNull
    public static ActivityPersonalSaleCarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalSaleCarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning the binding mapped to
        // R.layout.activity_personal_sale_car.
        return (ActivityPersonalSaleCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_sale_car, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent or attaching, so the caller places the root itself.
     */
    @NonNull
    public static ActivityPersonalSaleCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalSaleCarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalSaleCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_sale_car, null, false, bindingComponent);
    }

    /**
     * Wraps an existing root view of this layout instead of inflating a new one.
     */
    public static ActivityPersonalSaleCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalSaleCarBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalSaleCarBinding) bind(bindingComponent, view, R.layout.activity_personal_sale_car);
    }
}
