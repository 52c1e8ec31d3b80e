/*
 * Declares the typed handle to the item_lottery_join_action layout: one public text view and one
 * bindable lottery action. The inflate overloads inflate the layout and the bind overloads wrap a
 * view already inflated from it. All of them go through DataBindingUtil, and the result is cast to
 * this type. The action changes only through the abstract setter, which lets the subclass schedule
 * a rebind. The getter returns the last action set, or null before any.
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
 * Binding for item_lottery_join_action.
 */
public abstract class ItemLotteryJoinActionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionText;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryAddActionPolo action;

    /**
     * localFieldCount is how many observable fields the subclass tracks; actionText comes from the
     * subclass's mapped view array.
     */
    protected ItemLotteryJoinActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView actionText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
    }

    public abstract void setAction(@Nullable com.melvitra.kcwc.mvp.model.LotteryAddActionPolo action);

    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryAddActionPolo getAction() {
        return action;
    }

    @NonNull
    public static ItemLotteryJoinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLotteryJoinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends layout params. The cast relies on
        // DataBindingUtil building this type for this layout id.
        return (ItemLotteryJoinActionBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_join_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLotteryJoinActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLotteryJoinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Has no parent, so the row stays detached and gets no parent layout params.
        return (ItemLotteryJoinActionBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_join_action, null, false, bindingComponent);
    }

    public static ItemLotteryJoinActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLotteryJoinActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from item_lottery_join_action; the layout id picks the
        // binding to build.
        return (ItemLotteryJoinActionBinding) bind(bindingComponent, view, R.layout.item_lottery_join_action);
    }
}
