/*
 * Holds typed, final references to the views of the activity_jinli_lottery_list layout. These
 * include a SmartRefreshLayout, a NestedScrollView, a RecyclerView, several TextViews and the
 * title-bar controls. A caller gets an instance in one of two ways: an inflate overload builds the
 * view tree from the layout, or bind wraps a tree that already exists. Both routes go through
 * DataBindingUtil or ViewDataBinding, which return the concrete binding with every field set once
 * in its constructor. Overloads without a DataBindingComponent argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityJinliLotteryListBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and marked non-null, so callers can read
     * it directly for as long as the binding lives.
     */
    @NonNull
    public final TextView allPrizesValues;
    @NonNull
    public final View barSpit;
    @NonNull
    public final TextView barTitle;
    @NonNull
    public final TextView hint;
    @NonNull
    public final RecyclerView lotteryList;
    @NonNull
    public final TextView lotteryName;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final RelativeLayout titleBarFrame;

    /**
     * Stores views that the subclass has already looked up. localFieldCount goes to
     * ViewDataBinding as the number of observable fields this binding listens to.
     */
    protected ActivityJinliLotteryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView allPrizesValues, View barSpit, TextView barTitle, TextView hint, RecyclerView lotteryList, TextView lotteryName, NestedScrollView nestedScrollView, SmartRefreshLayout refreshLayout, ImageButton titleBarBack, RelativeLayout titleBarFrame) {
        super(bindingComponent, root, localFieldCount);
        this.allPrizesValues = allPrizesValues;
        this.barSpit = barSpit;
        this.barTitle = barTitle;
        this.hint = hint;
        this.lotteryList = lotteryList;
        this.lotteryName = lotteryName;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.titleBarBack = titleBarBack;
        this.titleBarFrame = titleBarFrame;
    }

    /**
     * With attachToRoot false, root only supplies LayoutParams, and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ActivityJinliLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id to DataBindingUtil.inflate and casts the result to this type.
     */
    @NonNull
    public static ActivityJinliLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliLotteryListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_jinli_lottery_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJinliLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the root view comes back detached and gets
     * LayoutParams only when some parent adds it.
     */
    @NonNull
    public static ActivityJinliLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliLotteryListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_jinli_lottery_list, null, false, bindingComponent);
    }

    public static ActivityJinliLotteryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from this layout instead of creating one. The layout id
     * tells ViewDataBinding.bind which binding type to build.
     */
    public static ActivityJinliLotteryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliLotteryListBinding) bind(bindingComponent, view, com.melvitra.kcwc
                .R.layout.activity_jinli_lottery_list);
    }
}
