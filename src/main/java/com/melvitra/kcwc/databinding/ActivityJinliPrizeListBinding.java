/*
 * Exposes the views of the activity_jinli_prize_list layout as final, non-null fields. These
 * include a NestedScrollView, a RecyclerView, the TextViews topPrizeType, topPrizeNum,
 * allPrizesValues, allPrizesValuesUnit and hint, and the title-bar controls. A caller obtains an
 * instance by inflating the layout through an inflate overload, or by wrapping an existing tree
 * with bind. Each path goes through DataBindingUtil or ViewDataBinding, which build the concrete
 * binding and fill the fields once. Any overload without a DataBindingComponent uses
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

public abstract class ActivityJinliPrizeListBinding extends ViewDataBinding {
    /**
     * Fields are set only in the constructor and declared non-null, so they can be read without
     * checks while the binding is alive.
     */
    @NonNull
    public final TextView allPrizesValues;
    @NonNull
    public final TextView allPrizesValuesUnit;
    @NonNull
    public final View barSpit;
    @NonNull
    public final TextView barTitle;
    @NonNull
    public final TextView hint;
    @NonNull
    public final RecyclerView lotteryList;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final RelativeLayout titleBarFrame;
    @NonNull
    public final TextView topPrizeNum;
    @NonNull
    public final TextView topPrizeType;

    /**
     * The parameter list fixes the order in which the subclass must pass its views.
     * localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityJinliPrizeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView allPrizesValues, TextView allPrizesValuesUnit, View barSpit, TextView barTitle, TextView hint, RecyclerView lotteryList, NestedScrollView nestedScrollView, ImageButton titleBarBack, RelativeLayout titleBarFrame, TextView topPrizeNum, TextView topPrizeType) {
        super(bindingComponent, root, localFieldCount);
        this.allPrizesValues = allPrizesValues;
        this.allPrizesValuesUnit = allPrizesValuesUnit;
        this.barSpit = barSpit;
        this.barTitle = barTitle;
        this.hint = hint;
        this.lotteryList = lotteryList;
        this.nestedScrollView = nestedScrollView;
        this.titleBarBack = titleBarBack;
        this.titleBarFrame = titleBarFrame;
        this.topPrizeNum = topPrizeNum;
        this.topPrizeType = topPrizeType;
    }

    /**
     * If attachToRoot is false, root is used only to produce LayoutParams, and the caller adds the
     * returned root view later.
     */
    @NonNull
    public static ActivityJinliPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the prize-list layout id to DataBindingUtil.inflate and casts the result to this
     * type.
     */
    @NonNull
    public static ActivityJinliPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliPrizeListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_jinli_prize_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJinliPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and attachToRoot false, so the root view is returned detached and receives
     * LayoutParams only when something adds it.
     */
    @NonNull
    public static ActivityJinliPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliPrizeListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_jinli_prize_list, null, false, bindingComponent);
    }

    public static ActivityJinliPrizeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree already inflated from activity_jinli_prize_list rather than inflating again.
     * The layout id lets ViewDataBinding.bind produce this binding type.
     */
    public static ActivityJinliPrizeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliPrizeListBinding) bind(bindingComponent, view, com.melvitra.kcwc
                .R.layout.activity_jinli_prize_list);
    }
}
