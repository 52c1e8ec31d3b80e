/*
 * Declares the typed handle to the views of the activity_create_prize_forward layout: a page
 * indicator, a non-scrolling pager and a title bar with back, save, help, text and function
 * controls. A concrete subclass fills the final view fields once, through the protected
 * constructor. Callers get an instance only through the static inflate or bind methods, which go
 * through DataBindingUtil with this layout id. The overloads that take no DataBindingComponent
 * pass on the default component, so every path ends in one of the two calls that name the layout.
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

public abstract class CreatePrizeForwardBinding extends ViewDataBinding {

    @NonNull
    public final CaterpillarIndicator indicator;
    @NonNull
    public final NoScrollViewPager releaseViewPager;
    /**
     * Header items
     */
    @NonNull
    public final ImageButton titleBackButton;
    @NonNull
    public final ImageButton titleSaveButton;
    @NonNull
    public final TextView titleHelpText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FunctionView titleFunctionButton;
    // title layout
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * A subclass hands over the views it found in the inflated layout. localFieldCount goes
     * straight to ViewDataBinding and sets how many observable fields the binding may track.
     */
    protected CreatePrizeForwardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CaterpillarIndicator indicator, NoScrollViewPager releaseViewPager, ImageButton titleBackButton, ImageButton titleSaveButton, TextView titleHelpText, TextView titleText, FunctionView titleFunctionButton, RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.releaseViewPager = releaseViewPager;
        this.titleBackButton = titleBackButton;
        this.titleSaveButton = titleSaveButton;
        this.titleHelpText = titleHelpText;
        this.titleText = titleText;
        this.titleFunctionButton = titleFunctionButton;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static CreatePrizeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, so any binding adapters registered
        // there still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreatePrizeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout is registered to a subclass of this type. If it is not, the
        // cast throws ClassCastException.
        return (CreatePrizeForwardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_prize_forward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CreatePrizeForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreatePrizeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller must add the returned root view to a
        // container itself.
        return (CreatePrizeForwardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_prize_forward, null, false, bindingComponent);
    }

    public static CreatePrizeForwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreatePrizeForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (CreatePrizeForwardBinding) bind(bindingComponent, view, R.layout.activity_create_prize_forward);
    }
}
