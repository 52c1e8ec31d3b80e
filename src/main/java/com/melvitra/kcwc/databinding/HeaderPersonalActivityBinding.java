/*
 * Base type for the header_personal_activity layout binding. It holds two text views as public
 * final fields. Its static factories inflate the layout or bind an already inflated view, and each
 * returns the binding cast to this type. The overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to the full versions.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class HeaderPersonalActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView personalCount;
    @NonNull
    public final TextView personalType;

    /**
     * Receives views already looked up by the implementing class. The local field count tells the
     * base binding how many observable fields it must track.
     */
    protected HeaderPersonalActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView personalCount, TextView personalType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalCount = personalCount;
        this.personalType = personalType;
    }

    @NonNull
    public static HeaderPersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderPersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeaderPersonalActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_personal_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderPersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderPersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeaderPersonalActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_personal_activity,null, false, bindingComponent);
    }

    public static HeaderPersonalActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was inflated from header_personal_activity without data binding. The cast
     * holds only for views of that layout.
     */
    public static HeaderPersonalActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeaderPersonalActivityBinding)bind(bindingComponent, view, R.layout.header_personal_activity);
    }
}
