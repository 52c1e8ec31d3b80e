/*
 * Declares the view handles for the road-book detail bottom bar, a root LinearLayout that holds
 * three FrameLayout actions, and a bindable PrizeActionHolder that subclasses store and act on.
 * Static factories inflate or bind the fragment_koi_manage_auth_road_detail_bottom layout and cast
 * the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.PrizeActionHolder;

public abstract class RoadBookDetailBottomBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout firstAction;
    @NonNull
    public final android.widget.FrameLayout thirdAction;
    @NonNull
    public final android.widget.FrameLayout secondAction;
    /**
     * Bindable presenter; null until setPresenter stores a value.
     */
    @android.databinding.Bindable
    protected PrizeActionHolder presenter;

    protected RoadBookDetailBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.FrameLayout firstAction
        , android.widget.FrameLayout thirdAction
        , android.widget.FrameLayout secondAction
    ) {
        // All four handles are plain views, so they are only stored and nothing is registered as
        // contained.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstAction = firstAction;
        this.thirdAction = thirdAction;
        this.secondAction = secondAction;
    }
    /**
     * Implementations decide whether storing the presenter triggers a rebind.
     */
    public abstract void setPresenter(@android.support.annotation.Nullable PrizeActionHolder presenter);
    @android.support.annotation.Nullable
    public PrizeActionHolder getPresenter() {
        // May return null.
        return presenter;
    }

    @NonNull
    public static RoadBookDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout; when attachToRoot is false, root only supplies layout parameters.
        return (RoadBookDetailBottomBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return (RoadBookDetailBottomBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_bottom, null, false, bindingComponent);
    }
    public static RoadBookDetailBottomBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookDetailBottomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the view is the root of this layout.
        return (RoadBookDetailBottomBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_road_detail_bottom);
    }
}
