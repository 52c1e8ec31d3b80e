/*
 * Binding for the item_lottery_join_data layout, exposing mAvatarView, mCreateTimeView,
 * mNicknameView, mVipView and a bindable LotteryJoinMembersModel.ListBean item. Inflation goes
 * through DataBindingUtil with this layout id, and bind wraps a tree already inflated. Overloads
 * lacking a DataBindingComponent use the default one. A concrete subclass supplies setItem, which
 * writes the item field that getItem returns.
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

import com.melvitra.kcwc.R;

/**
 * Binding for item_lottery_join_data.
 */
public abstract class LotteryJoinMemberItemBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mAvatarView;

    @NonNull
    public final android.widget.TextView mCreateTimeView;

    @NonNull
    public final android.widget.TextView mNicknameView;

    /**
     * Declared as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final android.view.View mVipView;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean item;

    /**
     * The four views arrive as avatar, create time, nickname, then mVipView; the two TextViews sit
     * side by side, so swapped arguments would still compile.
     */
    protected LotteryJoinMemberItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView mAvatarView
            , android.widget.TextView mCreateTimeView
            , android.widget.TextView mNicknameView
            , android.view.View mVipView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.mAvatarView = mAvatarView;
        this.mCreateTimeView = mCreateTimeView;
        this.mNicknameView = mNicknameView;
        this.mVipView = mVipView;
    }

    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean item);

    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean getItem() {
        return item;
    }

    @NonNull
    public static LotteryJoinMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryJoinMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return (LotteryJoinMemberItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_join_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryJoinMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryJoinMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the returned view carries no container layout parameters.
        return (LotteryJoinMemberItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_join_data, null, false, bindingComponent);
    }

    public static LotteryJoinMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryJoinMemberItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LotteryJoinMemberItemBinding) bind(bindingComponent, view, R.layout.item_lottery_join_data);
    }
}
