/*
 * Declares the binding for the fragment_subscribe_qr_code layout. It holds the title, a Fresco
 * SimpleDraweeView for the QR image, name, code and price texts, the copy icon and the content
 * ConstraintLayout, plus a bindable SubscribeQrCodeDialog. The inflate and bind overloads all
 * resolve through DataBindingUtil or ViewDataBinding.bind with this layout id, use the default
 * binding component when none is given, and cast the result to this type. SubscribeQrCodeBinding2
 * supplies setItem and the value binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeQrCodeDialog;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SubscribeQrCodeBinding extends ViewDataBinding {

    /**
     * The dialog whose fields the layout displays; it stays null until setItem stores it, and
     * getItem returns it unchanged.
     */
    @android.databinding.Bindable
    protected SubscribeQrCodeDialog item;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView qrCodeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView copyView;

    /**
     * No nested binding is registered here, so localFieldCount only reserves observable slots for
     * the subclass.
     */
    protected SubscribeQrCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, CustomTextView titleText, com.facebook.drawee.view.SimpleDraweeView qrCodeImage, TextView nameText, TextView codeText, android.support.constraint.ConstraintLayout contentLayout, TextView priceText, ImageView copyView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.qrCodeImage = qrCodeImage;
        this.nameText = nameText;
        this.codeText = codeText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.copyView = copyView;
    }

    /**
     * Implementations must write the item field so that getItem and later binding passes see the
     * new dialog.
     */
    public abstract void setItem(@Nullable SubscribeQrCodeDialog item);

    @Nullable
    public SubscribeQrCodeDialog getItem() {
        return item;
    }

    @NonNull
    public static SubscribeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the root is added to root at once; with false, root only supplies
        // layout parameters.
        return (SubscribeQrCodeBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qr_code, root,
                        attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns a detached root with no parent layout parameters.
        return (SubscribeQrCodeBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qr_code, null, false, bindingComponent);
    }

    public static SubscribeQrCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeQrCodeBinding bind(@NonNull View view,
                                              @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout; the cast throws if another binding type is
        // registered for it.
        return (SubscribeQrCodeBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_qr_code);
    }
}
