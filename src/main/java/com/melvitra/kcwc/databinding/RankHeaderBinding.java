/*
 * Typed handle on the views of item_shake_winning_record_rank_header. It keeps the two views that
 * have ids, a nullable WinerRankHeaderHolder variable, and static factories that either inflate
 * the layout or bind an existing view tree and then cast the result to this type. Subclasses
 * supply setHolder, which must mark the binding dirty so the holder reaches the views on the next
 * binding pass. getHolder only reads the stored field.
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
 * Binding for item_shake_winning_record_rank_header.
 */
public abstract class RankHeaderBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass found for this id, and never
     * reassigned afterwards.
     */
    @NonNull
    public final android.view.View wheelSelector;

    @NonNull
    public final android.widget.TextView wheelTitle;

    @Bindable
    protected com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder holder;

    protected RankHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View wheelSelector
            , android.widget.TextView wheelTitle
            ) {
        // localFieldCount sizes the base class's table of observed fields; RankHeaderBindingImpl
        // passes 0 because it observes none.
        super(bindingComponent, root, localFieldCount);
        this.wheelSelector = wheelSelector;
        this.wheelTitle = wheelTitle;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted, and in
     * RankHeaderBindingImpl it removes the root's click listener.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder holder);

    @Nullable
    public com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder getHolder() {
        return holder;
    }

    @NonNull
    public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component kept by DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and when attachToRoot is true the inflated tree is also
        // added to root. The cast holds only if the binding made for this layout is a
        // RankHeaderBinding.
        return (RankHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_rank_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML size attributes are not turned into
        // LayoutParams until the caller adds the view somewhere.
        return (RankHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_rank_header, null, false, bindingComponent);
    }

    public static RankHeaderBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RankHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RankHeaderBinding) bind(bindingComponent, view, R.layout.item_shake_winning_record_rank_header);
    }
}
