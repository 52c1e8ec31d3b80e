/*
 * Exposes typed handles to five views of frag_punch_twitterpic, a fragment variable, and static
 * ways to inflate or bind that layout. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id and every bind overload in ViewDataBinding.bind, each cast to this type. Calls
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the protected constructor and implements setFragment, which fills mFragment for
 * getFragment.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.frag.PunchTwitterPicFrag;
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;

public abstract class PunchTwitterPicBinding extends ViewDataBinding {
    /**
     * Which layout view each field receives is set by the subclass's slot casts; for example,
     * PunchTwitterPicBindingImpl passes the view with id punchshare_addressTv as titleTv.
     */
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView picIv;
    @NonNull
    public final AutoHeightByWidthRelativeLayout picContainer;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView timeTv;

    /**
     * Bindable so the binding library assigns it a variable id. It is null until setFragment
     * stores a value.
     */
    @android.databinding.Bindable
    protected PunchTwitterPicFrag mFragment;

    /**
     * Stores the views in argument order, so callers must pass them exactly as listed.
     * _localFieldCount goes to ViewDataBinding to size observable-field tracking.
     */
    protected PunchTwitterPicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , ImageView picIv
        , AutoHeightByWidthRelativeLayout picContainer
        , TextView nameTv
        , TextView timeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.picIv = picIv;
        this.picContainer = picContainer;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    /**
     * Implemented by the concrete binding. getFragment returns the last stored value, or null.
     */
    public abstract void setFragment(@Nullable PunchTwitterPicFrag Fragment);

    @Nullable
    public PunchTwitterPicFrag getFragment() {
        return mFragment;
    }

    @NonNull
    public static PunchTwitterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, as
        // with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchTwitterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this type for frag_punch_twitterpic; any other
        // class throws ClassCastException.
        return (PunchTwitterPicBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_twitterpic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchTwitterPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchTwitterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so the caller must add getRoot() to a parent.
        return (PunchTwitterPicBinding)DataBindingUtil.inflate(inflater, R.layout.frag_punch_twitterpic, null, false, bindingComponent);
    }

    public static PunchTwitterPicBinding bind(@NonNull View view) {
        // Wraps a view already inflated from frag_punch_twitterpic, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchTwitterPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Hands the view and layout id to the library's bind and casts the result, as the inflate
        // path does.
        return (PunchTwitterPicBinding)bind(bindingComponent, view, R.layout.frag_punch_twitterpic);
    }
}
