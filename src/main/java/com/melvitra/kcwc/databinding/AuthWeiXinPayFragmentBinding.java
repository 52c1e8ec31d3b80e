/*
 * Declares the views and the one bindable variable of the fragment_real_name_auth_weixin_pay
 * layout, together with static factories that inflate or bind that layout and cast the result to
 * this type. An implementing class hands the views to the constructor in parameter order and
 * implements setFragment. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one, so every path
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthWeiXinPayFragment;

public abstract class AuthWeiXinPayFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView firstPayButton;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView secondPayButton;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView backgroundView;
    @NonNull
    public final android.widget.ImageView chooseIcon;
    @NonNull
    public final android.widget.TextView choosePay;
    @NonNull
    public final android.widget.TextView headTip;
    @NonNull
    public final android.widget.ImageView payIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView name2Text;
    @NonNull
    public final android.widget.TextView nameHead;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView numberHead;
    @NonNull
    public final android.widget.TextView orderCountText;
    @NonNull
    public final android.widget.TextView orderCountHead;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleBarText;
    @NonNull
    public final android.support.constraint.Guideline titleLine;
    @NonNull
    public final android.widget.TextView weixinPayText;

    /**
     * localFieldId goes straight to ViewDataBinding; the implementing class in this document
     * passes 0, and its onFieldChange returns false. Views of the same type are placed by position
     * alone, so swapping two TextView arguments still compiles and fills the wrong fields.
     */
    protected AuthWeiXinPayFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , com.melvitra.kcwc.view.CustomTextView firstPayButton
        , com.melvitra.kcwc.view.CustomTextView secondPayButton
        , com.melvitra.kcwc.view.CustomTextView backgroundView
        , android.widget.ImageView chooseIcon
        , android.widget.TextView choosePay
        , android.widget.TextView headTip
        , android.widget.ImageView payIcon
        , android.widget.TextView nameText
        , android.widget.TextView name2Text
        , android.widget.TextView nameHead
        , android.widget.TextView numberText
        , android.widget.TextView numberHead
        , android.widget.TextView orderCountText
        , android.widget.TextView orderCountHead
        , android.widget.ImageButton backButton
        , android.widget.TextView titleBarText
        , android.support.constraint.Guideline titleLine
        , android.widget.TextView weixinPayText
    ) {
        super(bindingComponent, root, localFieldId);
        this.firstPayButton = firstPayButton;
        this.secondPayButton = secondPayButton;
        this.backgroundView = backgroundView;
        this.chooseIcon = chooseIcon;
        this.choosePay = choosePay;
        this.headTip = headTip;
        this.payIcon = payIcon;
        this.nameText = nameText;
        this.name2Text = name2Text;
        this.nameHead = nameHead;
        this.numberText = numberText;
        this.numberHead = numberHead;
        this.orderCountText = orderCountText;
        this.orderCountHead = orderCountHead;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.titleLine = titleLine;
        this.weixinPayText = weixinPayText;
    }

    // variables
    @android.databinding.Bindable
    protected AuthWeiXinPayFragment mFragment;

    public abstract void setFragment(@Nullable AuthWeiXinPayFragment Fragment);
    @Nullable
    public AuthWeiXinPayFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static AuthWeiXinPayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it; with true, the view is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AuthWeiXinPayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to return a binding of this type for this layout id;
        // any other type would throw ClassCastException here.
        return (AuthWeiXinPayFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_weixin_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AuthWeiXinPayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AuthWeiXinPayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the view comes back detached, with no
        // layout parameters taken from a parent.
        return (AuthWeiXinPayFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_weixin_pay, null, false, bindingComponent);
    }
    public static AuthWeiXinPayFragmentBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated instead of inflating a new one. The view is
        // expected to be the root of fragment_real_name_auth_weixin_pay.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AuthWeiXinPayFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AuthWeiXinPayFragmentBinding)bind(bindingComponent, view, R.layout.fragment_real_name_auth_weixin_pay);
    }
}
