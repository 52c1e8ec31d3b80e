/*
 * Gives typed access to the nine id'd views of R.layout.activity_push_lottery, a title bar with
 * three image buttons, a title text and a FunctionView, plus a step TextView, a
 * CaterpillarIndicator and a NoScrollViewPager. It declares no bindable variables. Every inflate
 * and bind factory resolves that layout id through DataBindingUtil or the base bind method and
 * casts the result to this type, and overloads without a DataBindingComponent forward with the
 * default one. The constructor only stores the views the subclass hands in.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoScrollViewPager;

public abstract class ActivityPushLotteryBinding extends ViewDataBinding {
    @NonNull
    public final CaterpillarIndicator indicator;
    @NonNull
    public final NoScrollViewPager releaseVp;
    @NonNull
    public final TextView stepTwoIndex;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final ImageButton titleBarClose;
    @NonNull
    public final ImageButton titleBarSave;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionButton;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Takes the views in this parameter order from the subclass; _localFieldCount is passed
     * through to ViewDataBinding unchanged.
     */
    protected ActivityPushLotteryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         CaterpillarIndicator indicator, NoScrollViewPager releaseVp, TextView stepTwoIndex, ImageButton titleBarBack,
                                         ImageButton titleBarClose, ImageButton titleBarSave, TextView titleBarText, FunctionView titleFunctionButton,
                                         RelativeLayout titleLayout) {
        // Registers the root and field count with the base class before storing the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.releaseVp = releaseVp;
        this.stepTwoIndex = stepTwoIndex;
        this.titleBarBack = titleBarBack;
        this.titleBarClose = titleBarClose;
        this.titleBarSave = titleBarSave;
        this.titleBarText = titleBarText;
        this.titleFunctionButton = titleFunctionButton;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityPushLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_push_lottery being mapped to this binding type.
        return (ActivityPushLotteryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_push_lottery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPushLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with null root and false, so the result is not attached to any container.
        return (ActivityPushLotteryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_push_lottery, null, false, bindingComponent);
    }

    public static ActivityPushLotteryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPushLotteryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout makes this cast throw ClassCastException.
        return (ActivityPushLotteryBinding)bind(bindingComponent, view, R.layout.activity_push_lottery);
    }
}
