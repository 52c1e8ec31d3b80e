/*
 * Gives typed access to the tab strip and the view pager of the activity_cutomer_fille layout,
 * with no bindable variables. The inflate overloads create that layout through DataBindingUtil,
 * using the default binding component unless one is passed. The bind overloads wrap a view tree
 * that already exists.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

public abstract class CustomerFilleBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Both view references are set once here and never change afterwards.
     */
    protected CustomerFilleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static CustomerFilleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomerFilleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the binding that DataBindingUtil creates for activity_cutomer_fille
        // being this type.
        return (CustomerFilleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cutomer_fille, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomerFilleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomerFilleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root has no parent and is not attached to anything.
        return (CustomerFilleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cutomer_fille, null, false, bindingComponent);
    }
    public static CustomerFilleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerFilleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_cutomer_fille, because the layout id is passed along
        // with it.
        return (CustomerFilleBinding)bind(bindingComponent, view, R.layout.activity_cutomer_fille);
    }
}
