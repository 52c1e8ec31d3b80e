/*
 * Declares typed references to the views of the item_personal_sale_info row layout, together with
 * its bound sale car item. It also provides static helpers that inflate the layout or bind to an
 * existing view. The overloads without a component use DataBindingUtil's default and delegate to
 * the full versions, which cast the result to this type. A subclass passes the mapped views into
 * the constructor and implements setItem. getItem returns the mItem field that the subclass
 * writes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarListModel;

public abstract class PersonalSaleInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mTimeView;
    @NonNull
    public final SimpleDraweeView coverView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView contactButton;
    @Bindable
    protected PersonalSaleCarListModel.ListBean mItem;

    protected PersonalSaleInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView TitleView
        , TextView TimeView
        , SimpleDraweeView Img
        , LinearLayout StatusLayout
        , TextView PriceView
        , TextView CountView
        , TextView ActionView
    ) {
        // Parameters are stored by position, and some names change on the way: StatusLayout
        // becomes buttonLayout, CountView becomes statusView, ActionView becomes contactButton and
        // Img becomes coverView.
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = TitleView;
        this.mTimeView = TimeView;
        this.coverView = Img;
        this.buttonLayout = StatusLayout;
        this.priceView = PriceView;
        this.statusView = CountView;
        this.contactButton = ActionView;
    }
    /**
     * Each implementation decides whether storing the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable PersonalSaleCarListModel.ListBean Item);

    @Nullable
    public PersonalSaleCarListModel.ListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row takes layout params from root but is not added to it.
        return (PersonalSaleInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return (PersonalSaleInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_info, null, false, bindingComponent);
    }
    public static PersonalSaleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalSaleInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from item_personal_sale_info and casts the result to
        // this type.
        return (PersonalSaleInfoBinding)bind(bindingComponent, view, R.layout.item_personal_sale_info);
    }

}
