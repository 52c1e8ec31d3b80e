/*
 * Declares the view holder for item_roadbook_friend_play, with one exposed cover view and a
 * bindable followList value. Concrete subclasses implement setFollowList so that a new value
 * reaches the layout's bound text views. The getter returns whatever was last stored. The static
 * inflate and bind overloads produce the concrete binding through DataBindingUtil, and the short
 * forms pass the default component.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class RoadBookFriendPlayBinding extends ViewDataBinding {

    @NonNull
    public final OvalImageView itemCover;
    /**
     * Holds the last value given to setFollowList and stays null until one is set. Subclasses
     * write it, and this class reads it back.
     */
    @android.databinding.Bindable
    protected RoadBookHomeModel.FollowListsBean followList;

    /**
     * The subclass passes the cover view it found when the layout was mapped.
     */
    protected RoadBookFriendPlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , OvalImageView itemCover
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemCover = itemCover;
    }
    /**
     * An implementation must store the value in followList and schedule a rebind so the bound
     * views pick it up.
     */
    public abstract void setFollowList(@Nullable RoadBookHomeModel.FollowListsBean followList);
    @Nullable
    public RoadBookHomeModel.FollowListsBean getFollowList() {
        return followList;
    }

    @NonNull
    public static  RoadBookFriendPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookFriendPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Reports the concrete binding for item_roadbook_friend_play under this type, so callers
        // never name the subclass.
        return (RoadBookFriendPlayBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_friend_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static  RoadBookFriendPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookFriendPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root has no parent or layout parameters
        // from one.
        return (RoadBookFriendPlayBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_friend_play, null, false, bindingComponent);
    }
    public static  RoadBookFriendPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static  RoadBookFriendPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing root view of item_roadbook_friend_play instead of inflating a
        // new one.
        return (RoadBookFriendPlayBinding)bind(bindingComponent, view, R.layout.item_roadbook_friend_play);
    }
}
