/*
 * Declares the binding for the scan_qr_code layout: three typed views plus a bindable
 * ScanQrCodeFragment that subclasses store through setFragment(). The static factories inflate or
 * bind R.layout.scan_qr_code through DataBindingUtil and cast to this type, so the object they
 * return is the subclass that implements setFragment(), such as ScanQrCodeBindingImpl.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.qrcode.ScanQrCodeFragment;

public abstract class ScanQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.ImageButton backButton;

    @NonNull
    public final TextView titleText;

    /**
     * The only bindable state. It is written by the subclass's setFragment() and read back by
     * getFragment().
     */
    @Bindable
    protected ScanQrCodeFragment fragment;

    protected ScanQrCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ImageButton backButton
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.titleText = titleText;
    }
    /**
     * Implementations decide how a new fragment marks the binding dirty.
     */
    public abstract void setFragment(@Nullable ScanQrCodeFragment fragment);
    @Nullable
    public ScanQrCodeFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static ScanQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ScanQrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.scan_qr_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScanQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached.
        return (ScanQrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.scan_qr_code, null, false, bindingComponent);
    }
    public static ScanQrCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScanQrCodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No @NonNull here. The cast assumes a view inflated from scan_qr_code.
        return (ScanQrCodeBinding)bind(bindingComponent, view, R.layout.scan_qr_code);
    }
}
