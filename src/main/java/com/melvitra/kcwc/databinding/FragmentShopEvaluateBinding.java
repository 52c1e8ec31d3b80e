/*
 * Declares the binding type for fragment_shop_evaluate: public final fields expose a title bar
 * with a back button, a scrolling area with a divider, rating and reply texts, a FlowLayout of
 * tags and a RecyclerView, plus a bindable EvaluateDialogFragment. Subclasses resolve the views,
 * pass them in the constructor's fixed parameter order and implement setFragment. The static
 * inflate and bind overloads create or attach the binding through DataBindingUtil, using its
 * default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.evaluate.EvaluateDialogFragment;
import com.melvitra.kcwc.view.FlowLayout;

public abstract class FragmentShopEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final View div;
    @NonNull
    public final TextView evaluateDesc;
    @NonNull
    public final TextView evaluatePoint;
    @NonNull
    public final TextView replyRate;
    @NonNull
    public final TextView replyRateDesc;
    @NonNull
    public final TextView replySpeed;
    @NonNull
    public final TextView replySpeedDesc;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final ConstraintLayout scrollRoot;
    @NonNull
    public final FlowLayout tags;
    @NonNull
    public final ImageButton titleBack;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;

    /**
     * Written by the subclass's setFragment and read by getFragment; it stays null until a
     * fragment is set.
     */
    @Bindable
    protected EvaluateDialogFragment mFragment;

    /**
     * Arguments match by position only, so swapping two TextViews such as evaluateDesc and
     * evaluatePoint still compiles but points each field at the wrong view.
     */
    protected FragmentShopEvaluateBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, View div, TextView evaluateDesc, TextView evaluatePoint,
            TextView replyRate, TextView replyRateDesc, TextView replySpeed,
            TextView replySpeedDesc, RecyclerView rv,
            NestedScrollView scroll,
            ConstraintLayout scrollRoot,
            FlowLayout tags, ImageButton titleBack, TextView titleBarText,
            Guideline topLine) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.div = div;
        this.evaluateDesc = evaluateDesc;
        this.evaluatePoint = evaluatePoint;
        this.replyRate = replyRate;
        this.replyRateDesc = replyRateDesc;
        this.replySpeed = replySpeed;
        this.replySpeedDesc = replySpeedDesc;
        this.rv = rv;
        this.scroll = scroll;
        this.scrollRoot = scrollRoot;
        this.tags = tags;
        this.titleBack = titleBack;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }

    /**
     * Subclasses decide whether setting the fragment also requests a rebind.
     */
    public abstract void setFragment(
            @Nullable EvaluateDialogFragment fragment);

    @Nullable
    public EvaluateDialogFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentShopEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (FragmentShopEvaluateBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_evaluate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied.
        return (FragmentShopEvaluateBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_evaluate, null, false, bindingComponent);
    }

    public static FragmentShopEvaluateBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopEvaluateBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view tree instead of inflating a new one.
        return (FragmentShopEvaluateBinding) bind(bindingComponent, view,
                R.layout.fragment_shop_evaluate);
    }
}
