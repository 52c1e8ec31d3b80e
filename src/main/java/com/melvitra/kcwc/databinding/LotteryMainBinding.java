/*
 * Declares the typed view fields for the item_lottery_main layout and the static ways to obtain
 * them. Each overload without a DataBindingComponent supplies DataBindingUtil's default one and
 * lands in the four-argument or two-argument inflate, which inflates the layout and casts the
 * result, while bind wraps an already inflated view instead. The concrete subclass fills the final
 * fields through the protected constructor, whose argument order it must match.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class LotteryMainBinding extends ViewDataBinding {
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
    /**
     * localFieldCount goes straight to ViewDataBinding; six of the view arguments are TextViews,
     * so passing two of them in swapped order still compiles and silently puts views in the wrong
     * fields.
     */
    protected LotteryMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView actionText, ImageView actionLogo, SimpleDraweeView cover, View coverLayout, TextView coverLayoutText, TextView logText, TextView titleText, TextView valueText, TextView valueKeyText) {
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
    }
    @NonNull
    public static LotteryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false a non-null root only supplies layout parameters; with true the
        // inflated view is added to it.
        return (LotteryMainBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.item_lottery_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LotteryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotteryMainBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is returned unattached and without
        // parent-derived layout parameters.
        return (LotteryMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lottery_main, null, false, bindingComponent);
    }
    public static LotteryMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the inherited static bind with this layout's id; the cast assumes the binding it
        // returns is of this type.
        return (LotteryMainBinding)bind(bindingComponent, view, R.layout.item_lottery_main);
    }
}
