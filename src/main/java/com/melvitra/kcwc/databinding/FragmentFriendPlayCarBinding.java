/*
 * Exposes nine views of fragment_friend_play_car as final fields: three TextViews, five
 * LinearLayouts and one SimpleDraweeView. No bindable variables are declared, so callers only read
 * these references. An inflate overload builds the tree from R.layout.fragment_friend_play_car
 * through DataBindingUtil, and a bind overload maps an existing tree; either way the result is
 * cast to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class FragmentFriendPlayCarBinding extends ViewDataBinding {

    @NonNull
    public final TextView carhomeCurrentAddress;
    @NonNull
    public final TextView carhomeCurrentAddressInfo;
    @NonNull
    public final TextView currentWeather;
    @NonNull
    public final LinearLayout entranceActivity;
    @NonNull
    public final LinearLayout entranceCoupon;
    @NonNull
    public final LinearLayout entranceQa;
    @NonNull
    public final LinearLayout entranceRoadBook;
    @NonNull
    public final LinearLayout entranceService;
    @NonNull
    public final SimpleDraweeView playCityLogo;
    /**
     * Parameters follow the alphabetical order of the field names, and a subclass must pass views
     * in exactly this order. The five LinearLayout parameters share a type, so swapping two of
     * them still compiles but wires the wrong view, for example giving entranceQa the coupon
     * entry.
     */
    protected FragmentFriendPlayCarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView carhomeCurrentAddress, TextView carhomeCurrentAddressInfo, TextView currentWeather, LinearLayout entranceActivity, LinearLayout entranceCoupon, LinearLayout entranceQa, LinearLayout entranceRoadBook, LinearLayout entranceService, SimpleDraweeView playCityLogo) {
        super(bindingComponent, root, localFieldCount);
        this.carhomeCurrentAddress = carhomeCurrentAddress;
        this.carhomeCurrentAddressInfo = carhomeCurrentAddressInfo;
        this.currentWeather = currentWeather;
        this.entranceActivity = entranceActivity;
        this.entranceCoupon = entranceCoupon;
        this.entranceQa = entranceQa;
        this.entranceRoadBook = entranceRoadBook;
        this.entranceService = entranceService;
        this.playCityLogo = playCityLogo;
    }

    @NonNull
    public static FragmentFriendPlayCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and gives back a root attached to no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendPlayCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFriendPlayCarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentFriendPlayCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendPlayCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root. With false, a non-null root only lends
        // its layout params.
        return (FragmentFriendPlayCarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car, root, attachToRoot, bindingComponent);
    }

    public static FragmentFriendPlayCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendPlayCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here, not the view, picks the binding class, so the view must be
        // the root of a fragment_friend_play_car layout.
        return (FragmentFriendPlayCarBinding)bind(bindingComponent, view, R.layout.fragment_friend_play_car);
    }
}
