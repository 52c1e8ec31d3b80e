/*
 * Declares the single ruleText view of the item_lv_play_rule layout and the static factories that
 * produce or attach to it. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * and delegate; inflate goes through DataBindingUtil.inflate and bind through the inherited bind,
 * both with this layout's id and a cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PlayRuleBinding extends ViewDataBinding {
    @NonNull
    public final TextView ruleText;
    /**
     * The subclass supplies the rule view from its view mapping; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected PlayRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView ruleText) {
        super(bindingComponent, root, localFieldCount);
        this.ruleText = ruleText;
    }
    @NonNull
    public static PlayRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, a non-null root supplies only layout parameters.
        return (PlayRuleBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.item_lv_play_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayRuleBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false return a detached view.
        return (PlayRuleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lv_play_rule, null, false, bindingComponent);
    }
    public static PlayRuleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlayRuleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds or fetches the binding for view under this layout's id and casts it.
        return (PlayRuleBinding)bind(bindingComponent, view, R.layout.item_lv_play_rule);
    }
}
