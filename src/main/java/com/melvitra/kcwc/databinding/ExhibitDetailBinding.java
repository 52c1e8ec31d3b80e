/*
 * Declares the views, the four included section bindings and the activity and topView variables of
 * the activity_exhibitdetail layout, for a concrete subclass to bind. The constructor stores each
 * reference once. It also registers every included binding as contained in this one, which ties
 * their rebinding to this binding's passes. Instances come from the static inflate and bind
 * overloads. All of them pass this layout id to DataBindingUtil or ViewDataBinding, use the
 * default DataBindingComponent when none is given, and cast the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitVenueListHolder;

public abstract class ExhibitDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Both variables may be null; the subclass reads activity when handling clicks.
     */
    @Bindable
    protected ExhibitDetailActivity activity;
    @Bindable
    protected ExhibitVenueListHolder topView;
    @NonNull
    public final ImageView backButton;
    /**
     * The included layouts each come as a full binding object with its own views and variables.
     */
    @NonNull
    public final ExhibitBottomButtonsBinding bottomButtons;
    @NonNull
    public final ExhibitCommentBinding commentSection;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView showPlaceList;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView actionText;
    @NonNull
    public final android.view.View toolBar;
    @NonNull
    public final ExhibitDetailTopBinding topSection;
    @NonNull
    public final ExhibitDetailTukuBinding tukuSection;

    /**
     * localFieldCount reserves that many observable slots in the base class; the subclass passes
     * 4, one per included binding.
     */
    protected ExhibitDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ExhibitBottomButtonsBinding bottomButtons
        , ExhibitCommentBinding commentSection
        , ImageView shareButton
        , ImageView liveIcon
        , RecyclerView menuRecyclerView
        , ConstraintLayout rootLayout
        , RecyclerView showPlaceList
        , com.melvitra.kcwc.view.CustomTextView actionText
        , android.view.View toolBar
        , ExhibitDetailTopBinding topSection
        , ExhibitDetailTukuBinding tukuSection
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bottomButtons = bottomButtons;
        // setContainedBinding marks the child as contained, so the child's rebind requests are
        // passed up to this binding and are not scheduled on their own.
        setContainedBinding( this.bottomButtons);
        this.commentSection = commentSection;
        setContainedBinding( this.commentSection);
        this.shareButton = shareButton;
        this.liveIcon = liveIcon;
        this.menuRecyclerView = menuRecyclerView;
        this.rootLayout = rootLayout;
        this.showPlaceList = showPlaceList;
        this.actionText = actionText;
        this.toolBar = toolBar;
        this.topSection = topSection;
        setContainedBinding( this.topSection);
        this.tukuSection = tukuSection;
        setContainedBinding( this.tukuSection);
    }
    /**
     * The subclass stores the activity and may schedule a rebind.
     */
    public abstract void setActivity(@Nullable ExhibitDetailActivity activity);
    @Nullable
    public ExhibitDetailActivity getActivity() {
        return activity;
    }
    public abstract void setTopView(@Nullable ExhibitVenueListHolder topView);
    @Nullable
    public ExhibitVenueListHolder getTopView() {
        return topView;
    }

    @NonNull
    public static ExhibitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding registered for it, including its
     * included bindings; the cast relies on that registration.
     */
    @NonNull
    public static ExhibitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is returned detached.
     */
    @NonNull
    public static ExhibitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail, null, false, bindingComponent);
    }
    public static ExhibitDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding over a view tree already inflated from this layout instead of inflating a
     * new one.
     */
    public static ExhibitDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_exhibitdetail);
    }
}
