/*
 * Holds the views of the reward_pop_windon layout and a nullable bindable RewardPopup reference
 * named rewardHandler. The views are a Lottie animation view, four text views, an icon, a divider
 * and a ConstraintLayout. Static inflate and bind overloads create or attach the binding. Shorter
 * forms fill in the default binding component, and inflate(inflater) also a null parent without
 * attaching. They then delegate to DataBindingUtil or ViewDataBinding.bind with the same layout id
 * and cast the result. A subclass supplies the views through the constructor and implements
 * setRewardHandler, and getRewardHandler reads the field that setter writes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardPopup;

public abstract class RewardPopWindonBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView descText;
    /**
     * Null until a subclass setter stores a handler.
     */
    @Nullable
    @Bindable
    protected RewardPopup rewardHandler;

    /**
     * root goes only to ViewDataBinding; the ConstraintLayout passed as rootLayout is what this
     * class keeps, and all eight view fields are final and marked non-null.
     */
    protected RewardPopWindonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LottieAnimationView lottieAnimation, TextView titleText, ImageView iconImage, TextView valueText, TextView hintText, ConstraintLayout rootLayout, View divider, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.descText = descText;
    }

    /**
     * A subclass implements this; the getter returns whatever it last stored, or null before any
     * call.
     */
    public abstract void setRewardHandler(@Nullable RewardPopup rewardHandler);

    @Nullable
    public RewardPopup getRewardHandler() {
        return rewardHandler;
    }

    @NonNull
    public static RewardPopWindonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardPopWindonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RewardPopWindonBinding)DataBindingUtil.inflate(inflater, R.layout.reward_pop_windon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardPopWindonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardPopWindonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RewardPopWindonBinding)DataBindingUtil.inflate(inflater, R.layout.reward_pop_windon, (ViewGroup)null, false, bindingComponent);
    }

    public static RewardPopWindonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the given component.
     */
    public static RewardPopWindonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RewardPopWindonBinding)bind(bindingComponent, view, R.layout.reward_pop_windon);
    }
}
