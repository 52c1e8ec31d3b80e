/*
 * Holds the views of the fragment_user_info_new_activitys layout (an ImageView, a title TextView
 * and a RecyclerView) plus one bindable PlayCarEventViewHolder value in mAdapter. The static
 * inflate and bind overloads load or attach that layout through DataBindingUtil. Each overload
 * without a DataBindingComponent passes the default component on to the overload that takes one. A
 * subclass must implement setAdapter, and getAdapter only reads mAdapter.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.PlayCarEventViewHolder;

public abstract class FragmentUserInfoNewActivitysBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final RecyclerView mRecyclerView;
    // variables
    @Bindable
    protected PlayCarEventViewHolder mAdapter;

    /**
     * Receives the view instances a subclass located in the inflated layout; localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected FragmentUserInfoNewActivitysBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView mImageView, TextView mTitle, RecyclerView mRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = mImageView;
        this.mTitle = mTitle;
        this.mRecyclerView = mRecyclerView;
    }
    public abstract void setAdapter(@Nullable PlayCarEventViewHolder Adapter);

    @Nullable
    public PlayCarEventViewHolder getAdapter() {
        // This class never assigns mAdapter itself, so this is null until a subclass stores a
        // value.
        return mAdapter;
    }

    @NonNull
    public static FragmentUserInfoNewActivitysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserInfoNewActivitysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the view is returned unattached and root only supplies layout
        // parameters; with true it is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_activitys, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserInfoNewActivitysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserInfoNewActivitysBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view is inflated detached and without layout parameters from
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_activitys, null, false, bindingComponent);
    }

    public static FragmentUserInfoNewActivitysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserInfoNewActivitysBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from fragment_user_info_new_activitys.
        return (FragmentUserInfoNewActivitysBinding)bind(bindingComponent, view, R.layout.fragment_user_info_new_activitys);
    }

}
