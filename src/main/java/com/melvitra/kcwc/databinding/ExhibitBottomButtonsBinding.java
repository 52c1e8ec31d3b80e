/*
 * Declares the typed view references and the bottomView variable for the
 * activity_exhibitdetail_bottom_buttons layout, and leaves the binding logic to a concrete
 * subclass. Callers get an instance through the static inflate or bind overloads. Every overload
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, and the result is
 * cast to this type. The view fields are final and set once in the constructor; only bottomView is
 * assigned later, through setBottomView.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitActionsHolder;

public abstract class ExhibitBottomButtonsBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ExhibitActionsHolder bottomView;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView tertiaryButton;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView favoriteButton;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView followButton;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView extraText;
    @NonNull
    public final TextView closeButton;

    /**
     * The subclass passes in the views it located in the inflated layout; localFieldCount is the
     * number of observable slots the base class reserves.
     */
    protected ExhibitBottomButtonsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView secondaryButton
        , Guideline centerGuideline
        , TextView primaryButton
        , TextView commentCount
        , com.melvitra.kcwc.view.CustomTextView tertiaryButton
        , com.melvitra.kcwc.view.CustomTextView favoriteButton
        , com.melvitra.kcwc.view.CustomTextView followButton
        , com.melvitra.kcwc.view.CustomTextView extraText
        , TextView closeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.centerGuideline = centerGuideline;
        this.primaryButton = primaryButton;
        this.commentCount = commentCount;
        this.tertiaryButton = tertiaryButton;
        this.favoriteButton = favoriteButton;
        this.followButton = followButton;
        this.extraText = extraText;
        this.closeButton = closeButton;
    }
    /**
     * Implemented by the subclass, which records the value; null is accepted.
     */
    public abstract void setBottomView(@Nullable ExhibitActionsHolder bottomView);
    @Nullable
    public ExhibitActionsHolder getBottomView() {
        return bottomView;
    }

    /**
     * Uses the process-wide default DataBindingComponent and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ExhibitBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding class registered for it, and the
     * cast relies on that registration; root and attachToRoot mean the same as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ExhibitBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitBottomButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail_bottom_buttons, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root is detached and the caller must add it to a
     * view hierarchy.
     */
    @NonNull
    public static ExhibitBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitBottomButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail_bottom_buttons, null, false, bindingComponent);
    }
    public static ExhibitBottomButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding over a view tree already inflated from this layout instead of inflating a
     * new one.
     */
    public static ExhibitBottomButtonsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitBottomButtonsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_exhibitdetail_bottom_buttons);
    }
}
