/*
 * Declares the ten typed view fields of the item_lottery_nomal layout, which add valueLayout to
 * the set used by the main lottery item, and the static factories that return them. Overloads
 * without a DataBindingComponent pass DataBindingUtil's default and delegate. The remaining forms
 * inflate the layout or bind an existing view and cast the result to this type. Subclasses supply
 * the views through the protected constructor in its fixed order.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class LotteryNormalBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionLogo;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final View coverLayout;
    @NonNull
    public final TextView coverLayoutText;
    @NonNull
    public final TextView logText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView valueKeyText;
    @NonNull
    public final LinearLayout valueLayout;
    /**
     * Six of the view arguments are TextViews, so a subclass that passes them in the wrong order
     * still compiles and fills the wrong fields; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected LotteryNormalBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView actionText, ImageView actionLogo, SimpleDraweeView cover, View coverLayout, TextView coverLayoutText, TextView logText, TextView titleText, TextView valueText, TextView valueKeyText, LinearLayout valueLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.actionLogo = actionLogo;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.coverLayoutText = coverLayoutText;
        this.logText = logText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.valueKeyText = valueKeyText;
        this.valueLayout = valueLayout;
    }
    @NonNull
    public static LotteryNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; when false, a non-null
        // root only supplies layout parameters.
        return (LotteryNormalBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.item_lottery_nomal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LotteryNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryNormalBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view has no parent.
        return (LotteryNormalBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lottery_nomal, null, false, bindingComponent);
    }
    public static LotteryNormalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryNormalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for view with this layout's id through the inherited static bind
        // and casts it to this type.
        return (LotteryNormalBinding)bind(bindingComponent, view, R.layout.item_lottery_nomal);
    }
}
