/*
 * Declares the view holder for item_roadbook_guess, with twelve exposed views and a bindable
 * loveList value. The constructor stores the views a subclass supplies. setLoveList is left
 * abstract so that the concrete binding can push the value into its bound text views, and the
 * getter returns the stored value. The static inflate and bind overloads reach the concrete class
 * through DataBindingUtil, and the shorter forms fill in the default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.view.FlowLayout;

public abstract class RoadBookGuessBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionLogFrame;
    @NonNull
    public final SimpleDraweeView avatarSdv1;
    @NonNull
    public final SimpleDraweeView avatarSdv2;
    @NonNull
    public final SimpleDraweeView avatarSdv3;
    @NonNull
    public final ImageView gulijin;
    @NonNull
    public final LinearLayout itemActionContainer;
    @NonNull
    public final SimpleDraweeView itemActivityCover;
    @NonNull
    public final TextView itemLog;
    @NonNull
    public final RelativeLayout itemLogo;
    @NonNull
    public final RelativeLayout itemPrizeFrame;
    @NonNull
    public final TextView itemPrizeValue;
    @NonNull
    public final FlowLayout itemTags;
    /**
     * Holds the last value given to setLoveList and stays null until the first call.
     */
    @android.databinding.Bindable
    protected RoadBookHomeModel.LoveListsBean loveList;

    /**
     * The parameters are in alphabetical order of field name, so a subclass must map its view
     * slots to this order and not to the order in the layout.
     */
    protected RoadBookGuessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout actionLogFrame
        , SimpleDraweeView avatarSdv1
        , SimpleDraweeView avatarSdv2
        , SimpleDraweeView avatarSdv3
        , ImageView gulijin
        , LinearLayout itemActionContainer
        , SimpleDraweeView itemActivityCover
        , TextView itemLog
        , RelativeLayout itemLogo
        , RelativeLayout itemPrizeFrame
        , TextView itemPrizeValue
        , FlowLayout itemTags
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionLogFrame = actionLogFrame;
        this.avatarSdv1 = avatarSdv1;
        this.avatarSdv2 = avatarSdv2;
        this.avatarSdv3 = avatarSdv3;
        this.gulijin = gulijin;
        this.itemActionContainer = itemActionContainer;
        this.itemActivityCover = itemActivityCover;
        this.itemLog = itemLog;
        this.itemLogo = itemLogo;
        this.itemPrizeFrame = itemPrizeFrame;
        this.itemPrizeValue = itemPrizeValue;
        this.itemTags = itemTags;
    }
    /**
     * An implementation stores the value in loveList, marks it dirty and requests a rebind.
     */
    public abstract void setLoveList(@Nullable RoadBookHomeModel.LoveListsBean loveList);
    @Nullable
    public RoadBookHomeModel.LoveListsBean getLoveList() {
        // Returns the stored bean directly, not a copy.
        return loveList;
    }

    @NonNull
    public static  RoadBookGuessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookGuessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds because the library builds the concrete binding registered for
        // item_roadbook_guess.
        return (RoadBookGuessBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_guess, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static  RoadBookGuessBinding inflate(@NonNull LayoutInflater inflater) {
        // Continues through the two-argument overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return (RoadBookGuessBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_guess, null, false, bindingComponent);
    }
    public static  RoadBookGuessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static  RoadBookGuessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_roadbook_guess.
        return (RoadBookGuessBinding)bind(bindingComponent, view, R.layout.item_roadbook_guess);
    }
}
