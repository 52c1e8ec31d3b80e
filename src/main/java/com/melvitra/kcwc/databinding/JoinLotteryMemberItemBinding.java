/*
 * Holds the SimpleDraweeView of the item_join_lottery_member layout and a bindable
 * EventInfoModel.UserBean item, and a concrete subclass implements setItem. Every inflate overload
 * reaches DataBindingUtil.inflate with that layout, and bind wraps an existing view of it.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(). Each result is cast
 * to this type.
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

public abstract class JoinLotteryMemberItemBinding extends ViewDataBinding {
    /**
     * Gives the root and field count to ViewDataBinding and keeps the image view resolved by the
     * subclass.
     */
    protected JoinLotteryMemberItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.facebook.drawee.view.SimpleDraweeView draweeView) {
        super(bindingComponent, root, localFieldCount);
        this.draweeView = draweeView;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    /**
     * Backing field for getItem. It may be null when no user has been assigned.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.EventInfoModel.UserBean mItem;

    /**
     * The subclass decides whether assigning a user refreshes anything. Null is allowed.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.EventInfoModel.UserBean item);
    @Nullable
    public com.melvitra.kcwc.mvp.model.EventInfoModel.UserBean getItem() {
        return mItem;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_join_lottery_member under root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_lottery_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the new view is not attached to any parent.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_lottery_member, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that already contains item_join_lottery_member. The cast fails if the layout
     * maps to another binding class.
     */
    public static com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_join_lottery_member);
    }

}
