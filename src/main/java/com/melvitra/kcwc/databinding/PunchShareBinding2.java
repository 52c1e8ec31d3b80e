/*
 * Declares typed handles to the views of frag_punch_share and the static entry points that inflate
 * or bind that layout. Every inflate overload ends in DataBindingUtil.inflate with that layout id,
 * and every bind overload ends in ViewDataBinding.bind, each cast to this type. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the views through
 * the protected constructor and implements setFragment, which writes the mFragment field that
 * getFragment reads.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.frag.PunchShareFrag2;
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;
import com.melvitra.kcwc.view.AvatarBadgeMsgView;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class PunchShareBinding2 extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor. The subclass decides which slot
     * of the layout each field receives; for example, PunchShareBindingImpl2 passes the view with
     * id price as priceTv.
     */
    @NonNull
    public final TextView biliTextView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final AvatarBadgeMsgView avatarIv;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final OvalImageView coverIv;
    @NonNull
    public final AutoHeightByWidthRelativeLayout coverLayout;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView qrIv;
    @NonNull
    public final RelativeLayout screenShotLayout;
    @NonNull
    public final LinearLayout screenShotContainer;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final LinearLayout coverContainer;
    @NonNull
    public final TextView textView2;
    /**
     * Marked Bindable so the binding library can assign it a variable id. It stays null until a
     * subclass's setFragment stores a value.
     */
    @android.databinding.Bindable
    protected PunchShareFrag2 mFragment;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields by it. The views are stored exactly as passed, so argument order must match the
     * subclass's call.
     */
    protected PunchShareBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView biliTextView
        , FrameLayout fragmentContainer
        , TextView priceTv
        , TextView addressTv
        , AvatarBadgeMsgView avatarIv
        , RelativeLayout contentLayout
        , OvalImageView coverIv
        , AutoHeightByWidthRelativeLayout coverLayout
        , ImageView logoIv
        , TextView nameTv
        , ImageView qrIv
        , RelativeLayout screenShotLayout
        , LinearLayout screenShotContainer
        , TextView timeTv
        , LinearLayout coverContainer
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biliTextView = biliTextView;
        this.fragmentContainer = fragmentContainer;
        this.priceTv = priceTv;
        this.addressTv = addressTv;
        this.avatarIv = avatarIv;
        this.contentLayout = contentLayout;
        this.coverIv = coverIv;
        this.coverLayout = coverLayout;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
        this.qrIv = qrIv;
        this.screenShotLayout = screenShotLayout;
        this.screenShotContainer = screenShotContainer;
        this.timeTv = timeTv;
        this.coverContainer = coverContainer;
        this.textView2 = textView2;
    }
    /**
     * Each concrete binding implements this. getFragment returns whatever the last call stored, or
     * null before any call.
     */
    public abstract void setFragment(@Nullable PunchShareFrag2 Fragment);
    @Nullable
    public PunchShareFrag2 getFragment() {
        return mFragment;
    }

    @NonNull
    public static PunchShareBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchShareBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns a binding of this type for frag_punch_share;
        // any other binding class would throw ClassCastException.
        return (PunchShareBinding2)DataBindingUtil.inflate(inflater, R.layout.frag_punch_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PunchShareBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchShareBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (PunchShareBinding2)DataBindingUtil.inflate(inflater, R.layout.frag_punch_share, null, false, bindingComponent);
    }
    public static PunchShareBinding2 bind(@NonNull View view) {
        // Wraps a view already inflated from frag_punch_share, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PunchShareBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the view and the layout id to the library's bind and casts the result, the same
        // way the inflate path does.
        return (PunchShareBinding2)bind(bindingComponent, view, R.layout.frag_punch_share);
    }
}
