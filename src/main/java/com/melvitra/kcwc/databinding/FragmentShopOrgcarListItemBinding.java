/*
 * Describes the org-car list item layout as six typed views (benefit, inner and outer colour,
 * name, picture and a top guideline) with an ItemViewHolder variable. The static inflate methods
 * create the layout through DataBindingUtil.inflate, and the bind methods wrap an existing item
 * view. The default component is used when none is passed. FragmentShopOrgcarListItemBindingImpl
 * fills the views and stores the holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.orgcar.view.ItemViewHolder;

/**
 * DataBinder for com.melvitra.kcwc.see.shop.orgcar.view.ItemViewHolder
 */
public abstract class FragmentShopOrgcarListItemBinding extends ViewDataBinding {

    /**
     * The view fields are final and ready right after inflate or bind.
     */
    @NonNull
    public final TextView benefit;
    @NonNull
    public final TextView innerColor;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView outColor;
    @NonNull
    public final SimpleDraweeView pic;
    /**
     * topLine is a ConstraintLayout Guideline, which positions other views and draws nothing
     * itself.
     */
    @NonNull
    public final Guideline topLine;
    /**
     * The field is named itemViewHolder, while the accessors are called setViewHolder and
     * getViewHolder.
     */
    @Bindable
    protected ItemViewHolder itemViewHolder;

    /**
     * Parameters arrive in the order the subclass casts them from its mapped slots.
     */
    protected FragmentShopOrgcarListItemBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, TextView benefit, TextView innerColor,
            TextView name, TextView outColor, SimpleDraweeView pic, Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.benefit = benefit;
        this.innerColor = innerColor;
        this.name = name;
        this.outColor = outColor;
        this.pic = pic;
        this.topLine = topLine;
    }

    /**
     * Accepts null; the implementing binding only stores the reference.
     */
    public abstract void setViewHolder(@Nullable ItemViewHolder itemViewHolder);

    @Nullable
    public ItemViewHolder getViewHolder() {
        // Returns the itemViewHolder field, null until the setter has run.
        return itemViewHolder;
    }

    @NonNull
    public static FragmentShopOrgcarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Parent null and no attach, so the caller must place the returned view, for example in a
        // RecyclerView holder.
        return DataBindingUtil.<FragmentShopOrgcarListItemBinding>inflate(inflater, R.layout.fragment_shop_orgcar_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShopOrgcarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the parent and attach flag as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A parent supplies layout params; attachToRoot true also adds the view to it.
        return DataBindingUtil.<FragmentShopOrgcarListItemBinding>inflate(inflater, R.layout.fragment_shop_orgcar_list_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopOrgcarListItemBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopOrgcarListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_shop_orgcar_list_item.
        return (FragmentShopOrgcarListItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_orgcar_list_item);
    }
}
