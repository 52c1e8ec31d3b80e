/*
 * Exposes typed handles to the views of frag_punch_usershowqr, a fragment variable, and static
 * ways to inflate or bind that layout. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id and every bind overload in ViewDataBinding.bind, each cast to this type, with the
 * default component filled in where none is given. A subclass passes the views into the protected
 * constructor and implements setFragment, whose stored value getFragment returns.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.frag.PunchUserShowcQRFrag;

public abstract class PunchUserShowcQRBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView qrIv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView nameTv;
    /**
     * Typed as a plain View, so callers reach the included title view itself but get no binding
     * for its contents.
     */
    @NonNull
    public final View titleInclude;
    /**
     * Bindable so the binding library assigns it a variable id. It is null until setFragment
     * stores a value.
     */
    @android.databinding.Bindable
    protected PunchUserShowcQRFrag mFragment;

    /**
     * Views are stored in argument order. _localFieldCount goes to ViewDataBinding to size
     * observable-field tracking.
     */
    protected PunchUserShowcQRBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView qrIv
        , TextView priceTv
        , TextView nameTv
        , View titleInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.qrIv = qrIv;
        this.priceTv = priceTv;
        this.nameTv = nameTv;
        this.titleInclude = titleInclude;
    }
    /**
     * Implemented by the concrete binding; getFragment returns the last stored value, or null.
     */
    public abstract void setFragment(@Nullable PunchUserShowcQRFrag Fragment);
    @Nullable
    public PunchUserShowcQRFrag getFragment() {
        return mFragment;
    }

    @NonNull
    public static PunchUserShowcQRBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchUserShowcQRBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this type for frag_punch_usershowqr; any other
        // class throws ClassCastException.
        return (PunchUserShowcQRBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_usershowqr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PunchUserShowcQRBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchUserShowcQRBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add getRoot() to a
        // container.
        return (PunchUserShowcQRBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_usershowqr, null, false, bindingComponent);
    }
    public static PunchUserShowcQRBinding bind(@NonNull View view) {
        // Wraps a view already inflated from frag_punch_usershowqr, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PunchUserShowcQRBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the view and layout id to the library's bind and casts the result.
        return (PunchUserShowcQRBinding)bind(bindingComponent, view, R.layout.frag_punch_usershowqr);
    }
}
