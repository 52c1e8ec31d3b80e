/*
 * Typed entry point for the activity_recieveacitivity layout. Each static inflate or bind overload
 * passes that layout id to DataBindingUtil and casts the result to this type. Overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent() before delegating, so callers
 * pass one only when they need custom adapters. The only bound state is the activity reference,
 * which the abstract setter stores and getActivity reads back.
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
import com.melvitra.kcwc.wxapi.RecieveAcitivity;

public abstract class ReceiveActivityBinding extends ViewDataBinding {
    /**
     * Holds whatever the subclass setter last stored, and is null until that setter runs.
     */
    @Bindable
    protected RecieveAcitivity mActivity;

    protected ReceiveActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(@Nullable RecieveAcitivity activity);

    @Nullable
    public RecieveAcitivity getActivity() {
        return this.mActivity;
    }

    @NonNull
    public static ReceiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ReceiveActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recieveacitivity, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false returns a detached tree that takes no layout params
        // from a container.
        return (ReceiveActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recieveacitivity, null,
                false, bindingComponent);
    }

    public static ReceiveActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReceiveActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated. The cast succeeds only if that view came from
        // activity_recieveacitivity.
        return (ReceiveActivityBinding) bind(bindingComponent, view,
                R.layout.activity_recieveacitivity);
    }
}
