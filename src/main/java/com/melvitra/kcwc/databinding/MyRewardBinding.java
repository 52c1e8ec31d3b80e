/*
 * Declares the view fields and a bindable fragment reference for the fragment_my_reward layout,
 * plus static inflate and bind helpers that resolve through DataBindingUtil with that layout id.
 * Two fields are bindings of included layouts: an empty-data view and the reward info header. The
 * constructor registers both with setContainedBinding so they are tied to this binding's rebinds.
 * Only subclasses write the fragment reference, through setMyRewardFragment, and
 * MyRewardWithInfoBinding reads it when its clickable views are tapped.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment;

public abstract class MyRewardBinding extends ViewDataBinding {
    /**
     * This is null until setMyRewardFragment is called, so any reader must check it before use.
     */
    @Bindable
    protected MyRewardDialogFragment myRewardFragment;

    // views
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyBinding;

    @NonNull
    public final BGARefreshLayout refreshLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This is the included fragment_my_reward_info binding; its views are reached through it.
     */
    @NonNull
    public final MyRewardInfoBinding rewardInfo;

    @NonNull
    public final RecyclerView rewardList;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order. Subclasses must pass views in
     * this constructor order, or the casts at the call site will put views in the wrong fields.
     */
    protected MyRewardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LayoutEmptydataExhibitonBinding emptyBinding, MyRewardInfoBinding rewardInfo,
            BGARefreshLayout refreshLayout,
            ConstraintLayout contentLayout,
            RecyclerView rewardList,
            ConstraintLayout titleBar,
            ImageButton backButton,
            TextView titleText,
            TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyBinding = emptyBinding;
        // setContainedBinding makes the included binding defer its rebind requests to this parent.
        // It is called right after assignment so the field is not null when registered.
        this.setContainedBinding(this.emptyBinding);
        this.rewardInfo = rewardInfo;
        // The second include is registered the same way; both must be registered for the parent to
        // drive their passes.
        this.setContainedBinding(this.rewardInfo);
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.rewardList = rewardList;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.rightText = rightText;
    }
    @Nullable
    public MyRewardDialogFragment getMyRewardFragment() {
        return myRewardFragment;
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the layout maps to another binding type. With
        // attachToRoot true, the view is also added to root.
        return (MyRewardBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached view with no parent layout parameters.
        return (MyRewardBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_reward, null, false, bindingComponent);
    }
    public static MyRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This wraps a view that is already inflated by using ViewDataBinding's protected bind
        // with the same layout id.
        return (MyRewardBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_my_reward);
    }
    /**
     * Subclasses store the fragment and decide whether to schedule a rebind.
     * MyRewardWithInfoBinding does both.
     */
    public abstract void setMyRewardFragment(@Nullable MyRewardDialogFragment myRewardFragment) ;
}
