/*
 * Declares the typed handle for fragment_my_reward_withdraw, bound to a WithdrawDialogFragment
 * variable. The layout contains two included layouts, an ad banner and an empty-data view,
 * alongside amount, tip, time and title views. The constructor registers both included bindings as
 * children of this binding. The static inflate and bind overloads fill in the default
 * DataBindingComponent and a null parent where none is given, and resolve this layout through
 * DataBindingUtil. The concrete subclass supplies setWithdrawFragment and the close-click wiring.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit.WithdrawDialogFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class WithdrawBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AdBannerViewBinding adBanner;
    @NonNull
    public final TextView daozhang;
    /**
     * Like adBanner, emptyData is a nested binding for an included layout, not a view; its root
     * view is reached through getRoot on that binding.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyData;
    @NonNull
    public final CustomTextView leftButton;
    @NonNull
    public final CustomTextView oneMoney;
    @NonNull
    public final View oneTipLine;
    @NonNull
    public final TextView oneTipText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView timeImage;
    /**
     * Filled from the constructor parameter timeText.
     */
    @NonNull
    public final TextView timeTextTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final CustomTextView twoMoney;
    @NonNull
    public final View twoTipLine;
    /**
     * Filled from the constructor parameter yuji.
     */
    @NonNull
    public final TextView estimateText;
    // variables
    @Bindable
    protected WithdrawDialogFragment withdrawFragment;

    /**
     * Parameters are in alphabetical order by name, and each field is assigned from the parameter
     * it is listed with below.
     */
    protected WithdrawBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AdBannerViewBinding adBanner, TextView daozhang, LayoutEmptydataExhibitonBinding emptyData,
            CustomTextView leftButton, CustomTextView oneMoney, View oneTipLine, TextView oneTipText,
            ConstraintLayout rootLayout, ImageView timeImage, TextView timeText, TextView title,
            CustomTextView twoMoney, View twoTipLine, TextView yuji) {
        super(bindingComponent, root, localFieldCount);
        this.adBanner = adBanner;
        // Links the included binding to this one as its parent, which lets the parent drive the
        // child's rebinds.
        setContainedBinding(this.adBanner);
        this.daozhang = daozhang;
        this.emptyData = emptyData;
        setContainedBinding(this.emptyData);
        this.leftButton = leftButton;
        this.oneMoney = oneMoney;
        this.oneTipLine = oneTipLine;
        this.oneTipText = oneTipText;
        this.rootLayout = rootLayout;
        this.timeImage = timeImage;
        this.timeTextTitle = timeText;
        this.title = title;
        this.twoMoney = twoMoney;
        this.twoTipLine = twoTipLine;
        this.estimateText = yuji;
    }

    // methods
    public abstract void setWithdrawFragment (@Nullable WithdrawDialogFragment withdrawFragment);

    /**
     * Null until setWithdrawFragment has run.
     */
    @Nullable
    public  WithdrawDialogFragment getWithdrawFragment () {
        return withdrawFragment;
    }

    @NonNull()
    public static  WithdrawBinding inflate (@NonNull() LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull()
    public static  WithdrawBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the returned binding's root
     * view.
     */
    @NonNull()
    public static  WithdrawBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() DataBindingComponent bindingComponent) {
        return (WithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_reward_withdraw, null, false, bindingComponent);
    }

    @NonNull()
    public static  WithdrawBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot, @Nullable() DataBindingComponent bindingComponent) {
        return (WithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_reward_withdraw, root, attachToRoot, bindingComponent);
    }

    public static  WithdrawBinding bind (@NonNull() View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects which concrete binding the binder builds for the view.
     */
    public static  WithdrawBinding bind (@NonNull() View view, @Nullable() DataBindingComponent bindingComponent) {
        return (WithdrawBinding) bind(bindingComponent, view, R.layout.fragment_my_reward_withdraw);
    }
}
