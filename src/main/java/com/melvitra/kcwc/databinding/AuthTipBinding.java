/*
 * Declares typed view handles and a fragment variable for the auth tip screen, which is laid out
 * by R.layout.fragment_koi_manage_auth_tip. Callers get an instance through the static inflate or
 * bind overloads. These call DataBindingUtil or ViewDataBinding with that layout id and cast the
 * result to this type. The subclass fills every final view field once, through the protected
 * constructor, and implements setFragment. The fragment is the only state that changes afterwards,
 * and getFragment reads it back.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract because setFragment is left to the subclass, which also decides how a fragment change
 * schedules a rebind.
 */
public abstract class AuthTipBinding extends ViewDataBinding {
/*********************Data Binding********************/
    @Bindable
    protected AuthBookFragment fragment;    //当前操作fragment
/***************ViewById declare************************/

    @NonNull
    public final CustomTextView primaryButton;
    @NonNull
    public final CustomTextView contentText;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final CustomTextView confirmButton;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView rejectButton;
    @NonNull
    public final ImageView leftTopIcon;
    @NonNull
    public final ImageView leftBottomIcon;
    @NonNull
    public final View nameBottom;
    @NonNull
    public final View nameTop;
    @NonNull
    public final TextView greetingText;
    @NonNull
    public final ImageView rightBottomIcon;
    @NonNull
    public final ImageView rightTopIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView tipSecond;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    @NonNull
    public final TextView agreementLink;
    @NonNull
    public final TextView agreementContent;

    /**
     * Stores each view by position, not by name. Several parameter names differ from the fields
     * they fill: contentBg to contentText, description to inviteText, orgName to greetingText,
     * threadName to titleText, tip0 to tipSecond, xieyi to agreementLink and xieyiContent to
     * agreementContent. A caller must therefore pass the views in exactly this order.
     */
    protected AuthTipBinding(DataBindingComponent bindingComponent,
                             View root,
                             int localFieldCount,
                             CustomTextView primaryButton,
                             CustomTextView contentBg,
                             SimpleDraweeView coverView,
                             CustomTextView confirmButton,
                             TextView description,
                             TextView rejectButton,
                             ImageView leftTopIcon,
                             ImageView leftBottomIcon,
                             View nameBottom,
                             View nameTop,
                             TextView orgName,
                             ImageView rightBottomIcon,
                             ImageView rightTopIcon,
                             NestedScrollView scrollView,
                             TextView threadName,
                             TextView tip,
                             TextView tip0,
                             TextView secondaryButton,
                             ImageButton closeButton,
                             TextView titleBarText,
                             Guideline topLine,
                             TextView xieyi,
                             TextView xieyiContent) {

        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.contentText = contentBg;
        this.coverImage = coverView;
        this.confirmButton = confirmButton;
        this.inviteText = description;
        this.rejectButton = rejectButton;
        this.leftTopIcon = leftTopIcon;
        this.leftBottomIcon = leftBottomIcon;
        this.nameBottom = nameBottom;
        this.nameTop = nameTop;
        this.greetingText = orgName;
        this.rightBottomIcon = rightBottomIcon;
        this.rightTopIcon = rightTopIcon;
        this.scrollView = scrollView;
        this.titleText = threadName;
        this.tip = tip;
        this.tipSecond = tip0;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
        this.agreementLink = xieyi;
        this.agreementContent = xieyiContent;

    }

    /**
     * AuthTipBindingImpl stores the fragment here, sets a dirty bit, notifies observers and
     * requests a rebind. Writing the field directly would skip those steps.
     */
    public abstract void setFragment(@Nullable AuthBookFragment fragment);

    @Nullable
    public  AuthBookFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static AuthTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil returns a ViewDataBinding for the layout id, and the cast relies on that
        // binding being an AuthTipBinding subclass.
        return (AuthTipBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_tip, root, attachToRoot, component);
    }

    @NonNull
    public static AuthTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AuthTipBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_tip, null, false, component);
    }

    /**
     * The view should be the root of fragment_koi_manage_auth_tip, because the binding lookup is
     * keyed by that layout id.
     */
    public static AuthTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AuthTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Calls ViewDataBinding's static bind with the explicit component, then narrows the result
        // to this type.
        return (AuthTipBinding) bind(component, view, R.layout.fragment_koi_manage_auth_tip);
    }
}
