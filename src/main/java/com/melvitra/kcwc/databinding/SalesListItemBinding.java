/*
 * Declares handles for one row of the sales list: images, text views, the root layout and an
 * included head-icon binding, plus one bindable item holder. All static inflate and bind overloads
 * reach the same row layout resource through DataBindingUtil, using the default component when
 * none is given. SalesListItemBindingImpl supplies setItemViewHolder and the casts that put views
 * into these fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SalesListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mAvatarImage;
    @NonNull
    public final CustomTextView mContentText;
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mPriceText;
    @NonNull
    public final TextView mDateText;
    /**
     * Holds the child binding of an included layout, not a view. The constructor ties it to this
     * binding through setContainedBinding.
     */
    @NonNull
    public final UserHeadIconBinding mUserHeadInclude;
    @NonNull
    public final ImageView mArrowImage;
    // variables
    @android.databinding.Bindable
    protected SalesListViewHolder.ItemViewHolder mItemViewHolder;

    /**
     * Takes eight view arguments in a fixed order. Three are TextView and two are ImageView, so
     * arguments passed out of order still compile but bind the wrong widgets.
     */
    protected SalesListItemBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, ImageView avatarImage, CustomTextView contentText, TextView nameText,
        ConstraintLayout rootLayout, TextView priceText, TextView dateText,
        UserHeadIconBinding userHeadInclude, ImageView arrowImage) {
        super(bindingComponent, root, localFieldCount);
        this.mAvatarImage = avatarImage;
        this.mContentText = contentText;
        this.mNameText = nameText;
        this.mRootLayout = rootLayout;
        this.mPriceText = priceText;
        this.mDateText = dateText;
        this.mUserHeadInclude = userHeadInclude;
        // Marks the included binding as contained by this one. It must come after the assignment
        // because it reads the field.
        setContainedBinding(this.mUserHeadInclude);
        this.mArrowImage = arrowImage;
    }

    /**
     * SalesListItemBindingImpl stores the holder, sets flag 0x2 and schedules a rebind.
     * getItemViewHolder returns the stored field.
     */
    public abstract void setItemViewHolder(@Nullable SalesListViewHolder.ItemViewHolder ItemViewHolder);
    @Nullable
    public SalesListViewHolder.ItemViewHolder getItemViewHolder() {
        return mItemViewHolder;
    }

    @NonNull
    public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this row layout is bound to this class. With attachToRoot true,
        // the row is also added to root.
        return (SalesListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets layout params only when a container adds it.
        return (SalesListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list_item, null, false, bindingComponent);
    }
    public static SalesListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SalesListItemBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated sales list row layout.
        return (SalesListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_sales_list_item);
    }

}
