/*
 * Binds dialog_login_dialog and exposes six views as final fields: a back image, a phone entry
 * view, a verification code field, a code request button, a countdown label and a sign-in button.
 * A LoginDialog can be attached as the layout variable. The getter returns the stored variable
 * directly, and the concrete subclass does the setting. Static inflate overloads build the layout
 * through DataBindingUtil, and bind overloads wrap an existing view. Each overload casts to this
 * type, and those without a component use the default one.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.EditWithDelView;
import com.melvitra.kcwc.view.dialog.LoginDialog;

public abstract class DialogLoginDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final CustomTextView btnGetVerificationCode;

    @NonNull
    public final CustomTextView loginCountdownTv;

    @NonNull
    public final EditWithDelView mobilePhone;

    @Bindable
    protected LoginDialog loginDialog;

    @NonNull
    public final CustomTextView signInButton;

    @NonNull
    public final EditText verificationCode;

    /**
     * The view parameters come in alphabetical order of field name, not layout order; the subclass
     * picks each one from its own array slot.
     */
    protected DialogLoginDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backBtn, CustomTextView btnGetVerificationCode, CustomTextView loginCountdownTv, EditWithDelView mobilePhone, CustomTextView signInButton, EditText verificationCode) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.btnGetVerificationCode = btnGetVerificationCode;
        this.loginCountdownTv = loginCountdownTv;
        this.mobilePhone = mobilePhone;
        this.signInButton = signInButton;
        this.verificationCode = verificationCode;
    }

    /**
     * Returns null until a dialog has been set.
     */
    @Nullable
    public LoginDialog getLoginDialog() {
        return loginDialog;
    }

    /**
     * Abstract; the concrete subclass stores the value into loginDialog.
     */
    public abstract void setLoginDialog(@Nullable LoginDialog loginDialog);

    @NonNull
    public static DialogLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogLoginDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_login_dialog, parent, attachToParent, component);
    }

    @NonNull
    public static DialogLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (DialogLoginDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_login_dialog, null, false, component);
    }

    public static DialogLoginDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library build the binding class registered for dialog_login_dialog.
     */
    public static DialogLoginDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogLoginDialogBinding)bind(component, view, R.layout.dialog_login_dialog);
    }
}
