/*
 * Declares the typed handle to the item_friend_activity layout: four public view references and
 * one bindable follow-list entry. Callers get an instance from an inflate overload, which inflates
 * the layout, or from a bind overload, which wraps a view already inflated from it. In both cases
 * DataBindingUtil builds the concrete subclass and the result is cast to this type. The entry
 * changes only through the abstract setter, so the subclass can mark itself dirty and schedule a
 * rebind. The getter returns the last entry set, or null before any.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for item_friend_activity.
 */
public abstract class FriendActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.TextView infoText;

    @NonNull
    public final android.widget.TextView peopleText;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.PersonalActivityModel.FollowListsBean followListsBean;

    /**
     * localFieldCount is how many observable fields the subclass tracks; the four views come from
     * the subclass's mapped view array.
     */
    protected FriendActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView coverImage
            , android.widget.TextView infoText
            , android.widget.TextView peopleText
            , android.widget.TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.infoText = infoText;
        this.peopleText = peopleText;
        this.titleText = titleText;
    }

    public abstract void setFollowListsBean(@Nullable com.melvitra.kcwc.mvp.model.PersonalActivityModel.FollowListsBean followListsBean);

    @Nullable
    public com.melvitra.kcwc.mvp.model.PersonalActivityModel.FollowListsBean getFollowListsBean() {
        return followListsBean;
    }

    @NonNull
    public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set as the app default, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params. The cast
        // relies on DataBindingUtil creating this type's implementation for this layout id.
        return (FriendActivityBinding) DataBindingUtil.inflate(inflater, R.layout.item_friend_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params.
        return (FriendActivityBinding) DataBindingUtil.inflate(inflater, R.layout.item_friend_activity, null, false, bindingComponent);
    }

    public static FriendActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FriendActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_friend_activity; the layout id tells
        // DataBindingUtil which binding type to build.
        return (FriendActivityBinding) bind(bindingComponent, view, R.layout.item_friend_activity);
    }
}
