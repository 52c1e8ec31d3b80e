/*
 * Declares the typed binding for the fragment_prize_forward_userdetail_table layout. It exposes
 * three view fields and a bindable mDetailData holder, plus static factories that inflate or bind
 * that layout and cast the result to this type. The data setter is abstract, so the concrete
 * subclass decides how the value is stored and whether views react to it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class PrizeForwardUserDetailTableBinding extends ViewDataBinding {
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView bg;
    @NonNull
    public final android.support.v7.widget.RecyclerView qaFragmentRvQa;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The bindable detail holder. Subclasses write it in setDetailData, and getDetailData returns
     * it unchanged; it is null until set.
     */
    @android.databinding.Bindable
    protected com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardTableHolder mDetailData;

    /**
     * Views arrive by position in the order bg, qaFragmentRvQa, title. localFieldCount goes to the
     * base class as the number of observed fields the subclass tracks.
     */
    protected PrizeForwardUserDetailTableBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvitra.kcwc.view.CustomTextView bg
        , android.support.v7.widget.RecyclerView qaFragmentRvQa
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.qaFragmentRvQa = qaFragmentRvQa;
        this.title = title;
    }
    public abstract void setDetailData(@Nullable com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardTableHolder DetailData);
    @Nullable
    public com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardTableHolder getDetailData() {
        return mDetailData;
    }
    /**
     * Uses the library's default DataBindingComponent. With attachToRoot false, root only supplies
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static PrizeForwardUserDetailTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrizeForwardUserDetailTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardUserDetailTableBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_prize_forward_userdetail_table, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root gets no layout
     * parameters from a container.
     */
    @NonNull
    public static PrizeForwardUserDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrizeForwardUserDetailTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardUserDetailTableBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_prize_forward_userdetail_table, null, false, bindingComponent);
    }
    /**
     * Attaches a binding of this type to a view already inflated from
     * fragment_prize_forward_userdetail_table, using the default component.
     */
    public static PrizeForwardUserDetailTableBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrizeForwardUserDetailTableBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardUserDetailTableBinding)bind(bindingComponent, view, R.layout.fragment_prize_forward_userdetail_table);
    }
}
