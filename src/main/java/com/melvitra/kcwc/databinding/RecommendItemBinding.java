/*
 * Declares typed view handles for the recommend-item layout and the factory methods that inflate
 * that layout or attach to it. Each inflate overload either supplies the default
 * DataBindingComponent or passes one through, and every path ends in DataBindingUtil.
 * DataBindingUtil builds the concrete subclass, which fills the five final view fields through the
 * protected constructor. The item variable lives in mItem, is read through getItem and is written
 * only by the subclass's setItem.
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

import com.melvitra.kcwc.R;

public abstract class RecommendItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView days;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView pic;

    @NonNull
    public final Guideline topLine;

    /**
     * Null until setItem is called, and getItem returns it as is.
     */
    @Bindable
    protected com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder.ItemViewHolder mItem;

    protected RecommendItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView days
        , TextView name
        , TextView nickname
        , com.facebook.drawee.view.SimpleDraweeView pic
        , Guideline topLine
    ) {
        // localFieldCount is the number of observable fields the subclass tracks, and the subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.days = days;
        this.name = name;
        this.nickname = nickname;
        this.pic = pic;
        this.topLine = topLine;
    }

    @Nullable
    public com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder.ItemViewHolder getItem() {
        return mItem;
    }
    public abstract void setItem (@Nullable com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder.ItemViewHolder item);


    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
            // With attachToRoot false, root only supplies layout params, and the inflated view is
            // not added to it.
            return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_recommend_item, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root view gets no layout params from a container.
            return DataBindingUtil.inflate(inflater,  R.layout.fragment_shop_home_recommend_item, null, false, bindingComponent);
        }
    public static RecommendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding class is created, so the cast matches any view
        // inflated from this layout.
        return (RecommendItemBinding)bind(bindingComponent, view,  R.layout.fragment_shop_home_recommend_item);
    }
}
