/*
 * Declares the item_lottery_winner binding: the statusIcon and numberText views and a bindable
 * userBean that the subclass turns into view content. getUserBean reads the protected field
 * directly, while setUserBean is left to the subclass, which in LotteryWinnerBindingImpl stores
 * the value, marks it dirty and requests a rebind. The static inflate and bind overloads fill in
 * DataBindingUtil's default component where none is given and cast the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.EventInfoModel;

public abstract class LotteryWinnerBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected EventInfoModel.UserBean userBean;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView numberText;
    protected LotteryWinnerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView statusIcon, TextView numberText) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.numberText = numberText;
    }
    /**
     * Returns the last value stored by setUserBean, or null before any is set.
     */
    @Nullable
    public EventInfoModel.UserBean getUserBean() {
        return userBean;
    }
    public abstract void setUserBean(@Nullable EventInfoModel.UserBean userBean);
    @NonNull
    public static LotteryWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot chooses whether the view is added to root or root only provides layout
        // parameters.
        return (LotteryWinnerBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.item_lottery_winner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LotteryWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryWinnerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the view comes back detached.
        return (LotteryWinnerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lottery_winner, null, false, bindingComponent);
    }
    public static LotteryWinnerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryWinnerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LotteryWinnerBinding)bind(bindingComponent, view, R.layout.item_lottery_winner);
    }
}
