/*
 * Declares typed handles for the voucher section: a use button, a RecyclerView, a title and the
 * VoucherList held in mVoucherList. Inflate overloads supply the default DataBindingComponent when
 * none is passed and hand the voucher layout to DataBindingUtil. DataBindingUtil builds the
 * concrete subclass, which fills the three final fields and implements setVoucherList. getHolder
 * mirrors setHolder on the read side by returning getVoucherList.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class VoucherBinding extends ViewDataBinding {

    @NonNull
    public final TextView useButton;

    @NonNull
    public final RecyclerView voucherRecycler;

    @NonNull
    public final TextView voucherTitle;

    /**
     * Null until a list is set; the subclass reads it when the use button is tapped.
     */
    @Bindable
    protected com.melvitra.kcwc.see.shop.shophome.view.VoucherList mVoucherList;

    protected VoucherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView useButton
        , RecyclerView voucherRecycler
        , TextView voucherTitle
    ) {
        // The subclass passes 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.useButton = useButton;
        this.voucherRecycler = voucherRecycler;
        this.voucherTitle = voucherTitle;
    }

    @Nullable
    public com.melvitra.kcwc.see.shop.shophome.view.VoucherList getVoucherList() {
        return mVoucherList;
    }
    public abstract void setVoucherList (@Nullable com.melvitra.kcwc.see.shop.shophome.view.VoucherList VoucherList);

    /**
     * The layout's holder variable under the name the shop home page uses; same as setVoucherList.
     */
    public void setHolder(@Nullable com.melvitra.kcwc.see.shop.shophome.view.VoucherList holder) {
        // Goes through the abstract setter, so the subclass's flag, notify and rebind steps still
        // run.
        setVoucherList(holder);
    }

    @Nullable
    public com.melvitra.kcwc.see.shop.shophome.view.VoucherList getHolder() {
        return getVoucherList();
    }


    @NonNull
    public static VoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static VoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
            // attachToRoot decides whether the inflated view is added to root or only given root's
            // layout params.
            return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_voucher, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static VoucherBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static VoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates detached, with no parent.
            return DataBindingUtil.inflate(inflater,  R.layout.fragment_shop_home_voucher, null, false, bindingComponent);
        }
    public static VoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides the binding class, so the cast matches views of this layout.
        return (VoucherBinding)bind(bindingComponent, view,  R.layout.fragment_shop_home_voucher);
    }
}
