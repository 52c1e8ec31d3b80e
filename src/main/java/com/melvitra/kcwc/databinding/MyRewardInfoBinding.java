/*
 * Declares the thirteen view fields and a bindable view-holder reference for the
 * fragment_my_reward_info layout, plus static helpers that inflate or bind that layout through
 * DataBindingUtil. One field, emptyView, is the binding of an included empty-data layout. The
 * constructor registers it with setContainedBinding so its passes follow this binding.
 * MyRewardBinding holds an instance of this type as its rewardInfo include, and
 * MyRewardInfoImplBinding is the subclass that fills the fields.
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
import android.widget.TextView;

import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardInfoViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class MyRewardInfoBinding extends ViewDataBinding {
    /**
     * The view holder is null until setViewHolder is called; only the subclass writes it.
     */
    @Bindable
    protected MyRewardInfoViewHolder viewHolder;

    // views
    @NonNull
    public final android.support.constraint.Guideline bottomLine;

    /**
     * This is typed as a plain View, so any view class placed in the layout at this position fits.
     */
    @NonNull
    public final View divider;

    /**
     * This is a nested binding for an included layout; its own views live inside it.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyView;

    /**
     * This is the layout's root container. MyRewardInfoImplBinding fills it from slot 0 and clears
     * its tag.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * The custom text view class comes from the app's own view package.
     */
    @NonNull
    public final CustomTextView bgText;

    @NonNull
    public final TextView expend;

    @NonNull
    public final TextView expendCount;

    @NonNull
    public final TextView income;

    @NonNull
    public final TextView incomeCount;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView topTip;

    @NonNull
    public final TextView topTip2;

    /**
     * The parameters are alphabetical by field name, not in layout order. MyRewardInfoImplBinding
     * must cast each slot to match this exact sequence.
     */
    protected MyRewardInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.melvitra.kcwc.view.CustomTextView bgText,
            android.support.constraint.Guideline bottomLine,
            View divider,
            LayoutEmptydataExhibitonBinding emptyView,
            android.widget.TextView expend,
            android.widget.TextView expendCount,
            android.widget.TextView income,
            android.widget.TextView incomeCount,
            android.widget.TextView money,
            android.support.constraint.ConstraintLayout rootLayout,
            android.widget.TextView time,
            android.widget.TextView topTip,
            android.widget.TextView topTip2) {
        super(bindingComponent, root, localFieldCount);
        this.bgText = bgText;
        this.bottomLine = bottomLine;
        this.divider = divider;
        this.emptyView = emptyView;
        // The include is registered immediately so rebind requests from emptyView are forwarded to
        // this binding.
        this.setContainedBinding(this.emptyView);
        this.expend = expend;
        this.expendCount = expendCount;
        this.income = income;
        this.incomeCount = incomeCount;
        this.money = money;
        this.rootLayout = rootLayout;
        this.time = time;
        this.topTip = topTip;
        this.topTip2 = topTip2;
    }
    @Nullable
    public MyRewardInfoViewHolder getViewHolder() {
        return viewHolder;
    }
    @NonNull
    public static MyRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A ClassCastException results if the layout id resolves to a different binding type. With
        // attachToRoot true, the view is added to root.
        return (MyRewardInfoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_reward_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false return a detached view with no parent layout parameters.
        return (MyRewardInfoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_my_reward_info, null, false, bindingComponent);
    }
    public static MyRewardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyRewardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This binds a view that is already inflated through ViewDataBinding's protected bind with
        // this layout id.
        return (MyRewardInfoBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_my_reward_info);
    }
    /**
     * Implementations decide how the holder is stored. MyRewardInfoImplBinding only assigns the
     * field.
     */
    public abstract void setViewHolder(@Nullable MyRewardInfoViewHolder viewHolder) ;
}
