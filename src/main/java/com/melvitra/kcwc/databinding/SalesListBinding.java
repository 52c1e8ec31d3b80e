/*
 * Declares the typed view handles and the single bindable view-holder variable for the sales list
 * layout, along with static factories that inflate or bind that layout. Every factory reaches
 * DataBindingUtil with the same layout resource. The overloads that take no component pass the
 * default one. SalesListBindingImpl supplies setViewHolder and the mapping from views to fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder;

/**
 * Each view field is final and is set once by the constructor, so it cannot be reassigned later.
 */
public abstract class SalesListBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mFooterText;
    // variables
    @android.databinding.Bindable
    protected SalesListViewHolder mViewHolder;

    /**
     * localFieldCount is the number of observable objects the subclass watches. Three parameters
     * share the type TextView, so passing them out of order still compiles but binds the wrong
     * widget to each field.
     */
    protected SalesListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView titleText, ConstraintLayout rootLayout, TextView titleView,
        RecyclerView recyclerView, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleText = titleText;
        this.mRootLayout = rootLayout;
        this.mTitleView = titleView;
        this.mRecyclerView = recyclerView;
        this.mFooterText = footerText;
    }

    /**
     * SalesListBindingImpl stores the holder, marks flag 0x1 and schedules a rebind. getViewHolder
     * simply returns the stored field.
     */
    public abstract void setViewHolder(@Nullable SalesListViewHolder ViewHolder);
    @Nullable
    public SalesListViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static SalesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource is bound to this class. With attachToRoot
        // true, the inflated view is also added to root.
        return (SalesListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not applied until the
        // caller adds the view to a container.
        return (SalesListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list, null, false, bindingComponent);
    }
    public static SalesListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SalesListBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an already inflated sales list layout.
        return (SalesListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list);
    }

}
