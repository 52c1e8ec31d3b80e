/*
 * Holds the typed views of one row of the prize-win list, built from
 * fragment_koi_manage_prize_win_rc_item, including the user head icon layout, which is kept as its
 * own binding. The constructor stores each handle once and registers the icon binding with this
 * row as its container. The row carries a bindable ChoiceStaffFragmentItemViewHolder that the
 * subclass setter writes and the getter reads back. The inflate and bind overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragmentItemViewHolder;

public abstract class PrizeWinRcItemBinding extends ViewDataBinding {
    /**
     * The row's layout root is exposed here as a public field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView isWinImage;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView quanCodeText;
    @NonNull
    public final TextView timeText;
    /**
     * Binding of the included head icon layout; the constructor registers it as contained.
     */
    @NonNull
    public final UserHeadIconBinding userHeadIconBinding;
    /**
     * Written by the subclass setter and returned by getChoiceStaffFragmentItemViewHolder; null
     * until set.
     */
    @Bindable
    protected ChoiceStaffFragmentItemViewHolder choiceStaffViewHolder;

    protected PrizeWinRcItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View divider, ImageView isWinImage, TextView nickNameText, TextView quanCodeText, TextView timeText, UserHeadIconBinding userHeadIconBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.isWinImage = isWinImage;
        this.nickNameText = nickNameText;
        this.quanCodeText = quanCodeText;
        this.timeText = timeText;
        this.userHeadIconBinding = userHeadIconBinding;
        // Registered after the field is assigned, so the icon binding can report its changes to
        // this row.
        setContainedBinding(this.userHeadIconBinding);
    }

    public abstract void setChoiceStaffFragmentItemViewHolder(@Nullable ChoiceStaffFragmentItemViewHolder choiceStaffFragmentItemViewHolder);

    @Nullable
    public ChoiceStaffFragmentItemViewHolder getChoiceStaffFragmentItemViewHolder() {
        return choiceStaffViewHolder;
    }

    @NonNull
    public static PrizeWinRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeWinRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return (PrizeWinRcItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_prize_win_rc_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeWinRcItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeWinRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row takes no layout parameters from one and stays
        // detached.
        return (PrizeWinRcItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_prize_win_rc_item, null, false, bindingComponent);
    }

    public static PrizeWinRcItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing row view inflated from this layout, using the given component or the
     * default one.
     */
    public static PrizeWinRcItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PrizeWinRcItemBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_prize_win_rc_item);
    }
}
