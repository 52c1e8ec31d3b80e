/*
 * Exposes the views of activity_key_detail as final, non-null fields. These include a title bar
 * with a back button and text, two bar actions, a SimpleDraweeView, a MyListView, many TextViews
 * and LinearLayouts, and a plain View named waitCover. A caller can inflate the layout through an
 * inflate overload or wrap an inflated tree with bind. Both routes go through DataBindingUtil or
 * ViewDataBinding, which return the concrete binding with all fields set once. Overloads that lack
 * a DataBindingComponent use DataBindingUtil.getDefaultComponent(). The fields are only
 * references; this class sets no text, images or listeners on them.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.MyListView;

public abstract class ActivityKeyDetailBinding extends ViewDataBinding {
    /**
     * Like every field below, this one is assigned once in the constructor and stays non-null
     * while the binding lives.
     */
    @NonNull
    public final TextView barPaperCare;
    @NonNull
    public final TextView barPaperSend;
    @NonNull
    public final LinearLayout keyActions;
    @NonNull
    public final TextView keyAll;
    @NonNull
    public final RelativeLayout keyBottom;
    @NonNull
    public final TextView keyCode;
    @NonNull
    public final TextView keyCustomer;
    @NonNull
    public final TextView keyLike;
    /**
     * Typed as MyListView from com.melvitra.kcwc.view, so its members come from that class rather
     * than the framework ListView.
     */
    @NonNull
    public final MyListView keyMiddleData;
    @NonNull
    public final LinearLayout keyMsg;
    @NonNull
    public final TextView keyNearby;
    @NonNull
    public final TextView keyOut;
    @NonNull
    public final TextView keyRob;
    @NonNull
    public final TextView keySend;
    @NonNull
    public final LinearLayout keyTell;
    @NonNull
    public final TextView keyTime;
    @NonNull
    public final TextView keyTitle;
    @NonNull
    public final TextView keyUnuseable;
    @NonNull
    public final TextView keyUseAddress;
    /**
     * SimpleDraweeView from com.facebook.drawee.view, the view type used for keyUseLogo.
     */
    @NonNull
    public final SimpleDraweeView keyUseLogo;
    @NonNull
    public final TextView keyUseName;
    @NonNull
    public final TextView keyUseNickname;
    @NonNull
    public final TextView keyUseable;
    @NonNull
    public final LinearLayout keyUseableFrame;
    @NonNull
    public final TextView keyUseableMark;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final RelativeLayout titleLayout;
    /**
     * Declared as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View waitCover;

    /**
     * Takes twenty-nine views in a fixed parameter order. The subclass's super call must follow
     * that same order, so a view added to or removed from this list must change both places.
     * localFieldCount is the number of observable fields ViewDataBinding tracks.
     */
    protected ActivityKeyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView barPaperCare, TextView barPaperSend, LinearLayout keyActions, TextView keyAll
            , RelativeLayout keyBottom, TextView keyCode, TextView keyCustomer, TextView keyLike, MyListView keyMiddleData, LinearLayout keyMsg, TextView keyNearby, TextView keyOut, TextView keyRob, TextView keySend, LinearLayout keyTell, TextView keyTime, TextView keyTitle, TextView keyUnuseable, TextView keyUseAddress, SimpleDraweeView keyUseLogo, TextView keyUseName, TextView keyUseNickname, TextView keyUseable, LinearLayout keyUseableFrame, TextView keyUseableMark, ImageButton titleBarBack, TextView titleBarText, RelativeLayout titleLayout, View waitCover) {
        super(bindingComponent, root, localFieldCount);
        this.barPaperCare = barPaperCare;
        this.barPaperSend = barPaperSend;
        this.keyActions = keyActions;
        this.keyAll = keyAll;
        this.keyBottom = keyBottom;
        this.keyCode = keyCode;
        this.keyCustomer = keyCustomer;
        this.keyLike = keyLike;
        this.keyMiddleData = keyMiddleData;
        this.keyMsg = keyMsg;
        this.keyNearby = keyNearby;
        this.keyOut = keyOut;
        this.keyRob = keyRob;
        this.keySend = keySend;
        this.keyTell = keyTell;
        this.keyTime = keyTime;
        this.keyTitle = keyTitle;
        this.keyUnuseable = keyUnuseable;
        this.keyUseAddress = keyUseAddress;
        this.keyUseLogo = keyUseLogo;
        this.keyUseName = keyUseName;
        this.keyUseNickname = keyUseNickname;
        this.keyUseable = keyUseable;
        this.keyUseableFrame = keyUseableFrame;
        this.keyUseableMark = keyUseableMark;
        this.titleBarBack = titleBarBack;
        this.titleBarText = titleBarText;
        this.titleLayout = titleLayout;
        this.waitCover = waitCover;
    }

    /**
     * With attachToRoot false, root only supplies LayoutParams, and the caller must add the
     * returned root view.
     */
    @NonNull
    public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sends the activity_key_detail layout id to DataBindingUtil.inflate and casts the result to
     * this type.
     */
    @NonNull
    public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityKeyDetailBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_key_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and gets
     * LayoutParams only when a parent adds it.
     */
    @NonNull
    public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityKeyDetailBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_key_detail, null, false, bindingComponent);
    }

    public static ActivityKeyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree already inflated from activity_key_detail instead of inflating again. The
     * layout id tells ViewDataBinding.bind which binding to produce.
     */
    public static ActivityKeyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityKeyDetailBinding) bind(bindingComponent, view, com.melvitra.kcwc
                .R.layout.activity_key_detail);
    }
}
