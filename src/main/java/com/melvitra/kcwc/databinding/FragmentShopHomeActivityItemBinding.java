/*
 * Declares the binding type for fragment_shop_home_activity_item: final fields for a cover image,
 * a shade view and four text views for an activity's type, location, name and time, plus a
 * bindable ShopActivityListViewHolder.ItemViewHolder. Subclasses resolve the views, pass them to
 * the constructor in its parameter order and implement setItemViewHolder. The static inflate and
 * bind overloads create or attach the binding through DataBindingUtil, using its default component
 * when none is given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentShopHomeActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView activityLocation;
    @NonNull
    public final TextView activityName;
    @NonNull
    public final TextView activityTime;
    @NonNull
    public final TextView activityType;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final CustomTextView shade;
    /**
     * Written by the subclass's setItemViewHolder and read by getItemViewHolder; it stays null
     * until set.
     */
    @Bindable
    protected ShopActivityListViewHolder.ItemViewHolder itemViewHolder;

    /**
     * Views are matched by position, so the four TextViews must arrive as location, name, time,
     * then type.
     */
    protected FragmentShopHomeActivityItemBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, TextView activityLocation, TextView activityName,
            TextView activityTime, TextView activityType, SimpleDraweeView cover,
            CustomTextView shade) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLocation = activityLocation;
        this.activityName = activityName;
        this.activityTime = activityTime;
        this.activityType = activityType;
        this.cover = cover;
        this.shade = shade;
    }

    /**
     * Subclasses decide whether setting the holder also triggers a rebind.
     */
    public abstract void setItemViewHolder(
            @Nullable ShopActivityListViewHolder.ItemViewHolder itemViewHolder);

    @Nullable
    public ShopActivityListViewHolder.ItemViewHolder getItemViewHolder() {
        return itemViewHolder;
    }

    @NonNull
    public static FragmentShopHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (FragmentShopHomeActivityItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_home_activity_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied.
        return (FragmentShopHomeActivityItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_home_activity_item, null, false, bindingComponent);
    }

    public static FragmentShopHomeActivityItemBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopHomeActivityItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view tree instead of inflating a new one.
        return (FragmentShopHomeActivityItemBinding) bind(bindingComponent, view,
                R.layout.fragment_shop_home_activity_item);
    }
}
