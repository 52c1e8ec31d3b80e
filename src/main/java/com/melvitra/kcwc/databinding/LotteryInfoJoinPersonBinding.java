/*
 * Wraps the item_lottery_info_join_person layout in a typed binding: a public handle to its avatar
 * view plus a bindable JoinListsBean item. The inflate overloads pass the layout id to
 * DataBindingUtil, and the bind overloads attach to a tree already inflated from it. Each shorter
 * overload fills in the default DataBindingComponent. A concrete subclass implements setItem,
 * which writes the item field that getItem reads back.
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
 * Binding for item_lottery_info_join_person.
 */
public abstract class LotteryInfoJoinPersonBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean item;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields it will track;
     * the avatar view comes from the subclass after it maps the tree.
     */
    protected LotteryInfoJoinPersonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView avatar
            ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean item);

    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean getItem() {
        return item;
    }

    @NonNull
    public static LotteryInfoJoinPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoJoinPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (LotteryInfoJoinPersonBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_join_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryInfoJoinPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoJoinPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the view gets no container layout parameters until the caller adds
        // it somewhere.
        return (LotteryInfoJoinPersonBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_join_person, null, false, bindingComponent);
    }

    public static LotteryInfoJoinPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryInfoJoinPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LotteryInfoJoinPersonBinding) bind(bindingComponent, view, R.layout.item_lottery_info_join_person);
    }
}
