/*
 * Declares the views of one fragment_subscribe_user_side_item row and two bindable values. The
 * views include title, grade, distance, time, service-code, class, user-name and closed texts, an
 * icon, two divider views, a guideline and an included user-head binding. The values are a
 * UserSideItemViewHolder and a UserSideListResult.UserSideOrder held in mListener. Static inflate
 * and bind overloads load that layout through DataBindingUtil, using the default
 * DataBindingComponent when none is passed. A subclass implements both setters and performs the
 * binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideItemViewHolder;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideListResult;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SubscribeUserSideItemBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final TextView mActionText;
    @NonNull
    public final View mDivider;
    @NonNull
    public final TextView mClosedText;
    @NonNull
    public final TextView mDistanceText;
    @NonNull
    public final View mDividerLine;
    @NonNull
    public final CustomTextView mTitleView;
    @NonNull
    public final TextView mGradeText;
    @NonNull
    public final ImageView mIconView;
    @NonNull
    public final Guideline mRightGuideline;
    @NonNull
    public final TextView mServiceCodeText;
    @NonNull
    public final TextView mTimeText;
    @NonNull
    public final TextView mTitleClassText;
    @NonNull
    public final UserHeadIconBinding mHeadBinding;
    @NonNull
    public final TextView mUserNameText;
    // variables
    @Bindable
    protected UserSideItemViewHolder mViewHolder;
    @Bindable
    protected UserSideListResult.UserSideOrder mListener;

    /**
     * Views arrive from the subclass in this parameter order; mHeadBinding is registered with
     * setContainedBinding so the included head layout is handled as a child of this binding.
     */
    protected SubscribeUserSideItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView mActionText, View mDivider, TextView mClosedText, TextView mDistanceText, View mDividerLine, CustomTextView mTitleView, TextView mGradeText, ImageView mIconView, Guideline mRightGuideline, TextView mServiceCodeText, TextView mTimeText, TextView mTitleClassText, UserHeadIconBinding mHeadBinding, TextView mUserNameText) {
        super(bindingComponent, root, localFieldCount);
        this.mActionText = mActionText;
        this.mDivider = mDivider;
        this.mClosedText = mClosedText;
        this.mDistanceText = mDistanceText;
        this.mDividerLine = mDividerLine;
        this.mTitleView = mTitleView;
        this.mGradeText = mGradeText;
        this.mIconView = mIconView;
        this.mRightGuideline = mRightGuideline;
        this.mServiceCodeText = mServiceCodeText;
        this.mTimeText = mTimeText;
        this.mTitleClassText = mTitleClassText;
        this.mHeadBinding = mHeadBinding;
        setContainedBinding(this.mHeadBinding);
        this.mUserNameText = mUserNameText;
    }
    /**
     * SubscribeUserSideItemBindingImpl implements this by storing the holder, setting its dirty
     * bit and requesting a rebind.
     */
    public abstract void setViewHolder(@Nullable UserSideItemViewHolder ViewHolder);

    @Nullable
    public UserSideItemViewHolder getViewHolder() {
        // Null until setViewHolder has been called with a holder.
        return mViewHolder;
    }
    /**
     * The implementation in SubscribeUserSideItemBindingImpl only stores the value.
     */
    public abstract void setListener(@Nullable UserSideListResult.UserSideOrder Listener);

    @Nullable
    public UserSideListResult.UserSideOrder getListener() {
        // Returns whatever setListener last stored, or null.
        return mListener;
    }

    @NonNull
    public static SubscribeUserSideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeUserSideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the row is returned unattached and root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_user_side_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeUserSideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeUserSideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent: the row is inflated detached and without container layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_user_side_item, null, false, bindingComponent);
    }

    public static SubscribeUserSideItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeUserSideItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from fragment_subscribe_user_side_item.
        return (SubscribeUserSideItemBinding)bind(bindingComponent, view, R.layout.fragment_subscribe_user_side_item);
    }

}
