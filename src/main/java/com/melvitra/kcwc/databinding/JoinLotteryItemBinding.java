/*
 * Holds the SimpleDraweeView of the item_join_lottery layout and a bindable
 * LotteryJoinMembersModel.ListBean item, and a subclass implements setItem. The inflate overloads
 * go through DataBindingUtil.inflate with that layout, and bind wraps an existing view of it.
 * Overloads lacking a component fall back to DataBindingUtil.getDefaultComponent(). Every result
 * is cast to this type.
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

public abstract class JoinLotteryItemBinding extends ViewDataBinding {
    /**
     * Passes the root and field count up, then stores the image view that the subclass resolved.
     */
    protected JoinLotteryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.facebook.drawee.view.SimpleDraweeView draweeView) {
        super(bindingComponent, root, localFieldCount);
        this.draweeView = draweeView;
    }
    /**
     * Item returned by getItem. It is null until assigned.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean mItem;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;

    /**
     * Implemented by the concrete binding, which decides what a new item triggers. Null is
     * allowed.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean item);
    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean getItem() {
        return mItem;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches the inflated item_join_lottery view to root only when attachToRoot is true.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_lottery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the root view itself.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_lottery, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses a view already inflated from item_join_lottery. The cast throws if that layout is
     * bound to another class.
     */
    public static com.melvitra.kcwc.databinding.JoinLotteryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_join_lottery);
    }

}
