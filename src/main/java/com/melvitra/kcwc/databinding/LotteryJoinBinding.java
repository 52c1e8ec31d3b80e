/*
 * Exposes the views of the lottery_join layout as public final fields: a container typed as plain
 * View and four text views. The binding declares no variables and has no data setter. The inflate
 * overloads build the tree through DataBindingUtil with this layout id, and the bind overloads
 * wrap a tree already inflated from it. Overloads without a DataBindingComponent use the default
 * one.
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
 * Binding for lottery_join.
 */
public abstract class LotteryJoinBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View joinListLayout;

    @NonNull
    public final android.widget.TextView goChoujiangText;

    @NonNull
    public final android.widget.TextView joinNumText;

    @NonNull
    public final android.widget.TextView joinTimeText;

    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Subclasses pass the views found in the inflated tree in this order; swapping two of the
     * TextViews would still compile and put them in the wrong fields.
     */
    protected LotteryJoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View joinListLayout
            , android.widget.TextView goChoujiangText
            , android.widget.TextView joinNumText
            , android.widget.TextView joinTimeText
            , android.widget.TextView priceText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.joinListLayout = joinListLayout;
        this.goChoujiangText = goChoujiangText;
        this.joinNumText = joinNumText;
        this.joinTimeText = joinTimeText;
        this.priceText = priceText;
    }

    @NonNull
    public static LotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot false it only supplies layout parameters.
        return (LotteryJoinBinding) DataBindingUtil.inflate(inflater, R.layout.lottery_join, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return (LotteryJoinBinding) DataBindingUtil.inflate(inflater, R.layout.lottery_join, null, false, bindingComponent);
    }

    public static LotteryJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryJoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library returning the lottery_join binding for this layout id.
        return (LotteryJoinBinding) bind(bindingComponent, view, R.layout.lottery_join);
    }
}
