/*
 * Gives typed access to the two views of the activity_personal_favoutite layout, a TabLayout from
 * the app's own view package and a ViewPager. Callers get instances only through the static
 * inflate or bind methods, which pass the layout resource to DataBindingUtil and cast the result.
 * The concrete subclass fills both final fields once through the protected constructor.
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

public abstract class ActivityPersonalFavoutiteBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * ActivityPersonalFavoutiteBindingImpl passes 0 for localFieldCount, since the layout observes
     * no fields; the two views are stored as given.
     */
    protected ActivityPersonalFavoutiteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the tree is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPersonalFavoutiteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalFavoutiteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps R.layout.activity_personal_favoutite to this
        // binding type.
        return (ActivityPersonalFavoutiteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_favoutite, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent, so the caller must add the root to a container.
     */
    @NonNull
    public static ActivityPersonalFavoutiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalFavoutiteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalFavoutiteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_favoutite, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout; the view should be the layout's root.
     */
    public static ActivityPersonalFavoutiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalFavoutiteBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalFavoutiteBinding) bind(bindingComponent, view, R.layout.activity_personal_favoutite);
    }
}
