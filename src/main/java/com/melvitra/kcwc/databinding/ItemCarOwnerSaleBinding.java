/*
 * Abstract binding for a car-owner sale row on a car discovery detail screen. It holds the title,
 * value and divider views, an included UserHeadIconBinding, and the bindable view-holder variable.
 * Instances come from the static inflate and bind factories, which let DataBindingUtil build the
 * concrete subclass for the layout and cast it to this type. Subclasses implement setViewHolder to
 * store and apply the holder.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder;

public abstract class ItemCarOwnerSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final UserHeadIconBinding saleInfoView;
    @NonNull
    public final View divider;

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @Bindable
    protected CarOwnerSaleViewsHolder mViewHolder;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------

    protected ItemCarOwnerSaleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvValue, UserHeadIconBinding saleInfoView, View divider) {
        // localFieldCount is the number of observable local fields the concrete subclass tracks.
        // The base class sizes its field listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.saleInfoView = saleInfoView;
        // Registers the included binding as contained, so its rebinds are driven through this
        // binding instead of on their own. It must come after the assignment above because it uses
        // that field.
        setContainedBinding(this.saleInfoView);
        this.divider = divider;
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    public abstract void setViewHolder(@Nullable CarOwnerSaleViewsHolder viewHolder);

    @Nullable
    public CarOwnerSaleViewsHolder getViewHolder() {
        // Returns whatever the subclass setter last stored, or null if none has been stored yet.
        return mViewHolder;
    }

    @NonNull
    public static ItemCarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent false, the parent only supplies layout params. With true, the
        // inflated root is added to the parent. The cast relies on this layout resolving to a
        // subclass of this type.
        return (ItemCarOwnerSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_car_owner_sale_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not resolved against one, and the view
        // is returned detached.
        return (ItemCarOwnerSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_car_owner_sale_item, null, false, bindingComponent);
    }

    public static ItemCarOwnerSaleBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating one. The default component is
        // used as in inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarOwnerSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which concrete binding to create for the existing view.
        return (ItemCarOwnerSaleBinding) bind(bindingComponent, view, R.layout.activity_car_discovey_detail_car_owner_sale_item);
    }

}
