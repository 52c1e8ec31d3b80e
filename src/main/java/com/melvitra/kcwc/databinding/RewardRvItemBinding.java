/*
 * Declares the typed handle for the fragment_my_reward_rv_item layout. It holds five view fields
 * that the constructor fills once, one bindable MyRewardRvItemViewHolder variable, and static
 * factories. The inflate overloads that take no DataBindingComponent fill in DataBindingUtil's
 * default component, then pass on to the two overloads that call DataBindingUtil.inflate. bind
 * wraps a view that was already inflated, and the concrete subclass supplies setViewHolder and the
 * view lookups.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardRvItemViewHolder;

public abstract class RewardRvItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView topTipText;
    // variables
    @Bindable
    protected MyRewardRvItemViewHolder viewHolder;

    /**
     * Receives the views the subclass has already resolved. localFieldCount goes to
     * ViewDataBinding as the number of observed fields, and the subclass passes zero here.
     */
    protected RewardRvItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View divider, TextView moneyText, ConstraintLayout rootLayout, TextView timeText, TextView topTipText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.moneyText = moneyText;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.topTipText = topTipText;
    }

    // methods
    public abstract void setViewHolder (@Nullable MyRewardRvItemViewHolder viewHolder);

    @Nullable
    public  MyRewardRvItemViewHolder getViewHolder () {
        return viewHolder;
    }

    /**
     * Inflates with a null parent and does not attach, using the default component, so the caller
     * must add the returned root view itself.
     */
    @NonNull()
    public static  RewardRvItemBinding inflate (@NonNull() LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a RecyclerView as root, attachToRoot must be false, because the RecyclerView adds the
     * item view itself; root is still used for the item's layout params.
     */
    @NonNull()
    public static  RewardRvItemBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull()
    public static  RewardRvItemBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() DataBindingComponent bindingComponent) {
        return (RewardRvItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_reward_rv_item, null, false, bindingComponent);
    }

    @NonNull()
    public static  RewardRvItemBinding inflate (@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, boolean attachToRoot, @Nullable() DataBindingComponent bindingComponent) {
        return (RewardRvItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_reward_rv_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view that was inflated from fragment_my_reward_rv_item elsewhere, using the default
     * component.
     */
    public static  RewardRvItemBinding bind (@NonNull() View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static  RewardRvItemBinding bind (@NonNull() View view, @Nullable() DataBindingComponent bindingComponent) {
        return (RewardRvItemBinding) bind(bindingComponent, view, R.layout.fragment_my_reward_rv_item);
    }
}
