/*
 * Declares the typed binding for item_shake_winning_record_prize_footer, with one footer text view
 * and a bindable footer holder. The static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent when no component is given, then ask DataBindingUtil for
 * this layout, which returns the concrete subclass. That subclass passes in the text view and
 * implements setHolder.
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
 * Binding for item_shake_winning_record_prize_footer.
 */
public abstract class PrizeFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Starts as null; setHolder stores it and getHolder returns it unchanged.
     */
    @Bindable
    protected com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder holder;

    protected PrizeFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView footerText
            ) {
        // The local field count is passed through to ViewDataBinding, and the text view is stored
        // as given.
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;
    }

    /**
     * Implementations store the holder, mark it pending and request a rebind, so the next pass can
     * use it.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder holder);

    @Nullable
    public com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder getHolder() {
        return holder;
    }

    @NonNull
    public static PrizeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PrizeFooterBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_prize_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach, so the caller adds getRoot() to a
        // container.
        return (PrizeFooterBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_prize_footer, null, false, bindingComponent);
    }

    public static PrizeFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout by naming its resource, then casts the
        // result to this class.
        return (PrizeFooterBinding) bind(bindingComponent, view, R.layout.item_shake_winning_record_prize_footer);
    }
}
