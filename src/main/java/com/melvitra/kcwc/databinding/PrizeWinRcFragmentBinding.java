/*
 * Holds the typed views of the prize-win list screen, including the month_select and search
 * layouts, which are kept as bindings of their own. The constructor stores each handle once and
 * registers both included bindings with this one as their container. The subclass manages the
 * bound PrizeWinRcFragment through the abstract setter, and the getter reads it back. The inflate
 * and bind overloads that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent(),
 * and every overload names the fragment_koi_manage_prize_win_rc layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcFragment;

public abstract class PrizeWinRcFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView prizeRecyclerView;
    /**
     * This and searchBinding are bindings of included layouts rather than views; the constructor
     * registers both as contained bindings.
     */
    @NonNull
    public final MonthSelectBinding monthSelectBinding;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final SearchBinding searchBinding;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    /**
     * Bindable field that the subclass setter writes; the getter returns it without side effects
     * and gives null until a fragment is set.
     */
    @Bindable
    protected PrizeWinRcFragment prizeWinRcFragment;

    /**
     * The view arguments arrive already cast from the subclass's slot array and are stored in
     * order; localFieldCount is passed on to the base class.
     */
    protected PrizeWinRcFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView prizeRecyclerView, MonthSelectBinding monthSelectBinding, BGARefreshLayout refreshLayout, SearchBinding searchBinding, ImageButton backButton, TextView titleBarText, Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.prizeRecyclerView = prizeRecyclerView;
        this.monthSelectBinding = monthSelectBinding;
        // Each included binding is registered right after its field is assigned, because the call
        // takes the field's value.
        setContainedBinding(this.monthSelectBinding);
        this.refreshLayout = refreshLayout;
        this.searchBinding = searchBinding;
        setContainedBinding(this.searchBinding);
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }

    public abstract void setPrizeWinRcFragment(@Nullable PrizeWinRcFragment prizeWinRcFragment);

    @Nullable
    public PrizeWinRcFragment getPrizeWinRcFragment() {
        return prizeWinRcFragment;
    }

    @NonNull
    public static PrizeWinRcFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeWinRcFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (PrizeWinRcFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_prize_win_rc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeWinRcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeWinRcFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root view is detached and the caller has to add it.
        return (PrizeWinRcFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_prize_win_rc, null, false, bindingComponent);
    }

    public static PrizeWinRcFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from this layout, using the given component, or the default
     * one when the overload above is used.
     */
    public static PrizeWinRcFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PrizeWinRcFragmentBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_prize_win_rc);
    }
}
