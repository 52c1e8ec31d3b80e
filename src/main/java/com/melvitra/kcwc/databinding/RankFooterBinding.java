/*
 * Exposes the footerText view of item_shake_winning_record_rank_footer and one bindable variable,
 * holder, of type WinerRankFooterHolder. A concrete subclass supplies the view and implements
 * setHolder. The inflate and bind factories resolve that layout through DataBindingUtil or
 * ViewDataBinding and cast the result to this type, using the default component when none is
 * passed.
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

import com.melvitra.kcwc.R;

/**
 * Binding for item_shake_winning_record_rank_footer.
 */
public abstract class RankFooterBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor.
     */
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Changed through setHolder, whose concrete version also flags a rebind. Direct assignment by
     * a subclass skips that, and the click listener would keep the old holder until the next
     * rebind.
     */
    @Bindable
    protected com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankFooterHolder holder;

    /**
     * Passes the component, root and observable-field count up to ViewDataBinding before storing
     * the single view.
     */
    protected RankFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView footerText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;
    }

    /**
     * Accepts null, which the concrete binding turns into removing the footer's click listener on
     * the next rebind.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankFooterHolder holder);

    @Nullable
    public com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankFooterHolder getHolder() {
        // Returns the last value passed to setHolder, or null if none was passed.
        return holder;
    }

    @NonNull
    public static RankFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the parent only provides layout parameters
        // for the footer row.
        return (RankFooterBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_rank_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent.
        return (RankFooterBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_rank_footer, null, false, bindingComponent);
    }

    public static RankFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RankFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException on the cast if the view is bound for another layout.
        return (RankFooterBinding) bind(bindingComponent, view, R.layout.item_shake_winning_record_rank_footer);
    }
}
