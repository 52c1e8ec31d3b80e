/*
 * Gives typed access to the two views of frag_punch_storecost, a CustomTextView and a
 * RecyclerView, plus a fragment variable, and offers static ways to inflate or bind that layout.
 * Every inflate overload ends in DataBindingUtil.inflate with that layout id and every bind
 * overload in ViewDataBinding.bind, each cast to this type, with the default component filled in
 * where none is given. A subclass supplies the views through the constructor and implements
 * setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.frag.PunchStoreConfirmFrag;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class PunchStoreConfirmBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnOk;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bindable so the binding library assigns it a variable id. It is null until setFragment
     * stores a value, and getFragment returns it unchanged.
     */
    @android.databinding.Bindable
    protected PunchStoreConfirmFrag mFragment;

    /**
     * _localFieldCount is handed to ViewDataBinding to size observable-field tracking. Both views
     * are stored once and never replaced.
     */
    protected PunchStoreConfirmBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, CustomTextView btnOk, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
    }
    public abstract void setFragment(@Nullable PunchStoreConfirmFrag Fragment);
    @Nullable
    public PunchStoreConfirmFrag getFragment() {
        return mFragment;
    }

    @NonNull
    public static PunchStoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchStoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing a PunchStoreConfirmBinding for
        // frag_punch_storecost; any other class throws ClassCastException.
        return (PunchStoreConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_storecost, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PunchStoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchStoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place getRoot() into a container.
        return (PunchStoreConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_storecost, null, false, bindingComponent);
    }
    public static PunchStoreConfirmBinding bind(@NonNull View view) {
        // For a view already inflated from frag_punch_storecost; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PunchStoreConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the library's bind with the same layout id used by inflate, then casts.
        return (PunchStoreConfirmBinding)bind(bindingComponent, view, R.layout.frag_punch_storecost);
    }
}
