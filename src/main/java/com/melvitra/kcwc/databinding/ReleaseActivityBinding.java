/*
 * Typed handle for the activity_release_activity layout. It holds a title bar with back, close and
 * save buttons, title text and a FunctionView, plus a step label, a CaterpillarIndicator and a
 * NoScrollViewPager. The subclass resolves each view and passes it to the protected constructor,
 * which stores it in a final field for the life of the binding. Every static inflate and bind
 * overload ends in DataBindingUtil with this layout id, and those without a DataBindingComponent
 * supply the default one first.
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

public abstract class ReleaseActivityBinding extends ViewDataBinding {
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
    public final ImageButton titleBarSave;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionBtn;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Parameters run in field order. Three ImageButtons and two TextViews sit side by side, so a
     * swapped argument still compiles and would silently wire the wrong button.
     */
    protected ReleaseActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CaterpillarIndicator indicator, NoScrollViewPager releaseViewPager, TextView stepTwoIndex,
            ImageButton titleBarBack, ImageButton titleBarClose, ImageButton titleBarSave, TextView titleBarText,
            FunctionView titleFunctionBtn, RelativeLayout titleLayout) {
        // localFieldCount is passed through to ViewDataBinding, and the subclass gives 0.
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.releaseViewPager = releaseViewPager;
        this.stepTwoIndex = stepTwoIndex;
        this.titleBarBack = titleBarBack;
        this.titleBarClose = titleBarClose;
        this.titleBarSave = titleBarSave;
        this.titleBarText = titleBarText;
        this.titleFunctionBtn = titleFunctionBtn;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ReleaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReleaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // params.
        return (ReleaseActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_release_activity, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReleaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root gets no layout params from a container.
        return (ReleaseActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_release_activity, null,
                false, bindingComponent);
    }

    public static ReleaseActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReleaseActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only if view was inflated from activity_release_activity. Otherwise the cast
        // fails.
        return (ReleaseActivityBinding) bind(bindingComponent, view,
                R.layout.activity_release_activity);
    }
}
