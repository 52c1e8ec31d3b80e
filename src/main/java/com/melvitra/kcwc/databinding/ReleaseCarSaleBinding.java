/*
 * Typed handle for the activity_release_car_sale layout. It holds a title bar with back and close
 * buttons, title text and a FunctionView, plus a step label, a CaterpillarIndicator and a
 * NoScrollViewPager, with no save button. The protected constructor stores the views handed over
 * by the subclass in final fields. The static inflate and bind overloads route to DataBindingUtil
 * with this layout id, using the default DataBindingComponent when none is given.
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

public abstract class ReleaseCarSaleBinding extends ViewDataBinding {
    @NonNull
    public final CaterpillarIndicator indicator;
    @NonNull
    public final NoScrollViewPager releaseViewPager;
    @NonNull
    public final TextView stepTwoIndex;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final ImageButton titleBarClose;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionBtn;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Eight views arrive in field order. The two ImageButtons are adjacent, so swapping them
     * compiles but exposes the back button as close.
     */
    protected ReleaseCarSaleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CaterpillarIndicator indicator, NoScrollViewPager releaseViewPager, TextView stepTwoIndex,
            ImageButton titleBarBack, ImageButton titleBarClose, TextView titleBarText, FunctionView titleFunctionBtn,
            RelativeLayout titleLayout) {
        // localFieldCount goes to ViewDataBinding, and the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.releaseViewPager = releaseViewPager;
        this.stepTwoIndex = stepTwoIndex;
        this.titleBarBack = titleBarBack;
        this.titleBarClose = titleBarClose;
        this.titleBarText = titleBarText;
        this.titleFunctionBtn = titleFunctionBtn;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ReleaseCarSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is fetched on each call rather than cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReleaseCarSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // params.
        return (ReleaseCarSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_release_car_sale, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReleaseCarSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReleaseCarSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached tree that gets no layout params from a container.
        return (ReleaseCarSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_release_car_sale, null,
                false, bindingComponent);
    }

    public static ReleaseCarSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReleaseCarSaleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only if view came from activity_release_car_sale. Otherwise the cast fails.
        return (ReleaseCarSaleBinding) bind(bindingComponent, view,
                R.layout.activity_release_car_sale);
    }
}
