/*
 * Abstract binding for item_roadbook_reward that holds a bindable RewardItemViewHolder and
 * eighteen public, final view references for the reward row, and provides static inflate and bind
 * factories. Every factory resolves through DataBindingUtil on R.layout.item_roadbook_reward,
 * falls back to the default DataBindingComponent, and casts the result to this type. A subclass
 * constructor supplies the views and implements setItem; RoadBookRewardClickBinding uses the item
 * as the target of its click calls.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public abstract class RoadBookRewardItemBinding extends ViewDataBinding {

    /**
     * Holds the view holder rather than a plain model, so a subclass can call its handler methods.
     * It stays null until setItem runs.
     */
    @Bindable
    protected com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item;
    // containing views
    @NonNull
    public final android.widget.TextView actionInfo;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarOne;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarThree;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarTwo;  @NonNull
    public final android.widget.TextView actionLog;  @NonNull
    public final android.widget.TextView followButton;  @NonNull
    public final android.widget.TextView attentionCount;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;  @NonNull
    public final android.view.View coverBottomLine;  @NonNull
    public final android.widget.TextView destinationText;  @NonNull
    public final android.widget.TextView timeText;  @NonNull
    public final android.widget.TextView priceText;  @NonNull
    public final android.widget.TextView titleText;  @NonNull
    public final com.melvitra.kcwc.view.FlowLayout itemTags;  @NonNull
    public final android.widget.TextView goodsValues;  @NonNull
    public final android.widget.ImageView logoIcon;  @NonNull
    public final android.widget.ImageView giftIcon;  @NonNull
    public final android.widget.LinearLayout actionContainer;
    // getters & implement
    @Nullable
    public com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder getItem() {
        // Returns the last value passed to setItem, which may be null.
        return item;
    }

    /**
     * The parameter order differs from both the field declaration order and the assignment order.
     * Callers pass views by parameter position, from actionLog first to titleText last, so adding
     * a view means changing this list and every subclass call that fills it.
     */
    protected RoadBookRewardItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView actionLog,
        android.widget.TextView attentionCount,
        com.facebook.drawee.view.SimpleDraweeView avatarOne,
        com.facebook.drawee.view.SimpleDraweeView avatarTwo,
        com.facebook.drawee.view.SimpleDraweeView avatarThree,
        android.widget.TextView actionInfo,
        com.facebook.drawee.view.SimpleDraweeView coverImage,
        android.view.View coverBottomLine,
        android.widget.TextView destinationText,
        android.widget.TextView goodsValues,
        android.widget.ImageView giftIcon,
        android.widget.TextView priceText,
        com.melvitra.kcwc.view.FlowLayout itemTags,
        android.widget.ImageView logoIcon,
        android.widget.LinearLayout actionContainer,
        android.widget.TextView followButton,
        android.widget.TextView timeText,
        android.widget.TextView titleText) {
        // localFieldCount sizes the parent's table of observed fields; RoadBookRewardClickBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each view is assigned once to a final field, so the references stay fixed for the
        // binding's lifetime.
        this.actionInfo = actionInfo;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.actionLog = actionLog;
        this.coverImage = coverImage;
        this.coverBottomLine = coverBottomLine;
        this.destinationText = destinationText;
        this.followButton = followButton;
        this.attentionCount = attentionCount;
        this.actionContainer = actionContainer;
        this.logoIcon = logoIcon;
        this.timeText = timeText;
        this.giftIcon = giftIcon;
        this.priceText = priceText;
        this.titleText = titleText;
        this.goodsValues = goodsValues;
        this.itemTags = itemTags;
    }
    /**
     * RoadBookRewardClickBinding implements this by storing the item, setting dirty bit 0x1,
     * notifying id 50 and requesting a rebind.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item);

    @NonNull
    public static RoadBookRewardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Chains to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookRewardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added under root. The cast requires the layout's
        // binding class to extend this type.
        return (RoadBookRewardItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookRewardItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Chains to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookRewardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so no parent layout params are applied and the caller adds the root.
        return (RoadBookRewardItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_reward, null, false, bindingComponent);
    }
    public static RoadBookRewardItemBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookRewardItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_roadbook_reward layout for the lookup to produce a
        // binding.
        return (RoadBookRewardItemBinding)bind(bindingComponent, view, R.layout.item_roadbook_reward);
    }
}
