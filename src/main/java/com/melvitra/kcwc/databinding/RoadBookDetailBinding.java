/*
 * Declares the typed view handles and the fragment variable for the road-book detail screen, plus
 * static factories that inflate or bind the fragment_koi_manage_auth_road_detail layout.
 * Subclasses fill the final view fields through the constructor and decide how setFragment
 * schedules rebinding. Three of the handles (head, content, bottom) are bindings of included
 * layouts and are registered as contained bindings, so they are tied to this one.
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
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;

public abstract class RoadBookDetailBinding extends ViewDataBinding  {

    @NonNull
    public final RoadBookDetailBottomBinding includedBottom;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final RoadBookDetailContentBinding includedContent;
    @NonNull
    public final RoadBookDetailHeadBinding includedHead;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.ImageButton cancelButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.support.constraint.Guideline topLine;
    /**
     * Bindable so property-change observers can track it; null until setFragment stores a value.
     */
    @android.databinding.Bindable
    protected RoadBookDetailFragment fragment;

    protected RoadBookDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoadBookDetailBottomBinding includedBottom
        , android.view.View bottomDivider
        , RoadBookDetailContentBinding includedContent
        , RoadBookDetailHeadBinding includedHead
        , android.widget.TextView backButton
        , android.widget.ImageButton cancelButton
        , android.widget.TextView titleText
        , android.support.constraint.Guideline topLine
    ) {
        // localFieldCount tells the base class how many observable local fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.includedBottom = includedBottom;
        // setContainedBinding makes this binding the parent of each included binding, so rebind
        // requests from the included binding go through this one; the plain views need no such
        // call.
        setContainedBinding(this.includedBottom);
        this.bottomDivider = bottomDivider;
        this.includedContent = includedContent;
        setContainedBinding(this.includedContent);
        this.includedHead = includedHead;
        setContainedBinding(this.includedHead);
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.topLine = topLine;
    }
    /**
     * Implementations store the fragment and decide whether a rebind follows.
     */
    public abstract void setFragment(@android.support.annotation.Nullable RoadBookDetailFragment fragment);
    @android.support.annotation.Nullable
    public RoadBookDetailFragment getFragment() {
        // Returns the stored fragment, which may be null.
        return fragment;
    }

    @NonNull
    public static RoadBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; attachToRoot has the usual
        // LayoutInflater meaning, and root also supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because this layout id produces a RoadBookDetailBinding subclass.
        return (RoadBookDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RoadBookDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail, null, false, bindingComponent);
    }
    public static RoadBookDetailBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast succeeds only if the view is the root of this
        // layout.
        return (RoadBookDetailBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_road_detail);
    }
}
